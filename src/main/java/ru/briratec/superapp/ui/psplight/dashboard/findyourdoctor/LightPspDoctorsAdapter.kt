/*
 * Paging adapter that shows doctors as cards with a name, an optional location and a background
 * that marks selected doctors. A tap passes the bound item to the supplied callback. DiffUtil
 * treats items as the same doctor by id and as unchanged only when they are fully equal, so a
 * changed isSelected rebinds that card.
 */
package ru.briratec.superapp.ui.psplight.dashboard.findyourdoctor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLightPspDoctorBinding
import ru.briratec.superapp.ui.psplight.dashboard.findyourdoctor.model.LightPspDoctorUi

class LightPspDoctorsAdapter(
    private val onDoctorClickListener: (LightPspDoctorUi) -> Unit
) : PagingDataAdapter<LightPspDoctorUi, LightPspDoctorsAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LightPspDoctorUi>() {
            override fun areItemsTheSame(oldItem: LightPspDoctorUi, newItem: LightPspDoctorUi) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: LightPspDoctorUi, newItem: LightPspDoctorUi) =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLightPspDoctorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // getItem is null for rows that are not loaded yet, and those holders are left as they
        // are, with whatever they last showed.
        item?.let { holder.bind(it) }
    }

    inner class ViewHolder(
        private val binding: ItemLightPspDoctorBinding
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(data: LightPspDoctorUi) = with(binding) {
            fioTv.text = data.fio
            locationTv.text = data.location
            // The location row is hidden when the location is null or empty.
            locationTv.isVisible = !data.location.isNullOrEmpty()
            // Selected doctors get the blue background and all others get the white one.
            root.setBackgroundDrawable(ContextCompat.getDrawable(root.context,
                if (data.isSelected) R.drawable.bg_rounded_15_blue_without_border
                else R.drawable.bg_rounded_15_white_with_white_border))
            // The listener is set again on each bind so it always captures the item that is shown
            // now, not one from a recycled holder.
            root.setOnClickListener { onDoctorClickListener(data) }
        }
    }
}
