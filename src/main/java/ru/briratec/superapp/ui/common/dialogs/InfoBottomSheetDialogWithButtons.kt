/*
 * Shows a bottom sheet with a title, an optional description and one or two buttons, all read from
 * the argument bundle that create builds. A button tap goes to the parent fragment, or else the
 * activity, if it implements Listener, and then dismisses the sheet. Cancelling the sheet notifies
 * a HideListener that is found the same way. Build instances through create, so that every key the
 * lazy properties read is present.
 */
package ru.briratec.superapp.ui.common.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.parseAsHtml
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DialogBottomSheetInfoWithButtonsBinding
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment

class InfoBottomSheetDialogWithButtons : AppBottomSheetDialogFragment() {

    private val binding by viewBinding(DialogBottomSheetInfoWithButtonsBinding::bind, R.id.root_layout)

    /**
     * Resolved once, on first use. The parent fragment wins over the activity, and if neither
     * implements Listener, a tap only dismisses the sheet.
     */
    private val parentListener by lazy {
        parentFragment as? Listener ?: activity as? Listener
    }
    private val parentHideListener by lazy {
        parentFragment as? HideListener ?: activity as? HideListener
    }

    /**
     * This cast has no null check, so if the title key is missing, initViews throws when it reads
     * this value.
     */
    private val titleString by lazy { requireArguments()[KEY_TITLE] as String }
    private val positiveButtonString by lazy { requireArguments()[KEY_POSITIVE_BUTTON] as String }
    private val negativeButtonString by lazy { requireArguments()[KEY_NEGATIVE_BUTTON] as String? }
    private val descriptionString by lazy { arguments?.get(KEY_DESCRIPTION) as? String }
    /**
     * A null flag, which create accepts, is treated as false.
     */
    private val shouldParseDescriptionAsHtml by lazy { requireArguments()[KEY_SHOULD_PARSE_DESC_AS_HTML] as Boolean? ?: false }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogBottomSheetInfoWithButtonsBinding.inflate(inflater).root

    override fun initViews() {
        binding.titleTv.text = titleString

        // With the flag on, markup such as "<b>x</b>" shows as a bold x. With it off, the raw text
        // is shown as it is.
        binding.descriptionTv.text =
            if (!shouldParseDescriptionAsHtml) descriptionString
            else descriptionString?.parseAsHtml()

        // Invisible rather than gone, so the description keeps its space in the layout when it is
        // absent.
        binding.descriptionTv.isInvisible = descriptionString == null

        binding.primaryBtn.text = positiveButtonString
        binding.primaryBtn.setOnClickListener {
            parentListener?.onPrimaryButtonClicked()
            dismiss()
        }

        binding.secondaryBtn.text = negativeButtonString
        // Hidden and removed from the layout when no negative label was given, which leaves only
        // the primary button.
        binding.secondaryBtn.isGone = negativeButtonString == null
        binding.secondaryBtn.setOnClickListener {
            parentListener?.onSecondaryButtonClicked()
            dismiss()
        }
    }

    /**
     * Only a cancel, such as a back press or an outside tap, reaches onHideDialog. A button tap
     * calls dismiss, which does not pass through here.
     */
    override fun onCancel(dialog: DialogInterface) {
        parentHideListener?.onHideDialog()
        super.onCancel(dialog)
    }

    companion object {
        val TAG = InfoBottomSheetDialogWithButtons::class.java.simpleName

        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_DESCRIPTION = "KEY_DESCRIPTION"
        private const val KEY_POSITIVE_BUTTON = "KEY_POSITIVE_BUTTON"
        private const val KEY_NEGATIVE_BUTTON = "KEY_NEGATIVE_BUTTON"
        private const val KEY_SHOULD_PARSE_DESC_AS_HTML = "KEY_SHOULD_PARSE_DESC_AS_HTML"

        fun create(
            title: String,
            description: String?,
            positiveButton: String,
            negativeButton: String?,
            shouldParseDescriptionAsHtml: Boolean? = false
        ) = InfoBottomSheetDialogWithButtons().apply {
            arguments = bundleOf(
                KEY_TITLE to title,
                KEY_DESCRIPTION to description,
                KEY_POSITIVE_BUTTON to positiveButton,
                KEY_NEGATIVE_BUTTON to negativeButton,
                KEY_SHOULD_PARSE_DESC_AS_HTML to shouldParseDescriptionAsHtml
            )
        }

    }

    interface Listener {
        fun onPrimaryButtonClicked()
        fun onSecondaryButtonClicked()
    }

    interface HideListener {
        fun onHideDialog()
    }

}
