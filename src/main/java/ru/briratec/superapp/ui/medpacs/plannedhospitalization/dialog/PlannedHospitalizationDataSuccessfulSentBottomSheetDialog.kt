/*
 * Shows a bottom sheet confirming that planned hospitalization data was sent. Back press, outside
 * touch and dragging cannot close it, so its one button is the only way out. That button asks the
 * host to close the sheet through Listener. If neither the parent fragment nor the activity
 * implements Listener, the button does nothing.
 */
package ru.briratec.superapp.ui.medpacs.plannedhospitalization.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.PlannedHospitalizationDataSuccessfulSentBinding
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment

class PlannedHospitalizationDataSuccessfulSentBottomSheetDialog : AppBottomSheetDialogFragment() {

    private val binding: PlannedHospitalizationDataSuccessfulSentBinding by viewBinding(PlannedHospitalizationDataSuccessfulSentBinding::bind)

    /**
     * This is resolved lazily on first use, after the fragment is attached. A parent fragment that
     * implements Listener takes precedence over the activity.
     */
    private val parentListener by lazy {
        when {
            parentFragment is Listener -> parentFragment as Listener
            activity is Listener -> activity as Listener
            else -> null
        }
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    /**
     * The fragment's isCancelable blocks back press, and the behavior flag blocks swiping the
     * sheet down. The cast assumes the base class builds a BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        this@PlannedHospitalizationDataSuccessfulSentBottomSheetDialog.isCancelable = false
        setCanceledOnTouchOutside(false)
        (this as BottomSheetDialog).behavior.isDraggable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return PlannedHospitalizationDataSuccessfulSentBinding.inflate(inflater).root
    }

    override fun initViews() {
        binding.apply {
            successBtn.setOnClickListener {
                parentListener?.closeDialog()
            }
        }
    }

    interface Listener {
        fun closeDialog()
    }

    companion object {

        /**
         * qualifiedName is nullable, so TAG is typed String?.
         */
        val TAG = PlannedHospitalizationDataSuccessfulSentBottomSheetDialog::class.qualifiedName
    }
}
