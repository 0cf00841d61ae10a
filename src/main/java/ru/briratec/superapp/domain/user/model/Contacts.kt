/*
 * Holds a user's email and phone contacts, each with an optional reserved value and verification
 * flags, and converts them to the editable form.
 */
package ru.briratec.superapp.domain.user.model

data class Contacts(
    val email: String?,
    val emailVerified: Boolean?,
    val emailReserved: String?,
    val emailVerifiedReserved: Boolean?,
    val phoneNumber: String?,
    val phoneNumberVerified: Boolean?,
    val phoneNumberReserved: String?,
    val phoneNumberVerifiedReserved: Boolean?,
    val contactPhoneNumber: String?,
    val contactEmail: String?
) {
    /**
     * The four verification flags are not carried over, and the other six fields are copied as
     * they are, nulls included.
     */
    fun toContactsEdit(): UserEdit.Contacts =
        UserEdit.Contacts(
            email = email,
            emailReserved = emailReserved,
            phoneNumber = phoneNumber,
            phoneNumberReserved = phoneNumberReserved,
            contactPhoneNumber = contactPhoneNumber,
            contactEmail = contactEmail
        )
}
