/*
 * Shows a bottom sheet whose single OK button closes it. create() builds a new instance, and TAG
 * gives the class's simple name to show it under.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard.healthdiarysurvey.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DialogBottomSheetNeedToTakePhotoBinding
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment

class NeedToTakePhotoBottomSheetDialog : AppBottomSheetDialogFragment() {

    /**
     * The binding is taken from the fragment's view, so it can only be read once onCreateView has
     * returned that view.
     */
    private val binding: DialogBottomSheetNeedToTakePhotoBinding by viewBinding(DialogBottomSheetNeedToTakePhotoBinding::bind)

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = DialogBottomSheetNeedToTakePhotoBinding.inflate(inflater).root

    override fun initViews() {
        // Dismissing is the only action, and nothing is sent back to whoever showed the sheet.
        binding.okButton.setOnClickListener { dismiss() }
    }

    companion object {
        val TAG: String = NeedToTakePhotoBottomSheetDialog::class.java.simpleName
        fun create() = NeedToTakePhotoBottomSheetDialog()
    }
}
