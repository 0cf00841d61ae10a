/*
 * Renders the med pack's action sections as titled rows, each holding a nested list of service
 * cards. Every row owns one inner adapter, created once with the holder, so binding only submits
 * the section's cards. Card taps pass the action type up to the constructor callback, and each row
 * hands the shared offsets to the offset decorator.
 */
package ru.briratec.superapp.ui.medpacs.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.databinding.MedpackHeaderUniversalItemBinding
import ru.briratec.superapp.domain.medcard.model.MedPackActionType
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.medpacs.model.MedpackUniversalHeaderUiData

/**
 * The med pack's service sections: each section is a title over its own list of service cards. A
 * tap on a card reports the card's action type.
 */
class MedpackHeaderUniversalAdapter(
    private val dimensOffsets: Rect,
    private val onClick: (MedPackActionType) -> Unit
) : ListAdapter<MedpackUniversalHeaderUiData, MedpackHeaderUniversalAdapter.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        MedpackHeaderUniversalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Inner, so the holder can reach the outer adapter's onClick and dimensOffsets.
     */
    inner class ViewHolder(private val binding: MedpackHeaderUniversalItemBinding) :
        RecyclerView.ViewHolder(binding.root), ItemOffsetDecorator.OffsetProvider {

        /**
         * A null type from a card is dropped, so onClick only receives a real action type.
         */
        private val servicesAdapter = MedpackUniversalAdapter { type -> type?.let(onClick) }

        init {
            binding.contentRv.adapter = servicesAdapter
        }

        fun bind(item: MedpackUniversalHeaderUiData) {
            binding.titleTv.text = item.name
            servicesAdapter.submitList(item.data)
        }

        override fun getOffsets(): Rect = dimensOffsets
    }

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MedpackUniversalHeaderUiData>() {
            // Sections are matched by name, so two sections with the same name count as one item
            // when lists are diffed.
            override fun areItemsTheSame(oldItem: MedpackUniversalHeaderUiData, newItem: MedpackUniversalHeaderUiData) =
                oldItem.name == newItem.name

            override fun areContentsTheSame(oldItem: MedpackUniversalHeaderUiData, newItem: MedpackUniversalHeaderUiData) =
                oldItem == newItem
        }
    }
}
