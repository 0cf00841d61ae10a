/*
 * Shows a flat list of prescribed drugs, one row per ReportItemUi.Drug, with name, type,
 * appointment and duration. setItems replaces the whole backing list and redraws every row.
 * onBindViewHolder hands the item at each position to its holder, which fills the four text fields
 * and hides any field whose text is empty.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ru.briratec.superapp.databinding.ItemPrescribedDrugBinding
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.model.ReportItemUi

class DrugsRecycledViewAdapter : RecyclerView.Adapter<DrugsRecycledViewAdapter.ViewHolder>() {

    private val items = arrayListOf<ReportItemUi.Drug>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemPrescribedDrugBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    /**
     * The caller's elements are copied into items rather than the list itself being kept, so later
     * changes to the caller's list do not show here. notifyDataSetChanged redraws all rows with no
     * diffing.
     */
    fun setItems(items: List<ReportItemUi.Drug>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(
        private val binding: ItemPrescribedDrugBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(drug: ReportItemUi.Drug) {
            binding.drugNameTv.text = drug.name
            binding.drugTypeTv.text = drug.type
            binding.appointmentTextLayout.titleTv.text = drug.appointment
            binding.durationTextLayout.titleTv.text = drug.duration
            // Visibility is set in both directions on every bind because holders are reused. A row
            // hidden for an empty field must show again when it is rebound to a drug that has that
            // field.
            binding.drugNameTv.isVisible = drug.name.isNotEmpty()
            binding.drugTypeTv.isVisible = drug.type.isNotEmpty()
            binding.appointmentTextLayout.root.isVisible = drug.appointment.isNotEmpty()
            binding.durationTextLayout.root.isVisible = drug.duration.isNotEmpty()
        }
    }
}
