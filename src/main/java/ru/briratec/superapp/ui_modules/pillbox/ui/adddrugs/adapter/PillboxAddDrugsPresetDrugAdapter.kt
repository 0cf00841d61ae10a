/*
 * Shows preset drug names as a simple text list, diffed by the strings themselves. Each holder
 * sets one click listener that looks up the name at its current position and hands it to
 * onPresetDrugClick.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.databinding.ItemPillboxAddDrugsPresetDrugsBinding

/**
 * Adapter for the preset drug names; a click reports the bound name.
 */
class PillboxAddDrugsPresetDrugAdapter(
    private val onPresetDrugClick: (String) -> Unit
) : ListAdapter<String, PillboxAddDrugsPresetDrugAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemPillboxAddDrugsPresetDrugsBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * inner so the click listener can read the adapter's current list through getItem.
     */
    inner class ViewHolder(
        private val binding: ItemPillboxAddDrugsPresetDrugsBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // When the position is NO_POSITION, as during removal or before layout, no name is
                // reported. Otherwise the name is read at click time.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onPresetDrugClick(getItem(it)) }
            }
        }

        fun bind(drugName: String) {
            binding.presetTv.text = drugName
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<String>() {
            // A string is its own identity: equal text counts as the same item, so duplicate names
            // are matched to each other by DiffUtil.
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

            // Same test as identity, so a row whose text changes is treated as a removal plus an
            // insert rather than as a changed item.
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }
}
