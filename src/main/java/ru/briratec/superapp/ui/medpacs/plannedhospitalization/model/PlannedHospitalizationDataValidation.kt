/*
 * Holds one validity flag per form requirement: phone, email, city and an attached file.
 */
package ru.briratec.superapp.ui.medpacs.plannedhospitalization.model

data class PlannedHospitalizationDataValidation(
    val isPhoneValid: Boolean = false,
    val isEmailValid: Boolean = false,
    val isCityValid: Boolean = false,
    val isFileAdded: Boolean = false,
) {
    /**
     * True only when all four flags are true, so a default-constructed instance fails.
     */
    fun isAllFieldsValid(): Boolean {
        return isPhoneValid && isEmailValid && isCityValid && isFileAdded
    }
}
