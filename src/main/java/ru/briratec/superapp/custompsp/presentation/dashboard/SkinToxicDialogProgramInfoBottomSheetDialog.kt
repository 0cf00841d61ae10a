/*
 * Bottom sheet that shows fixed program information: it inflates a layout without binding any
 * data, and its companion supplies a factory and a tag for showing it.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DialogSkinToxicProgramInfoBinding
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment

/**
 * Dialog to show info about Psp program
 */
class SkinToxicDialogProgramInfoBottomSheetDialog : AppBottomSheetDialogFragment() {

    /**
     * Applies the app's bottom sheet style instead of the default dialog theme.
     */
    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is not kept because the content is static.
        val binding = DialogSkinToxicProgramInfoBinding.inflate(inflater)
        return binding.root
    }

    companion object {
        val TAG: String = SkinToxicDialogProgramInfoBottomSheetDialog::class.java.simpleName

        fun create() = SkinToxicDialogProgramInfoBottomSheetDialog()
    }
}
