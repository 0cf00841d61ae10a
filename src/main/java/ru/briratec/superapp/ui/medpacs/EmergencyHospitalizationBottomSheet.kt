/*
 * Shows a bottom sheet for placing an emergency hospitalization call. The phone number travels in
 * the arguments bundle. A tap on the call button logs an analytics event, then hands the number
 * through Listener to the parent fragment or, failing that, the activity. create builds a sheet
 * only when none is registered under TAG.
 */
package ru.briratec.superapp.ui.medpacs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.EmergencyHospitalizationBottomSheetBinding
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment

class EmergencyHospitalizationBottomSheet : AppBottomSheetDialogFragment() {

    /**
     * Read lazily on the first tap, so the arguments must already hold the number, as create sets
     * them; otherwise requireArguments throws.
     */
    private val phoneNumber: String by lazy { requireArguments()[KEY_PHONE_NUMBER] as String }

    private val binding by viewBinding(EmergencyHospitalizationBottomSheetBinding::bind)

    /**
     * Resolved once, on first use; if neither host implements Listener, a tap only logs the event.
     */
    private val parentListener: Listener? by lazy { parentFragment as? Listener ?: activity as? Listener }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return EmergencyHospitalizationBottomSheetBinding.inflate(inflater).root
    }

    override fun initViews() {
        binding.run {
            callBtn.setOnClickListener {
                analyticsLog(AnalyticsEvent.AnalyticsEventEmergencyHospitalizationTapped())
                parentListener?.callByPhone(phoneNumber)
            }
            closeBtn.setOnClickListener { dismiss() }
        }
    }

    interface Listener {
        fun callByPhone(phoneNumber: String)
    }

    companion object {
        private const val KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER"

        val TAG = EmergencyHospitalizationBottomSheet::class.qualifiedName

        /**
         * Returns null when a fragment tagged TAG already exists, so no duplicate sheet is built;
         * callers must check for null and show the sheet themselves.
         */
        fun create(fragmentManager: FragmentManager, phoneNumber: String) =
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                EmergencyHospitalizationBottomSheet().apply {
                    arguments = bundleOf(KEY_PHONE_NUMBER to phoneNumber)
                }
            } else null
    }
}
