/*
 * Shows a horizontal row of consecutive days, starting from the current local day, with each cell
 * sized so that seven fit across the screen. setWeekCount fills the day list, and setData says
 * which of those days are available and decides the selected day. Cells for days not in
 * availableDates get dimmed text and ignore clicks. Every ViewHolder reads the shared selectedDay.
 * A click on an available, unselected day moves the selection and reports it with byClick true,
 * while setData reports a fallback choice with byClick false.
 */
package ru.briratec.superapp.ui.common.view.calendar.adapter

import android.content.res.ColorStateList
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemDaysListAdapterBinding
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.dpToPx
import ru.briratec.superapp.ui.utils.helpers.ScreenHelper
import ru.briratec.superapp.ui.utils.postMainThread

/**
 * Вывод рядом стоящих дней (типа карусель)
 */

class DateSlotsAdapter(
    private val listener: Listener
): RecyclerView.Adapter<DateSlotsAdapter.ViewHolder>() {

    /**
     * Null means no day is selected. It is matched against the entries of days by equality.
     */
    private var selectedDay: UtcDate? = null

    /**
     * Computed once on first use and then fixed, so the index that getIndexByDate works out from
     * it stays in step with the list that setWeekCount built.
     */
    private val startDay: UtcDate by lazy {
        UtcDate.now().localDayFrom()
    }
    private val days: MutableList<UtcDate> = mutableListOf()
    /**
     * A day counts as available only when an equal UtcDate is in this list, so slot values must
     * compare equal to the local-day values in days.
     */
    private val availableDates: MutableList<UtcDate> = mutableListOf()

    interface Listener {
        fun onDaySelected(day: UtcDate, byClick: Boolean)
    }

    inner class ViewHolder(
        private val binding: ItemDaysListAdapterBinding
    ): RecyclerView.ViewHolder(binding.root) {

        /**
         * The position last passed to bind. The click listener set in init reads it to find which
         * day was tapped.
         */
        private var dayIndex = 0

        init {
            setClickListener()

            val resources = itemView.context.resources
            val recyclerEndMargin = resources.getDimension(R.dimen.screen_margin_2x) +
                    resources.getDimension(R.dimen.days_rv_end_margin)
            // For example, if dpToPx turns 5 into 15, this gives 97.5. With a screen width of 1080
            // and an end margin of 60, the width is (1080 - 60 - 97.5) / 7 ≈ 131.8, so the cell is
            // 131 by 197.
            val singleItemMargin = ITEM_MARGIN_DP.dpToPx() * SINGLE_MARGIN_MULTIPLIER

            val itemWidth = (ScreenHelper.screenWidth() -
                    recyclerEndMargin -
                    singleItemMargin) / MAXIMUM_DAYS

            binding.root.layoutParams.apply {
                width = itemWidth.toInt()
                // The height is one and a half times the width.
                height = (itemWidth / 2 * 3).toInt()
            }
        }

        fun bind(days: List<UtcDate>, dayIndex: Int) {
            this.dayIndex = dayIndex
            val day = days[dayIndex]
            val isSelected = selectedDay == day
            val isAvailable = day.isAvailable()

            // Null selects the dimmed style, so an unavailable day never looks selected, even when
            // it equals selectedDay.
            setupBackground(if (isAvailable) isSelected else null)

            val dayOfMonth = day.localDay
            val dayOfWeek = day.format(UtcDate.DateFormat.local_DayOfWeekShortUppercase)

            binding.dayTv.text = "$dayOfMonth\n$dayOfWeek"
        }

        private fun UtcDate.isAvailable() = availableDates.contains(this)

        private fun setupBackground(selected: Boolean?) {
            val ctx = itemView.context
            with(binding) {
                when (selected) {
                    true -> {
                        root.backgroundTintList = ColorStateList.valueOf(
                            ctx.getColor(R.color.deprecated_app_base_orange)
                        )
                        dayTv.setTextColor(ctx.getColor(R.color.deprecated_app_white))
                    }
                    false -> {
                        root.backgroundTintList = ColorStateList.valueOf(
                            ctx.getColor(R.color.deprecated_app_white)
                        )
                        dayTv.setTextColor(ctx.getColor(R.color.deprecated_app_black))
                    }
                    null -> {
                        root.backgroundTintList = ColorStateList.valueOf(
                            ctx.getColor(R.color.deprecated_app_white)
                        )
                        dayTv.setTextColor(ctx.getColor(R.color.deprecated_app_black_30))
                    }
                }
            }
        }

        private fun setClickListener() {
            itemView.setOnClickListener {
                // The day is looked up when the tap happens, through the last bound index. Taps on
                // unavailable days and on the current selection do nothing.
                days[dayIndex].let { day ->
                    if (availableDates.contains(day) && day != selectedDay) {
                        selectDay(day)
                        listener.onDaySelected(day, true)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateSlotsAdapter.ViewHolder {
        val binding = ItemDaysListAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DateSlotsAdapter.ViewHolder, position: Int) {
        holder.bind(days, position)
    }

    override fun getItemCount(): Int = days.size

    /**
     * Each call replaces the days with seven per week from startDay; for example, 2 weeks gives
     * startDay through startDay plus 13 days.
     */
    fun setWeekCount(weekTotal: Int) {
        // MAXIMUM_DAYS also serves as the number of days in a week.
        val daysTotal = MAXIMUM_DAYS * weekTotal
        days.clear()
        for (d in 0 until daysTotal) {
            // Steps are fixed blocks of DAY_IN_MILLIS added to startDay.
            days.add(startDay.plus(DateUtils.DAY_IN_MILLIS * d))
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces the available days and recomputes the selection. When the calendar is not selected,
     * the selection is cleared and the listener is not called.
     */
    fun setData(slots: List<UtcDate>, isCalendarSelected: Boolean) {
        availableDates.run {
            clear()
            addAll(slots)
        }

        var selectedDate: UtcDate?
        if (isCalendarSelected) {
            // Keeps the previous selection if it is still among the new slots. In that case no
            // callback fires.
            selectedDate = availableDates.firstOrNull { it == selectedDay }
            if (selectedDate == null) {
                selectedDate = availableDates.firstOrNull()
                // Falls back to the first available day and reports it with byClick false through
                // postMainThread rather than calling it directly. With an empty slots list the
                // selection becomes null and nothing is reported.
                selectedDate?.let { postMainThread { listener.onDaySelected(it, false) } }
            }
        } else {
            selectedDate = null
        }

        selectedDay = selectedDate
        // Rebinds every day, because any cell's availability or selection may have changed.
        notifyItemRangeChanged(0, days.size)
    }

    fun getMonthIndexFor(itemIndex: Int): Int {
        val activeDay = days[itemIndex]
        // Returns localMonth minus one, so a day whose localMonth is 3 gives 2.
        return activeDay.localMonth - 1
    }

    private fun selectDay(day: UtcDate) {
        // Redraws the previously selected cell so it loses its highlight before the new day is
        // marked.
        selectedDay?.let { notifyItemChanged(getIndexByDate(it)) }
        selectedDay = day
        notifyItemChanged(getIndexByDate(day))
    }

    /**
     * The index is the number of days from startDay, so startDay plus three days gives 3. This
     * matches positions only because setWeekCount lays days out one day apart from startDay.
     */
    private fun getIndexByDate(date: UtcDate) = startDay.between(date, UtcDate.Measurement.DAY).toInt()

    companion object {
        private const val MAXIMUM_DAYS = 7
        private const val ITEM_MARGIN_DP = 5
        private const val SINGLE_MARGIN_MULTIPLIER = 6.5
    }
}
