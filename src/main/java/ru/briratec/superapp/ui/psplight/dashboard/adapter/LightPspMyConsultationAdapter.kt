/*
 * Renders the "my consultations" dashboard row from a ContentStateWithContentData. The holder
 * shows or hides the title, the horizontal list, the loading skeleton and the error view according
 * to the state. For content it fills a ConcatAdapter with one LightPspMyConsultationsAdapter per
 * consultation entry. Four click callbacks are handed unchanged to every inner adapter, and
 * onErrorUpdateClick goes to the error view's retry action.
 */
package ru.briratec.superapp.ui.psplight.dashboard.adapter

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearSnapHelper
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLightPspMyConsultationBinding
import ru.briratec.superapp.domain.lightpsp.model.MyConsultationsInfo
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class LightPspMyConsultationAdapter(
    private val padding: Rect,
    private val onSupportChatClick: () -> Unit,
    private val onOnlineDoctorClick: () -> Unit,
    private val onOnlineAssistantClick: () -> Unit,
    private val onOnlinePediatristClick: () -> Unit,
    private val onErrorUpdateClick: () -> Unit,
) : SingleAdapter<ContentStateWithContentData<out MyConsultationsInfo>>(
    R.layout.item_light_psp_my_consultation
) {

    override fun createViewHolder(view: View): SingleViewHolder<ContentStateWithContentData<MyConsultationsInfo>> {
        val binding = ItemLightPspMyConsultationBinding.bind(view)
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        private val binding: ItemLightPspMyConsultationBinding
    ) : SingleViewHolder<ContentStateWithContentData<MyConsultationsInfo>>(binding.root),
        ItemOffsetDecorator.OffsetProvider {

        /**
         * This is a factory rather than one shared instance because each entry needs its own
         * single-item adapter inside the ConcatAdapter.
         */
        private fun createConsultationsAdapter() = LightPspMyConsultationsAdapter(
            onSupportChatClick = onSupportChatClick,
            onOnlineDoctorClick = onOnlineDoctorClick,
            onOnlineAssistantClick = onOnlineAssistantClick,
            onOnlinePediatristClick = onOnlinePediatristClick
        )

        private val concatAdapter = ConcatAdapter()

        init {
            with(binding) {
                contentRv.adapter = concatAdapter
                // With no item animator, replacing the inner adapters on a content bind redraws at
                // once instead of animating removals and insertions.
                contentRv.itemAnimator = null
                LinearSnapHelper().attachToRecyclerView(binding.contentRv)
            }
        }

        /**
         * For Content, Loading and Error exactly one flag is true. For example, Error shows the
         * title and the error view and hides the list and skeleton, while the inner adapters from
         * an earlier content bind stay in place.
         */
        override fun bind(state: ContentStateWithContentData<MyConsultationsInfo>) {
            val isContent = state is ContentStateWithContentData.Content
            val isLoading = state is ContentStateWithContentData.Loading
            val isError = state is ContentStateWithContentData.Error
            with(binding) {
                consultationsTv.isVisible =
                    isContent || isError
                contentRv.isVisible = isContent
                loadingSkeleton.root.isVisible = isLoading
                errorView.isVisible = isError
            }
            if (state is ContentStateWithContentData.Content) {
                handleContent(data = state.item)
            }
            // The retry action is reassigned on every bind, whatever the state, so it is ready
            // whenever the error view becomes visible.
            binding.errorView.setOnUpdateClick(onErrorUpdateClick)
        }

        private fun handleContent(data: MyConsultationsInfo) {
            // A null title keeps whatever text the view already had.
            data.sectionTitle?.let { binding.consultationsTv.text = it }
            // Each entry gets its own consultations adapter; a new list replaces the one shown before
            data.consultationsInfo?.let { concatAdapter.adapters.forEach(concatAdapter::removeAdapter) }
            // A null list leaves the old adapters untouched, and an empty list clears them and
            // adds none. Null entries are skipped, so [a, null, b] yields two adapters.
            data.consultationsInfo?.forEach { info ->
                info?.run {
                    concatAdapter.addAdapter(createConsultationsAdapter().apply { setData(this@run) })
                }
            }
        }

        override fun getOffsets(): Rect {
            return padding
        }
    }
}
