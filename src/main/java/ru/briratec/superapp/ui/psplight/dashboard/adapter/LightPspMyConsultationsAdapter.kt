/*
 * Draws one consultation tile, either as a single wide image or as up to two images side by side.
 * Taps and new-message badges are mapped to the element type behind each image. Binding first
 * records the shown element types in elementTypeList, adapter-level state that showNewMessageIcons
 * then reads to set the first and second badge, so the list must be filled before the badges are
 * computed. Taps go through itemClick to one of four callbacks, chosen by ElementType.
 */
package ru.briratec.superapp.ui.psplight.dashboard.adapter

import android.view.View
import androidx.core.view.isVisible
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLightPspMyConsultationsBinding
import ru.briratec.superapp.domain.chat.newmessage.model.DialogType
import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageData
import ru.briratec.superapp.domain.lightpsp.model.ElementType
import ru.briratec.superapp.domain.lightpsp.model.LightPspMyConsultationsDoubleItemInfo
import ru.briratec.superapp.domain.lightpsp.model.LightPspMyConsultationsInfo
import ru.briratec.superapp.domain.lightpsp.model.LightPspMyConsultationsSingleItemInfo
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui.utils.extensions.show
import ru.briratec.superapp.ui.utils.extensions.hide

class LightPspMyConsultationsAdapter(
    private val onSupportChatClick: () -> Unit,
    private val onOnlineDoctorClick: () -> Unit,
    private val onOnlineAssistantClick: () -> Unit,
    private val onOnlinePediatristClick: () -> Unit,
) : SingleAdapter<LightPspMyConsultationsInfo>(
    R.layout.item_light_psp_my_consultations
) {

    /**
     * Positions mirror the images: index 0 is the first image and index 1 the second. The list is
     * rebuilt on every bind.
     */
    private var elementTypeList: MutableList<ElementType?> = mutableListOf()

    override fun createViewHolder(view: View): SingleViewHolder<LightPspMyConsultationsInfo> {
        val binding = ItemLightPspMyConsultationsBinding.bind(view)
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        private val binding: ItemLightPspMyConsultationsBinding
    ) : SingleViewHolder<LightPspMyConsultationsInfo>(binding.root) {

            /**
             * Dispatches on the concrete info type, handling only the single and double variants.
             */
            override fun bind(data: LightPspMyConsultationsInfo) {
                when (data) {
                    is LightPspMyConsultationsSingleItemInfo -> setupSingleItem(data)
                    is LightPspMyConsultationsDoubleItemInfo -> setupDoubleItem(data)
                }
            }

            /**
             * The list is refilled from all entries, not only the two shown, so
             * showNewMessageIcons sees the types in display order.
             */
            private fun setupDoubleItem(data: LightPspMyConsultationsDoubleItemInfo) {
                elementTypeList.apply {
                    clear()
                    addAll(data.items.map { it.elementType })
                }
                // getOrNull lets a list with fewer than two entries bind without an index error.
                val firstItem = data.items.getOrNull(0)
                val secondItem = data.items.getOrNull(1)
                with(binding) {
                    firstItem?.let { item ->
                        firstIv.apply {
                            loadImageFromUrl(item.imageUrl)
                            show()
                            setOnClickListener { itemClick(item.elementType) }
                        }
                    }
                    secondItem?.let { item ->
                        secondIv.apply {
                            loadImageFromUrl(item.imageUrl)
                            show()
                            setOnClickListener { itemClick(item.elementType) }
                        }
                    }
                }
                data.items.forEach { item ->
                    showNewMessageIcons(item.newMessageData)
                }
            }

            private fun setupSingleItem(
                item: LightPspMyConsultationsSingleItemInfo
            ) {
                elementTypeList.apply {
                    clear()
                    add(item.elementType)
                }
                // The wide image fills the tile alone, so the second slot is hidden in case an
                // earlier double binding showed it.
                binding.secondIv.hide()
                binding.firstIv.apply {
                    loadImageFromUrl(item.wideImageUrl)
                    show()
                    setOnClickListener { itemClick(item.elementType) }
                }
                showNewMessageIcons(item.newMessageData)
            }

            /**
             * A null or unmapped type does nothing. PERSONAL_ASSISTANT routes to the support chat
             * callback.
             */
            private fun itemClick(element: ElementType?) {
                when (element) {
                    ElementType.ONLINE_DOCTOR -> onOnlineDoctorClick()
                    ElementType.PERSONAL_ASSISTANT -> onSupportChatClick()
                    ElementType.ONLINE_ASSISTANT -> onOnlineAssistantClick()
                    ElementType.ONLINE_PEDIATRIST -> onOnlinePediatristClick()
                    else -> Unit
                }
            }

            /**
             * Badge i is shown when the element at position i of elementTypeList matches a dialog
             * type in newMessageData. If a position is missing, that badge's visibility is left
             * unchanged.
             */
            private fun showNewMessageIcons(newMessageData: NewMessageData?){
                val firstElement = elementTypeList.getOrNull(0)
                val secondElement = elementTypeList.getOrNull(1)
                with(binding) {
                    firstElement?.let {
                        firstNewMessageIv.isVisible =
                            getNewMessageVisibility(it, newMessageData?.dialogTypes)
                    }
                    secondElement?.let {
                        secondNewMessageIv.isVisible =
                            getNewMessageVisibility(it, newMessageData?.dialogTypes)
                    }
                }
            }

            /**
             * A null list gives false, because null == true is false. For example,
             * ONLINE_ASSISTANT with [WITH_ONLINE_CHAT_THERAPIST] gives true, PERSONAL_ASSISTANT
             * needs WITH_ASSISTANT, and ONLINE_DOCTOR never shows a badge.
             */
            private fun getNewMessageVisibility(
                elementType: ElementType?,
                dialogTypeList: List<DialogType>?
            ): Boolean {
                return when (elementType) {
                    ElementType.PERSONAL_ASSISTANT -> {
                        dialogTypeList?.contains(DialogType.WITH_ASSISTANT) == true
                    }

                    ElementType.ONLINE_ASSISTANT -> {
                        (dialogTypeList?.contains(DialogType.WITH_PSP_ONLINE_ASSISTANT) == true)
                                || dialogTypeList?.contains(DialogType.WITH_ONLINE_CHAT_THERAPIST) == true
                    }

                    ElementType.ONLINE_PEDIATRIST -> {
                        dialogTypeList?.contains(DialogType.WITH_PSP_CHAT_PEDIATRIST) == true
                    }
                    else -> false
                }
            }
    }
}
