/*
 * Shows a bottom sheet with a title and a description. create stores both strings in the fragment
 * arguments, the lazy properties read them back, and initViews copies them into the layout's text
 * views, so initViews needs the view from onCreateView.
 */
package ru.briratec.superapp.ui.common.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DialogBottomSheetInfoBinding
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment

class InfoBottomSheetDialog : AppBottomSheetDialogFragment() {

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    private val binding by viewBinding(DialogBottomSheetInfoBinding::bind, R.id.root_layout)

    /**
     * A missing or non-string value makes this cast throw on first access, so instances need the
     * arguments that create sets.
     */
    private val titleString by lazy { requireArguments().get(KEY_TITLE) as String }
    private val descriptionString by lazy { requireArguments().get(KEY_DESCRIPTION) as String }

    companion object {

        val TAG: String = InfoBottomSheetDialog::class.java.simpleName
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_DESCRIPTION = "KEY_DESCRIPTION"

        fun create(title: String, description: String): InfoBottomSheetDialog {
            return InfoBottomSheetDialog().apply {
                arguments = bundleOf(
                    KEY_TITLE to title,
                    KEY_DESCRIPTION to description,
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent, and the binding delegate later binds to this
        // same view through R.id.root_layout.
        return DialogBottomSheetInfoBinding.inflate(inflater).root
    }

    override fun initViews(): Unit = binding.run {
        titleTv.text = titleString
        descriptionTv.text = descriptionString
    }
}
