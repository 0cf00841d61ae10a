/*
 * Lists program features as rows of an icon and its description; the rows are read-only, with no
 * click handling.
 */
package ru.briratec.superapp.ui.psplight.dashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.databinding.ItemLightPspFeatureBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspFeatureForDialogData
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl

/**
 * Возможности программы: an icon and its description per row.
 */
class LightPspFeatureInfoAdapter :
    ListAdapter<LightPspFeatureForDialogData, LightPspFeatureInfoAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLightPspFeatureBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: ItemLightPspFeatureBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The holder keeps no item, since nothing reacts to taps.
         */
        fun bind(feature: LightPspFeatureForDialogData) = with(binding) {
            firstFieldIv.loadImageFromUrl(feature.imageUrl)
            firstFieldTv.text = feature.description
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<LightPspFeatureForDialogData>() {
            // Identity is full equality, so any changed field makes DiffUtil see a removal plus an
            // insertion rather than an update. Contents are then compared only for equal items, so
            // that check always passes.
            override fun areItemsTheSame(oldItem: LightPspFeatureForDialogData, newItem: LightPspFeatureForDialogData) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: LightPspFeatureForDialogData, newItem: LightPspFeatureForDialogData) =
                oldItem == newItem
        }
    }
}
