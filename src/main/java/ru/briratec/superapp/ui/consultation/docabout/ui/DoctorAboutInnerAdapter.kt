/*
 * Lists the elements of one profile section, each with a description and an optional years label,
 * and is created anew for each section bind in DoctorAboutContentAdapter.
 */
package ru.briratec.superapp.ui.consultation.docabout.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.databinding.ItemDoctorAboutInnerAdapterBinding
import ru.briratec.superapp.ui.consultation.docabout.model.DoctorAboutSectionElementDataUi

class DoctorAboutInnerAdapter(private val items: List<DoctorAboutSectionElementDataUi>) : RecyclerView.Adapter<DoctorAboutInnerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemDoctorAboutInnerAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(private val binding: ItemDoctorAboutInnerAdapterBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: DoctorAboutSectionElementDataUi) {
            binding.descriptionTv.text = data.description

            with(binding.yearsTv) {
                // Both branches set visibility because holders are recycled, so a label hidden for
                // one element must be shown again for the next element that has years.
                if (data.yearsTitle.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = data.yearsTitle
                }
            }

        }

    }

}
