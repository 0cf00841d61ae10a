/*
 * Shows period days as cards whose background and text colors depend on isSelected, and reports
 * taps through onPeriodDayClick. The adapter never changes selection itself: a new list with
 * updated isSelected flags must be submitted for the colors to change. The diff matches days by
 * dayIndex and rebinds a day whose content differs.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemPillboxAddDrugsDaysBinding
import ru.briratec.superapp.ui.utils.extensions.getColor
import ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model.PillboxAddDrugsPeriodDays

class PillboxAddDrugsPeriodDaysAdapter(
    private val onPeriodDayClick: (PillboxAddDrugsPeriodDays) -> Unit
) : ListAdapter<PillboxAddDrugsPeriodDays, PillboxAddDrugsPeriodDaysAdapter.ViewHolder>(
    diffCallback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPillboxAddDrugsDaysBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(
        private val binding: ItemPillboxAddDrugsDaysBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // Looking up the item by its current adapter position at click time reports the
                // day now shown, not the one captured at bind. NO_POSITION (-1) is skipped because
                // getItem would throw on it.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onPeriodDayClick(getItem(it)) }
            }
        }

        fun bind(item: PillboxAddDrugsPeriodDays) = with(binding) {
            dayTv.text = item.dayName
            // Both colors are set on every bind, because holders are reused. Otherwise a recycled,
            // previously selected card would keep its blue background or white text.
            root.setCardBackgroundColor(
                if (item.isSelected) {
                    R.color.deprecated_app_blue1.getColor(itemView.context)
                } else {
                    R.color.deprecated_white.getColor(itemView.context)
                }
            )
            dayTv.setTextColor(
                if (item.isSelected) {
                    R.color.deprecated_white.getColor(itemView.context)
                } else {
                    R.color.deprecated_black.getColor(itemView.context)
                }
            )
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<PillboxAddDrugsPeriodDays>() {
            override fun areItemsTheSame(
                oldItem: PillboxAddDrugsPeriodDays,
                newItem: PillboxAddDrugsPeriodDays
            ): Boolean {
                // dayIndex identifies a day, so toggling isSelected on the same index is treated
                // as a content change of that item.
                return newItem.dayIndex == oldItem.dayIndex
            }

            override fun areContentsTheSame(
                oldItem: PillboxAddDrugsPeriodDays,
                newItem: PillboxAddDrugsPeriodDays
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
