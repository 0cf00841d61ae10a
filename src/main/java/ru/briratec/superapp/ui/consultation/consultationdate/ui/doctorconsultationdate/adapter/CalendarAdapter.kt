/*
 * Shows one consultation calendar per row from a CalendarsInfoUi and forwards each calendar view's
 * slot, scroll and map callbacks to the listeners given at construction. The adapter remembers the
 * row in which a date was last picked, and only that row is bound with focus. Each holder keeps
 * its own row index, so callbacks report the right schedule. submitList replaces the whole data
 * set and redraws; clearCalendars also resets focus to the first row.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemDoctorConsultationDateCalendarBinding
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.common.view.calendar.ConsultationCalendarView
import ru.briratec.superapp.ui.common.view.calendar.model.AvailableTimeUi
import ru.briratec.superapp.ui.common.view.calendar.model.CalendarsInfoUi
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.UtcDate

class CalendarAdapter(
    private val slotSelectedListener: SlotSelectedListener,
    private val showOnMapClickListener: ShowOnMapClickListener? = null
) : RecyclerView.Adapter<CalendarAdapter.ViewHolder>() {
    private var data: CalendarsInfoUi = CalendarsInfoUi.default()
    /**
     * Row whose date was last picked, and the only row that bind focuses. It starts at 0, so the
     * first calendar has focus until a date in another row is chosen.
     */
    private var selectedCalendarIndex: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_doctor_consultation_date_calendar, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: CalendarAdapter.ViewHolder, position: Int) {
        holder.bind(data, position)
    }

    override fun getItemCount(): Int = data.calendars.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view),
        ItemOffsetDecorator.OffsetProvider {

        private val binding = ItemDoctorConsultationDateCalendarBinding.bind(view)
        /**
         * Set on every bind because recycled holders move between rows; the listener attached once
         * in init reads it when a callback fires.
         */
        private var calendarIndex = 0

        init {
            binding.calendarView.setListener(object : ConsultationCalendarView.Listener {

                override fun onTimeSlotSelected(timeSlot: AvailableTimeUi, byClick: Boolean) {
                    slotSelectedListener.onTimeSlotSelected(timeSlot, byClick)
                }

                override fun onDateSlotSelected(daySlot: UtcDate, byClick: Boolean) {
                    // Stored before notifying, so a later rebind of this row keeps its focus.
                    // Nothing is redrawn here, so other visible rows keep their current focus
                    // until they are rebound.
                    selectedCalendarIndex = calendarIndex
                    slotSelectedListener.onDateSlotSelected(daySlot, calendarIndex, byClick)
                }

                override fun onDateSlotScrollChanged() {
                    slotSelectedListener.onDateSlotScrollChanged()
                }

                override fun onShowOnMapClick() {
                    // With no map listener given, the click is ignored.
                    showOnMapClickListener?.onShowOnMapClick(calendarIndex)
                }
            })
        }

        fun bind(data: CalendarsInfoUi, calendarIndex: Int) {
            binding.apply {
                this@ViewHolder.calendarIndex = calendarIndex
                val shouldFocus = calendarIndex == selectedCalendarIndex
                // Indexing throws if calendarIndex is past the list, so positions must come from
                // getItemCount of the same data.
                calendarView.setData(data.calendars[calendarIndex], data.slotsInfo, shouldFocus)
            }
        }

        /**
         * Top gap of Dimensions.dpAsPx15, read by ItemOffsetDecorator; there is no side or bottom
         * offset.
         */
        override fun getOffsets(): Rect = Rect(0, Dimensions.dpAsPx15, 0, 0)

    }

    fun submitList(calendarsInfo: CalendarsInfoUi) {
        data = calendarsInfo
        // Rebinds every row, so each calendar's data and focus are worked out again;
        // selectedCalendarIndex carries over to the new list.
        notifyDataSetChanged()
    }

    fun clearCalendars() {
        data = CalendarsInfoUi.default()
        // Reset here so that the first calendar of the next submitted list gets focus.
        selectedCalendarIndex = 0
        notifyDataSetChanged()
    }

    interface SlotSelectedListener {
        fun onTimeSlotSelected(timeSlot: AvailableTimeUi, byClick: Boolean)
        /**
         * scheduleIndex is the adapter position of the calendar the picked day belongs to.
         */
        fun onDateSlotSelected(day: UtcDate, scheduleIndex: Int, byClick: Boolean)
        fun onDateSlotScrollChanged()
    }

    interface ShowOnMapClickListener {
        fun onShowOnMapClick(scheduleIndex: Int)
    }

}
