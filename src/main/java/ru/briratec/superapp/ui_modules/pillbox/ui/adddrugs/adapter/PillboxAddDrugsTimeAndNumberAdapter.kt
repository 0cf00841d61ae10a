/*
 * Shows intake rows, each with an editable pill count, minus and plus buttons, and a time field
 * that opens a 24-hour TimePickerDialog. The adapter keeps no edits of its own: each change
 * updates the views directly and sends a copy of the item with the new number or time to
 * onTimeOrNumberClick. A text watcher on the count field enables the buttons according to the 1 to
 * 99 range. Click handlers and the watcher are reattached on every bind.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.adapter

import android.app.TimePickerDialog
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemPillboxAddDrugsTimeAndNumberBinding
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model.PillboxAddDrugTimeAndNumbersUi
import java.util.Calendar

class PillboxAddDrugsTimeAndNumberAdapter(
    private val onTimeOrNumberClick: (PillboxAddDrugTimeAndNumbersUi) -> Unit
) : ListAdapter<PillboxAddDrugTimeAndNumbersUi, PillboxAddDrugsTimeAndNumberAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPillboxAddDrugsTimeAndNumberBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(
        private val binding: ItemPillboxAddDrugsTimeAndNumberBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This holds the watcher added by the last bind so the next bind can detach it first.
         * Without that, a reused holder would stack one watcher per bind.
         */
        private var countWatcher: TextWatcher? = null

        fun bind(item: PillboxAddDrugTimeAndNumbersUi) = with(binding) {
            // isNumberDisabled is nullable. Only an explicit true dims the count; null and false
            // both use the normal color.
            val drugsColorTint = if (item.isNumberDisabled == true) {
                itemView.context.getColor(R.color.deprecated_app_black_30)
            } else {
                itemView.context.getColor(R.color.deprecated_app_black)
            }

            // The new count comes from the field's current text, not item.number, so repeated taps
            // build on each other: with "3" shown, a tap writes "2" and sends a copy with number
            // 2. Non-numeric text is ignored, and getItem at the live position keeps the item's
            // other fields current.
            numberOfDrugsRemove.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val number = numberOfDrugsEt.text.toString().toIntOrNull() ?: return@setOnClickListener
                val newNumber = number - 1
                numberOfDrugsEt.setText(newNumber.toString())
                onTimeOrNumberClick(getItem(bindingAdapterPosition).copy(number = newNumber))
            }
            // There is no explicit bound check here. At 98 a tap writes 99, and the watcher's
            // setText-triggered validation then disables this button.
            numberOfDrugsAdd.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val number = numberOfDrugsEt.text.toString().toIntOrNull() ?: return@setOnClickListener
                val newNumber = number + 1
                numberOfDrugsEt.setText(newNumber.toString())
                onTimeOrNumberClick(getItem(bindingAdapterPosition).copy(number = newNumber))
            }
            countWatcher?.let { numberOfDrugsEt.removeTextChangedListener(it) }
            countWatcher = numberOfDrugsEt.doAfterTextChanged {
                it.toString().toIntOrNull()?.let { count -> validateHowManyTimesCounter(count) }
            }
            // The text is set after the watcher is attached, so the watcher also runs for the
            // bound value and sets the initial state of both buttons.
            numberOfDrugsEt.setText(item.number.toString())
            receptionTimeEt.setText(item.time)
            // The listener captures the item from this bind, and the picker result is copied from
            // that item rather than fetched by position.
            receptionTimeEt.setOnClickListener { showHourPicker(item) }
            numberOfDrugsEt.setTextColor(drugsColorTint)
            // This runs after the watcher has fired. When the flag is non-null, it decides the
            // final enabled state of all three controls for this bind.
            item.isNumberDisabled?.let { disabled ->
                numberOfDrugsEt.isEnabled = !disabled
                numberOfDrugsAdd.isEnabled = !disabled
                numberOfDrugsRemove.isEnabled = !disabled
            }
        }

        /**
         * The count is within range when both buttons stay usable. At 1 minus is disabled and plus
         * is enabled; at 99 plus is disabled; at 50 both are enabled.
         */
        fun validateHowManyTimesCounter(count: Int) = with(binding) {
            // Set enabled state for drugs number buttons by range
            numberOfDrugsRemove.isEnabled = (count > PILLBOX_NUMBER_OF_TIMES_MIN)
            numberOfDrugsAdd.isEnabled = (count < PILLBOX_NUMBER_OF_TIMES_MAX)
        }

        private fun showHourPicker(item: PillboxAddDrugTimeAndNumbersUi) {
            // The dialog opens at the device's current hour and minute, not at the item's stored
            // time.
            val myCalendar = Calendar.getInstance()
            val currentHour = myCalendar.get(Calendar.HOUR_OF_DAY)
            val currentMinute = myCalendar.get(Calendar.MINUTE)

            val timePickerListener = TimePickerDialog.OnTimeSetListener { picker, selectedHour, selectedMinute ->
                if (picker.isShown) {
                    myCalendar.set(Calendar.HOUR_OF_DAY, selectedHour)
                    myCalendar.set(Calendar.MINUTE, selectedMinute)
                }
                // The calendar's millisecond instant is wrapped in UtcDate and formatted with
                // local_HHmm. The same string is written to the field and sent in the item copy.
                val selectedTime = UtcDate(myCalendar.time.time)
                val formattedTime = selectedTime.format(UtcDate.DateFormat.local_HHmm)
                binding.receptionTimeEt.setText(formattedTime)
                onTimeOrNumberClick(item.copy(time = formattedTime))
            }

            // The final true argument selects the 24-hour view.
            TimePickerDialog(
                itemView.context,
                R.style.DatePickerDialogTheme,
                timePickerListener,
                currentHour,
                currentMinute,
                true
            ).show()
        }
    }

    companion object {
        private const val PILLBOX_NUMBER_OF_TIMES_MIN = 1
        private const val PILLBOX_NUMBER_OF_TIMES_MAX = 99

        private val diffCallback = object : DiffUtil.ItemCallback<PillboxAddDrugTimeAndNumbersUi>() {
            override fun areItemsTheSame(
                oldItem: PillboxAddDrugTimeAndNumbersUi,
                newItem: PillboxAddDrugTimeAndNumbersUi
            ): Boolean {
                // Rows are matched by their position field, so a new time or number for the same
                // position is a content change of that row.
                return newItem.position == oldItem.position
            }

            override fun areContentsTheSame(
                oldItem: PillboxAddDrugTimeAndNumbersUi,
                newItem: PillboxAddDrugTimeAndNumbersUi
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
