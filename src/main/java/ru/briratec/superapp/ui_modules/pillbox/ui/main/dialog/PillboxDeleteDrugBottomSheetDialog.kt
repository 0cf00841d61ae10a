/*
 * Asks the user to confirm deleting one pillbox drug and reports a yes to whichever parent
 * fragment or activity implements Listener. create puts the drug id into the fragment arguments,
 * which survive recreation. drugId reads it back lazily, and initViews wires the two buttons, each
 * of which dismisses the sheet.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DialogBottomSheetPillboxDeleteDrugBinding
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment

class PillboxDeleteDrugBottomSheetDialog : AppBottomSheetDialogFragment() {

    interface Listener {
        fun onDeleteDrugClick(pillboxDrugId: String)
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    /**
     * Looked up once, on the first click. The parent fragment wins over the activity, and if
     * neither implements Listener the yes button only dismisses.
     */
    private val parentListener: Listener? by lazy {
        parentFragment as? Listener ?: activity as? Listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogBottomSheetPillboxDeleteDrugBinding.inflate(inflater).root

    private val binding by viewBinding(DialogBottomSheetPillboxDeleteDrugBinding::bind)

    private val drugId by lazy { requireArguments().get(KEY_DRUG_ID) as String }

    override fun initViews() {
        binding.deleteDrugYesBt.setOnClickListener {
            parentListener?.onDeleteDrugClick(drugId)
            dismiss()
        }
        binding.deleteDrugNoBt.setOnClickListener { dismiss() }
    }

    companion object {

        val TAG: String = PillboxDeleteDrugBottomSheetDialog::class.java.simpleName

        private const val KEY_DRUG_ID = "KEY_DRUG_ID"

        fun create(drugId: String) = PillboxDeleteDrugBottomSheetDialog().apply {
            arguments = bundleOf(KEY_DRUG_ID to drugId)
        }
    }
}
