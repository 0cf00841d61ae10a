/*
 * Shows archived drugs in a RecyclerView, one row per item, with each row inflated from
 * ItemPillboxArchiveDrugBinding. ListAdapter uses the companion diff callback to match rows by id
 * and to rebind only the rows whose data changed. bind fills every view of a row, using private
 * helpers that turn dates, dosage, weekdays and intake times into display text with the row
 * context's resources.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.archive.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import java.util.Locale
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemPillboxArchiveDrugBinding
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.capitalizeFirstLetter
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxAllDrugsDosageInfo
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxArchiveDrugsInfo

class PillboxArchiveDrugsAdapter : ListAdapter<PillboxArchiveDrugsInfo, PillboxArchiveDrugsAdapter.ViewHolder>(
    diffCallback
) {

    companion object{
        private val diffCallback = object : DiffUtil.ItemCallback<PillboxArchiveDrugsInfo>(){
            override fun areItemsTheSame(
                oldItem: PillboxArchiveDrugsInfo,
                newItem: PillboxArchiveDrugsInfo
            ): Boolean {
                // Rows are matched by id, so an item whose fields change but whose id stays the
                // same is rebound in place rather than removed and reinserted.
                return newItem.id == oldItem.id
            }

            override fun areContentsTheSame(
                oldItem: PillboxArchiveDrugsInfo,
                newItem: PillboxArchiveDrugsInfo
            ): Boolean {
                // Relies on the equals of PillboxArchiveDrugsInfo to decide whether a matched row
                // needs rebinding.
                return oldItem == newItem
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ItemPillboxArchiveDrugBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(
        private val binding: ItemPillboxArchiveDrugBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PillboxArchiveDrugsInfo) {
            binding.releaseFormIv.loadImageFromUrl(item.drugForm.imageUrl)
            binding.drugNameTv.text = item.drugName
            binding.dateRangeTv.text = getDateRangeString(item.startDate, item.endDate)
            binding.dosageAndReleaseFormTv.text = getDosageAndReleaseFormString(item.dosage, item.drugForm.title,
                    item.sumQuantity)
            binding.daysOfWeekTv.text = getDaysOfWeek(item.daysOfWeek)
            binding.drugTakingTimeTv.text = getDrugTakingTimeString(item.intakeTimes)
            binding.commentTv.text = item.comment
            // isVisible false sets the view to GONE, so a null or empty comment takes no space in
            // the row.
            binding.commentTv.isVisible = !item.comment.isNullOrEmpty()
        }

        /**
         * Both dates are parsed as local ISO dates and shown day-month, joined by " - ".
         */
        private fun getDateRangeString(
            startDate: String,
            endDate: String
        ) =
            "${
                UtcDate.parseDate(startDate, UtcDate.DateParseFormat.local_iso_date)
                    .format(UtcDate.DateFormat.local_ddMM)
            } - ${
                UtcDate.parseDate(endDate, UtcDate.DateParseFormat.local_iso_date)
                    .format(UtcDate.DateFormat.local_ddMM)
            }"

        private fun getDosageAndReleaseFormString(dosage: PillboxAllDrugsDosageInfo?,
                                                  drugFormTitle: String, sumQuantity: Int): String {
            val stringBuilder = StringBuilder()

            // A whole value drops its fraction, so 2.0 becomes "2". Any other value goes through
            // BigDecimal, so 2.5 stays "2.5" and 1.0E-4 prints as "0.0001" instead of exponent
            // form.
            dosage?.value?.let {
                stringBuilder.append(
                    "${if (it % 1 == 0.0) it.toString().substringBefore(".") else BigDecimal(it.toString()).stripTrailingZeros().toPlainString()}"
                )
                stringBuilder.append(" ")
            }
            dosage?.title?.let { stringBuilder.append("${it.lowercase()}, ") }
            stringBuilder.append(
                "${drugFormTitle.lowercase()}: $sumQuantity " +
                        itemView.context.getString(R.string.pillbox_main_all_drugs_form_quantity_per_day)
            )
            // For a dosage of 2.0 titled "MG", form "Tablet" and quantity 3, this gives "2 mg,
            // tablet: 3 " plus the per-day string, with the first letter capitalized. Without a
            // dosage the text starts at the form title.
            return stringBuilder.toString().capitalizeFirstLetter(Locale.getDefault())
        }

        private fun getDaysOfWeek(daysOfWeek: List<Int>): String {
            val daysOfWeekArray = itemView.context.resources.getStringArray(R.array.day_of_week_short_name)
            // Any list of exactly seven entries shows the everyday string, whatever values it
            // holds.
            if (daysOfWeek.size == 7){
                return itemView.context.getString(R.string.pillbox_main_all_drugs_everyday)
            } else {
                val stringBuilder = StringBuilder()
                // Weekdays are 1-based, so 1 picks the first short name. A value of 0, or one
                // above the array length, throws an index error.
                daysOfWeek.forEachIndexed { index, weekday ->
                    stringBuilder.append("${daysOfWeekArray[weekday -1]}")
                    // The comma goes only between entries, so [1, 3] becomes the first and third
                    // short names joined by ", ".
                    if (index < daysOfWeek.size - 1) stringBuilder.append(", ")
                }
                return stringBuilder.toString()
            }
        }

        private fun getDrugTakingTimeString(intakeTimeList: List<String>): String {
            // Each time is parsed as hours and minutes, reformatted as HH:mm and separated by five
            // spaces. An empty list gives an empty string.
            return intakeTimeList.joinToString(separator = "     ") { date ->
                UtcDate.parseDate(date, UtcDate.DateParseFormat.local_time_hours_minutes)
                    .format(UtcDate.DateFormat.local_HHmm)
            }
        }

    }
}
