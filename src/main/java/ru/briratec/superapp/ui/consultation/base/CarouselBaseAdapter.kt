/*
 * Base adapter for chip carousels that inflates every row from the same chip layout and counts
 * rows from a list of untyped items. Subclasses wrap each binding in their own holder through
 * getViewHolder. Each holder gets its click listener only while its view is attached to the
 * window.
 */
package ru.briratec.superapp.ui.consultation.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.briratec.superapp.databinding.ItemChipBinding

abstract class CarouselBaseAdapter<VH : CarouselBaseViewHolder>(
    private var items: List<Any>
) : RecyclerView.Adapter<VH>() {

    abstract fun getViewHolder(binding: ItemChipBinding): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemChipBinding.inflate(inflater, parent, false)
        return getViewHolder(binding)
    }

    /**
     * Swaps in the new list and redraws every row, since no diff is computed.
     */
    protected fun updateItems(items: List<Any>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Click wiring follows window attachment, so a detached or recycled holder keeps no click
     * handler.
     */
    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        holder.setOnClickListener()
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        holder.removeOnClickListener()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
