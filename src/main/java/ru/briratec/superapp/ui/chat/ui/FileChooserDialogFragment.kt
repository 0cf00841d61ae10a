/*
 * Shows a bottom sheet with two actions: picking documents through the system file chooser, or
 * picking images through the visual media picker. The file path goes through FileManager, which is
 * given both the permission launcher and the chooser launcher, so a permission grant leads back
 * into a new chooser attempt. Both pickers end in createOutcomingAttachmentUi. That method
 * resolves each URI's display name and MIME type and flags HEIC/HEIF entries for conversion. It
 * then passes the list to the parent fragment or activity that implements Listener, and dismisses
 * the sheet.
 */
package ru.briratec.superapp.ui.chat.ui

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentFileChooserDialogBinding
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment
import ru.briratec.superapp.ui.chat.model.OutcomingAttachmentUi
import ru.briratec.superapp.ui.chat.utils.FileManager
import ru.briratec.superapp.ui.common.dialogs.InfoBottomSheetDialogWithButtons

class FileChooserDialogFragment : AppBottomSheetDialogFragment() {

    companion object {

        private const val KEY_MULTI_CHOICE = "KEY_MULTI_CHOICE"
        private const val KEY_DOCS_MIME_TYPE = "KEY_DOCS_MIME_TYPE"

        /**
         * Selection cap passed to PickMultipleVisualMedia, so the image picker returns at most ten
         * URIs.
         */
        private const val MAXIMUM_ITEMS_FOR_IMAGE_PICKER = 10

        /**
         * Creates the dialog with the arguments bundle that the lazy flags read. A
         * FileChooserDialogFragment created any other way has no arguments, and requireArguments
         * throws on first access.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            allowMultipleChoice: Boolean,
            addDocsMimeType: Boolean = true
        ) {
            FileChooserDialogFragment()
                .apply {
                    arguments = bundleOf(
                        KEY_MULTI_CHOICE to allowMultipleChoice,
                        KEY_DOCS_MIME_TYPE to addDocsMimeType
                    )
                }
                .show(
                    fragmentManager,
                    null,
                )
        }
    }

    /**
     * Stops the image picker from being launched twice by repeated taps. It is cleared only when
     * the picker returns a result, which happens on cancel too, with an empty list.
     */
    private var isImageChooserOpen = false

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    private val binding by viewBinding(FragmentFileChooserDialogBinding::bind)

    /**
     * Casting a missing key's null to Boolean throws, so both keys must be in the bundle.
     */
    private val allowMultipleChoice by lazy { requireArguments().get(KEY_MULTI_CHOICE) as Boolean }
    private val addDocsMimeType by lazy { requireArguments().get(KEY_DOCS_MIME_TYPE) as Boolean }

    /**
     * A parent fragment wins over the activity. If neither implements Listener, chosen attachments
     * are dropped, but the sheet still dismisses.
     */
    private val parentListener: Listener? by lazy {
        when {
            parentFragment is Listener -> parentFragment as Listener
            activity is Listener -> activity as Listener
            else -> null
        }
    }

    /**
     * Launchers are registered in property initializers, so registration happens at construction,
     * before the fragment is started, as the Activity Result API requires.
     */
    private val imageChooserLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(MAXIMUM_ITEMS_FOR_IMAGE_PICKER)) { uris ->
            isImageChooserOpen = false
            createOutcomingAttachmentUi(uris)
        }

    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onFileChosen(result)
        }

    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onRequestPermissionsResult(permissions)
        }

    /**
     * Built once on first denial and reused for later denials.
     */
    private val infoBottomSheet by lazy {
        InfoBottomSheetDialogWithButtons.create(
            title = getString(R.string.common_alert_title),
            description = getString(R.string.common_read_storage_permission_denied_message),
            positiveButton = getString(R.string.common_permission_denied_action),
            negativeButton = getString(R.string.common_cancel)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        FragmentFileChooserDialogBinding.inflate(inflater).root

    override fun initViews() {
        with(binding) {
            // Ties the composition's disposal to the view tree lifecycle, so the Compose content
            // is released with the fragment's view rather than the fragment itself.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                Column(
                    modifier = Modifier.padding(
                        horizontal = MzPaddings.padding20Dp,
                        vertical = MzPaddings.padding24Dp,
                    )
                ) {
                    ChooserItem(
                        icon = R.drawable.ic_chooser_add_file,
                        title = getString(R.string.chat_file_chooser_download_files),
                        onClick = ::openSystemFileChooser,
                    )
                    HorizontalDivider(
                        modifier = Modifier.padding(start = 64.dp),
                        color = MzColors.black5,
                    )
                    ChooserItem(
                        icon = R.drawable.ic_chooser_add_image,
                        title = getString(R.string.chat_file_chooser_download_images),
                        onClick = ::openSystemImageChooser,
                    )
                }
            }
        }
    }

    /**
     * The icon and the title each carry their own clickable, and the Row does not. Because padding
     * comes before clickable on the image, its vertical padding is not part of the tap area.
     */
    @Composable
    fun ChooserItem(
        icon: Int,
        title: String,
        onClick: () -> Unit,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                imageVector = ImageVector.vectorResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = MzPaddings.padding12Dp)
                    .size(MzSizes.size48Dp)
                    .clickable { onClick() },
            )
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = MzPaddings.padding16Dp)
                    .clickable { onClick() },
                style = MzTypography.headlineH5
            )
        }
    }

    /**
     * An empty map means the request produced no answers, so nothing happens. Only when every
     * requested permission is granted is the file chooser retried. A single denial shows the
     * explanatory sheet instead.
     */
    private fun onRequestPermissionsResult(permissions: Map<String, Boolean>) {
        when {
            permissions.isEmpty() -> Unit
            permissions.all { it.value } -> openSystemFileChooser()
            else -> {
                infoBottomSheet.show(childFragmentManager, null)
            }
        }
    }

    private fun openSystemFileChooser() {
        FileManager.openFileChooser(
            context = requireContext(),
            activityRequestPermissionLauncher = requestPermissionLauncher,
            activityChooseFileLauncher = fileChooserLauncher,
            addDocsMimeType = addDocsMimeType,
            allowMultipleChoice = allowMultipleChoice,
        )
    }

    private fun openSystemImageChooser() {
        // Returns early while a previous image picker launch is still pending.
        if (isImageChooserOpen) return
        isImageChooserOpen = true
        FileManager.openImageChooser(imageChooserLauncher)
    }

    /**
     * A non-OK result is ignored and the sheet stays open.
     */
    private fun onFileChosen(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                val uriList = mutableListOf<Uri>()
                // A multi-selection arrives in clipData, which takes precedence. The let over
                // repeat yields Unit, so the elvis branch runs only when clipData is null, and the
                // single data URI is used then. For example, three files selected give
                // clipData.itemCount 3 and three URIs. An OK result with neither clipData nor data
                // still sends an empty list and dismisses.
                intent.clipData?.let { clipData ->
                    repeat(clipData.itemCount) { i ->
                        uriList.add(clipData.getItemAt(i).uri)
                    }
                } ?: intent.data?.let { uriList.add(it) }
                createOutcomingAttachmentUi(uriList)
            }
        }
    }

    /**
     * Called with an empty list when a picker is cancelled. The listener then still receives an
     * empty list, with hasHeicOrHeif false, before dismissal.
     */
    private fun createOutcomingAttachmentUi(uris: List<Uri>) {
        val contentResolver = requireContext().contentResolver
        val attachmentsUiList: List<OutcomingAttachmentUi> =
            uris.map { uri ->
                val mimeType = contentResolver.getType(uri)
                val file = FileManager.getFileName(contentResolver, uri)
                val name = FileManager.convertHeicHeifFileName(file)
                val convertedMime = FileManager.convertHeicHeifMimeType(mimeType)
                // The flag is taken from the original MIME type, because convertedMime may no
                // longer name HEIC/HEIF.
                val shouldConvertHeicHeifFile = mimeType.isHeicOrHeifFile()
                return@map OutcomingAttachmentUi(
                    fileUri = uri,
                    fileName = name,
                    fileMimeType = convertedMime,
                    shouldConvertFile = shouldConvertHeicHeifFile
                )
            }
        // True if at least one attachment needs conversion. For example, a JPEG plus a HEIC gives
        // true.
        val hasHeicOrHeif = attachmentsUiList.any { it.shouldConvertFile }
        parentListener?.onAttachmentsChosen(
            chosenImagesUri = attachmentsUiList,
            hasHeicOrHeif = hasHeicOrHeif
        )
        // Dismisses after notifying, whether or not a listener was found.
        dismiss()
    }

    /**
     * Exact, case-sensitive comparison against the two MIME strings. Any other value, including
     * null, gives false.
     */
    private fun String?.isHeicOrHeifFile(): Boolean {
        return this == "image/heic" || this == "image/heif"
    }

    /**
     * Implemented by the host fragment or activity to receive the chosen attachments. The
     * hasHeicOrHeif default is false, but this class always passes it explicitly.
     */
    interface Listener {
        fun onAttachmentsChosen(
            chosenImagesUri: List<OutcomingAttachmentUi>,
            hasHeicOrHeif: Boolean = false,
        )
    }
}
