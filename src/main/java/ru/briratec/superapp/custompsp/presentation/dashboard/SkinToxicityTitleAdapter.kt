/*
 * Single data-less list item with the skin toxicity title; tapping its program info text runs the
 * callback given to the adapter.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemSkinToxicityTitleBinding
import ru.briratec.superapp.ui.common.adapter.concat.NoDataSingleAdapter

class SkinToxicityTitleAdapter(
    private val showProgramInfo: () -> Unit,
): NoDataSingleAdapter(R.layout.item_skin_toxicity_title) {

    override fun createViewHolder(view: View) = ViewHolder(
        ItemSkinToxicityTitleBinding.bind(view)
    )

    inner class ViewHolder(
        binding: ItemSkinToxicityTitleBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        // The listener is set once at creation since there is no data to bind, and the inner class
        // can reach showProgramInfo.
        init {
            with(binding) {
                programInfoTv.setOnClickListener {
                    showProgramInfo()
                }
            }
        }
    }
}
