/*
 * Base for full-screen popup dialogs that show a title, description, image, up to two buttons and
 * an optional close icon, all configured through fragment arguments. A subclass is created with
 * the companion newInstance, which packs the values into the arguments bundle. The lazy props read
 * them back when initViews binds them to the dialog_full_screen views. Each click is passed to the
 * matching listener interface, if the parent fragment or host activity implements it, and then the
 * dialog is dismissed. Subclasses can override the props, text appearances and isClosable to
 * change what is shown.
 */
package ru.briratec.superapp.ui.common.dialogs

import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DialogFullScreenBinding
import ru.briratec.superapp.ui.dialogs.FullscreenPopupDialogFragment
import ru.briratec.superapp.ui.utils.extensions.dpToPx

abstract class FullScreenDialogFragment : FullscreenPopupDialogFragment(R.layout.dialog_full_screen) {

    //<editor-fold desc="interfaces">
    interface OnPrimaryBtnClickListener {
        fun onPrimaryBtnClick()
    }

    interface OnSecondaryBtnClickListener {
        fun onSecondaryBtnClick()
    }

    interface OnCloseBtnClickListener {
        fun onCloseBtnClick()
    }
    //</editor-fold>

    //<editor-fold desc="binding">
    protected val binding: DialogFullScreenBinding by viewBinding(DialogFullScreenBinding::bind)
    //</editor-fold>

    //<editor-fold desc="margins">
    override val contentMarginHorizontal = 16.dpToPx()
    //</editor-fold>

    //<editor-fold desc="options">
    protected open val isClosable = false
    //</editor-fold>

    //<editor-fold desc="props">
    // The listener is taken from the parent fragment first, then from the host activity
    private val primaryClickListener by lazy {
        // This is resolved lazily on the first click, once the fragment is attached. If neither
        // the parent nor the host implements the interface, the result is null and the click only
        // dismisses.
        val parent = parentFragment
        val host = activity
        parent as? OnPrimaryBtnClickListener ?: host as? OnPrimaryBtnClickListener
    }
    private val secondaryClickListener by lazy {
        val parent = parentFragment
        val host = activity
        parent as? OnSecondaryBtnClickListener ?: host as? OnSecondaryBtnClickListener
    }
    private val closeClickListener by lazy {
        val parent = parentFragment
        val host = activity
        parent as? OnCloseBtnClickListener ?: host as? OnCloseBtnClickListener
    }
    /**
     * Missing arguments or a missing key give null, which leaves the text empty.
     */
    protected open val title by lazy { arguments?.get(KEY_TITLE) as? String }
    protected open val description by lazy { arguments?.get(KEY_DESCRIPTION) as? String }
    protected open val primaryBtnName by lazy { arguments?.get(KEY_PRIMARY_BTN_NAME) as? String }
    protected open val secondaryBtnName by lazy { arguments?.get(KEY_SECONDARY_BTN_NAME) as? String }
    /**
     * Unlike the other props, this one requires arguments and an Int under KEY_IMAGE_RESOURCE.
     * newInstance always stores one, defaulting to ic_error_round, but an instance created another
     * way throws on first access in initViews.
     */
    protected open val imgRes by lazy { requireArguments()[KEY_IMAGE_RESOURCE] as Int }
    protected open val titleTextAppearance = R.style.Text_Medium_H1
    protected open val descriptionTextAppearance = R.style.Text_Regular_H2
    //</editor-fold>

    //<editor-fold desc="lifecycle">
    override fun initViews() = binding.run {
        titleTv.setTextAppearance(titleTextAppearance)
        titleTv.text = title
        descriptionTv.setTextAppearance(descriptionTextAppearance)
        descriptionTv.text = description
        errorIv.setImageResource(imgRes)

        // The button is shown only when a name was passed.
        primaryBtn.isVisible = primaryBtnName != null
        primaryBtn.text = primaryBtnName
        primaryBtn.setOnClickListener {
            primaryClickListener?.onPrimaryBtnClick()
            // Every button dismisses after notifying its listener, so listeners need not close the
            // dialog themselves.
            dismiss()
        }

        secondaryBtn.isVisible = secondaryBtnName != null
        secondaryBtn.text = secondaryBtnName
        secondaryBtn.setOnClickListener {
            secondaryClickListener?.onSecondaryBtnClick()
            dismiss()
        }

        // The icon is hidden unless a subclass overrides isClosable to true, though its click
        // listener is set either way.
        closeIv.isVisible = isClosable
        closeIv.setOnClickListener {
            closeClickListener?.onCloseBtnClick()
            dismiss()
        }
    }
    //</editor-fold>

    protected companion object {
        const val KEY_TITLE = "KEY_TITLE"
        const val KEY_DESCRIPTION = "KEY_DESCRIPTION"
        const val KEY_PRIMARY_BTN_NAME = "KEY_PRIMARY_BTN_NAME"
        const val KEY_SECONDARY_BTN_NAME = "KEY_SECONDARY_BTN_NAME"
        const val KEY_IMAGE_RESOURCE = "KEY_IMAGE_RESOURCE"

        inline fun <reified T : FullScreenDialogFragment> newInstance(
            title: String? = null,
            description: String? = null,
            primaryBtnName: String? = null,
            secondaryBtnName: String? = null,
            @DrawableRes imgRes: Int = R.drawable.ic_error_round,
        ): T {
            // Reflection needs T to have a public no-argument constructor, otherwise this throws.
            val instance = T::class.java.newInstance()
            // Null arguments are stored as null entries, which the lazy props read back as null.
            instance.arguments = bundleOf(
                KEY_TITLE to title,
                KEY_DESCRIPTION to description,
                KEY_PRIMARY_BTN_NAME to primaryBtnName,
                KEY_SECONDARY_BTN_NAME to secondaryBtnName,
                KEY_IMAGE_RESOURCE to imgRes,
            )
            return instance
        }
    }
}
