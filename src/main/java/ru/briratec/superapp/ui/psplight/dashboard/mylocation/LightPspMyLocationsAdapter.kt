/*
 * Binds the paged locations to list rows. Each row shows its title, its region when one is
 * present, and a highlight when isSelected is set, and a tap on the row passes that row's item to
 * the callback. Items are matched by id and compared by equals, so the selection rewrite from the
 * view model rebinds only the rows whose items changed.
 */
package ru.briratec.superapp.ui.psplight.dashboard.mylocation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ru.briratec.superapp.databinding.ItemLightPspMyLocationBinding
import ru.briratec.superapp.ui.psplight.dashboard.mylocation.model.LightPspMyLocation

class LightPspMyLocationsAdapter(private val onLocationClickListener: (LightPspMyLocation) -> Unit) :
    PagingDataAdapter<LightPspMyLocation, LightPspMyLocationsAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LightPspMyLocation>() {
            override fun areItemsTheSame(
                oldItem: LightPspMyLocation,
                newItem: LightPspMyLocation
            ) = oldItem.id == newItem.id

            // Equality includes isSelected, so a row whose selection flips counts as changed and
            // is rebound.
            override fun areContentsTheSame(
                oldItem: LightPspMyLocation,
                newItem: LightPspMyLocation
            ) =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemLightPspMyLocationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem can return null for a placeholder, and then the row is left unbound.
        getItem(position)?.let { holder.bind(it) }
    }

    inner class ViewHolder(private val binding: ItemLightPspMyLocationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: LightPspMyLocation) {
            binding.apply {

                locationTitleTv.text = data.locationTitle

                when (data.region.regionTitle) {
                    null -> {
                        // INVISIBLE keeps the view's space in the layout, unlike GONE.
                        regionTitleTv.visibility = View.INVISIBLE
                    }
                    else -> {
                        regionTitleTv.visibility = View.VISIBLE
                        regionTitleTv.text = data.region.regionTitle
                    }
                }

                // The highlight is shown only for the selected item.
                blueBkg.visibility = when (data.isSelected) {
                    false -> View.GONE
                    true -> View.VISIBLE
                }

                // The listener is reset on every bind, so a tap reports the item currently bound
                // to this recycled row.
                root.setOnClickListener {
                    onLocationClickListener.invoke(data)
                }
            }
        }
    }
}
