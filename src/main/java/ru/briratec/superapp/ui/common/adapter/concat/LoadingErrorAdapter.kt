/*
 * Shows one error row with a retry button. Tapping the button calls the retryListener passed in,
 * and the row's offsets go out through OffsetProvider.
 */
package ru.briratec.superapp.ui.common.adapter.concat

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLoadingErrorBinding
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class LoadingErrorAdapter(
    private val offsets: Rect,
    private val retryListener: () -> Unit
) : NoDataSingleAdapter(R.layout.item_loading_error) {

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        val binding = ItemLoadingErrorBinding.bind(view)
        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: ItemLoadingErrorBinding)
        : RecyclerView.ViewHolder(binding.root),
        ItemOffsetDecorator.OffsetProvider {

        init {
            // The listener is set once per holder, in init. The click only invokes retryListener
            // and does not hide this row, so hiding it is left to the caller through setVisible.
            binding.retryButton.setOnClickListener {
                retryListener.invoke()
            }
        }

        override fun getOffsets() = offsets
    }
}
