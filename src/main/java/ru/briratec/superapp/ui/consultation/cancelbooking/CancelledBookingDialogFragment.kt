/*
 * Shows the outcome of a booking cancellation in a full-size popup, from a CancelResultUi passed
 * through the fragment arguments by showDialog. initViews sets the title by consultation type and
 * picks the description, icon and support link from the refund status. Button clicks are forwarded
 * to a Listener that the hosting parent fragment or activity must implement. Description
 * visibility is decided in two passes, first by type and then by refund status.
 */
package ru.briratec.superapp.ui.consultation.cancelbooking

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentCancelledBookingBinding
import ru.briratec.superapp.domain.appointment.model.RefundStatus
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.ui.consultation.cancelbooking.model.CancelResultUi
import ru.briratec.superapp.ui.dialogs.FullscreenPopupDialogFragment
import ru.briratec.superapp.ui.utils.helpers.IntentHelper

class CancelledBookingDialogFragment : FullscreenPopupDialogFragment(R.layout.fragment_cancelled_booking) {

    override val contentWidth: Int get() = MATCH_PARENT
    override val contentHeight: Int get() = MATCH_PARENT
    /**
     * Reports the dialog as not cancelable, so it is left through the two Listener callbacks.
     */
    override fun isCancelable(): Boolean = false

    private val binding by viewBinding(FragmentCancelledBookingBinding::bind)
    private val backgroundView: View get() = binding.scrollView
    /**
     * Read lazily from the arguments that showDialog sets. A missing or wrongly typed value throws
     * on first access, which happens during initViews.
     */
    private val cancelResult: CancelResultUi by lazy { requireArguments().get(KEY_CANCEL_RESULT) as CancelResultUi }
    /**
     * Looked up on first use, which happens only inside the click handlers. It checks the parent
     * fragment first and then the activity, and if neither implements Listener, the click throws.
     */
    private val listener: Listener by lazy {
        parentFragment as? Listener
            ?: activity as? Listener
            ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    override fun initViews() {
        // Reads the delegated binding once into a local for the rest of the method.
        val binding = binding
        super.initViews()
        val type = cancelResult.appointmentInfo.type
        backgroundView.background = getDialogContentBackground()
        // Clips the scroll view's content to the outline of the background set above.
        backgroundView.clipToOutline = true

        binding.bookingInfoView.setup(cancelResult.appointmentInfo)

        binding.goToMainBtnTv.setOnClickListener {
            listener.onCancelledBookingGoToMain()
        }

        binding.closeBtnIv.setOnClickListener {
            listener.onCancelledBookingCloseClick()
        }

        binding.titleTv.text = getString(
            when (type) {
                ConsultationType.ONLINE -> R.string.booking_cancelled_title_online
                ConsultationType.OFFLINE -> R.string.booking_cancelled_title_offline
            }
        )

        // This pass only reflects the type. The refund branch below can hide the description again
        // but never shows it.
        binding.descriptionTv.isVisible = when (type) {
            ConsultationType.ONLINE -> true
            ConsultationType.OFFLINE -> false
        }

        // Only a FAILED refund shows the support link. Its click listener is always set but can
        // only be reached while the link is visible.
        binding.contactUsTv.isVisible = cancelResult.refundStatus == RefundStatus.FAILED
        binding.contactUsTv.setOnClickListener {
            startActivity(
                IntentHelper.getWriteToSupportEmailIntent(
                    getString(R.string.booking_cancelled_refund_failed_email_template)
                )
            )
        }

        // Examples: ONLINE with SUCCEED shows the description and a tick. OFFLINE with FAILED
        // keeps the description hidden but shows the error icon and the contact link. Any other
        // status hides the description and shows a tick.
        when (cancelResult.refundStatus) {
            RefundStatus.SUCCEED -> {
                binding.descriptionTv.setText(R.string.booking_cancelled_refund_succeed_description)
                binding.iconIv.setImageResource(R.drawable.ic_round_tick)
            }
            RefundStatus.FAILED -> {
                binding.descriptionTv.setText(R.string.booking_cancelled_refund_failed_description)
                binding.iconIv.setImageResource(R.drawable.ic_error_round)
            }
            else -> {
                binding.descriptionTv.isVisible = false
                binding.iconIv.setImageResource(R.drawable.ic_round_tick)
            }
        }
    }

    /**
     * Must be implemented by the parent fragment or by the activity that hosts the dialog.
     */
    interface Listener {
        fun onCancelledBookingCloseClick()
        fun onCancelledBookingGoToMain()
    }

    companion object {
        private const val KEY_CANCEL_RESULT = "KEY_CANCEL_RESULT"
        val TAG: String = CancelledBookingDialogFragment::class.java.simpleName

        /**
         * Creates the dialog and stores the result in its arguments before show, so that
         * cancelResult can read it. It then shows the dialog under TAG and returns the instance.
         */
        fun showDialog(
            cancelResult: CancelResultUi,
            fragmentManager: FragmentManager,
        ): CancelledBookingDialogFragment = CancelledBookingDialogFragment().apply {
            arguments = bundleOf(
                KEY_CANCEL_RESULT to cancelResult,
            )
            show(fragmentManager, TAG)
        }
    }
}
