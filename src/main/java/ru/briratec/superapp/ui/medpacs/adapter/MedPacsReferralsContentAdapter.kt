/*
 * Shows the patient's referrals as one list row with a counted title above a horizontal, snapping
 * carousel. SingleAdapter supplies a single ViewHolder whose nested RecyclerView is driven by a
 * MedPackReferralsAdapter, and clicks on its items go straight to onItemClick. Each bind rewrites
 * the title and submits the whole list to the nested adapter. The holder also acts as an
 * ItemOffsetDecorator.OffsetProvider and reports layoutOffsets.
 */
package ru.briratec.superapp.ui.medpacs.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemMedpacsReferralsBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.HorizontalItemDecorator
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.medpacs.model.MedPackReferral
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.extensions.getColor
import ru.briratec.superapp.ui.utils.extensions.getString
import ru.briratec.superapp.ui.utils.helpers.SpannableTextHelper

class MedPacsReferralsContentAdapter(
    private val layoutOffsets: Rect,
    private val onItemClick: (MedPackReferral) -> Unit
) : SingleAdapter<List<MedPackReferral>>(R.layout.item_medpacs_referrals) {

    override fun createViewHolder(view: View): SingleViewHolder<List<MedPackReferral>> {
        val binding = ItemMedpacsReferralsBinding.bind(view)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemMedpacsReferralsBinding) :
        SingleViewHolder<List<MedPackReferral>>(binding.root),
        ItemOffsetDecorator.OffsetProvider {

        /**
         * One nested adapter per holder, reused across binds so only its list changes.
         */
        private val referralsAdapter: MedPackReferralsAdapter = MedPackReferralsAdapter(onItemClick)

        /**
         * Done once in init because addItemDecoration adds another decoration on every call, so
         * running it in bind would stack spacing.
         */
        init {
            with(binding.contentRv) {
                adapter = referralsAdapter
                addItemDecoration(HorizontalItemDecorator(start = Dimensions.dpAsPx15, end = Dimensions.dpAsPx15))
                val snapHelper = LinearSnapHelper()
                snapHelper.attachToRecyclerView(this)
            }
        }

        override fun bind(data: List<MedPackReferral>) {
            val text = R.string.medpacs_dashboard_referrals_title.getString("${data.size}")
            // Length of the count as text; with 12 referrals it is 2, so endCount is text.length -
            // 2. The split assumes the number sits at the start of the formatted title.
            val startPosition = "${data.size}".length

            val spannable =
                SpannableTextHelper.endColorSpannable(
                    text = text,
                    endCount = text.length - startPosition,
                    color = R.color.deprecated_app_black_30.getColor()
                )

            binding.titleTv.text = spannable

            // Replaces the carousel contents with the new list through the nested adapter.
            referralsAdapter.submitList(data)
        }

        /**
         * Every holder returns the same Rect passed to the constructor.
         */
        override fun getOffsets(): Rect {
            return layoutOffsets
        }
    }
}
