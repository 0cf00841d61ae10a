/*
 * Shows the filter from MedcardPspFilterUi as a collapsible section built on
 * item_medcard_filter_common, with a nested list of checkbox rows. The outer ViewHolder wires the
 * title, the header toggle and PspAdapter in init, and bind replaces all rows at once. Rows report
 * taps by passing their String id to onCheckedChangeListener and never toggle themselves, so any
 * change in ticks must come back through a new list.
 */
package ru.briratec.superapp.ui.medcard.filterscreen.adapter

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemMedcardFilterCommonBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.view.FilterCheckboxView
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardPspFilterUi
import ru.briratec.superapp.ui.utils.extensions.getString
import ru.briratec.superapp.ui.utils.helpers.AnimationHelper

class MedcardPspFilterAdapter(
    private val onCheckedChangeListener: (String) -> Unit
) : SingleAdapter<List<MedcardPspFilterUi>>(
    R.layout.item_medcard_filter_common
) {

    inner class PspAdapter : RecyclerView.Adapter<PspAdapter.ViewHolder>() {

        /**
         * Backing list for PspAdapter, replaced whole by setItems.
         */
        private val items: ArrayList<MedcardPspFilterUi> = ArrayList()

        @android.annotation.SuppressLint("NotifyDataSetChanged")
        fun setItems(items: List<MedcardPspFilterUi>) {
            this.items.clear()
            this.items.addAll(items)
            // The whole list is redrawn without item diffing; the lint warning for this is
            // suppressed.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = FilterCheckboxView(parent.context)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size

        inner class ViewHolder(private val filterCheckboxView: FilterCheckboxView) :
            RecyclerView.ViewHolder(filterCheckboxView) {

            fun bind(checkboxItem: MedcardPspFilterUi): FilterCheckboxView {
                return filterCheckboxView.apply {
                    setTitle(checkboxItem.title)
                    isChecked = checkboxItem.isChecked
                    // The checkbox is made non-clickable and the listener returns true for all
                    // events, so only the callback reacts to touches.
                    setCheckboxClickable(false)
                    setOnTouchListener { _, event ->
                        when (event.action) {
                            // Fires once per gesture on finger lift, with the id captured at the
                            // latest bind of this view.
                            MotionEvent.ACTION_UP -> { onCheckedChangeListener.invoke(checkboxItem.id) }
                            else -> {}
                        }
                        true
                    }
                }
            }
        }
    }

    inner class ViewHolder(binding: ItemMedcardFilterCommonBinding) :
        SingleViewHolder<List<MedcardPspFilterUi>>(binding.root) {

        /**
         * Built once with the holder, so rebinding reuses the same adapter and only its rows
         * change.
         */
        private val pspAdapter: PspAdapter =
            PspAdapter()

        init {
            binding.apply {
                titleTv.text = R.string.medcard_filter_psp_title.getString()
                headerLayout.setOnClickListener {
                    AnimationHelper.animateExpandCollapseContent(arrowIv, itemsRv)
                }
                itemsRv.adapter = pspAdapter
            }
        }

        override fun bind(data: List<MedcardPspFilterUi>) {
            pspAdapter.setItems(data)
        }
    }

    override fun createViewHolder(view: View): SingleViewHolder<List<MedcardPspFilterUi>> =
        ViewHolder(ItemMedcardFilterCommonBinding.bind(view))
}
