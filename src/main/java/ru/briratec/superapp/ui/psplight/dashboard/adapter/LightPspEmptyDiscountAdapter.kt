/*
 * Supplies the fixed placeholder row shown in the discounts card when the discount list is empty.
 * It has no data to bind, so creating the holder only binds the layout.
 */
package ru.briratec.superapp.ui.psplight.dashboard.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLightPspEmptyDiscountAdapterBinding
import ru.briratec.superapp.ui.common.adapter.concat.NoDataSingleAdapter

class LightPspEmptyDiscountAdapter : NoDataSingleAdapter(
    R.layout.item_light_psp_empty_discount_adapter
) {
    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        val binding = ItemLightPspEmptyDiscountAdapterBinding.bind(view)
        return ViewHolder(binding)
    }

    /**
     * The binding is not kept as a property because nothing in the row changes after creation.
     */
    inner class ViewHolder(binding: ItemLightPspEmptyDiscountAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)
}
