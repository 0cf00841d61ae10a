/*
 * A LinearLayout that inflates the components card layout and hosts four Compose views, one per
 * section: pill box, step counter, referrals and future events. Each setup method gives its
 * Compose view new content from a card model. That content shows the section container only when
 * the card's data is non-empty, then renders the error, loading or content composable for the
 * current state. The referrals content writes its visibility into a shared plain field, and the
 * future events content reads that field to decide highlighting.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.compose.ui.platform.ViewCompositionStrategy
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewComponentsCardBinding
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.dashboard.maindashboard.model.FutureEventsComponentCard
import ru.briratec.superapp.ui.dashboard.maindashboard.model.PillBoxComponentCard
import ru.briratec.superapp.ui.dashboard.maindashboard.model.ReferralsComponentCard
import ru.briratec.superapp.ui.dashboard.maindashboard.model.StepCounterComponentCard

class ComponentsCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * inflate attaches the layout with this view as root, so the binding is bound to this view and
     * reaches its child views through it.
     */
    private val binding = ViewComponentsCardBinding.bind(
        inflate(context, R.layout.view_components_card, this)
    )

    // Updated while the referrals card composes; passed on to the future events card.
    private var isReferralsVisible = false

    fun setupPillBox(componentCard: PillBoxComponentCard) {
        binding.pillBoxComposeView.apply {
            // The composition survives detach and reattach and is disposed only when the view
            // tree's lifecycle owner is destroyed; calling setup again replaces the content.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Visibility is set as a side effect each time this content composes, so the
                // container follows the latest data. The branch below still composes while the
                // container is GONE.
                binding.pillBox.visibility = if (componentCard.data.isNotEmpty) View.VISIBLE
                else View.GONE
                // States other than Error, Loading and Content fall into the empty else branch and
                // compose nothing.
                when (componentCard.data) {
                    is ContentStateWithContentData.Error -> PillBoxErrorState(reload = componentCard.reload)
                    ContentStateWithContentData.Loading -> PillBoxLoadingState()
                    is ContentStateWithContentData.Content -> PillBoxContentState(
                        info = componentCard.data.item,
                        openPillBox = componentCard.openPillBox,
                        addPills = componentCard.addPills,
                    )
                    else -> {}
                }
            }
        }


    }

    fun setupStepCounter(componentCard: StepCounterComponentCard) {
        binding.stepCounterComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Same pattern as the pill box: the container is hidden when the data reports
                // empty.
                binding.stepCounter.visibility = if (componentCard.data.isNotEmpty) View.VISIBLE
                else View.GONE
                when (componentCard.data) {
                    is ContentStateWithContentData.Error -> StepCounterErrorState(reload = componentCard.reload)
                    ContentStateWithContentData.Loading -> StepCounterLoadingState()
                    is ContentStateWithContentData.Content -> StepCounterContentState(
                        data = componentCard.data.item,
                        openStepCounter = componentCard.showStepsDiagram,
                        startTrackingStepsCount = componentCard.startTrackingStepsCount,
                    )

                    else -> {}
                }
            }
        }
    }

    fun setupReferrals(componentCard: ReferralsComponentCard) {
        binding.referralsComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Written during composition, not held in Compose state. Future events content
                // sees a new value only when that content composes again.
                isReferralsVisible = componentCard.data.isNotEmpty
                binding.referrals.visibility = if (componentCard.data.isNotEmpty) View.VISIBLE
                else View.GONE
                when (componentCard.data) {
                    is ContentStateWithContentData.Error -> ReferralErrorState(reload = componentCard.reload)
                    ContentStateWithContentData.Loading -> ReferralLoadingState()
                    is ContentStateWithContentData.Content -> ReferralContentState(
                        count = componentCard.data.item.size,
                        openReferrals = componentCard.openReferrals,
                    )
                    else -> {}
                }

            }
        }
    }

    fun setupFutureEvents(componentCard: FutureEventsComponentCard) {
        binding.futureEventsComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                binding.futureEvents.visibility = if (componentCard.data.isNotEmpty) View.VISIBLE
                else View.GONE
                when (componentCard.data) {
                    is ContentStateWithContentData.Error -> FutureEventsErrorState(reload = componentCard.reload)
                    ContentStateWithContentData.Loading -> FutureEventsLoadingState()
                    is ContentStateWithContentData.Content -> FutureEventsContentState(
                        count = componentCard.data.item.size,
                        highlighted = isReferralsVisible,
                        openFutureEvents = componentCard.openFutureEvents,
                    )
                    else -> {}
                }

            }
        }
    }

}
