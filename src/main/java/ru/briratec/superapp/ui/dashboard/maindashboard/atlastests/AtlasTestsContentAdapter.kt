/*
 * Renders the whole list of Atlas tests as one dashboard row. SingleAdapter inflates
 * item_dashboard_atlas_tests, and createViewHolder binds it into a ViewHolder that hosts a nested
 * RecyclerView backed by AtlasTestsAdapter. bind hands the list to that inner adapter, card clicks
 * go straight to onTestClick, and the row reports the constructor's Rect as its offsets.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.atlastests

import android.graphics.Rect
import android.view.View
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemDashboardAtlasTestsBinding
import ru.briratec.superapp.domain.atlastests.model.AtlasTest
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.HorizontalItemDecorator
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.common.snap.LinearSnapHelperWithoutFirstLast
import ru.briratec.superapp.ui.utils.Dimensions

class AtlasTestsContentAdapter(
    private val layoutOffsets: Rect,
    private val onTestClick: (AtlasTest) -> Unit
) : SingleAdapter<List<AtlasTest>>(R.layout.item_dashboard_atlas_tests) {
    override fun createViewHolder(view: View): SingleViewHolder<List<AtlasTest>> {
        return ViewHolder(ItemDashboardAtlasTestsBinding.bind(view))
    }

    inner class ViewHolder(binding: ItemDashboardAtlasTestsBinding) :
        SingleViewHolder<List<AtlasTest>>(binding.root), ItemOffsetDecorator.OffsetProvider {
        /**
         * Each holder creates its inner adapter once, so the decoration and snap helper in init
         * are attached only once per holder.
         */
        private val testsAdapter = AtlasTestsAdapter(onTestClick = onTestClick)

        init {
            binding.contentRv.apply {
                adapter = testsAdapter
                addItemDecoration(
                    HorizontalItemDecorator(
                        start = Dimensions.dpAsPx15,
                        space = Dimensions.dpAsPx15,
                        end = Dimensions.dpAsPx15
                    )
                )
            }
            LinearSnapHelperWithoutFirstLast().attachToRecyclerView(binding.contentRv)
        }

        override fun bind(data: List<AtlasTest>) {
            // submitList diffs against the list shown before, so rebinding with equal data changes
            // no cards.
            testsAdapter.submitList(data)
        }

        /**
         * The same Rect instance is returned on every call, shared with the caller that passed it
         * in.
         */
        override fun getOffsets(): Rect = layoutOffsets
    }
}
