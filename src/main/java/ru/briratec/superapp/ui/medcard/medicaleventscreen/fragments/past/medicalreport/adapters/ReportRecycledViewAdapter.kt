/*
 * Shows a list of report rows, each with a title, a subtitle and a dot that marks flagged entries;
 * setItems replaces the whole list and redraws every row.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.databinding.ItemMedicalReportTextBinding
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.model.ReportItemUi

class ReportRecycledViewAdapter : RecyclerView.Adapter<ReportRecycledViewAdapter.ViewHolder>() {

    /**
     * The adapter owns this list: setItems copies the elements in, so later changes to the
     * caller's list do not reach it.
     */
    private val items = mutableListOf<ReportItemUi.Report>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMedicalReportTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<ReportItemUi.Report>) {
        this.items.clear()
        this.items.addAll(items)
        // Refreshes all rows at once without diffing, hence the suppressed lint warning.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(private val binding: ItemMedicalReportTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(report: ReportItemUi.Report) =
            with(binding) {
                // Invisible rather than gone keeps the dot's space, so unmarked rows stay aligned
                // with marked ones.
                dotIv.isInvisible = !report.isMarked
                titleTv.text = report.title
                descriptionTv.text = report.subtitle
            }
    }
}
