/*
 * Holds a user's profile data, mostly nullable, with preferredUsername, createdAt and both
 * booleans required. toProfileEdit copies the editable subset into UserEdit.Profile by position.
 */
package ru.briratec.superapp.domain.user.model

import ru.briratec.superapp.domain.common.Gender
import ru.briratec.superapp.ui.utils.UtcDate

data class Profile(
    val subHash: String?,
    val preferredUsername: String,
    val nickname: String?,
    val name: String?,
    val givenName: String?,
    val middleName: String?,
    val familyName: String?,
    val picture: String?,
    val birthdate: UtcDate?,
    val gender: Gender?,
    val locale: String?,
    val localeLanguage: String?,
    val localeTerritory: String?,
    val officeId: String?,
    val createdAt: UtcDate,
    val updatedAt: UtcDate?,
    val newsletterSubscription: Boolean,
    val phoneNumber: String?,
    val guid: String?,
    val actualAddress: String?,
    val timezoneOffset: String?,
    val isVoluntaryConsentCreationAgreed:Boolean
) {
    /**
     * Leaves out identifiers, display names, picture, officeId, phoneNumber and timestamps.
     * Arguments are positional, so their order must follow the UserEdit.Profile constructor.
     */
    fun toProfileEdit() = UserEdit.Profile(
        givenName,
        middleName,
        familyName,
        birthdate,
        gender,
        locale,
        localeLanguage,
        localeTerritory,
        newsletterSubscription,
        actualAddress,
        timezoneOffset,
        isVoluntaryConsentCreationAgreed
    )
}
