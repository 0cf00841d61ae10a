/*
 * Shows a full-height greeting popup for a medical package and reports the user's choice back to
 * its host. Arguments set by newInstance are read lazily, and the listener is resolved on the
 * first button click from the parent fragment or, failing that, the activity.
 */
package ru.briratec.superapp.ui.medpacs

import android.view.ViewGroup

import androidx.core.os.bundleOf

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentMedPacsInitialDialogBinding
import ru.briratec.superapp.ui.dialogs.FullscreenPopupDialogFragment
import ru.briratec.superapp.ui.medpacs.model.MedPack
import ru.briratec.superapp.ui.utils.extensions.setText

class MedPacsInitialDialogFragment : FullscreenPopupDialogFragment(R.layout.fragment_med_pacs_initial_dialog) {

    /**
     * Both lazy reads cast without checks, so a fragment created without newInstance throws on
     * first access.
     */
    private val userName: String by lazy { requireArguments().get(KEY_USER_NAME) as String }

    private val medPack: MedPack by lazy { requireArguments().get(KEY_MED_PACK_INFO) as MedPack }

    private val binding by viewBinding(FragmentMedPacsInitialDialogBinding::bind)

    /**
     * A parent fragment implementing Listener takes precedence over the activity; if neither
     * implements it, the first button click throws.
     */
    private val listener: Listener by lazy {
        parentFragment as? Listener ?: activity as? Listener
        ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    override val contentHeight: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initViews() {
        binding.apply {
            titleTv.setText(R.string.login_greeting, userName)
            // Dismisses first, then returns the same MedPack that was passed in, so the host gets
            // it back without storing it itself.
            closeButton.setOnClickListener {
                dismiss()
                listener.onMedPackPopupCancel(medPack)
            }
            yesButton.setOnClickListener {
                dismiss()
                listener.onMedPackPopupNext(medPack)
            }
        }
    }

    interface Listener {
        fun onMedPackPopupCancel(medPack: MedPack)
        fun onMedPackPopupNext(medPack: MedPack)
    }

    companion object {
        val TAG = MedPacsInitialDialogFragment::class.qualifiedName

        private const val KEY_USER_NAME = "KEY_USER_NAME"
        private const val KEY_MED_PACK_INFO = "KEY_MED_PACK_INFO"

        fun newInstance(userName: String, medPack: MedPack) = MedPacsInitialDialogFragment().apply {
            arguments = bundleOf(KEY_USER_NAME to userName, KEY_MED_PACK_INFO to medPack)
        }
    }
}
