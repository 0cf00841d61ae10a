/*
 * ListAdapter of WorkingHourUi items: submitted lists are diffed by DIFF_CALLBACK, and each row
 * shows the item's day and hours.
 */
package ru.briratec.superapp.ui.consultation.clinicdescription.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.databinding.ItemClinicDescriptionWorkingHoursItemBinding
import ru.briratec.superapp.ui.consultation.clinicdescription.model.WorkingHourUi

/**
 * The clinic's working hours, one row per day: the day on the left, its hours on the right.
 */
internal class WorkingHoursAdapter :
    ListAdapter<WorkingHourUi, WorkingHoursAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The row is inflated without being attached to the parent; RecyclerView attaches it when
     * laying out.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemClinicDescriptionWorkingHoursItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.workingDayTv.text = item.day
        holder.binding.workingHourTv.text = item.hours
    }

    class ViewHolder(val binding: ItemClinicDescriptionWorkingHoursItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WorkingHourUi>() {
            // Rows match by day, so two entries with the same day count as one row when diffing;
            // contents use equals on the whole item, so only a changed item is rebound.
            override fun areItemsTheSame(oldItem: WorkingHourUi, newItem: WorkingHourUi) = oldItem.day == newItem.day
            override fun areContentsTheSame(oldItem: WorkingHourUi, newItem: WorkingHourUi) = oldItem == newItem
        }
    }
}
