/*
 * Maps each appointment failure to the string resource shown for it. NO_ERROR carries a null
 * resource and is the only value for which hasError returns false.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model

import androidx.annotation.StringRes
import ru.briratec.superapp.R

enum class AppointmentErrorType(
    @param:StringRes @field:StringRes
    val errorString: Int?
) {
    ALREADY_HAVE_APPOINTMENT(R.string.doctor_consultation_already_have_appointment_error),
    SLOT_HAS_BEEN_TAKEN(R.string.doctor_consultation_slot_has_been_taken),
    NO_AVAILABLE_SLOT_NOW(R.string.doctor_consultation_no_slot_available),
    NOT_POSSIBLE_TO_BOOK_SLOT(R.string.doctor_consultation_not_possible_to_book_slot),
    DEFAULT_SOMETHING_WRONG_ERROR(R.string.common_oops_error),
    NO_ERROR(null);

    fun hasError() = this != NO_ERROR

}
