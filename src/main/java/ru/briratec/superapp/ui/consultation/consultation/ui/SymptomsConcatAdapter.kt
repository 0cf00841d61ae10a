/*
 * Wraps a horizontal symptom carousel as one item of a concatenated list. Its holder fills an
 * inner RecyclerView with skeleton chips while the symptom list is null or empty, and with a
 * SymptomsListAdapter once symptoms exist. That adapter is created on the first non-empty bind and
 * then reused, so later data only goes through updateSymptoms. updateSymptomSelection forwards to
 * it and does nothing before that first bind.
 */
package ru.briratec.superapp.ui.consultation.consultation.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemRvBinding
import ru.briratec.superapp.domain.consultation.symptoms.model.Symptom
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.utils.Dimensions

class SymptomsConcatAdapter(
    private val onItemClickListener: SymptomsListAdapter.OnItemClickListener,
) : SingleAdapter<List<Symptom>>(R.layout.item_rv) {

    /**
     * This stays null until the first non-empty bind. Reusing the same instance afterwards keeps
     * its selected position across data updates.
     */
    private var symptomsAdapter: SymptomsListAdapter? = null
    private val skeletonAdapter = SymptomsListSkeletonAdapter()

    override fun createViewHolder(view: View): SingleViewHolder<List<Symptom>> {
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: SingleViewHolder<List<Symptom>>, position: Int) {
        // Null data becomes an empty list, which makes the holder show the skeleton.
        holder.bind(data.orEmpty())
    }

    fun updateSymptomSelection(position: Int) {
        symptomsAdapter?.updateSelection(position)
    }

    inner class ViewHolder(view: View) : SingleViewHolder<List<Symptom>>(view),
        ItemOffsetDecorator.OffsetProvider {
        private val binding = ItemRvBinding.bind(view)

        override fun bind(data: List<Symptom>) {
            val contentRV = binding.contentRv
            val isLoading = data.isNullOrEmpty()

            // A 15dp side padding with clipToPadding off lets the chips scroll into the padded
            // edges instead of being cut off there.
            contentRV.setPadding(Dimensions.dpAsPx15, 0, Dimensions.dpAsPx15, 0)
            contentRV.clipToPadding = false
            // Items are laid out in two rows that scroll horizontally. Scrolling is blocked while
            // the skeleton shows, because isLoading is captured when the holder is bound.
            contentRV.layoutManager = object : StaggeredGridLayoutManager(
                2, RecyclerView.HORIZONTAL
            ) {
                override fun canScrollHorizontally(): Boolean {
                    if (isLoading)
                        return false
                    return super.canScrollHorizontally()
                }
            }

            val adapter = if (!isLoading && data != null) {
                // The existing adapter is reused and given the new list. Otherwise a new adapter
                // is created and stored.
                symptomsAdapter?.apply { updateSymptoms(data) }
                    ?: SymptomsListAdapter(data, onItemClickListener).also { symptomsAdapter = it }
            } else {
                skeletonAdapter
            }
            contentRV.adapter = adapter
        }

        override fun getOffsets(): Rect {
            // The offsets are given as left, top, right, bottom: 15dp above, 25dp below and none
            // at the sides.
            return Rect(0, Dimensions.dpAsPx15, 0, Dimensions.dpAsPx25)
        }
    }
}
