/*
 * Shows a single title row, using item_title, that displays one string. The holder sets that
 * string as the text of the title view. It reports the offsets Rect to ItemOffsetDecorator.
 */
package ru.briratec.superapp.ui.checkup.adapter

import android.graphics.Rect
import android.view.View

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemTitleBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class HeaderAdapter(private val offsets: Rect) : SingleAdapter<String>(R.layout.item_title) {

    override fun createViewHolder(view: View): SingleViewHolder<String> {
        // The view passed in has already been created, so the binding is attached to it rather
        // than inflated.
        val binding = ItemTitleBinding.bind(view)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemTitleBinding) :
        SingleViewHolder<String>(binding.root),
        ItemOffsetDecorator.OffsetProvider {
        override fun bind(data: String) = with(binding){
            titleTv.text = data
        }

        override fun getOffsets(): Rect {
            // The same Rect is returned for every header holder.
            return offsets
        }
    }
}
