/*
 * A FrameLayout that inflates a layout holding a single Compose view and fills it with med pack
 * status composables. Each of the three setup methods sets the composition strategy and then
 * replaces the Compose view's content, so the most recent call decides what is shown. Every path
 * renders only the first pack in the list. An empty or null list shows nothing, except on the
 * dashboard card path, which falls back to an activation offer.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ViewCompositionStrategy
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewMedPacsBinding
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.dashboard.maindashboard.model.MedPacsComponentCard
import ru.briratec.superapp.ui.medpacs.model.MedPack
import ru.briratec.superapp.ui.medpacs.model.MedPacks

class MedPacsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the root attaches the layout directly, and bind then finds the
     * Compose view inside it.
     */
    private val binding = ViewMedPacsBinding.bind(View.inflate(context, R.layout.view_med_pacs, this))

    fun setupMedPacs(componentCard: MedPacsComponentCard) = with(binding) {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not when
        // the view is detached.
        medPacsComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        medPacsComposeView.setContent {
            // Error offers the card's reload callback, Loading shows a placeholder, and any other
            // state leaves the view empty.
            when (val data = componentCard.data) {
                is ContentStateWithContentData.Content -> {
                    // Without a med pack, only the activation offer is shown
                    data.item.list.firstOrNull()?.let { medPac ->
                        MedPackStatus(medPac, componentCard.activateMedPac, componentCard.openMedPac)
                    } ?: MedPackActivateStatus(null, componentCard.activateMedPac)
                }
                is ContentStateWithContentData.Error -> MedPacsErrorState(reload = componentCard.reload)
                is ContentStateWithContentData.Loading -> MedPacsLoadingState()
                else -> {}
            }
        }
    }

    fun setupActivatedMedPacs(medPacks: MedPacks, openMedPack: (MedPack) -> Unit) = with(binding) {
        medPacsComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        medPacsComposeView.setContent {
            medPacks.list.firstOrNull()?.let { medPack ->
                MedPackActivatedStatus(medPack, openMedPack)
            }
        }
    }

    fun setupInActivationMedPacs(medPacks: MedPacks?, activateMedPack: (MedPack?) -> Unit) = with(binding) {
        medPacsComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        medPacsComposeView.setContent {
            medPacks?.list?.firstOrNull()?.let { medPack ->
                MedPackInActivationStatus(medPack, activateMedPack)
            }
        }
    }

}
