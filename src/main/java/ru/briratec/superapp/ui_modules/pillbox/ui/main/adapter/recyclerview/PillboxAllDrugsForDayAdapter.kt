/*
 * Shows one day of pillbox intakes as a mixed list of time headers and drug rows and turns row
 * taps into caller callbacks. getItemViewType maps each item's subtype to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder back
 * before binding. Drug rows forward mark taps with the whole item and previous or next intake taps
 * with a date string, while time rows only display the planned time.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.main.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemPillboxAllDrugsDrugBinding
import ru.briratec.superapp.databinding.ItemPillboxAllDrugsTimeBinding
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.PillboxAllDrugsForDayInfoUi
import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.PillboxAllDrugsTimeInfoUi
import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.PillboxDrugTakenStatusUi
import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.PillboxMainAllDrugsForDayUi

class PillboxAllDrugsForDayAdapter(
    private val onMarkTheDrugClick: (PillboxAllDrugsForDayInfoUi) -> Unit,
    private val onNextIntakeClick: (nextIntakeDate: String) -> Unit,
    private val onPreviousIntakeClick: (previousIntakeDate: String) -> Unit
) :
    ListAdapter<PillboxMainAllDrugsForDayUi, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        private const val ITEM_PILLBOX_DRUG = 0
        private const val ITEM_PILLBOX_TIME = 1

        /**
         * Drug rows are matched by id so a status change updates the row in place. Time headers
         * are matched by full equality, so a header whose time changes is treated as removed and
         * reinserted.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<PillboxMainAllDrugsForDayUi>() {
            override fun areItemsTheSame(
                oldItem: PillboxMainAllDrugsForDayUi,
                newItem: PillboxMainAllDrugsForDayUi
            ): Boolean {
                return if (oldItem is PillboxAllDrugsForDayInfoUi && newItem is PillboxAllDrugsForDayInfoUi) {
                    oldItem.id == newItem.id
                } else {
                    oldItem == newItem
                }
            }

            override fun areContentsTheSame(
                oldItem: PillboxMainAllDrugsForDayUi,
                newItem: PillboxMainAllDrugsForDayUi
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class AllDrugsForDayViewHolder(private val binding: ItemPillboxAllDrugsDrugBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PillboxAllDrugsForDayInfoUi) {
            // Only TAKEN and NOT_TAKEN get an icon; any other status leaves the drawable null, and
            // the image view is then hidden below.
            val markedDrugRes = when (item.status) {
                PillboxDrugTakenStatusUi.TAKEN -> itemView.context.getDrawable(R.drawable.ic_checked_green)
                PillboxDrugTakenStatusUi.NOT_TAKEN -> itemView.context.getDrawable(R.drawable.ic_not_checked_gray)
                else -> null
            }
            // The text color follows isMarkDrugEnabled, so a disabled mark action also looks
            // inactive.
            val markDrugTvColor = if (item.isMarkDrugEnabled) {
                itemView.context.getColor(R.color.deprecated_app_blue1)
            } else {
                itemView.context.getColor(R.color.deprecated_app_black_30)
            }

            binding.releaseFormIv.loadImageFromUrl(item.drugForm.imageUrl)
            binding.drugNameTv.text = item.drugName
            binding.releaseFormNameTv.text = "${item.drugForm.title}: ${item.quantity}"

            // The mark action shows only while the status is EMPTY and the icon only for TAKEN or
            // NOT_TAKEN, so the two are never visible together, and any other status hides both.
            binding.markDrugTv.isVisible = item.status == PillboxDrugTakenStatusUi.EMPTY
            binding.markDrugTv.setTextColor(markDrugTvColor)
            binding.markDrugTv.isEnabled = item.isMarkDrugEnabled

            binding.markedDrugIv.isVisible =
                (item.status == PillboxDrugTakenStatusUi.TAKEN || item.status == PillboxDrugTakenStatusUi.NOT_TAKEN)
            binding.markedDrugIv.setImageDrawable(markedDrugRes)

            // The listener captures the item of this bind, so rebinding a recycled holder replaces
            // it with the current item.
            binding.markDrugTv.setOnClickListener {
                onMarkTheDrugClick(item)
            }

            // A null date disables the button, and the listeners check for null as well, so no
            // null date is ever passed to the callbacks.
            binding.previousIntakeBtn.isEnabled = item.specificDrugPreviousIntakeDate != null
            binding.nextIntakeBtn.isEnabled = item.specificDrugNextIntakeDate != null

            binding.previousIntakeBtn.setOnClickListener {
                item.specificDrugPreviousIntakeDate?.let { date -> onPreviousIntakeClick.invoke(date) }
            }

            binding.nextIntakeBtn.setOnClickListener {
                item.specificDrugNextIntakeDate?.let { date -> onNextIntakeClick.invoke(date) }
            }
        }
    }

    inner class AllDrugsTimeViewHolder(private val binding: ItemPillboxAllDrugsTimeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PillboxAllDrugsTimeInfoUi) {
            // plannedIntakeAt is parsed as a full local ISO date-time, and only its hours and
            // minutes are shown.
            binding.formTimeTv.text =
                UtcDate.parseDate(item.plannedIntakeAt, UtcDate.DateParseFormat.local_iso_date_time)
                    .format(UtcDate.DateFormat.local_HHmm)
        }
    }

    /**
     * The when has no else branch, so the compiler accepts it only if these two subtypes cover
     * every item. A new subtype needs a view type here and branches in both the create and the
     * bind methods.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is PillboxAllDrugsForDayInfoUi -> ITEM_PILLBOX_DRUG
            is PillboxAllDrugsTimeInfoUi -> ITEM_PILLBOX_TIME
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the two constants throws, so this method must stay in step with
        // getItemViewType.
        return when (viewType) {
            ITEM_PILLBOX_DRUG -> {
                val binding = ItemPillboxAllDrugsDrugBinding.inflate(inflater, parent, false)
                AllDrugsForDayViewHolder(binding)
            }

            ITEM_PILLBOX_TIME -> {
                val binding =
                    ItemPillboxAllDrugsTimeBinding.inflate(inflater, parent, false)
                AllDrugsTimeViewHolder(binding)
            }

            else -> throw Exception("wrong viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The safe casts skip binding quietly if a holder of the wrong type reaches a position.
        val item = getItem(position) ?: return
        when (item) {
            is PillboxAllDrugsForDayInfoUi -> (holder as? AllDrugsForDayViewHolder)?.bind(item)
            is PillboxAllDrugsTimeInfoUi -> (holder as? AllDrugsTimeViewHolder)?.bind(item)
        }
    }
}
