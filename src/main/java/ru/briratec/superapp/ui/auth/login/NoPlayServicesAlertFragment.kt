/*
 * Shows a scrollable Compose notice inside the fragment's XML layout: a back link, a centred
 * image, a title and a description, all taken from resources. initViews puts the content into the
 * binding's composeView. The composition is disposed when the view tree's lifecycle owner is
 * destroyed, so it lives only as long as the fragment's view. The back link hands control to the
 * activity's back dispatcher. The companion supplies a tag and a no-argument factory.
 */
package ru.briratec.superapp.ui.auth.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.designsystem.compose.button.Icon
import ru.briratec.designsystem.compose.button.MzClickableTextWithIcon
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentNoPlayServicesAlertBinding
import ru.briratec.superapp.ui.base.AppFragment

class NoPlayServicesAlertFragment : AppFragment(R.layout.fragment_no_play_services_alert) {

    private val binding by viewBinding(FragmentNoPlayServicesAlertBinding::bind)

    override fun initViews() {
        with(binding.composeView) {
            // This strategy frees the composition with the fragment's view lifecycle rather than
            // on window detach, so the content is not leaked or kept while the fragment's view is
            // destroyed and recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Vertical scrolling keeps the text reachable when the content is taller than the
                // screen, for example on small displays or with large font scaling.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    MzClickableTextWithIcon(
                        modifier = Modifier.padding(top = MzPaddings.padding24Dp),
                        text = getString(R.string.common_back),
                        icon = Icon.AtTheFirst(
                            ImageVector.vectorResource(ru.briratec.designsystem.R.drawable.ic_left_32)
                        ),
                        onClick = remember(this@NoPlayServicesAlertFragment) {
                            { requireActivity().onBackPressedDispatcher.onBackPressed() }
                        }
                    )

                    // The size is applied before the padding, so the 48dp top padding falls inside
                    // the 224dp box and leaves a 224×176dp area for the drawing. The null
                    // description marks the image as decorative for accessibility.
                    Image(
                        painter = painterResource(R.drawable.ic_poor_heart),
                        contentDescription = null,
                        modifier = Modifier
                            .size(MzSizes.size224Dp)
                            .padding(top = MzPaddings.padding48Dp)
                            .align(Alignment.CenterHorizontally)
                    )

                    // The title and description share 24dp side insets; the title sits 64dp below
                    // the image and the description 16dp below the title.
                    Text(
                        text = getString(R.string.no_play_services_alert_title),
                        modifier = Modifier.padding(
                            start = MzPaddings.padding24Dp,
                            top = MzPaddings.padding64Dp,
                            end = MzPaddings.padding24Dp
                        ),
                        style = MzTypography.headlineH3,
                        textAlign = TextAlign.Start
                    )

                    Text(
                        text = getString(R.string.no_play_services_alert_description),
                        modifier = Modifier.padding(
                            start = MzPaddings.padding24Dp,
                            top = MzPaddings.padding16Dp,
                            end = MzPaddings.padding24Dp
                        ),
                        style = MzTypography.textM,
                        textAlign = TextAlign.Start
                    )
                }
            }
        }
    }

    companion object {
        val TAG: String = NoPlayServicesAlertFragment::class.java.simpleName

        /**
         * The factory passes no arguments, so the screen needs no state from its caller.
         */
        fun newInstance() = NoPlayServicesAlertFragment()
    }
}
