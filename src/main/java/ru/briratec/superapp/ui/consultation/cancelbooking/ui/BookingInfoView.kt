/*
 * A compound view that shows a summary of one booked appointment: the doctor's name, position,
 * clinic, photo, the consultation type and the start time. The layout is inflated into the view
 * once, when it is built, and setup fills it from an AppointmentInfo; setup may be called again to
 * show another appointment.
 */
package ru.briratec.superapp.ui.consultation.cancelbooking.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewBookingInfoBinding
import ru.briratec.superapp.domain.appointment.model.AppointmentInfo
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl

class BookingInfoView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        ViewBookingInfoBinding.inflate(LayoutInflater.from(context), this, true)

    fun setup(appointmentInfo: AppointmentInfo) = with(binding) {
        doctorNameTv.text = appointmentInfo.doctor.name
        doctorPositionTv.text = appointmentInfo.doctor.fullPositionWithDegree
        doctorWorkplaceTv.text = appointmentInfo.clinic.name
        // The URL is the first image's, or null when the doctor has no images or the list is
        // empty. The same placeholder drawable is passed for both fallback arguments.
        doctorImageIv.loadImageFromUrl(
            appointmentInfo.doctor.images?.firstOrNull()?.url,
            R.drawable.ic_doctor_placeholder,
            R.drawable.ic_doctor_placeholder
        )

        // Every type other than ONLINE, including any type added later, gets the offline label.
        appointmentTypeTv.text = context.getString(
            if (appointmentInfo.type == ConsultationType.ONLINE)
                R.string.appointment_type_online
            else
                R.string.appointment_type_offline
        )
        setDate(appointmentInfo.interval?.dateStart)
    }

    private fun setDate(date: UtcDate?) = with(binding) {
        // A null interval or null start time clears the field, so a view that already showed one
        // appointment keeps no stale date when set up again.
        if (date == null) {
            appointmentDateTv.text = ""
            return@with
        }
        appointmentDateTv.text = date.format(UtcDate.DateFormat.local_ddMMMMeeHHmm)
    }
}
