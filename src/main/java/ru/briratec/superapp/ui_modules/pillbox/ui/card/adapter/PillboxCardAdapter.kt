/*
 * Shows one pillbox card that switches between a loading skeleton, the content card and an error
 * view, depending on the state passed in. bind sets which views are visible for that state and
 * wires the click callbacks. For content it then calls handleContent, which fills the title and
 * the intake texts from the status of the nested pillbox info. The item decorator gets this card's
 * offsets from the constructor's Rect through OffsetProvider.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.card.adapter

import android.graphics.Rect
import android.view.Gravity
import android.view.View

import androidx.core.view.isVisible

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemPillboxCardBinding
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.utils.extensions.getString
import ru.briratec.superapp.ui_modules.pillbox.domain.card.model.LightPspPillboxCardStatus
import ru.briratec.superapp.ui_modules.pillbox.domain.card.model.PillboxInfo

class PillboxCardAdapter(
    private val layoutOffsets: Rect,
    private val titleTextStyle: Int,
    private val onOpenPillboxClick: () -> Unit,
    private val onErrorUpdateClick: () -> Unit,
    private val onDescriptionClick: ((title: String, description: String, gravity: Int) -> Unit)? = null,
) : SingleAdapter<ContentStateWithContentData<out PillboxInfo>>(R.layout.item_pillbox_card) {

    override fun createViewHolder(view: View): SingleViewHolder<ContentStateWithContentData<out PillboxInfo>> {
        return ViewHolder(ItemPillboxCardBinding.bind(view))
    }

    inner class ViewHolder(
        private val binding: ItemPillboxCardBinding,
    ) : SingleViewHolder<ContentStateWithContentData<out PillboxInfo>>(binding.root),
        ItemOffsetDecorator.OffsetProvider {

        /**
         * Every holder returns the same Rect instance that was passed to the adapter.
         */
        override fun getOffsets(): Rect = layoutOffsets

        override fun bind(model: ContentStateWithContentData<out PillboxInfo>) = with(binding) {
            val isContentState = model is ContentStateWithContentData.Content<out PillboxInfo>
            val isLoadingState = model is ContentStateWithContentData.Loading
            val isErrorState = model is ContentStateWithContentData.Error

            // In Loading only the skeleton is visible. In Error the title stays visible with
            // whatever text it already had, because only Content sets it.
            titleTv.isVisible = isContentState || isErrorState
            pillboxCv.isVisible = isContentState
            loadingSkeleton.root.isVisible = isLoadingState
            errorView.isVisible = isErrorState

            if (model is ContentStateWithContentData.Content<out PillboxInfo>) {
                handleContent(model.item)
            }
            titleTv.setTextAppearance(titleTextStyle)

            descriptionLl.isVisible = onDescriptionClick != null
            // Listeners are set again on each bind, so they always call this adapter's current
            // lambdas.
            openAddDrugBt.setOnClickListener { onOpenPillboxClick() }
            moreTv.setOnClickListener {
                onDescriptionClick?.invoke(
                    itemView.resources.getString(R.string.about_pill_box_title),
                    itemView.resources.getString(R.string.about_pill_box_description),
                    Gravity.CENTER
                )
            }
            errorView.setOnUpdateClick { onErrorUpdateClick() }
        }

        private fun handleContent(model: PillboxInfo) = with(binding) {

            // If the status is missing or of another type, the cast gives null, which hides every
            // status text and falls into the null branch.
            val status: LightPspPillboxCardStatus? =
                model.pillboxInfo?.status as? LightPspPillboxCardStatus


            titleTv.setTextAppearance(titleTextStyle)

            descriptionLl.isVisible = onDescriptionClick != null

            model.sectionTitle?.let { title ->
                titleTv.text = title
            }

            // For example, TAKE with nextIntakeAt set shows both todayStatusTv and nextIntakeTv,
            // while EMPTY shows only addPillsStatusTv.
            val hasIntakeSection = status == LightPspPillboxCardStatus.TAKE
                    || status == LightPspPillboxCardStatus.NOTHING_TO_TAKE
                    || status == LightPspPillboxCardStatus.ALL_PILLS_TAKEN

            val hasNextIntake = model.pillboxInfo?.nextIntakeAt != null

            addPillsStatusTv.isVisible = status == LightPspPillboxCardStatus.EMPTY
            todayStatusTv.isVisible = hasIntakeSection
            nextIntakeTv.isVisible = hasIntakeSection && hasNextIntake

            model.pillboxInfo?.nextIntakeAt?.let { nextTime ->
                nextIntakeTv.text = R.string.pillbox_card_next_intake.getString(nextTime)
            }

            // Clears any icon from an earlier ALL_PILLS_TAKEN bind, so other statuses do not show
            // it.
            todayStatusTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            when (status) {
                LightPspPillboxCardStatus.EMPTY -> {
                    addPillsStatusTv.text = status.statusName?.getString(itemView.context)
                }

                LightPspPillboxCardStatus.TAKE -> {
                    // A count of 3.0 becomes 3 and is passed as the format argument. If the count
                    // is null, handleContent returns here and todayStatusTv keeps its previous
                    // text.
                    val count = model.pillboxInfo?.countOfDrugsToTake?.toInt() ?: return@with
                    todayStatusTv.text = status.statusName?.getString(count)
                }

                LightPspPillboxCardStatus.ALL_PILLS_TAKEN -> {
                    todayStatusTv.text = status.statusName?.getString(itemView.context)
                    status.imageStatus?.let { icon ->
                        todayStatusTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
                    }
                }

                LightPspPillboxCardStatus.NOTHING_TO_TAKE -> {
                    todayStatusTv.text = status.statusName?.getString(itemView.context)
                }

                LightPspPillboxCardStatus.ELSE -> Unit
                null -> Unit
            }
        }
    }
}
