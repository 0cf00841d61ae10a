/*
 * Lists the features of a medpack, one row per MedPackFeature. The list is fixed at construction
 * and nothing replaces it, so the adapter never sends change notifications. Each row is inflated
 * from item_medpacs_about and bound, and onBindViewHolder fills its four text fields from the
 * feature at that position.
 */
package ru.briratec.superapp.ui.medpacs.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemMedpacsAboutBinding
import ru.briratec.superapp.ui.medpacs.model.MedPackFeature
import ru.briratec.superapp.ui.utils.extensions.inflate

class MedpackAboutAdapter(
    private val featureList: List<MedPackFeature>,
) : RecyclerView.Adapter<MedpackAboutAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMedpacsAboutBinding.bind(R.layout.item_medpacs_about.inflate(parent))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(featureList[position])
    }

    override fun getItemCount(): Int {
        return featureList.size
    }

    inner class ViewHolder(private val binding: ItemMedpacsAboutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Maps name, value, description and fullInfo onto the title, additional-info and two tile
         * text views, in that order.
         */
        fun bind(data: MedPackFeature) = with(binding) {
            titleTv.text = data.name
            additionalInfoTv.text = data.value
            tile2Tv.text = data.description
            tile3Tv.text = data.fullInfo
        }
    }
}
