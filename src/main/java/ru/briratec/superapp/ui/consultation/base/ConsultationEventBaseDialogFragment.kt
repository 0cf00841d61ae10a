/*
 * Base for full-screen, non-cancelable consultation dialogs that get an AppointmentInfo from their
 * arguments bundle. newInstance stores the info under KEY_APPOINTMENT_INFO_DATA, and
 * appointmentInfo reads it back lazily. initViews gives the subclass's background view the dialog
 * content background, clipped to its outline.
 */
package ru.briratec.superapp.ui.consultation.base

import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import ru.briratec.superapp.domain.appointment.model.AppointmentInfo
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.ui.dialogs.FullscreenPopupDialogFragment

abstract class ConsultationEventBaseDialogFragment(
    layoutRes: Int,
) : FullscreenPopupDialogFragment(layoutRes) {

    /**
     * Throws if the fragment has no arguments, and the cast fails if the key is missing or holds
     * another type, so read it only after newInstance has set the arguments.
     */
    val appointmentInfo by lazy {
        requireArguments().get(KEY_APPOINTMENT_INFO_DATA) as AppointmentInfo
    }

    val consultationType: ConsultationType get() = appointmentInfo.type

    override val contentWidth = ViewGroup.LayoutParams.MATCH_PARENT
    override val contentHeight = ViewGroup.LayoutParams.MATCH_PARENT

    abstract fun getBackgroundView(): View
    override fun isCancelable() = false

    fun showDialog(fragmentManager: FragmentManager, tag: String? = null) {
        this.show(fragmentManager, tag)
    }

    override fun initViews() {
        getBackgroundView().apply {
            background = getDialogContentBackground()
            clipToOutline = true
        }
    }

    companion object {
        const val KEY_APPOINTMENT_INFO_DATA = "KEY_APPOINTMENT_INFO_DATA"
        /**
         * Builds T through its no-argument constructor by reflection, so every subclass needs one.
         * bundleOf accepts the info only if AppointmentInfo is a type a Bundle can hold.
         */
        inline fun <reified T : ConsultationEventBaseDialogFragment> newInstance(
            appointmentInfo: AppointmentInfo
        ): T = T::class.java.newInstance().apply {
            arguments = bundleOf(KEY_APPOINTMENT_INFO_DATA to appointmentInfo)
        }
    }
}
