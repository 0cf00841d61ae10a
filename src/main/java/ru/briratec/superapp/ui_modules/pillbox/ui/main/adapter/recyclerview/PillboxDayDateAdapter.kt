/*
 * Renders one row of calendar days as a diffed list. Each cell shows a day name and a day number,
 * styled from the day's flags and intake status. A parent adapter hands the row's list to
 * submitList, DiffUtil matches cells by fullDate, and onBindViewHolder styles each cell through
 * ViewHolder.bind. Tapping a day that is not already selected sends that day's fullDate string to
 * the callback given at construction. The adapter never changes the selection itself, so the
 * highlight only moves when a new list is submitted.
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
import ru.briratec.superapp.databinding.ItemPillboxMainDayBinding
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxScheduledDay
import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.PillboxDayDateUi
import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.PillboxDayState

class PillboxDayDateAdapter(
    private val onPillboxDayDateClick: (String) -> Unit
) : ListAdapter<PillboxDayDateUi, PillboxDayDateAdapter.ViewHolder>(diffCallback) {

    companion object {
        private const val DEFAULT_TEXT_SIZE = 14f
        private const val TODAY_TEXT_SIZE = 17f
        /**
         * Passing zero to setBackgroundResource clears the background, so a recycled cell that was
         * selected loses its circle.
         */
        private const val NO_BACKGROUND_RES = 0

        /**
         * Cells are the same item when fullDate matches and unchanged only when the whole model is
         * equal. A change of state or status for the same date therefore rebinds that cell in
         * place rather than removing and re-inserting it.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<PillboxDayDateUi>() {
            override fun areItemsTheSame(oldItem: PillboxDayDateUi, newItem: PillboxDayDateUi) =
                newItem.fullDate == oldItem.fullDate

            override fun areContentsTheSame(oldItem: PillboxDayDateUi, newItem: PillboxDayDateUi) =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemPillboxMainDayBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(
        private val binding: ItemPillboxMainDayBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every style property is set on every bind, in both branches, because holders are
         * recycled and would otherwise keep the previous day's font, colour, size or background.
         */
        fun bind(dayDate: PillboxDayDateUi) = with(binding) {
            val font: Typeface? = if (dayDate.isToday) {
                ResourcesCompat.getFont(itemView.context, R.font.effra_medium)
            } else ResourcesCompat.getFont(itemView.context, R.font.effra_regular)
            val dayNameColor: Int = if (dayDate.isDisabled) {
                itemView.context.getColor(R.color.deprecated_app_black_30)
            } else itemView.context.getColor(R.color.deprecated_app_black)
            // Any status other than TAKEN, NOT_TAKEN and EMPTY falls to faded black, the same
            // colour used for disabled day names.
            val dayDateColor: Int = when (dayDate.status) {
                PillboxScheduledDay.Status.TAKEN -> itemView.context.getColor(R.color.deprecated_app_green2)
                PillboxScheduledDay.Status.NOT_TAKEN -> itemView.context.getColor(R.color.deprecated_app_red1)
                PillboxScheduledDay.Status.EMPTY -> itemView.context.getColor(R.color.deprecated_app_black)
                else -> itemView.context.getColor(R.color.deprecated_app_black_30)
            }
            // TextView.textSize is in sp, so today's number is drawn at 17sp and every other day
            // at 14sp.
            val textSize = if (dayDate.isToday) PillboxDayDateAdapter.TODAY_TEXT_SIZE
            else PillboxDayDateAdapter.DEFAULT_TEXT_SIZE
            // There is no else branch, so adding a value to PillboxDayState stops this from
            // compiling until the new value is mapped here.
            val backgroundRes: Int = when (dayDate.dayState) {
                PillboxDayState.SELECTED -> R.drawable.bg_pillbox_day_date_circle
                PillboxDayState.DEFAULT, PillboxDayState.UNCLICKABLE -> PillboxDayDateAdapter.NO_BACKGROUND_RES
            }

            dayNameTv.typeface = font
            dayNameTv.setTextColor(dayNameColor)
            dayNameTv.text = dayDate.dayName

            // UNCLICKABLE days are disabled, and Android does not run the click listener of a
            // disabled view, so only DEFAULT and SELECTED days reach the listener below.
            dayDateTv.isEnabled = dayDate.dayState != PillboxDayState.UNCLICKABLE
            dayDateTv.typeface = font
            dayDateTv.setTextColor(dayDateColor)
            dayDateTv.textSize = textSize
            dayDateTv.setBackgroundResource(backgroundRes)
            dayDateTv.text = dayDate.dayDate.toString()
            dayDateTv.setOnClickListener {
                // The selected check uses the day captured at bind time, while the date that is
                // sent is read from the current list at the holder's live position. NO_POSITION is
                // skipped; it occurs while the item is being removed or the list is being
                // recomputed.
                if (dayDate.dayState != PillboxDayState.SELECTED && bindingAdapterPosition != RecyclerView.NO_POSITION)
                    onPillboxDayDateClick(getItem(bindingAdapterPosition).fullDate)
            }
        }
    }
}
