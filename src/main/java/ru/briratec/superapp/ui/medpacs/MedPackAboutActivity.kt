/*
 * Shows a medical package's details from the launching Intent: a toolbar with back navigation, a
 * decorated list of the package's details, and a Compose download button. The MedPack travels as
 * an Intent extra under a private key that newInstance writes and the lazy property reads, so the
 * screen depends on being started with an Intent built by newInstance. The download button appears
 * only when the attachment has a URI, and it opens that URI in a Chrome custom tab.
 */
package ru.briratec.superapp.ui.medpacs

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.designsystem.compose.button.MzFilledButton
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityMedpackAboutBinding
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.common.chrometabs.ChromeTabsUtils
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.common.itemdecorators.VerticalItemDecorator
import ru.briratec.superapp.ui.medpacs.adapter.DividerItemDecorator
import ru.briratec.superapp.ui.medpacs.adapter.MedpackAboutAdapter
import ru.briratec.superapp.ui.medpacs.model.MedPack
import ru.briratec.superapp.ui.utils.extensions.dpToPx
import ru.briratec.superapp.ui.utils.extensions.getDrawable as getDrawableRes
import ru.briratec.superapp.ui.utils.extensions.getString as getStringRes

class MedPackAboutActivity : AppActivity(R.layout.activity_medpack_about) {

    private val binding by viewBinding(ActivityMedpackAboutBinding::bind)

    /**
     * Resolved on first access rather than at construction, when the intent is not yet available;
     * the extra must be present and be a MedPack for the non-null cast to succeed.
     */
    private val medPackData: MedPack by lazy {
        intent?.extras?.get(KEY_MEDPACS_INFO) as MedPack
    }

    override fun initViews() {
        initToolbar()
        initDetails()
        initDownloadButton()
    }

    private fun initToolbar() {
        with(binding) {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            toolbar.title = R.string.medpacs_medpack_about.getStringRes()
        }
    }

    private fun initDetails() {
        // The divider drawable is resolved once and shared by every row the decorator draws.
        val itemDecorator = DividerItemDecorator(R.drawable.medpacks_about_divider_with_offset.getDrawableRes())
        with(binding) {
            contentRv.apply {
                adapter = MedpackAboutAdapter(medPackData.details)
                addItemDecoration(ItemOffsetDecorator())
                // Offsets from all three decorators add up per item; the divider is added last, so
                // it draws after the other decorations.
                addItemDecoration(VerticalItemDecorator(10.dpToPx(), top = 5.dpToPx(), bottom = 5.dpToPx()))
                addItemDecoration(itemDecorator)
                // Removing the animator turns off RecyclerView's change and move animations for
                // this list.
                itemAnimator = null
            }
        }
    }

    private fun initDownloadButton() {
        // This is the same condition as the let below, so the view is hidden exactly when its
        // composition would be empty.
        val downloadButtonVisible = medPackData.attachment?.uri != null
        binding.composeView.apply {
            isVisible = downloadButtonVisible
            // Keeps the composition alive until the activity's view tree lifecycle is destroyed,
            // instead of disposing it when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // With a null attachment or URI, let skips the block and nothing is composed.
                medPackData.attachment?.uri?.let { uri ->
                    Box(
                        modifier = Modifier.fillMaxWidth().background(
                            brush = Brush.verticalGradient(
                                listOf(
                                    MzColors.white30,
                                    MzColors.white,
                                )
                            )
                        ),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The gradient behind the button fades from translucent to solid white,
                        // and the 32 dp top padding leaves room for that fade above the button.
                        MzFilledButton(
                            modifier = Modifier.padding(
                                start = MzPaddings.padding20Dp,
                                top = MzPaddings.padding32Dp,
                                end = MzPaddings.padding20Dp,
                                bottom = MzPaddings.padding8Dp,
                            ),
                            text = stringResource(id = R.string.medpacs_medpack_download_about),
                            height = MzSizes.size56Dp,
                            onClick = { ChromeTabsUtils.openUrl(this@MedPackAboutActivity, uri) }
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * putExtra accepts MedPack only as a Parcelable or Serializable, and the activity reads it
         * back under the same key.
         */
        fun newInstance(context: Context, medPackData: MedPack) =
            Intent(context, MedPackAboutActivity::class.java).putExtra(KEY_MEDPACS_INFO, medPackData)

        private const val KEY_MEDPACS_INFO = "KEY_MEDPACS_INFO"
    }
}
