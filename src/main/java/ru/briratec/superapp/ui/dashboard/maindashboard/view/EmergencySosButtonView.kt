/*
 * Renders the main dashboard's SOS control inside a classic view by hosting Compose content in a
 * view inflated from a layout. The caller passes a card to setupEmergencySosButton, which picks a
 * composable from the card's content state. Content and error states get a clickable gradient
 * button, loading gets a placeholder card, and any other state gets nothing. The button hands a
 * phone number to the card's emergencyCall callback, so the dialling itself happens outside this
 * class.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.color.orangeGradient
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewEmergencySosButtonBinding
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.dashboard.maindashboard.model.EmergencySosButtonComponentCard

class EmergencySosButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as root attaches the layout to the frame and returns the frame itself,
     * so bind looks up the child views, including the Compose host, beneath it.
     */
    private val binding = ViewEmergencySosButtonBinding.bind(
        inflate(context, R.layout.view_emergency_sos_button, this)
    )

    fun setupEmergencySosButton(componentCard: EmergencySosButtonComponentCard) {
        binding.emergencySosButtonView.apply {
            // The composition is disposed only when the view tree's lifecycle owner is destroyed,
            // not on window detach, so the button keeps its state if the view is detached and
            // reattached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // Each call replaces whatever content the host showed before.
            setContent {
                // Any state other than content, error or loading draws nothing and leaves the host
                // empty.
                when (componentCard.data) {
                    is ContentStateWithContentData.Content -> EmergencyHospitalization(
                        componentCard.data.item,
                        componentCard.emergencyCall
                    )
                    // On error the default emergency number is still offered
                    is ContentStateWithContentData.Error -> EmergencyHospitalization(
                        DEFAULT_EMERGENCY_PHONE_NUMBER,
                        componentCard.emergencyCall
                    )
                    is ContentStateWithContentData.Loading -> EmergencySosButtonsLoadingState()
                    else -> Unit
                }
            }
        }
    }

    @Composable
    fun EmergencySosButtonsLoadingState() {
        // The placeholder uses the same height and width tokens and corner radius as the button,
        // so it takes the button's place; every CardColors slot is the same blue.
        Card(
            modifier = Modifier
                .height(MzSizes.size32Dp)
                .width(MzSizes.size43Dp),
            shape = RoundedCornerShape(MzCornerRadius.radius8Dp),
            colors = CardColors(
                containerColor = MzColors.blueBackground,
                contentColor = MzColors.blueBackground,
                disabledContainerColor = MzColors.blueBackground,
                disabledContentColor = MzColors.blueBackground,
            )
        ) {
            ShimmerAnimation(isLoading = true, contentAfterLoading = { }, shimmer = {
                Box(
                    modifier = Modifier
                        .size(92.dp, 20.dp)
                        .padding(horizontal = MzPaddings.padding8Dp, vertical = MzPaddings.padding8Dp)
                )
            })
        }
    }

    @Composable
    fun EmergencyHospitalization(
        phoneNumber: String?,
        emergencyCall: (String) -> Unit,
    ) {
        // Keyed on both arguments, the click lambda is rebuilt only when the number or callback
        // changes. A null number, e.g. from content with no item, still passes
        // DEFAULT_EMERGENCY_PHONE_NUMBER to emergencyCall when tapped.
        val onCardClick = remember(phoneNumber, emergencyCall) {
            { emergencyCall(phoneNumber ?: DEFAULT_EMERGENCY_PHONE_NUMBER) }
        }

        Box(
            modifier = Modifier
                .height(MzSizes.size32Dp)
                .width(MzSizes.size43Dp)
                .background(
                    brush = orangeGradient,
                    shape = RoundedCornerShape(MzCornerRadius.radius8Dp)
                )
                .clickable(onClick = onCardClick),
            contentAlignment = Alignment.TopStart
        ) {
            // The outer box's TopStart alignment has no visible effect, because this inner box
            // fills it and centres the label.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.medpacs_sos),
                    color = MzColors.white,
                    style = MzTypography.headlineH6,
                )
            }
        }
    }
}
