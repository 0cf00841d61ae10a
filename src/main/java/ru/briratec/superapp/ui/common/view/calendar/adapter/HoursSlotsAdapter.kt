/*
 * Lists time slots by their local HH:mm start time and highlights one as selected. setData
 * replaces the slots and immediately selects the first one, reporting it to the listener with
 * byClick false. Tapping a different slot moves the selection, redraws the old and new cells, and
 * reports the slot with byClick true. Outside code can read selectedSlot but cannot set it.
 */
package ru.briratec.superapp.ui.common.view.calendar.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemTimesListAdapterBinding
import ru.briratec.superapp.ui.common.view.calendar.model.AvailableTimeUi
import ru.briratec.superapp.ui.utils.UtcDate

class HoursSlotsAdapter(
    private val listener: Listener
): RecyclerView.Adapter<HoursSlotsAdapter.ViewHolder>() {

    private val slots: MutableList<AvailableTimeUi> = mutableListOf()
    var selectedSlot: AvailableTimeUi? = null
        private set

    interface Listener {
        fun onTimeSelected(timeSlot: AvailableTimeUi, byClick: Boolean)
    }

    inner class ViewHolder(
        private val binding: ItemTimesListAdapterBinding
    ): RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by bind. The click listener uses it to find the tapped slot in slots.
         */
        private var slotIndex = 0

        /**
         * Colors are resolved once for each holder and reused on every bind.
         */
        private val activeTextColor = itemView.context.getColor(R.color.deprecated_app_white)
        private val inactiveTextColor = itemView.context.getColor(R.color.deprecated_app_black)

        private val activeBgColor = ColorStateList.valueOf(itemView.context.getColor(R.color.deprecated_app_base_orange))
        private val inactiveBgColor = ColorStateList.valueOf(itemView.context.getColor(R.color.deprecated_app_white))

        init {
            setClickListener()
        }

        fun bind(availableTimeList: List<AvailableTimeUi>, slotIndex: Int) {
            this.slotIndex = slotIndex
            val timeSlot = availableTimeList[slotIndex]
            // Selection is matched by id here, whereas the click handler compares whole slots with
            // !=.
            val isSelected = timeSlot.id == selectedSlot?.id
            setupBackground(isSelected)

            binding.timeTv.text = timeSlot.startTime.format(UtcDate.DateFormat.local_HHmm)
        }

        private fun setupBackground(isSelected: Boolean) = with(binding) {
            timeTv.backgroundTintList = if (isSelected) { activeBgColor } else { inactiveBgColor }
            timeTv.setTextColor(if (isSelected) { activeTextColor } else { inactiveTextColor })
        }

        private fun setClickListener() {
            with(binding.timeTv) {
                setOnClickListener {
                    val timeSlot = slots[slotIndex]
                    // Tapping the slot that is already selected neither redraws nor calls the
                    // listener.
                    if (timeSlot != selectedSlot) {
                        val oldSlot = selectedSlot
                        selectedSlot = timeSlot
                        // Redraws the old cell first, using the index that indexOf finds in the
                        // current slots.
                        oldSlot?.run { notifyItemChanged(getItemIndex(oldSlot)) }
                        notifyItemChanged(getItemIndex(timeSlot))
                        listener.onTimeSelected(timeSlot, true)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HoursSlotsAdapter.ViewHolder {
        val binding = ItemTimesListAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HoursSlotsAdapter.ViewHolder, position: Int) {
        holder.bind(slots, position)
    }

    override fun getItemCount(): Int = slots.size

    fun setData(availableTimeList: List<AvailableTimeUi>) {
        slots.run {
            clear()
            addAll(availableTimeList)
        }

        // On an empty list the selection becomes null and no callback fires. Otherwise the
        // listener hears about the first slot synchronously, before the views are refreshed.
        selectedSlot = slots.firstOrNull()?.also { firstTimeSlot ->
            listener.onTimeSelected(firstTimeSlot, false)
        }

        notifyDataSetChanged()
    }

    /**
     * Gives the position of the first slot equal to the argument.
     */
    private fun getItemIndex(slot: AvailableTimeUi) = this.slots.indexOf(slot)
}
