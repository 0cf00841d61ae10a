/*
 * Shows an error screen in Compose inside a view-bound layout: a centered image, a title and
 * subtitle from the fragment arguments, and a bottom button that asks the host to close the flow.
 * Arguments are set by newInstance and read lazily during the first composition. Button clicks go
 * to a Listener found on the parent fragment or the activity.
 */
package ru.briratec.superapp.ui.guaranteeletter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.bundleOf

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.briratec.designsystem.compose.button.MzFilledButton
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentGuaranteeLetterErrorBinding
import ru.briratec.superapp.ui.base.AppFragment

class GuaranteeLetterErrorFragment : AppFragment(R.layout.fragment_guarantee_letter_error) {

    /**
     * Read lazily on first use in composition, so missing arguments fail there rather than when
     * the fragment is created: requireArguments throws if no bundle was set, and a missing key
     * makes the cast throw.
     */
    private val title: String by lazy { requireArguments()[KEY_TITLE] as String }
    private val subtitle: String by lazy { requireArguments()[KEY_SUBTITLE] as String }

    /**
     * Binds to the view already inflated by the layout passed to AppFragment, so it is only usable
     * while that view exists.
     */
    private val binding by viewBinding { FragmentGuaranteeLetterErrorBinding.bind(it.requireView()) }

    // Host is the parent fragment if it implements Listener, otherwise the activity
    private val listener by lazy {
        (parentFragment as? Listener) ?: (activity as? Listener)
    }

    /**
     * Fills the layout's compose view with the whole screen content.
     */
    override fun initViews() {
        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, which
            // ties it to the fragment's view and not to window detach.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(MzPaddings.padding16Dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // weight(1f) gives this column all height the button does not use, so the
                    // button stays at the bottom while the image and texts center in the remaining
                    // space.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Decorative only; the null contentDescription makes accessibility
                        // services skip it.
                        Image(
                            painter = painterResource(id = R.drawable.ic_something_went_wrong),
                            contentDescription = null,
                        )
                        Text(
                            text = title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = MzPaddings.padding80Dp),
                            textAlign = TextAlign.Center,
                            style = MzTypography.headlineH3New
                        )
                        Spacer(modifier = Modifier.height(MzSizes.size4Dp))
                        Text(
                            text = subtitle,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = MzTypography.textS
                        )
                    }
                    // This padding adds to the outer column's 16dp. If neither parent fragment nor
                    // activity implements Listener, listener is null and a click does nothing.
                    MzFilledButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                MzPaddings.padding16Dp
                            ),
                        enabled = true,
                        text = stringResource(id = R.string.go_to_main),
                        height = MzSizes.size56Dp,
                        onClick = { listener?.closeGuaranteeLetterFlow() }
                    )
                }
            }
        }
    }

    /**
     * The host implements this; the button calls closeGuaranteeLetterFlow on each click.
     */
    interface Listener {
        fun closeGuaranteeLetterFlow()
    }

    companion object {

        val TAG: String = GuaranteeLetterErrorFragment::class.java.simpleName
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_SUBTITLE = "KEY_SUBTITLE"

        /**
         * Creating the fragment directly leaves both keys unset, so title and subtitle would throw
         * on first read.
         */
        fun newInstance(title: String, subtitle: String) = GuaranteeLetterErrorFragment().apply {
            arguments = bundleOf(KEY_TITLE to title, KEY_SUBTITLE to subtitle)
        }
    }
}
