/*
 * Shows a bottom-sheet dialog whose Compose content prompts the user about the store app, with
 * text and button labels taken from a RuStorePopupType passed in through create(). The type
 * travels in the fragment arguments and is read lazily once the content is built. It decides both
 * what UpdateAppScreen shows and where the primary button leads: the app's page inside the store
 * app for UPDATE_APP, otherwise an instruction page. Either button closes the dialog afterwards.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.rustore

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding

import ru.briratec.designsystem.compose.button.MzFilledButton
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DialogBottomSheetRustoreBinding
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment
import ru.briratec.superapp.ui.common.chrometabs.ChromeTabsUtils

class RuStoreBottomSheetDialog : AppBottomSheetDialogFragment() {

    /**
     * Binds to the root view that onCreateView returns, so the layout inflated there must be the
     * one this binding class expects.
     */
    private val binding by viewBinding(DialogBottomSheetRustoreBinding::bind)

    /**
     * Read on first access, so it needs the arguments set by create(); without them
     * requireArguments throws, and a value of another type fails the cast.
     */
    private val ruStorePopupType: RuStorePopupType by lazy {
        requireArguments().get(KEY_POPUP_TYPE) as RuStorePopupType
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only inflates the layout; the Compose content is set later in initViews.
        return DialogBottomSheetRustoreBinding.inflate(inflater).root
    }

    override fun initViews() {
        binding.compose.apply {
            // Ties disposal of the composition to the view tree's lifecycle owner rather than to
            // the view being detached from its window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Only UPDATE_APP opens the store page; every other type goes to the instruction
                // link, and both paths then dismiss the dialog.
                val onUpdateClick: () -> Unit = {
                    if (ruStorePopupType == RuStorePopupType.UPDATE_APP) {
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(OPEN_APP_URL)
                            // Restricting the VIEW intent to the store's package keeps other
                            // handlers of the link, such as a browser, from receiving it.
                            setPackage(RUSTORE_PACKAGE_NAME)
                        }
                        context.startActivity(intent)
                    } else {
                        ChromeTabsUtils.openUrl(requireContext(), RUSTORE_INSTRUCTION)
                    }
                    dismiss()
                }
                val onLaterClick: () -> Unit = {
                    dismiss()
                }
                UpdateAppScreen(onUpdateClick = onUpdateClick, onLaterClick = onLaterClick)
            }
        }
    }

    /**
     * Stacks icon, title, description, primary button and text button, all centred; every string
     * comes from ruStorePopupType, so each type only changes the wording.
     */
    @Composable
    fun UpdateAppScreen(onUpdateClick: () -> Unit, onLaterClick: () -> Unit) {
        Column(
            modifier = Modifier.fillMaxWidth().background(color = Color.White)
                .padding( MzPaddings.padding16Dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_rustore),
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                contentDescription = null
            )

            Text(
                text = ruStorePopupType.title,
                color = MzColors.black100,
                textAlign = TextAlign.Center,
                style = MzTypography.headlineH2
            )

            Spacer(modifier = Modifier.height(MzSizes.size8Dp))

            Text(
                text = ruStorePopupType.description,
                color = MzColors.black100,
                textAlign = TextAlign.Center,
                style = MzTypography.headlineH6
            )

            Spacer(modifier = Modifier.height(MzSizes.size27Dp))

            // Always enabled; its label is filledBtnTitle, while the text button below uses
            // btnTitle.
            MzFilledButton(
                enabled = true,
                text = ruStorePopupType.filledBtnTitle,
                onClick = onUpdateClick,
            )

            Spacer(modifier = Modifier.height(MzSizes.size12Dp))

            TextButton(onClick = onLaterClick) {
                Text(
                    text = ruStorePopupType.btnTitle,
                    color = MzColors.blue,
                    style = MzTypography.headlineH6
                )
            }
        }
    }

    companion object {

        private const val KEY_POPUP_TYPE = "KEY_POPUP_TYPE"

        /**
         * Simple class name, usable as the fragment tag.
         */
        val TAG: String = RuStoreBottomSheetDialog::class.java.simpleName

        /**
         * Only place that sets KEY_POPUP_TYPE; a dialog built any other way cannot read
         * ruStorePopupType.
         */
        fun create(ruStorePopupType: RuStorePopupType) = RuStoreBottomSheetDialog().apply {
            arguments = bundleOf(KEY_POPUP_TYPE to ruStorePopupType)
        }
    }
}
