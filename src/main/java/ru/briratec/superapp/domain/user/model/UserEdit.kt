/*
 * Describes user-data edits as one closed set of variants, each an immutable data class carrying
 * the fields of one kind of change. Code that receives a UserEdit tells the kinds apart by
 * subtype.
 */
package ru.briratec.superapp.domain.user.model

import ru.briratec.superapp.domain.common.Gender
import ru.briratec.superapp.ui.utils.UtcDate

/**
 * Because the class is sealed, a `when` over UserEdit can cover every variant without an else
 * branch.
 */
sealed class UserEdit {

    data class Contacts(
        val email: String?,
        val emailReserved: String?,
        val phoneNumber: String?,
        val phoneNumberReserved: String?,
        val contactPhoneNumber: String?,
        val contactEmail: String?,
    ) : UserEdit()

    /**
     * Only the new password is required; the current one may be null.
     */
    data class Pwd(
        val pwd: String?,
        val pwdNew: String,
    ) : UserEdit()

    /**
     * isVoluntaryConsentCreationAgreed is the only non-nullable field here.
     */
    data class Profile(
        val givenName: String?,
        val middleName: String?,
        val familyName: String?,
        val birthdate: UtcDate?,
        val gender: Gender?,
        val locale: String?,
        val localeLanguage: String?,
        val localeTerritory: String?,
        val newsletterSubscription: Boolean?,
        val actualAddress: String?,
        val timezoneOffset: String?,
        val isVoluntaryConsentCreationAgreed: Boolean,
    ) : UserEdit()

    data class Documents(val documents: List<UserDocument>) : UserEdit()

    /**
     * Carries personal fields, contacts and documents in one edit, and adds registrationAddress,
     * which Profile lacks.
     */
    data class MissingDocumentsUser(
        val givenName: String?,
        val middleName: String?,
        val familyName: String?,
        val birthdate: UtcDate?,
        val gender: Gender?,
        val actualAddress: String?,
        val registrationAddress: String?,
        val contactPhoneNumber: String?,
        val contactEmail: String?,
        val documents: List<UserDocument>
    ) : UserEdit()
}
