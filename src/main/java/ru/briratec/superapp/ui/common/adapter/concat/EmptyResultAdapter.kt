/*
 * Shows one empty-result row in a list. The title is set once, when its holder is created. The
 * holder reports the fixed offsets passed in through ItemOffsetDecorator.OffsetProvider.
 */
package ru.briratec.superapp.ui.common.adapter.concat

import android.graphics.Rect
import android.view.View

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemEmptyResultBinding
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class EmptyResultAdapter(
    private val offsets: Rect,
    @StringRes private val customMessageRes: Int? = null
) : NoDataSingleAdapter(R.layout.item_empty_result) {

    @StringRes
    private val defaultMessageRes = R.string.choose_doctor_no_speciality_found

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        val binding = ItemEmptyResultBinding.bind(view)
        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: ItemEmptyResultBinding)
        : RecyclerView.ViewHolder(binding.root),
        ItemOffsetDecorator.OffsetProvider {

            init {
                // The title is set in init, not on bind, because the base adapter's
                // onBindViewHolder does nothing. A null customMessageRes falls back to the default
                // string.
                binding.titleTv.setText(customMessageRes ?: defaultMessageRes)
            }

        override fun getOffsets() = offsets
    }
}
