/*
 * Renders a consultation booking card: a horizontal strip of dates above a grid of time slots,
 * plus location, duration and price labels. setData drives everything: setMainData configures the
 * header for the online or offline type and feeds dates to the date adapter, then the slot area
 * switches among loading, placeholder, grid or hidden according to the slots state. Both adapters
 * call back into this view, which updates the duration label and forwards events to the single
 * Listener registered through setListener. A scroll listener on the date strip keeps the month
 * label in line with the first visible date.
 */
package ru.briratec.superapp.ui.common.view.calendar

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewConsultationCalendarBinding
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.ui.common.itemdecorators.HorizontalItemDecorator
import ru.briratec.superapp.ui.common.view.calendar.adapter.DateSlotsAdapter
import ru.briratec.superapp.ui.common.view.calendar.adapter.HoursSlotsAdapter
import ru.briratec.superapp.ui.common.view.calendar.model.AvailableTimeUi
import ru.briratec.superapp.ui.common.view.calendar.model.CalendarDataUi
import ru.briratec.superapp.ui.common.view.calendar.model.SlotsInfoUi
import ru.briratec.superapp.ui.common.view.calendar.model.SlotsState
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.setText
import ru.briratec.superapp.ui.utils.helpers.ErrorHelper
import ru.briratec.superapp.ui.utils.helpers.PriceHelper

/**
 * Kotlin runs property initializers and init blocks in declaration order, so the adapters exist
 * before initViews attaches them.
 */
class ConsultationCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), DateSlotsAdapter.Listener,
    HoursSlotsAdapter.Listener {

    companion object {
        /**
         * Week count handed to the date adapter for offline consultations; online ones use two
         * weeks.
         */
        private const val OFFLINE_WEEK_COUNT = 4
        private const val ONLINE_WEEK_COUNT = 2
        /**
         * Number of columns in the time-slot grid.
         */
        private const val COLUMN_COUNT = 5
        /**
         * Fallback for the days_count attribute when the layout does not set it.
         */
        private const val DEFAULT_CALENDAR_DAYS_COUNT: Int = 14
    }

    /**
     * The first access inflates the layout into this card, which happens in initViews during init.
     */
    private val binding: ViewConsultationCalendarBinding by lazy {
        ViewConsultationCalendarBinding.bind(inflate(context, R.layout.view_consultation_calendar, this))
    }

    private val hoursSlotsAdapter = HoursSlotsAdapter(this)

    private val dateSlotsAdapter = DateSlotsAdapter(this)

    private var calendarData: CalendarDataUi? = null

    private var isCalendarSelected = false

    /**
     * Overwritten in initAttrs from the XML attribute, which defaults to 14.
     */
    private var calendarDayCount: Int = DEFAULT_CALENDAR_DAYS_COUNT
    /**
     * Starts at 0, which matches neither week constant, so the first setMainData always pushes a
     * week count to the adapter.
     */
    private var currentWeekCount: Int = 0
    private var listener: Listener? = null

    init {
        // Rounds the card corners to 20dp.
        radius = Dimensions.dpAsPx20.toFloat()
        initAttrs(attrs, defStyleAttr)
        initViews()
        setupDatesScroll()
    }

    private fun initViews() {
        binding.datesRv.adapter = dateSlotsAdapter
        binding.datesRv.addItemDecoration(HorizontalItemDecorator(Dimensions.dpAsPx5, start = Dimensions.dpAsPx15, end = Dimensions.dpAsPx15))
        // Makes a fling on the date strip come to rest on a single item.
        LinearSnapHelper().attachToRecyclerView(binding.datesRv)
        binding.timesRv.adapter = hoursSlotsAdapter
        binding.timesRv.layoutManager = GridLayoutManager(binding.timesRv.context, COLUMN_COUNT)
        binding.onTheMapTv.setOnClickListener { listener?.onShowOnMapClick() }
    }

    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int) {
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.ConsultationCalendarView, defStyleAttr, 0)
        calendarDayCount = styledAttrs.getInt(R.styleable.ConsultationCalendarView_days_count, DEFAULT_CALENDAR_DAYS_COUNT)
        // The TypedArray must be recycled after reading; days_count is the only value taken from
        // it.
        styledAttrs.recycle()
    }

    private fun setMainData(info: CalendarDataUi) {
        calendarData = info

        // ONLINE hides the clinic and map views and shows the duration label; OFFLINE does the
        // reverse and fills the clinic line.
        when (info.consultationType) {
            ConsultationType.ONLINE -> {
                binding.nameAndAddressTv.isVisible = false
                binding.onTheMapTv.isVisible = false

                binding.onlineDurationTv.isVisible = true
                createDateSotsAdapter(ONLINE_WEEK_COUNT)
            }
            ConsultationType.OFFLINE -> {
                binding.nameAndAddressTv.isVisible = true
                binding.onTheMapTv.isVisible = true

                binding.onlineDurationTv.isVisible = false
                // With no clinic card the label keeps whatever text it had before; with no nearest
                // metro the second template argument is empty.
                info.clinicCard?.let { clinicCard ->
                    binding.nameAndAddressTv.setText(R.string.common_template_comma, clinicCard.name, clinicCard.metro?.nearest?.name ?: "")
                }
                createDateSotsAdapter(OFFLINE_WEEK_COUNT)
            }
        }
        // isCalendarSelected is passed along so the date strip can reflect whether a day is
        // currently chosen.
        dateSlotsAdapter.setData(info.availableDates, isCalendarSelected)
    }

    private fun showSlotsLoadingState() {
        binding.timeSlotsProgress.isVisible = true
        binding.slotsPlaceholderTv.isVisible = false
        binding.timesRv.isVisible = false
    }

    private fun showSlotsPlaceholderState(errorText: String) {
        binding.slotsPlaceholderTv.text = errorText
        binding.timeSlotsProgress.isVisible = false
        binding.slotsPlaceholderTv.isVisible = true
        binding.timesRv.isVisible = false
    }

    private fun showSlots(slots: List<AvailableTimeUi>) {
        binding.timeSlotsProgress.isVisible = false
        binding.slotsPlaceholderTv.isVisible = false
        binding.timesRv.isVisible = true

        hoursSlotsAdapter.setData(slots)
        (hoursSlotsAdapter.selectedSlot)?.let {
            setConsultationDurationMinutes(it.durationMinutes)
            binding.priceTv.text = PriceHelper.getPriceWithRoubleSign(context, it.cost.amount)
            // The old price and its strikethrough show only when a pre-discount amount exists, for
            // example 1500 shown struck through next to 1200.
            binding.priceWithoutDiscountTv.isVisible =  it.cost.amountWithoutDiscount != null
            binding.strikethrough.isVisible =  it.cost.amountWithoutDiscount != null

            it.cost.amountWithoutDiscount?.let { amountWithoutDiscount ->
                binding.priceWithoutDiscountTv.text = PriceHelper.getPriceWithRoubleSign(context, amountWithoutDiscount)
            }
        }
    }

    private fun showNoneStateSlots() {
        binding.timeSlotsProgress.isVisible = false
        binding.slotsPlaceholderTv.isVisible = false
        binding.timesRv.isVisible = false
    }


    private fun createDateSotsAdapter(weekCount: Int) {
        // Resets the adapter only when the type changes: a second ONLINE call does nothing, while
        // a switch from ONLINE to OFFLINE sets 4 weeks.
        if (currentWeekCount != weekCount) {
            currentWeekCount = weekCount
            dateSlotsAdapter.setWeekCount(weekCount)
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setData(
        data: CalendarDataUi,
        slotsInfo: SlotsInfoUi,
        isCalendarSelected: Boolean
    ) {
        this.isCalendarSelected = isCalendarSelected

        this.setMainData(data)
        // Without a selected day, slotsInfo is ignored: the grid is cleared with an empty list and
        // then every slot view is hidden.
        if (!isCalendarSelected) {
            showSlots(emptyList())
            showNoneStateSlots()
            return
        }
        when (slotsInfo.slotsState) {
            // LoadingError expects slotsError to be non-null and throws otherwise; the lambda
            // supplies the generic slots error text, and a null result falls back to an empty
            // string.
            SlotsState.LoadingError -> showSlotsPlaceholderState(
                ErrorHelper.handleError(resources, slotsInfo.slotsError!!)
                { resources.getString(R.string.doctor_consultation_slots_error) } ?: ""
            )
            SlotsState.None -> showNoneStateSlots()
            SlotsState.EmptyData -> showSlotsPlaceholderState(
                resources.getString(R.string.doctor_consultation_slots_empty)
            )
            SlotsState.Loading -> showSlotsLoadingState()
            SlotsState.Data -> {
                showSlots(slotsInfo.slots)
            }
        }
    }

    override fun onDaySelected(day: UtcDate, byClick: Boolean) {
        listener?.onDateSlotSelected(day, byClick)
    }

    override fun onTimeSelected(timeSlot: AvailableTimeUi, byClick: Boolean) {
        // The duration label is refreshed before the listener hears about the choice.
        setConsultationDurationMinutes(timeSlot.durationMinutes)
        listener?.onTimeSlotSelected(timeSlot, byClick)
    }

    private fun setConsultationDurationMinutes(durationMinutes: Long) {
        // The minutes are formatted into the resource string first, and the result is then parsed
        // as legacy HTML so markup in the string is applied.
        binding.onlineDurationTv.text = HtmlCompat.fromHtml(
            resources.getString(
                R.string.doctor_consultation_online_duration,
                durationMinutes
            ), HtmlCompat.FROM_HTML_MODE_LEGACY, null, null
        )
    }

    private fun setupDatesScroll() {
        // Before any scroll the label shows the current month, so the months array must hold the
        // months in order starting at index 0.
        val months = resources.getStringArray(R.array.months)
        // localMonth is 1-based
        binding.monthNameTv.text = months[UtcDate.now().localMonth - 1]
        binding.datesRv.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Fires on every scroll callback, including the zero-distance ones RecyclerView
                // sends after a layout pass.
                listener?.onDateSlotScrollChanged()
                // If the strip has no LinearLayoutManager, or nothing is visible, the month label
                // is left unchanged.
                val firstVisible = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
                if (firstVisible == RecyclerView.NO_POSITION) return
                // The adapter's result is used directly as an index into months, so it must be
                // 0-based.
                val monthNameIndex = dateSlotsAdapter.getMonthIndexFor(firstVisible)
                binding.monthNameTv.text = months[monthNameIndex]
            }
        })
    }

    /**
     * Receives the events this view forwards; byClick is passed through unchanged from the
     * adapters.
     */
    interface Listener {
        fun onDateSlotSelected(daySlot: UtcDate, byClick: Boolean)
        fun onDateSlotScrollChanged()
        fun onTimeSlotSelected(timeSlot: AvailableTimeUi, byClick: Boolean)
        fun onShowOnMapClick()
    }
}
