/*
 * Shows one card for the drug list, driven by a content state. The adapter builds a single view
 * holder from the item layout. Each bind switches the visible views between the skeleton, the
 * error view and the content card. In the content state, the title, subtitle and add/edit icon are
 * filled from DrugInfo, and both click callbacks are attached. The decorator takes its offsets
 * from the constructor Rect.
 */
package ru.briratec.superapp.ui.psplight.dashboard.medicament

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLightPspDrugsBinding
import ru.briratec.superapp.domain.lightpsp.drugchoice.model.DrugInfo
import ru.briratec.superapp.domain.lightpsp.drugchoice.model.LightPspDrug
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

internal class LightPspDrugsAdapter(
    private val layoutOffsets: Rect,
    private val onDrugClick: () -> Unit,
    private val onErrorUpdateClick: () -> Unit,
) : SingleAdapter<ContentStateWithContentData<DrugInfo>>(
    R.layout.item_light_psp_drugs,
) {

    override fun createViewHolder(view: View): SingleViewHolder<ContentStateWithContentData<DrugInfo>> =
        ItemLightPspDrugsBinding.bind(view)
            .let(::ViewHolder)

    inner class ViewHolder(
        private val binding: ItemLightPspDrugsBinding,
    ) : SingleViewHolder<ContentStateWithContentData<DrugInfo>>(
        binding.root,
    ), ItemOffsetDecorator.OffsetProvider {

        // Each of the three checked states shows exactly one of the content card, skeleton or
        // error view. The title shows for content and error. A state that matches none of the
        // three hides all four views.
        override fun bind(state: ContentStateWithContentData<DrugInfo>) {
            binding.apply {
                val isContent = state is ContentStateWithContentData.Content
                val isLoading = state is ContentStateWithContentData.Loading

                val isError = state is ContentStateWithContentData.Error

                drugTitleTv.isVisible = isContent || isError
                contentCv.isVisible = isContent
                loadingSkeleton.root.isVisible = isLoading
                errorView.isVisible = isError

                if (isContent)
                    // The cast holds because isContent was checked just above.
                    handleContent((state as ContentStateWithContentData.Content<DrugInfo>).item)

                // The retry callback is attached on every bind, whatever the state.
                errorView.setOnUpdateClick(onErrorUpdateClick)
            }
        }

        private fun handleContent(data: DrugInfo) {
            binding.apply {
                drugSubtitle.text = getDrugsSubtitle(data.drugs)
                // A null sectionTitle leaves the title text as it already was.
                data.sectionTitle?.let { drugTitleTv.text = it }

                // A null or empty drug list picks the add icon, otherwise the edit icon. This is
                // the same case in which the subtitle shows the init text.
                addEditDrugIv.setImageResource(getIconRes(data.drugs.isNullOrEmpty()))

                addEditDrugIv.setOnClickListener { onDrugClick.invoke() }
            }
        }

        // Every holder returns the same Rect instance.
        override fun getOffsets(): Rect = layoutOffsets

        // For example, drugs titled "A" and "B" give "A, B", because joinToString uses ", " as its
        // default separator.
        private fun getDrugsSubtitle(
            drugsInfo: List<LightPspDrug>?,
        ): String = if (drugsInfo.isNullOrEmpty()) {
            binding.root.resources.getString(R.string.light_psp_doctor_or_drugs_init_text)
        } else
            drugsInfo.joinToString { it.drugTitle }

        private fun getIconRes(isInitState: Boolean) = if (isInitState)
            R.drawable.ic_doctor_or_drugs_add
        else R.drawable.ic_doctor_or_drugs_edit
    }
}
