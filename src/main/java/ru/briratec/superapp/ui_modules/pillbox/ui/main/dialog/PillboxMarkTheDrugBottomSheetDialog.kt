/*
 * Shows one drug scheduled for the day and lets the user mark it as taken or skipped, passing the
 * choice to the parent fragment or activity that implements Listener. create stores the whole
 * model in the arguments. initViews fills the name, form and comment from it and wires both
 * buttons, which report the drug id and then dismiss.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DialogBottomSheetPillboxMarkTheDrugBinding
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment
import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.PillboxAllDrugsForDayInfoUi

class PillboxMarkTheDrugBottomSheetDialog : AppBottomSheetDialogFragment() {

    interface Listener {
        fun onDrugStatusChangeClick(drugId: String, isDrugTaken: Boolean)
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    private val parentListener: Listener? by lazy {
        parentFragment as? Listener ?: activity as? Listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogBottomSheetPillboxMarkTheDrugBinding.inflate(inflater).root

    private val binding by viewBinding(DialogBottomSheetPillboxMarkTheDrugBinding::bind)

    /**
     * bundleOf only accepts values a Bundle can hold, so the model must be Parcelable or
     * Serializable. The cast fails if the dialog was built without create.
     */
    private val drugInfo by lazy { requireArguments().get(KEY_DRUG_INFO) as PillboxAllDrugsForDayInfoUi }

    override fun initViews() {
        binding.drugNameTv.text = drugInfo.drugName
        // For a form titled Tablets and a quantity of 2 this reads "Tablets: 2".
        binding.drugFormTv.text = "${drugInfo.drugForm.title}: ${drugInfo.quantity}"
        binding.commentTv.text = drugInfo.comment
        // A null or blank comment hides the line instead of leaving an empty gap.
        binding.commentTv.isVisible = !drugInfo.comment.isNullOrBlank()
        binding.takenDrugBt.setOnClickListener {
            parentListener?.onDrugStatusChangeClick(drugInfo.id, true)
            dismiss()
        }
        binding.skippedDrugBt.setOnClickListener {
            parentListener?.onDrugStatusChangeClick(drugInfo.id, false)
            dismiss()
        }
    }

    companion object {

        val TAG: String = PillboxMarkTheDrugBottomSheetDialog::class.java.simpleName

        private const val KEY_DRUG_INFO = "KEY_DRUG_INFO"

        fun create(drugInfo: PillboxAllDrugsForDayInfoUi) = PillboxMarkTheDrugBottomSheetDialog().apply {
            arguments = bundleOf(KEY_DRUG_INFO to drugInfo)
        }
    }
}
