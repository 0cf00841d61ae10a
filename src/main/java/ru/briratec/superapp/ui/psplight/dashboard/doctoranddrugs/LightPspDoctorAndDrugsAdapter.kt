/*
 * Shows one dashboard card whose look follows a ContentStateWithContentData of DoctorAndDrugs: a
 * loading skeleton, an error view with a retry action, or the filled content. bind sets the
 * visibility of each part from the state type, then fills the content views through handleContent
 * only in the Content state. Taps on the add/edit icons and on retry go to the lambdas given to
 * the constructor. Each holder also gives an item decorator the same offsets Rect.
 */
package ru.briratec.superapp.ui.psplight.dashboard.doctoranddrugs

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLightPspDoctorAndDrugsBinding
import ru.briratec.superapp.domain.lightpsp.drugchoice.model.DoctorAndDrugs
import ru.briratec.superapp.domain.lightpsp.drugchoice.model.LightPspDrug
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class LightPspDoctorAndDrugsAdapter(
    private val layoutOffsets: Rect,
    private val onDrugsClick: () -> Unit,
    private val onDoctorClick: () -> Unit,
    private val onErrorUpdateClick: () -> Unit
) : SingleAdapter<ContentStateWithContentData<DoctorAndDrugs>>(R.layout.item_light_psp_doctor_and_drugs) {
    override fun createViewHolder(view: View) = ViewHolder(ItemLightPspDoctorAndDrugsBinding.bind(view))

    inner class ViewHolder(
        private val binding: ItemLightPspDoctorAndDrugsBinding
    ) : SingleViewHolder<ContentStateWithContentData<DoctorAndDrugs>>(binding.root), ItemOffsetDecorator.OffsetProvider {

        override fun bind(state: ContentStateWithContentData<DoctorAndDrugs>) {
            val isContent = state is ContentStateWithContentData.Content
            val isLoading = state is ContentStateWithContentData.Loading
            val isError = state is ContentStateWithContentData.Error
            // The title stays visible for errors too and is hidden only while the skeleton shows.
            binding.doctorAndDrugsTitleTv.isVisible = isContent || isError
            binding.contentCv.isVisible = isContent
            binding.loadingSkeleton.root.isVisible = isLoading
            binding.errorView.isVisible = isError

            // Only the Content state carries an item, so the cast holds once isContent is true.
            if (isContent) handleContent((state as ContentStateWithContentData.Content).item)

            // The retry handler is set on every bind, whatever the state.
            binding.errorView.setOnUpdateClick(onErrorUpdateClick)
        }

        private fun handleContent(data: DoctorAndDrugs) {
            // The drugs section title is applied second, so when both are non-null it wins; when
            // both are null the title keeps whatever text it already had.
            data.sectionTitle?.let(binding.doctorAndDrugsTitleTv::setText)
            data.drugsInfo?.sectionTitle?.let(binding.doctorAndDrugsTitleTv::setText)
            binding.drugSubtitle.text = getDrugsSubtitle(data.drugsInfo?.drugs)
            binding.doctorSubtitle.text = getDoctorSubtitle(data.doctorInfo)
            // An add icon is chosen when the drug list is null or empty, an edit icon otherwise;
            // for example, drugs = [] gives the add icon.
            binding.addEditDrugIv.setImageResource(getIconRes(data.drugsInfo?.drugs.isNullOrEmpty()))
            binding.addEditDrugIv.setOnClickListener { onDrugsClick() }
            binding.addEditDoctorIv.setImageResource(getIconRes(data.doctorInfo.isNullOrEmpty()))
            binding.addEditDoctorIv.setOnClickListener { onDoctorClick() }
        }

        // Every holder returns the same Rect instance passed to the adapter.
        override fun getOffsets(): Rect = layoutOffsets

        private fun getDrugsSubtitle(drugsInfo: List<LightPspDrug>?): String =
            if (drugsInfo.isNullOrEmpty()) {
                binding.root.resources.getString(R.string.light_psp_doctor_or_drugs_init_text)
            } else {
                // joinToString uses ", " by default, so drugs titled A and B give "A, B".
                drugsInfo.joinToString { it.drugTitle }
            }

        private fun getDoctorSubtitle(doctorInfo: String?): String =
            if (doctorInfo.isNullOrEmpty()) {
                binding.root.resources.getString(R.string.light_psp_doctor_or_drugs_init_text)
            } else {
                doctorInfo
            }

        private fun getIconRes(isInitState: Boolean) =
            if (isInitState) {
                R.drawable.ic_doctor_or_drugs_add
            } else {
                R.drawable.ic_doctor_or_drugs_edit
            }
    }
}
