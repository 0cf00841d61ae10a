/*
 * Shows chat images in a full-screen, swipeable pager and lets the user save the image on screen.
 * The companion's showDialog stores the URL list and the starting index in the arguments.
 * initViews reads them back and builds a Compose pager; a successful image load reveals a download
 * button. A tap shows a saving message and asks the view model to download. The view model's
 * result and error streams, observed in subscribeViewModel, end in a success or failure snackbar.
 */
package ru.briratec.superapp.ui.chat.ui

import android.app.Dialog
import android.graphics.Color
import android.view.Window
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import coil3.compose.AsyncImage
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DialogFullscreenImageBinding
import ru.briratec.superapp.ui.base.AppDialogFragment
import ru.briratec.superapp.ui.utils.extensions.extraStringList
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.extensions.showInfoSnackBar
import timber.log.Timber

class FullScreenImageDialog : AppDialogFragment(R.layout.dialog_fullscreen_image) {

    private val binding: DialogFullscreenImageBinding by viewBinding(DialogFullscreenImageBinding::bind)
    private val imageUrls: List<String>? by extraStringList<String>(KEY_IMAGES_URL)
    /**
     * Read from the raw bundle and kept only if it is an Int; otherwise it is null and no jump is
     * made, so the pager stays on its first page.
     */
    private val selectedImageIndex: Int? by lazy { arguments?.get(KEY_SELECTED_IMAGE_INDEX) as? Int }
    private val viewModel: FullScreenImageViewModel by viewModel()

    override fun initViews() {
        with(binding) {
            toolbar.setNavigationOnClickListener { this@FullScreenImageDialog.dismiss() }
            // Without a URL list the toolbar still closes the dialog, but no pager content is set.
            val imageUrls = imageUrls ?: return
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                // The page count is taken from the list size, so each URL gets exactly one page.
                val state = rememberPagerState { imageUrls.size }

                // Runs once when this block enters the composition, so the jump to the selected
                // page is not repeated on recomposition.
                LaunchedEffect(Unit) { selectedImageIndex?.let { selectedIndex -> state.scrollToPage(selectedIndex) } }

                HorizontalPager(
                    state = state,
                    modifier = Modifier.fillMaxSize()
                ) { page ->
                    val url = imageUrls[page]
                    // The first successful load on any page hides the progress indicator and shows
                    // the download button. The click listener is set again on every later success.
                    // It reads state.currentPage only at tap time, so after swiping from page 0 to
                    // page 2 a tap saves imageUrls[2].
                    AsyncImage(
                        model = url,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        onSuccess = {
                            binding.progressIndicator.isVisible = false
                            binding.toolbarDownloadIv.isVisible = true
                            binding.toolbarDownloadIv.setOnClickListener {
                                // The download button saves the page that is currently shown.
                                saveImageToDownloads(imageUrl = imageUrls[state.currentPage])
                            }
                        },
                        onError = { error ->
                            Timber.e(error.result.throwable, "Image loading failed: $url")
                        }
                    )
                }
            }
        }
    }

    override fun subscribeViewModel() = with(viewModel) {
        // The dialog itself is the lifecycle owner, so results reach these handlers only while it
        // is active.
        onDownloadedImage.observe(this@FullScreenImageDialog, this@FullScreenImageDialog::onImageDownloaded)
        // Download failures go through onError, so they show the saving-failed message.
        onError.observe(this@FullScreenImageDialog, this@FullScreenImageDialog::onError)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Gives the images a black backdrop in the untitled dialog window.
        dialog.window?.decorView?.setBackgroundColor(Color.BLACK)
    }

    override fun getTheme(): Int = R.style.TransparentStatusAlertDialog

    /**
     * The saving snackbar appears at once; the saved or failed message comes later through the
     * observers.
     */
    private fun saveImageToDownloads(imageUrl: String) {
        showInfoSnackBar(R.string.chat_attachment_saving_message)
        viewModel.download(imageUrl)
    }

    internal fun onImageDownloaded(filePath: String) {
        Timber.d("File successfully saved to: $filePath")
        showInfoSnackBar(R.string.chat_attachment_saved_message)
    }

    internal fun onError(error: Throwable) {
        Timber.e("File saving failed: $error")
        showErrorSnack(R.string.chat_attachment_saving_failed_message)
    }

    companion object {

        private const val KEY_IMAGES_URL: String = "key_images_url"
        private const val KEY_SELECTED_IMAGE_INDEX: String = "KEY_SELECTED_IMAGE_INDEX"

        /**
         * For example, showDialog(listOf(a, b, c), 1, fm) opens the dialog on image b.
         */
        fun showDialog(imageUrls: List<String>, selectedImageIndex: Int, fragmentManager: FragmentManager) {
            val dialog = FullScreenImageDialog().apply {
                arguments = bundleOf(
                    KEY_IMAGES_URL to imageUrls,
                    KEY_SELECTED_IMAGE_INDEX to selectedImageIndex
                )
            }

            // The dialog is shown with a null tag.
            dialog.show(fragmentManager, null)
        }
    }
}
