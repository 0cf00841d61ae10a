/*
 * A RecyclerView adapter for a list of topic strings. It keeps its own copy of the list, shows
 * each string on a row, and passes the tapped row's string to the click callback it receives at
 * construction.
 */
package ru.briratec.superapp.ui.profile.techsupport

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.databinding.ItemTechSupportThemeBinding

class TechSupportThemeAdapter(
    private val onSectionClick: (String) -> Unit,
) : RecyclerView.Adapter<TechSupportThemeAdapter.ViewHolder>() {
    private val dataSet: MutableList<String> = mutableListOf()

    inner class ViewHolder(private val binding: ItemTechSupportThemeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: String) {
            // The listener is set again on every bind, so a recycled holder reports the item it
            // currently shows rather than an earlier one.
            binding.themeButtonFl.setOnClickListener { onSectionClick(data) }
            binding.themeButtonTv.text = data
        }
    }

    override fun getItemCount(): Int = dataSet.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemTechSupportThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The contents are copied into the adapter's own list, so later changes to the caller's list
     * do not affect it. Every row is redrawn, with no diffing or item animations.
     */
    fun submitList(list: List<String>) {
        dataSet.clear()
        dataSet.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataSet[position])
    }
}
