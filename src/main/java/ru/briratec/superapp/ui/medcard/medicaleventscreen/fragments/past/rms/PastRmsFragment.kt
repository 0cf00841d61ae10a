/*
 * Shows a past RMS medical event as a list and forwards chat and call taps to a host. The event is
 * read lazily from the arguments that newInstance sets, so create the fragment through
 * newInstance. Taps go to a Listener taken from the parent fragment or, failing that, the
 * activity.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.rms

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ConcatAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentRmsPastEventBinding
import ru.briratec.superapp.domain.medpacs.model.RmsMedicalEventInfo
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.adapters.RmsPastEventHeaderAdapter

class PastRmsFragment : AppFragment(R.layout.fragment_rms_past_event) {

    private val binding by viewBinding(FragmentRmsPastEventBinding::bind)

    /**
     * Throws when initViews runs if the key is absent or holds another type.
     */
    private val event by lazy { requireArguments().get(KEY_RMS_MEDICAL_EVENT_INFO) as RmsMedicalEventInfo }

    /**
     * The parent fragment wins over the activity; the lookup happens on the first tap and throws
     * if neither implements Listener.
     */
    private val listener by lazy {
        parentFragment as? Listener
            ?: activity as? Listener
            ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    private val rmsHeaderAdapter: RmsPastEventHeaderAdapter = RmsPastEventHeaderAdapter()

    private val concatAdapter = ConcatAdapter().apply {
        addAdapter(rmsHeaderAdapter)
    }

    override fun initViews() {
        binding.contentRv.adapter = concatAdapter
        rmsHeaderAdapter.setData(event)
        binding.chatBtn.setOnClickListener {
            // The chat tap is ignored when the event has no policy number.
            event.policyNumber?.also { policyNumber -> listener.onRmsChatClick(policyNumber) }
        }
        binding.callBtn.setOnClickListener { listener.onRmsPhoneClick(event.clinic.phone) }
    }

    interface Listener {
        fun onRmsChatClick(policyNumber: String)
        fun onRmsPhoneClick(phone: String)
    }

    companion object {

        val TAG = PastRmsFragment::class.qualifiedName

        private const val KEY_RMS_MEDICAL_EVENT_INFO = "KEY_RMS_MEDICAL_EVENT_INFO"

        fun newInstance(rmsMedicalEventInfo: RmsMedicalEventInfo): PastRmsFragment {
            return PastRmsFragment().apply {
                // bundleOf accepts the value only if its type can go in a Bundle, such as
                // Parcelable or Serializable.
                arguments = bundleOf(KEY_RMS_MEDICAL_EVENT_INFO to rmsMedicalEventInfo)
            }
        }
    }
}
