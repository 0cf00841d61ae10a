/*
 * Shows a bottom sheet with a title, a description and one button that closes it, all drawn with
 * Compose inside a view-based layout. The create factory stores both strings in the fragment
 * arguments. The lazy properties read them back the first time the content needs them.
 * onCreateView inflates the layout that holds the ComposeView, and initViews then fills that view
 * through the binding, so it needs the view to be inflated first.
 */
package ru.briratec.superapp.ui.common.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.designsystem.compose.button.MzFilledButton
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DefaultComposeLayoutBinding
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment

class ComposeInfoBottomSheetDialog : AppBottomSheetDialogFragment() {

    /**
     * Binds to the fragment's existing view through bind, so it is only usable once onCreateView
     * has returned the inflated root.
     */
    private val binding: DefaultComposeLayoutBinding by viewBinding(DefaultComposeLayoutBinding::bind)

    /**
     * Read once, on first access. requireArguments throws if no arguments were set, and a missing
     * key fails the cast to String.
     */
    private val titleString by lazy {
        requireArguments()[KEY_TITLE] as String
    }
    private val descriptionString by lazy {
        requireArguments()[KEY_DESCRIPTION] as String
    }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    /**
     * Inflates without a parent and returns the detached root; the fragment itself attaches it to
     * the dialog.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DefaultComposeLayoutBinding.inflate(inflater).root

    override fun initViews() {
        with(binding) {
            setFullscreenExpanding()
            composeView.apply {
                // Dispose the Composition when viewLifecycleOwner is destroyed
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    // The rounded white background is applied before the padding, so it covers the
                    // padded area. Padding comes before verticalScroll, so the 24dp inset stays
                    // fixed while the content scrolls inside it.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                color = MzColors.white,
                                shape = RoundedCornerShape(
                                    topStart = MzCornerRadius.radius24Dp,
                                    topEnd = MzCornerRadius.radius24Dp
                                )
                            )
                            .padding(all = MzPaddings.padding24Dp)
                            .verticalScroll(state = rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = titleString,
                            style = MzTypography.headlineH2
                        )
                        Spacer(Modifier.height(MzSizes.size24Dp))
                        Text(
                            text = descriptionString,
                            style = MzTypography.textM
                        )
                        Spacer(Modifier.weight(1f))
                        MzFilledButton(
                            modifier = Modifier.fillMaxWidth().padding(top = MzPaddings.padding15Dp),
                            enabled = true,
                            text = stringResource(R.string.common_understand),
                            onClick = { this@ComposeInfoBottomSheetDialog.dismiss() }
                        )
                    }
                }
            }
        }
    }


    companion object {
        /**
         * The class's simple name, exposed as a ready-made string tag.
         */
        val TAG = ComposeInfoBottomSheetDialog::class.java.simpleName
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_DESCRIPTION = "KEY_DESCRIPTION"

        /**
         * Passing values through the arguments bundle rather than constructor parameters lets the
         * system recreate the fragment with its no-argument constructor and still find both
         * strings. For example, create("Title", "Text") stores "Title" under KEY_TITLE and "Text"
         * under KEY_DESCRIPTION.
         */
        fun create(
            title: String,
            description: String
        ): ComposeInfoBottomSheetDialog {
            return ComposeInfoBottomSheetDialog().apply {
                arguments = bundleOf(
                    KEY_TITLE to title,
                    KEY_DESCRIPTION to description,
                )
            }
        }
    }
}
