/*
 * Implements a month-range filter with twelve month checkboxes, an "all" checkbox and five year
 * radio buttons counting back from the current year. Month clicks go through onMonthCheck or
 * onMonthUncheck, which return a new CalendarSelectedRange of at most two CalendarMonth ends. Each
 * assignment to selectedRange passes a DatePeriod to the listener, if one is set. Changing the
 * year, restoring state or calling setPeriod reruns onYearClick, which ticks the months of the
 * shown year that fall inside the stored range. Saved state is a Bundle that holds a parcelable
 * InnerData next to the superclass state.
 */
package ru.briratec.superapp.ui.common.view

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import java.io.Serializable
import java.time.Month
import java.time.YearMonth
import ru.briratec.superapp.databinding.ViewFilterCalendarBinding
import ru.briratec.superapp.domain.common.model.DatePeriod
import ru.briratec.superapp.ui.utils.UtcDate

class FilterCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Bundle keys used by onSaveInstanceState and onRestoreInstanceState.
     */
    companion object {
        private const val KEY_SUPER_STATE = "KEY_SUPER_STATE"
        private const val KEY_INNER_DATA = "KEY_INNER_DATA"
    }

    private val viewBinding: ViewFilterCalendarBinding

    var listener: Listener? = null

    /**
     * Initializers and init blocks run in declaration order, so the inflation must come before
     * monthNumToCheckbox reads the binding.
     */
    init {
        viewBinding = ViewFilterCalendarBinding.inflate(LayoutInflater.from(context), this)
    }


    /**
     * Keys are Month.value numbers 1 to 12 (MARCH becomes 3), so lookups can use the int month
     * stored in CalendarMonth.
     */
    private val monthNumToCheckbox: Map<Int, FilterCheckboxView> = hashMapOf(
        Month.JANUARY to viewBinding.janChbx,
        Month.FEBRUARY to viewBinding.febChbx,
        Month.MARCH to viewBinding.marChbx,
        Month.APRIL to viewBinding.aprChbx,
        Month.MAY to viewBinding.mayChbx,
        Month.JUNE to viewBinding.junChbx,
        Month.JULY to viewBinding.julChbx,
        Month.AUGUST to viewBinding.augChbx,
        Month.SEPTEMBER to viewBinding.sepChbx,
        Month.OCTOBER to viewBinding.octChbx,
        Month.NOVEMBER to viewBinding.novChbx,
        Month.DECEMBER to viewBinding.decChbx,
    ).mapKeys { it.key.value }


    /**
     * Starts at the current local year, which matches the radio button that setChosenYear checks
     * during init.
     */
    private var selectedYear: Int = UtcDate.now().localYear
    private var selectedRange: CalendarSelectedRange = CalendarSelectedRange(null, null)
        set(value) {
            field = value
            // A range with only one end selected covers just that month
            val dateTo = value.dateEnd ?: value.dateStart
            // For example, a range starting at 2023-03 with no end gives a period from 1 March
            // 00:00:00 to 31 March 23:59:59. An empty range gives both ends as null.
            listener?.onDateTouch(
                DatePeriod(
                    dateFrom = value.dateStart?.min(),
                    dateTo = dateTo?.max()
                )
            )
        }

    /**
     * Records whether "all" was on after the last click, and onYearClick uses it to decide whether
     * the "all" box stays ticked.
     */
    private var isSelectAll = false

    init {
        monthNumToCheckbox.forEach { (monthNum, monthView) ->
            monthView.setOnClickListener {
                viewBinding.allChbx.isChecked = false
                selectedRange = if (monthView.isChecked) {
                    onMonthCheck(selectedRange, selectedYear, monthNum)
                } else {
                    onMonthUncheck(selectedRange, selectedYear, monthNum)
                }
                isSelectAll = viewBinding.allChbx.isChecked
            }
        }

        // The year labels must be written first, because setChosenYear finds the button to check
        // by comparing its text.
        val curYear = UtcDate.now().localYear
        setYearsText(curYear)
        setChosenYear(curYear)
        // Registered after setChosenYear, so the initial check does not reach this handler. The
        // checked button's label text is parsed back into the year.
        viewBinding.yearsRg.setOnCheckedChangeListener { radioGroup, id ->
            selectedYear = radioGroup.findViewById<RadioButton>(id)!!.text.toString().toInt()
            onYearClick(selectedRange, selectedYear)
        }
        viewBinding.allChbx.setOnClickListener {
            if (viewBinding.allChbx.isChecked) {
                // "All" selects January to December of the year currently shown.
                selectedRange = CalendarSelectedRange(
                    CalendarMonth(selectedYear, Month.JANUARY.value),
                    CalendarMonth(selectedYear, Month.DECEMBER.value)
                )
                checkAllMonthsViews()
            } else {
                selectedRange = CalendarSelectedRange()
                uncheckAllMonthsViews()
            }
            isSelectAll = viewBinding.allChbx.isChecked
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return bundleOf(
            KEY_INNER_DATA to InnerData(
                selectedYear = selectedYear,
                selectedRange = selectedRange
            ),
            KEY_SUPER_STATE to super.onSaveInstanceState()
        )
    }

    /**
     * Any state that is not a Bundle goes straight to the superclass.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val bundle = state as? Bundle
        if (bundle == null) {
            super.onRestoreInstanceState(state)
            return
        }

        val innerData = bundle.get(KEY_INNER_DATA) as? InnerData
        // If the inner data is missing, the current year is kept and the range is cleared. The
        // assignment on the next line also notifies the listener.
        selectedYear = innerData?.selectedYear ?: selectedYear
        selectedRange = innerData?.selectedRange ?: CalendarSelectedRange()
        // If this changes the checked button, the group listener also runs onYearClick. The
        // explicit call below covers the case where the year is unchanged.
        setChosenYear(selectedYear)
        onYearClick(selectedRange, selectedYear)

        super.onRestoreInstanceState(bundle.getParcelable(KEY_SUPER_STATE))
    }

    /**
     * Clears all month boxes, then ticks the part of the range that falls in chosenYear. For the
     * range 2022-10 to 2024-02, year 2022 ticks October to December, year 2023 ticks all twelve,
     * and year 2024 ticks January and February. Each "?: return" exits before the "all" box is
     * updated.
     */
    private fun onYearClick(calendarSelectedRange: CalendarSelectedRange, chosenYear: Int) {
        uncheckAllMonthsViews()

        if (calendarSelectedRange.dateStart == null && calendarSelectedRange.dateEnd == null) {
            return
        }

        when {
            calendarSelectedRange.dateStart?.year == chosenYear -> {
                when {
                    calendarSelectedRange.dateEnd == null -> {
                        calendarSelectedRange.dateStart?.let {
                            checkMonthView(it.month, true)
                        }
                    }
                    calendarSelectedRange.dateEnd?.year == chosenYear -> {
                        checkRangeMonths(
                            calendarSelectedRange.dateStart?.month ?: return,
                            calendarSelectedRange.dateEnd?.month ?: return
                        )
                    }
                    // The elvis operator binds tighter than ">", so this compares the end year
                    // with chosenYear.
                    calendarSelectedRange.dateEnd?.year ?: return > chosenYear -> {
                        checkRangeMonths(
                            calendarSelectedRange.dateStart?.month ?: return,
                            Month.DECEMBER.value
                        )
                    }
                }
            }

            calendarSelectedRange.dateEnd?.year == chosenYear -> {
                checkRangeMonths(
                    Month.JANUARY.value,
                    calendarSelectedRange.dateEnd?.month ?: return
                )
            }

            // Handles a year that lies strictly between the start year and the end year.
            chosenYear > calendarSelectedRange.dateStart?.year ?: return &&
                    chosenYear < calendarSelectedRange.dateEnd?.year ?: return -> {
                checkAllMonthsViews()
            }
        }

        // Overrides any tick that checkRangeMonths set: "all" stays on only if the last action
        // selected all months and the range starts in the shown year.
        viewBinding.allChbx.isChecked =
            isSelectAll && selectedRange.dateStart?.year == chosenYear
    }

    /**
     * Builds a new range and does not change the argument. With no start, the click becomes the
     * start. With a full range, the selection restarts from this month alone. With only a start,
     * the click becomes the other end.
     */
    private fun onMonthCheck(
        calendarSelectedRange: CalendarSelectedRange,
        chosenYear: Int,
        chosenMonth: Int
    ): CalendarSelectedRange {
        val monthToCheck = CalendarSelectedRange()
        val recentlyChecked =
            CalendarMonth(
                chosenYear,
                chosenMonth
            )

        when {
            calendarSelectedRange.dateStart == null -> {
                monthToCheck.dateStart = recentlyChecked
            }

            calendarSelectedRange.dateStart != null && calendarSelectedRange.dateEnd != null -> {
                uncheckAllMonthsViews()
                checkMonthView(chosenMonth, true)
                monthToCheck.dateStart = recentlyChecked
            }

            calendarSelectedRange.dateStart != null && calendarSelectedRange.dateEnd == null -> {
                monthToCheck.dateEnd = recentlyChecked
                calendarSelectedRange.dateStart?.let { monthToCheck.dateStart = it }

                // Ends are compared by the first instant of each month and swapped so that
                // dateStart is earlier. For example, a start of 2023-09 and a click on March 2023
                // become 2023-03 to 2023-09, which ticks March to September.
                if (monthToCheck.dateStart!!.min().epochMs > monthToCheck.dateEnd!!.min()
                        .epochMs
                ) {
                    monthToCheck.switchDates()
                }

                when {
                    monthToCheck.dateStart!!.year == monthToCheck.dateEnd!!.year -> {
                        checkRangeMonths(
                            monthToCheck.dateStart!!.month,
                            monthToCheck.dateEnd!!.month
                        )
                    }

                    // The range crosses years and the shown year holds its start: tick from the
                    // start month to December. For example, 2023-11 to 2024-02 shown in 2023 ticks
                    // November and December.
                    monthToCheck.dateStart!!.year == chosenYear -> {
                        checkRangeMonths(monthToCheck.dateStart!!.month, Month.DECEMBER.value)
                    }

                    monthToCheck.dateEnd!!.year == chosenYear -> {
                        checkRangeMonths(Month.JANUARY.value, monthToCheck.dateEnd!!.month)
                    }
                }
            }
        }
        return monthToCheck
    }

    /**
     * Unchecking a month in a full range restarts the selection with that month as the only start
     * and ticks it again. Otherwise the result is an empty range and the box is unticked.
     */
    private fun onMonthUncheck(
        calendarSelectedRange: CalendarSelectedRange,
        chosenYear: Int,
        chosenMonth: Int
    ): CalendarSelectedRange {
        val monthToCheck =
            CalendarSelectedRange()
        val recentlyChecked =
            CalendarMonth(
                chosenYear,
                chosenMonth
            )

        if ((calendarSelectedRange.dateStart != null) && (calendarSelectedRange.dateEnd != null)) {
            uncheckAllMonthsViews()
            checkMonthView(chosenMonth, true)
            monthToCheck.dateStart = recentlyChecked
        } else checkMonthView(chosenMonth, false)

        return monthToCheck
    }

    /**
     * Labels the five buttons from currentYear down to currentYear - 4.
     */
    private fun setYearsText(currentYear: Int) {
        viewBinding.year0Rb.setText(currentYear.toString())
        viewBinding.year1Rb.setText((currentYear - 1).toString())
        viewBinding.year2Rb.setText((currentYear - 2).toString())
        viewBinding.year3Rb.setText((currentYear - 3).toString())
        viewBinding.year4Rb.setText((currentYear - 4).toString())
    }

    fun setPeriod(datePeriod: DatePeriod) {
        val listener = this.listener
        // The listener is detached so that the assignment below does not report the caller's own
        // period back to it.
        this.listener = null

        // Each UtcDate is reduced to its local year and month, so any day or time inside the month
        // is dropped.
        selectedRange = CalendarSelectedRange(
            dateStart = datePeriod.dateFrom?.run { CalendarMonth(localYear, localMonth) },
            dateEnd = datePeriod.dateTo?.run { CalendarMonth(localYear, localMonth) }
        )

        // Only a fully empty period clears "all". selectedYear is not changed, so the views show
        // the new range within the current year.
        if (datePeriod.dateFrom == null && datePeriod.dateTo == null) {
            viewBinding.allChbx.isChecked = false
        }

        this.listener = listener
        // onYearClick does not assign selectedRange, so restoring the listener first triggers no
        // callback.
        onYearClick(selectedRange, selectedYear)
    }

    /**
     * A year that is not among the five labels falls back to the first, current-year button.
     */
    private fun setChosenYear(chosenYear: Int) {
        when {
            viewBinding.year0Rb.text == chosenYear.toString() -> {
                viewBinding.year0Rb.isChecked = true
            }

            viewBinding.year1Rb.text == chosenYear.toString() -> {
                viewBinding.year1Rb.isChecked = true
            }

            viewBinding.year2Rb.text == chosenYear.toString() -> {
                viewBinding.year2Rb.isChecked = true
            }

            viewBinding.year3Rb.text == chosenYear.toString() -> {
                viewBinding.year3Rb.isChecked = true
            }

            viewBinding.year4Rb.text == chosenYear.toString() -> {
                viewBinding.year4Rb.isChecked = true
            }

            else -> {
                viewBinding.year0Rb.isChecked = true
            }
        }
    }

    /**
     * map is used only for its side effect on each month.
     */
    private fun uncheckAllMonthsViews() {
        Month.values()
            .map { checkMonthView(it.value, false) }
    }

    private fun checkAllMonthsViews() {
        Month.values()
            .map { checkMonthView(it.value, true) }
    }

    /**
     * The bounds are inclusive, and from greater than to ticks nothing. A range from January to
     * December also ticks "all".
     */
    private fun checkRangeMonths(from: Int, to: Int) {
        for (i in from..to) {
            checkMonthView(i, true)
        }

        if ((from == Month.JANUARY.value) &&
            (to == Month.DECEMBER.value)
        ) {
            viewBinding.allChbx.isChecked = true
        }
    }

    /**
     * Month numbers outside 1 to 12 find no entry and are ignored.
     */
    private fun checkMonthView(month: Int, isChecked: Boolean) {
        monthNumToCheckbox[month]?.apply {
            this.isChecked = isChecked
        }
    }

    /**
     * min() is the first day of the month at 00:00:00, and max() is the last day at 23:59:59.
     * YearMonth gives the day count, so February 2024 ends on day 29.
     */
    private data class CalendarMonth(val year: Int, val month: Int) : Serializable {
        fun min(): UtcDate {
            return UtcDate.parseDate(
                UtcDate.getIsoDateTimeStr(year, month, 1, 0, 0, 0),
                UtcDate.DateParseFormat.local_iso_date_time
            )
        }

        fun max(): UtcDate {
            return UtcDate.parseDate(
                UtcDate.getIsoDateTimeStr(
                    year, month,
                    YearMonth.of(year, month).atEndOfMonth().dayOfMonth,
                    23, 59, 59
                ),
                UtcDate.DateParseFormat.local_iso_date_time
            )
        }
    }

    /**
     * The fields are mutable so that onMonthCheck can fill the ends in place and swap them.
     */
    private data class CalendarSelectedRange(
        var dateStart: CalendarMonth? = null,
        var dateEnd: CalendarMonth? = null,
    ) : Parcelable {
        fun switchDates() {
            val tmpDateStart = dateStart
            dateStart = dateEnd
            dateEnd = tmpDateStart
        }

        override fun describeContents(): Int = 0

        /**
         * Both ends are written as Serializable, start first. createFromParcel reads them back in
         * the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) =
            dest.run {
                writeSerializable(dateStart)
                writeSerializable(dateEnd)
            }

        companion object CREATOR : Parcelable.Creator<CalendarSelectedRange> {
            override fun createFromParcel(parcel: Parcel): CalendarSelectedRange =
                parcel.run {
                    CalendarSelectedRange(
                        dateStart = readSerializable() as CalendarMonth?,
                        dateEnd = readSerializable() as CalendarMonth?
                    )
                }

            override fun newArray(size: Int): Array<CalendarSelectedRange?> = arrayOfNulls(size)
        }
    }

    private data class InnerData(
        val selectedYear: Int?,
        val selectedRange: CalendarSelectedRange?
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Each field is preceded by a 0 or 1 presence flag. The range is written inline, so
         * createFromParcel reads it through CalendarSelectedRange.CREATOR in the same sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run {
            if (selectedYear == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(selectedYear)
            }
            if (selectedRange == null) {
                writeInt(0)
            }
            else {
                writeInt(1)
                selectedRange.writeToParcel(this, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<InnerData> {
            override fun createFromParcel(parcel: Parcel): InnerData = parcel.run {
                InnerData(
                    selectedYear = if (readInt() == 0) null else readInt(),
                    selectedRange = if (readInt() == 0) null
                    else CalendarSelectedRange.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<out InnerData?> = arrayOfNulls(size)
        }
    }

    /**
     * Receives the period each time selectedRange is assigned while a listener is set.
     */
    interface Listener {
        fun onDateTouch(datePeriod: DatePeriod)
    }
}
