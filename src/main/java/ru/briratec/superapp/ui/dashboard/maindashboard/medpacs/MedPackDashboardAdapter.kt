/*
 * Shows the dashboard's medical-pack strip, made of an activation button and pack cards, through a
 * ListAdapter. Each item's sealed subtype picks a layout id that also serves as the view type.
 * onCreateViewHolder maps that id back to one of two holders, and onBindViewHolder checks that the
 * holder and item kinds agree before binding. Both holders send clicks on the whole row to the
 * single callback given to the adapter. Pack cards count the days from today to the pack's
 * expiration date, and that count picks the text and colour.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.medpacs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemDashboardMedpacsActivateBinding
import ru.briratec.superapp.databinding.ItemDashboardMedpacsBinding
import ru.briratec.superapp.ui.medpacs.model.OpenMedPackItem
import ru.briratec.superapp.ui.utils.extensions.getColor
import ru.briratec.superapp.ui.utils.extensions.getQuantityString
import ru.briratec.superapp.ui.utils.extensions.getString

class MedPackDashboardAdapter(
    private val onMedPackClick: (OpenMedPackItem) -> Unit,
) : ListAdapter<OpenMedPackItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Layout resource ids double as view types, so one constant selects both the layout to inflate
     * and the holder class.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is OpenMedPackItem.ActivateButton -> R.layout.item_dashboard_medpacs_activate
            is OpenMedPackItem.MedPackButton -> R.layout.item_dashboard_medpacs
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_dashboard_medpacs -> {
                val binding = ItemDashboardMedpacsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MedPackViewHolder(binding)
            }

            R.layout.item_dashboard_medpacs_activate -> {
                val binding = ItemDashboardMedpacsActivateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ActivateViewHolder(binding)
            }

            else -> throw IllegalArgumentException(javaClass.simpleName)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // View types from getItemViewType keep holder and item kinds paired. Any other pairing
        // throws instead of leaving the row half bound.
        when {
            holder is MedPackViewHolder && item is OpenMedPackItem.MedPackButton -> holder.bind(item)
            holder is ActivateViewHolder && item is OpenMedPackItem.ActivateButton -> holder.bind(item)
            else -> error("View holder not supported")
        }
    }

    inner class ActivateViewHolder(private val binding: ItemDashboardMedpacsActivateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Clips the row's children to the root's outline, so they follow its shape.
            binding.root.clipToOutline = true
        }

        fun bind(item: OpenMedPackItem.ActivateButton) {
            val medPack = item.medPack
            // A null pack counts as not in progress. The flag is read at bind time, so the click
            // handler acts on the state from the most recent bind.
            val isActivationInProgress = medPack?.isActivationInProgress == true
            binding.root.setOnClickListener {
                // A click swaps the arrow for a spinner only while activation is already in
                // progress. Otherwise the row keeps its arrow and only invokes the callback.
                if (isActivationInProgress) {
                    binding.progressIndicator.visibility = View.VISIBLE
                    binding.arrowNext.visibility = View.INVISIBLE
                }
                onMedPackClick.invoke(item)
            }

            binding.subtitleTv.text = if (isActivationInProgress) {
                R.string.medpacs_activate_in_progress_button.getString()
            } else {
                R.string.medpacs_activate_button.getString()
            }
            // Reset on every bind, so a rebound or recycled holder does not keep a spinner left by
            // an earlier click.
            binding.progressIndicator.visibility = View.GONE
            binding.arrowNext.visibility = View.VISIBLE
        }
    }

    inner class MedPackViewHolder(private val binding: ItemDashboardMedpacsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.clipToOutline = true
        }

        fun bind(item: OpenMedPackItem.MedPackButton) {
            val medPack = item.medPack
            with(binding) {
                titleTv.text = R.string.medpacs_title2.getString()
                // Today counts as a day. A pack expiring today gives 0 + 1 = 1, one expiring
                // tomorrow gives 2, and one expiring in 14 days gives 15.
                val medpacsExpiresInWarningDays =
                    ChronoUnit.DAYS.between(
                        LocalDate.now(),
                        medPack.expirationDate
                    ).toInt() + 1
                val formattedDate = DateTimeFormatter
                    .ofPattern("dd.MM.yyyy")
                    .format(medPack.expirationDate)
                when {

                    // A count of 15 or more shows the plain expiry text with the formatted date in
                    // the dark blue colour. Smaller counts switch to orange.
                    medpacsExpiresInWarningDays > 14 -> {
                        durationTv.text = R.plurals.medpacs_expires_in.getQuantityString(
                            medpacsExpiresInWarningDays,
                            formattedDate
                        )
                        durationTv.setTextColor(
                            R.color.deprecated_app_psp_blue_dark_text.getColor()
                        )
                    }

                    // A count of exactly 1 means the pack expires today, which gets its own
                    // non-plural message.
                    medpacsExpiresInWarningDays == 1 -> {
                        durationTv.text = durationTv.resources.getString(R.string.medpacs_expires_today_warning)
                        durationTv.setTextColor(
                            R.color.deprecated_app_base_orange.getColor()
                        )
                    }

                    else -> {
                        // Covers counts from 2 to 14 with a day-count warning. An expiration date
                        // already in the past gives 0 or less and also lands here.
                        durationTv.text = R.plurals.medpacs_expires_in_warning.getQuantityString(
                            medpacsExpiresInWarningDays,
                            medpacsExpiresInWarningDays
                        )
                        durationTv.setTextColor(
                            R.color.deprecated_app_base_orange.getColor()
                        )
                    }
                }

                // The listener passes the bound item, so the callback receives whichever pack this
                // holder last displayed.
                root.setOnClickListener {
                    onMedPackClick.invoke(item)
                }
            }
        }
    }

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<OpenMedPackItem>() {
            override fun areItemsTheSame(
                oldItem: OpenMedPackItem,
                newItem: OpenMedPackItem,
            ): Boolean {
                // Because && binds tighter than ||, any two ActivateButton items count as the same
                // item whatever their packs. Two MedPackButton items match only when their pack
                // ids are equal, and mixed kinds never match.
                return when {
                    ((oldItem is OpenMedPackItem.ActivateButton && newItem is OpenMedPackItem.ActivateButton) ||
                            (oldItem is OpenMedPackItem.MedPackButton && newItem is OpenMedPackItem.MedPackButton)
                            && (oldItem.medPack.id == newItem.medPack.id)) -> true

                    else -> false
                }
            }

            override fun areContentsTheSame(
                oldItem: OpenMedPackItem,
                newItem: OpenMedPackItem,
            ): Boolean {
                // Relies on the item classes' equals. A false result makes ListAdapter rebind the
                // row, which also resets the activation spinner.
                return oldItem == newItem
            }
        }
    }
}
