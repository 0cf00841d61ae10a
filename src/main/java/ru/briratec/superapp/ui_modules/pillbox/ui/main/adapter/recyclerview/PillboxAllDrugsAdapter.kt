/*
 * Renders each drug of the pillbox all-drugs list as a card and reports delete taps to the caller.
 * ListAdapter diffs submitted lists with diffCallback, onCreateViewHolder inflates a card, and
 * onBindViewHolder hands the item to ViewHolder.bind, which fills every view from item.drug
 * through the private formatting helpers. The only state shared by all rows is the
 * onDeletedDrugClick callback, which receives the drug id, and the item's userFlow decides whether
 * the delete action is offered.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.main.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import java.util.Locale
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemPillboxAllDrugsBinding
import ru.briratec.superapp.domain.userflow.model.UserFlow
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.capitalizeFirstLetter
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxAllDrugsDosageInfo
import ru.briratec.superapp.ui_modules.pillbox.ui.model.PillboxAllDrugsInfoUI

class PillboxAllDrugsAdapter(
    private val onDeletedDrugClick: (String) -> Unit,
) : ListAdapter<PillboxAllDrugsInfoUI, PillboxAllDrugsAdapter.ViewHolder>(diffCallback) {
    companion object {
        /**
         * Rows are matched by drug id and redrawn only when the whole item differs, so a changed
         * userFlow also rebinds the row.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<PillboxAllDrugsInfoUI>() {
            override fun areItemsTheSame(
                oldItem: PillboxAllDrugsInfoUI,
                newItem: PillboxAllDrugsInfoUI
            ): Boolean {
                return newItem.drug.id == oldItem.drug.id
            }

            override fun areContentsTheSame(
                oldItem: PillboxAllDrugsInfoUI,
                newItem: PillboxAllDrugsInfoUI
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class ViewHolder(private val binding: ItemPillboxAllDrugsBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(item: PillboxAllDrugsInfoUI) {
            binding.releaseFormIv.loadImageFromUrl(item.drug.drugForm.imageUrl)
            binding.drugNameTv.text = item.drug.drugName
            binding.dateRangeTv.text = getDateRangeString(item.drug.startDate, item.drug.endDate)
            binding.dosageAndReleaseFormTv.text = getDosageAndReleaseFormString(
                item.drug.dosage,
                item.drug.drugForm.title,
                item.drug.sumQuantity
            )
            binding.daysOfWeekTv.text = getDaysOfWeek(item.drug.daysOfWeek)
            binding.drugTakingTimeTv.text = getDrugTakingTimeString(item.drug.intakeTimes)
            binding.commentTv.text = item.drug.comment
            // The comment row is hidden for null or empty comments, so the card keeps no blank
            // line.
            binding.commentTv.isVisible = !item.drug.comment.isNullOrEmpty()
            // Holders are recycled, so each branch sets both the visibility and the listener;
            // clearing the listener keeps a reused holder from holding a delete handler for
            // another drug.
            when (item.userFlow) {
                is UserFlow.Default -> {
                    binding.deleteDrugTv.isVisible = true
                    binding.deleteDrugTv.setOnClickListener {
                        onDeletedDrugClick.invoke(item.drug.id)
                    }
                }

                is UserFlow.SingleExclusivePspMini -> {
                    binding.deleteDrugTv.isVisible = false
                    binding.deleteDrugTv.setOnClickListener(null)
                }
            }
        }

        /**
         * Both dates are parsed with the ISO local date pattern, reformatted with local_ddMMyy and
         * joined as "start - end".
         */
        private fun getDateRangeString(startDate: String, endDate: String): String {
            val start =
                UtcDate.parseDate(startDate, UtcDate.DateParseFormat.local_iso_date)
                    .format(UtcDate.DateFormat.local_ddMMyy)
            val end =
                UtcDate.parseDate(endDate, UtcDate.DateParseFormat.local_iso_date)
                    .format(UtcDate.DateFormat.local_ddMMyy)

            return "$start - $end"
        }

        /**
         * Функция для формирования строки из дозировки, формы выпуска и количества в день
         */
        private fun getDosageAndReleaseFormString(
            dosage: PillboxAllDrugsDosageInfo?,
            drugFormTitle: String,
            sumQuantity: Int
        ): String {
            val resultStr = StringBuilder()

            // Whole numbers lose the decimal part through substringBefore, e.g. 2.0 becomes "2";
            // fractions go through BigDecimal so trailing zeros drop, e.g. 2.50 becomes "2.5". The
            // space is added only when a value exists.
            if (dosage?.value != null) {
                val number = dosage.value.toDouble()
                resultStr.append(
                    if (number % 1 == 0.0)
                        number.toString().substringBefore(".")
                    else
                        BigDecimal(number.toString()).stripTrailingZeros().toPlainString()
                )
                resultStr.append(" ")
            }

            // Example without a dosage: form "TABLET" and sum 3 give "tablet: 3 " plus the per-day
            // text, which is then capitalized to "Tablet: 3 ...". Titles are lowercased first, so
            // only the first character of the whole string ends up capitalized.
            dosage?.title?.lowercase()?.let { resultStr.append(it).append(", ") }
            resultStr.append(drugFormTitle.lowercase()).append(": ").append(sumQuantity.toString())
                .append(" ").append(itemView.context.getString(R.string.pillbox_main_all_drugs_form_quantity_per_day))

            return resultStr.toString()
                .capitalizeFirstLetter(Locale.getDefault())
        }

        private fun getDaysOfWeek(daysOfWeek: List<Int>): String {
            // Задаем массив сокращенных наименований дней недели .
            val daysNamesArray = itemView.context.resources.getStringArray(R.array.day_of_week_short_name)

            // Exactly seven entries are shown as the single every-day string instead of seven
            // short names.
            if (daysOfWeek.size == 7) return itemView.context.getString(R.string.pillbox_main_all_drugs_everyday)

            return  StringBuilder().apply {
                // Day values are 1-based indexes into the short-name array, e.g. [1, 3] reads
                // entries 0 and 2 and joins them with ", " in input order.
                daysOfWeek.forEachIndexed { index, day ->
                    append(daysNamesArray[day - 1])
                    if (index < daysOfWeek.size - 1) {
                        append(", ")
                    }
                }
            }.toString()
        }

        private fun getDrugTakingTimeString(intakeTimeList: List<String>): String {
            // Each time is parsed as hours and minutes, reformatted with local_HHmm, and the times
            // are separated by a wide run of spaces; an empty list gives an empty string.
            return intakeTimeList.joinToString(separator = "     ") { intakeTime ->
                UtcDate.parseDate(intakeTime, UtcDate.DateParseFormat.local_time_hours_minutes)
                    .format(UtcDate.DateFormat.local_HHmm)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPillboxAllDrugsBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        return holder.bind(item)
    }
}
