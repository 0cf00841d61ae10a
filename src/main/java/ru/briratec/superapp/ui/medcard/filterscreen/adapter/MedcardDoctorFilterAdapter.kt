/*
 * Shows the doctors filter as a collapsible header above a nested list of checkbox rows, one row
 * per MedcardDoctorFilterUi. The outer ViewHolder sets up the title, the expand/collapse toggle
 * and the nested DoctorAdapter once, and each bind swaps in the full list. A tap reports the row's
 * specialityId as an Int and leaves the checkbox as it was, so the checked state shown always
 * comes from the last list bound.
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
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardDoctorFilterUi
import ru.briratec.superapp.ui.utils.extensions.getString
import ru.briratec.superapp.ui.utils.helpers.AnimationHelper

class MedcardDoctorFilterAdapter(
    private val onCheckedChangeListener: (Int) -> Unit
) : SingleAdapter<List<MedcardDoctorFilterUi>>(
    R.layout.item_medcard_filter_common
) {

    inner class DoctorAdapter :
        RecyclerView.Adapter<DoctorAdapter.ViewHolder>() {

        /**
         * Holds its own copy of the rows, which setItems fills and getItemCount and
         * onBindViewHolder read.
         */
        private val items: ArrayList<MedcardDoctorFilterUi> = ArrayList()

        @android.annotation.SuppressLint("NotifyDataSetChanged")
        fun setItems(items: List<MedcardDoctorFilterUi>) {
            // Clear before addAll so that an empty input leaves an empty list rather than stale
            // rows.
            this.items.clear()
            this.items.addAll(items)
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

            fun bind(checkboxItem: MedcardDoctorFilterUi): FilterCheckboxView {
                return filterCheckboxView.apply {
                    setTitle(checkboxItem.title)
                    isChecked = checkboxItem.isChecked
                    // Taps are handled only by the consuming touch listener. On ACTION_UP it sends
                    // specialityId, not a row id. For example, a row whose specialityId is 7 calls
                    // the callback with 7.
                    setCheckboxClickable(false)
                    setOnTouchListener { _, event ->
                        when (event.action) {
                            MotionEvent.ACTION_UP -> {
                                onCheckedChangeListener.invoke(checkboxItem.specialityId)
                            }
                            else -> {}
                        }
                        true
                    }
                }
            }
        }
    }

    inner class ViewHolder(binding: ItemMedcardFilterCommonBinding) :
        SingleViewHolder<List<MedcardDoctorFilterUi>>(binding.root) {

        /**
         * One nested adapter per header holder, attached to itemsRv in init.
         */
        private val doctorAdapter: DoctorAdapter = DoctorAdapter()

        init {
            binding.apply {
                titleTv.text = R.string.medcard_filter_doctors_title.getString()
                headerLayout.setOnClickListener {
                    // The header toggles visibility of itemsRv and the arrow together; the data is
                    // untouched.
                    AnimationHelper.animateExpandCollapseContent(arrowIv, itemsRv)
                }
                itemsRv.adapter = doctorAdapter
            }
        }

        override fun bind(data: List<MedcardDoctorFilterUi>) {
            doctorAdapter.setItems(data)
        }
    }

    override fun createViewHolder(view: View): SingleViewHolder<List<MedcardDoctorFilterUi>> =
        ViewHolder(ItemMedcardFilterCommonBinding.bind(view))
}
