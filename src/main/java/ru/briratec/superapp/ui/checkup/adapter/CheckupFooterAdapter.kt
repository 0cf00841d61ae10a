/*
 * Adds one footer row built from item_chekup_footer that binds no data. Its view holder gives
 * ItemOffsetDecorator the Rect passed to the constructor.
 */
package ru.briratec.superapp.ui.checkup.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.briratec.superapp.R
import ru.briratec.superapp.ui.common.adapter.concat.NoDataSingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class CheckupFooterAdapter(
    private val offsets: Rect,
) : NoDataSingleAdapter(R.layout.item_chekup_footer) {
    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view),
        ItemOffsetDecorator.OffsetProvider {
        override fun getOffsets(): Rect {
            // Every holder returns the same Rect instance, so any change to it affects all footer
            // rows.
            return offsets
        }
    }
}
