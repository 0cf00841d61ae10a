/*
 * Renders a single step-counter card in a list, switching between a loading skeleton, the content
 * card and a header-only error view according to the state passed to bind. The adapter holds the
 * callbacks and offsets from its creator, and its one view holder reads them. For content,
 * handleContent derives the count, the status buttons and the diagram listeners from the counter
 * status, then defineRefreshInfo sets up the refresh row. A refresh tap plays a one-turn animation
 * whose end starts an endless spin and calls the send callback. A later bind whose update status
 * is not LOADING clears that spin.
 */
package ru.briratec.superapp.ui_modules.stepcounter.ui.adapter

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemStepCounterBinding
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.utils.extensions.getQuantityString
import ru.briratec.superapp.ui_modules.stepcounter.data.local.model.LastStepsCountUpdateStatus
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepCounterStatus
import ru.briratec.superapp.ui_modules.stepcounter.ui.model.StepCounterData

/**
 * layoutOffsets is returned as the item decoration offset. startTrackingStepsCount runs from the
 * enable button, showStepsDiagram from the card and the icon, and sendStepsCountImmediate runs
 * once the refresh rotation ends.
 */
class StepCounterAdapter(
    private val layoutOffsets: Rect,
    private val startTrackingStepsCount: () -> Unit,
    private val sendStepsCountImmediate: () -> Unit,
    private val showStepsDiagram: () -> Unit,
) : SingleAdapter<ContentStateWithContentData<out StepCounterData>>(R.layout.item_step_counter) {

    /**
     * Wraps the inflated item_step_counter view in its generated binding.
     */
    override fun createViewHolder(view: View): SingleViewHolder<ContentStateWithContentData<StepCounterData>> =
        ViewHolder(ItemStepCounterBinding.bind(view))


    /**
     * Declared inner so it can call the adapter's callbacks and read its offsets.
     */
    inner class ViewHolder(
        private val binding: ItemStepCounterBinding,
    ) : SingleViewHolder<ContentStateWithContentData<StepCounterData>>(binding.root),
        ItemOffsetDecorator.OffsetProvider {

        // Used for colors, strings, animations and starting the settings activity.
        private val context = binding.root.context

        // These two listeners are set once at creation because their actions do not depend on the
        // bound data, unlike the diagram and refresh listeners set in each bind.
        init {
            binding.stepCounterEnableBtn.setOnClickListener {
                this@StepCounterAdapter.startTrackingStepsCount.invoke()
            }
            // Opens the system settings page of this app so the user can grant the permission
            binding.stepCounterProblemBtn.setOnClickListener {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package scheme with this app's package name makes the settings page open
                    // for this app.
                    data = Uri.fromParts("package", context.packageName, null)
                    context.startActivity(this)
                }
            }
        }


        override fun bind(state: ContentStateWithContentData<StepCounterData>) {
            binding.apply {
                val isStateContent = state is ContentStateWithContentData.Content
                val isStateLoading = state is ContentStateWithContentData.Loading
                val isStateError= state is ContentStateWithContentData.Error
                // The title shows for Content and Error but not Loading. For example, an Error
                // state shows only the title, with the card and refresh row hidden.
                val isVisible = isStateContent || isStateError

                stepCounterTitleTv.isVisible = isVisible
                refreshButton.isVisible = isStateContent
                lastTimeUpdateTv.isVisible = isStateContent
                stepCounterCard.isVisible = isStateContent
                loadingSkeleton.root.isVisible = isStateLoading

                // Only Content carries data. Loading and Error leave earlier texts in place,
                // though the views holding them are hidden.
                if (state is ContentStateWithContentData.Content) handleContent(state.item)
            }
        }


        private fun handleContent(data: StepCounterData) {
            binding.apply {
                // With a null stepsCount the count views keep whatever text an earlier bind gave
                // them.
                data.stepsCount?.let { stepsCount ->

                    val stepCount = if (data.stepCounterStatus == StepCounterStatus.AVAILABLE) {
                        stepsCount.count
                    } else {
                        0
                    }

                    // stringWalker is a fixed prefix placed before the number.
                    stepsCountTv.text = stringWalker + stepCount
                    // The plural form is picked from the same number shown, so the forced 0 gets
                    // the zero form.
                    stepsCountStepTv.text = R.plurals.step_counter_count.getQuantityString(stepCount)
                }

                // The container shows for every status but AVAILABLE. Within it, NOT_REQUESTED_YET
                // shows the enable button, NOT_AVAILABLE the problem button, and NOT_EXIST the
                // text.
                btnContainer.isVisible = data.stepCounterStatus != StepCounterStatus.AVAILABLE
                showDiagramIv.isVisible = data.stepCounterStatus == StepCounterStatus.AVAILABLE
                stepCounterEnableBtn.isVisible = data.stepCounterStatus == StepCounterStatus.NOT_REQUESTED_YET
                stepCounterProblemBtn.isVisible = data.stepCounterStatus == StepCounterStatus.NOT_AVAILABLE
                stepsCounterNotAvailableTv.isVisible = data.stepCounterStatus == StepCounterStatus.NOT_EXIST

                // Diagram listeners are attached only for AVAILABLE, and any other status removes
                // them here.
                if (data.stepCounterStatus == StepCounterStatus.AVAILABLE) {
                    showDiagramIv.setOnClickListener { showStepsDiagram() }
                    stepCounterCard.setOnClickListener { showStepsDiagram() }
                } else {
                    showDiagramIv.setOnClickListener(null)
                    stepCounterCard.setOnClickListener(null)
                }

                // A null title leaves the previous title text in place.
                data.sectionTitle?.let { sectionTitle ->
                    stepCounterTitleTv.text = sectionTitle
                }

                defineRefreshInfo(data)

            }
        }

        // Overrides the visibility bind gave the refresh button and time text, so Content with a
        // status other than AVAILABLE hides them.
        private fun defineRefreshInfo(data: StepCounterData) {
            binding.apply {

                refreshButton.isVisible = data.stepCounterStatus == StepCounterStatus.AVAILABLE
                lastTimeUpdateTv.isVisible = data.stepCounterStatus == StepCounterStatus.AVAILABLE
                // Stops the spin started by sendStepsCount. While the update is LOADING, the spin
                // is left running.
                if (data.lastStepsCountUpdateStatus != LastStepsCountUpdateStatus.LOADING) refreshButton.clearAnimation()

                // ERROR swaps the time for an error title and turns both views red. Any other
                // status restores blue and shows lastTimeUpdate.
                if (data.lastStepsCountUpdateStatus == LastStepsCountUpdateStatus.ERROR) {
                    lastTimeUpdateTv.setTextColor(ContextCompat.getColor(context, R.color.deprecated_app_red))
                    lastTimeUpdateTv.text = context.resources.getString(R.string.step_counter_error_title)
                    refreshButton.setColorFilter(ContextCompat.getColor(context, R.color.deprecated_app_red))
                } else {
                    lastTimeUpdateTv.setTextColor(ContextCompat.getColor(context, R.color.deprecated_app_blue1))
                    lastTimeUpdateTv.text = data.lastTimeUpdate
                    refreshButton.setColorFilter(ContextCompat.getColor(context, R.color.deprecated_app_blue1))
                }

                // Both listeners are reset on every bind. Each tap runs sendStepsCount again, even
                // while a spin is already running.
                refreshButton.setOnClickListener { sendStepsCount() }
                lastTimeUpdateTv.setOnClickListener { sendStepsCount() }
            }
        }

        // Rotates the refresh button once, then keeps it spinning while the steps count is being sent
        private fun sendStepsCount() {
            // Both animations are loaded fresh on each tap.
            val infiniteAnimation = AnimationUtils.loadAnimation(context, R.anim.loop_infinite_rotate)
            val oneRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.loop_only_one_rotate)
            oneRotateAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                // The send is deferred until the single rotation finishes, so a tap triggers it
                // about one rotation later. The infinite spin that follows is stopped when the
                // item is rebound with the update no longer loading.
                override fun onAnimationEnd(animation: Animation?) {
                    // Replaces the finished one-turn animation on the same button.
                    binding.refreshButton.startAnimation(infiniteAnimation)
                    sendStepsCountImmediate()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            binding.refreshButton.startAnimation(oneRotateAnimation)
        }

        // Every item gets the same Rect instance passed to the adapter.
        override fun getOffsets(): Rect = layoutOffsets

    }


    companion object {
        private const val stringWalker = "\uD83D\uDEB6\u200D"
    }
}
