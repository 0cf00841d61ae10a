/*
 * Shows a single switch row for the only-unread filter and reports the wanted state through
 * onFilterChanged.
 */
package ru.briratec.superapp.ui.medcard.filterscreen.adapter

import android.view.View
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemMedcardFilterSwitchBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter

class MedcardOnlyUnreadFilterAdapter(private val onFilterChanged: (Boolean) -> Unit) :
    SingleAdapter<Boolean>(R.layout.item_medcard_filter_switch) {

    inner class ViewHolder(private val binding: ItemMedcardFilterSwitchBinding) :
        SingleViewHolder<Boolean>(binding.rootLayout) {
        init {
            binding.apply {
                // A row tap sends the inverse of the current state. A tap on the switch arrives
                // after it has toggled itself, so its isChecked is already the new value.
                root.setOnClickListener { onFilterChanged.invoke(!filterSwitch.isChecked) }
                filterSwitch.setOnClickListener { onFilterChanged.invoke(filterSwitch.isChecked) }
            }
        }

        override fun bind(data: Boolean) {
            binding.apply {
                // The shown state is reset from data on each bind.
                filterSwitch.isChecked = data
                filterNameTv.setText(R.string.medcard_filter_only_unread)
            }
        }
    }

    override fun createViewHolder(view: View): SingleViewHolder<Boolean> =
        ViewHolder(ItemMedcardFilterSwitchBinding.bind(view))
}
