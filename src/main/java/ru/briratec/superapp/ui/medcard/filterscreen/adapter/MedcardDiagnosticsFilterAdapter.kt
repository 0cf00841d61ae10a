/*
 * Shows the diagnostics filter as one collapsible section: a header with a title and arrow, above
 * a nested list of checkbox rows. SingleAdapter inflates item_medcard_filter_common,
 * createViewHolder wraps it in ViewHolder, and that holder's bind passes the whole list to
 * DiagnosticsTypeAdapter for a full redraw. Tapping a row does not change its checkbox. It only
 * reports the row's id through onCheckedChangeListener, so a tick appears only after the caller
 * binds an updated list.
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
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardDiagnosticsFilterUi
import ru.briratec.superapp.ui.utils.extensions.getString
import ru.briratec.superapp.ui.utils.helpers.AnimationHelper

class MedcardDiagnosticsFilterAdapter(
    private val onCheckedChangeListener: (String) -> Unit
) : SingleAdapter<List<MedcardDiagnosticsFilterUi>>(
    R.layout.item_medcard_filter_common
) {

    inner class DiagnosticsTypeAdapter :
        RecyclerView.Adapter<DiagnosticsTypeAdapter.ViewHolder>() {

        /**
         * Private copy of the rows, so changing the caller's list later has no effect until the
         * next setItems.
         */
        private val items: ArrayList<MedcardDiagnosticsFilterUi> = ArrayList()

        @android.annotation.SuppressLint("NotifyDataSetChanged")
        fun setItems(items: List<MedcardDiagnosticsFilterUi>) {
            // Clearing first replaces the rows instead of appending to them; notifyDataSetChanged
            // then rebinds every visible row.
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

            fun bind(checkboxItem: MedcardDiagnosticsFilterUi): FilterCheckboxView {
                return filterCheckboxView.apply {
                    setTitle(checkboxItem.title)
                    isChecked = checkboxItem.isChecked
                    // The checkbox never toggles itself. The touch listener below returns true for
                    // every event, so the view's own handling does not run, and only ACTION_UP
                    // sends the id. Each bind replaces the listener, so a recycled view reports
                    // the item it shows now.
                    setCheckboxClickable(false)
                    setOnTouchListener { v, event ->
                        when (event.action) {
                            MotionEvent.ACTION_UP -> {
                                onCheckedChangeListener.invoke(checkboxItem.id)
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
        SingleViewHolder<List<MedcardDiagnosticsFilterUi>>(binding.root) {

        /**
         * Created once per header holder and kept as the itemsRv adapter for that holder's
         * lifetime.
         */
        private val diagnosticsAdapter: DiagnosticsTypeAdapter =
            DiagnosticsTypeAdapter()

        init {
            binding.apply {
                titleTv.text = R.string.medcard_filter_diagnostics_title.getString()
                headerLayout.setOnClickListener {
                    AnimationHelper.animateExpandCollapseContent(arrowIv, itemsRv)
                }
                itemsRv.adapter = diagnosticsAdapter
            }
        }

        override fun bind(data: List<MedcardDiagnosticsFilterUi>) {
            diagnosticsAdapter.setItems(data)
        }
    }

    override fun createViewHolder(view: View): SingleViewHolder<List<MedcardDiagnosticsFilterUi>> =
        ViewHolder(ItemMedcardFilterCommonBinding.bind(view))
}
