/*
 * Shows one row of month names as a diffed list. The selected month is drawn in black with a
 * medium font, and the rest are faded with a regular font. DiffUtil matches cells by monthDate,
 * and onBindViewHolder styles each cell through ViewHolder.bind. A tap on an unselected month
 * passes that month's model to the callback. The adapter never moves the selection itself; the
 * caller must submit a list with the new states.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.main.adapter.recyclerview

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemPillboxMainMonthBinding
import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.PillboxMonthDateUi
import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.PillboxMonthState

class PillboxMonthDateAdapter(
    private val onPillboxMonthDateClick: (PillboxMonthDateUi) -> Unit
) : ListAdapter<PillboxMonthDateUi, PillboxMonthDateAdapter.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Cells are the same item when monthDate matches and unchanged only when the whole model
         * is equal, so a change of state rebinds that month in place.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<PillboxMonthDateUi>() {
            override fun areItemsTheSame(oldItem: PillboxMonthDateUi, newItem: PillboxMonthDateUi) =
                newItem.monthDate == oldItem.monthDate

            override fun areContentsTheSame(oldItem: PillboxMonthDateUi, newItem: PillboxMonthDateUi) =
                oldItem == newItem
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemPillboxMainMonthBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(
        private val binding: ItemPillboxMainMonthBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(monthDate: PillboxMonthDateUi) = with(binding) {
            val monthState = monthDate.monthState
            // font is a val assigned in each branch with no else, so adding a value to
            // PillboxMonthState stops this from compiling until a branch sets its colour and font.
            val font: Typeface?
            when (monthState) {
                // Colour and font are set in both branches on every bind, so a recycled holder
                // never keeps the previous month's styling.
                PillboxMonthState.SELECTED -> {
                    monthTv.setTextColor(itemView.context.getColor(R.color.deprecated_app_black))
                    font = ResourcesCompat.getFont(itemView.context, R.font.effra_medium)
                }
                PillboxMonthState.DEFAULT -> {
                    monthTv.setTextColor(itemView.context.getColor(R.color.deprecated_app_black_30))
                    font = ResourcesCompat.getFont(itemView.context, R.font.effra_regular)
                }
            }
            monthTv.typeface = font
            monthTv.text = monthDate.monthName
            monthTv.setOnClickListener {
                // The selected check uses the month captured at bind time, while the model sent is
                // read from the current list at the holder's live position. Taps during removal or
                // recomputation, when the position is NO_POSITION, are ignored.
                if (monthDate.monthState != PillboxMonthState.SELECTED && bindingAdapterPosition != RecyclerView.NO_POSITION)
                    onPillboxMonthDateClick(getItem(bindingAdapterPosition))
            }
        }
    }
}
