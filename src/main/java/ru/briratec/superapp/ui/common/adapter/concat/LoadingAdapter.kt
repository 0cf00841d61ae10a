/*
 * Shows one loading row whose indicator is started when the holder is created. The base adapter's
 * setVisible adds or removes that row.
 */
package ru.briratec.superapp.ui.common.adapter.concat

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLoadingBinding
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class LoadingAdapter(
    private val offsets: Rect,
) : NoDataSingleAdapter(R.layout.item_loading) {

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        val binding = ItemLoadingBinding.bind(view)
        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: ItemLoadingBinding)
        : RecyclerView.ViewHolder(binding.root),
        ItemOffsetDecorator.OffsetProvider {

        init {
            // Started here because the base adapter's bind step is empty, so each new holder
            // starts its indicator once.
            binding.loadingIndicator.show()
        }

        override fun getOffsets() = offsets
    }
}
