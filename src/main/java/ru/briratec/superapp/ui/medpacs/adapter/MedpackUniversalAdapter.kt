/*
 * Renders a list of MedpackUniversalUI service cards through a ListAdapter, so updates go through
 * submitList and are diffed with DIFF_CALLBACK. Each card shows a title, subtitle, an icon taken
 * from a URL or a drawable resource, an optional new-message marker, and background colours
 * resolved from resource ids. Tapping the card's inner layout passes the item's type, which may be
 * null, to the onClick callback given to the constructor.
 */
package ru.briratec.superapp.ui.medpacs.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.databinding.ItemMedpackUniversalBinding
import ru.briratec.superapp.domain.medcard.model.MedPackActionType
import ru.briratec.superapp.ui.medpacs.model.MedpackUniversalUI
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui.utils.extensions.setSafeOnClickListener

class MedpackUniversalAdapter(
    private val onClick: (MedPackActionType?) -> Unit
) : ListAdapter<MedpackUniversalUI, MedpackUniversalAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MedpackUniversalUI>() {
            override fun areItemsTheSame(
                oldItem: MedpackUniversalUI,
                newItem: MedpackUniversalUI
            ): Boolean {
                // Item identity is the subtitle: two items with the same subtitle count as the
                // same item, and a changed subtitle counts as a removal plus an insertion.
                return oldItem.subtitle == newItem.subtitle
            }

            override fun areContentsTheSame(
                oldItem: MedpackUniversalUI,
                newItem: MedpackUniversalUI
            ): Boolean {
                // Relies on MedpackUniversalUI's equals to decide whether a matched item needs
                // rebinding.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMedpackUniversalBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.bind(currentItem)
    }

    inner class ViewHolder(private val binding: ItemMedpackUniversalBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MedpackUniversalUI) {
            binding.titleTV.text = item.title
            binding.subtitleTV.text = item.subtitle

            // The URL takes precedence over the drawable; if both are null the image view is left
            // as it was, so a recycled holder keeps its previous icon.
            if (item.iconUrl != null) {
                binding.imageIV.loadImageFromUrl(item.iconUrl)
            } else if (item.iconDrawable != null) {
                binding.imageIV.setImageDrawable(ContextCompat.getDrawable(context, item.iconDrawable))
            }

            // GONE removes the marker's space from the layout as well as hiding it.
            binding.newMessageIV.visibility = if (item.newMessage) View.VISIBLE else View.GONE

            // iconBackground and serviceBackgroundColor are resource ids and are resolved against
            // the card's context.
            binding.imageIV.background = ContextCompat.getDrawable(context, item.iconBackground)
            binding.root.setCardBackgroundColor(ContextCompat.getColor(context, item.serviceBackgroundColor))

            with(binding.medpackItemCL) {
                // Set on every bind so the listener always captures the item currently shown.
                setSafeOnClickListener {
                    onClick(item.type)
                }
            }

        }

        /**
         * Taken from the root view so resource lookups use the context the card was inflated with.
         */
        private val context: Context
            get() = binding.root.context
    }
}
