/*
 * Shows a static med-card item in a dashboard list and calls openMedCard when its button is
 * tapped. It carries no data (Unit), so bind does nothing and all its content comes from the
 * layout.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard.medcard

import android.graphics.Rect
import android.view.View
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemCustomPspMedCardBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class CustomPspMedCardAdapter(
    private val openMedCard: () -> Unit
) : SingleAdapter<Unit>(R.layout.item_custom_psp_med_card) {

    override fun createViewHolder(view: View): SingleViewHolder<Unit> {
        return ViewHolder(ItemCustomPspMedCardBinding.bind(view))
    }

    inner class ViewHolder(
        private val binding: ItemCustomPspMedCardBinding
    ) : SingleViewHolder<Unit>(binding.root), ItemOffsetDecorator.OffsetProvider {

        init {
            // The listener is attached once per holder, not on every bind, so rebinding never
            // stacks up extra listeners.
            binding.openMedCardBtn.setOnClickListener {
                openMedCard.invoke()
            }
        }

        /**
         * Unit data means there is nothing to render here.
         */
        override fun bind(data: Unit) {

        }

        /**
         * Supplies an empty Rect with all four sides zero as this item's offsets.
         */
        override fun getOffsets(): Rect = Rect()
    }
}
