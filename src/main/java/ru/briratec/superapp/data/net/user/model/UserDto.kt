package ru.briratec.superapp.data.net.user.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.auth.model.AuthenticatorType
import ru.briratec.superapp.domain.common.Gender
import ru.briratec.superapp.domain.user.model.Contacts
import ru.briratec.superapp.domain.user.model.OpenId
import ru.briratec.superapp.domain.user.model.Profile
import ru.briratec.superapp.domain.user.model.PwdStatus
import ru.briratec.superapp.domain.user.model.User
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

/**
 * Only sub, preferredUsername, createdAt and isVoluntaryConsentCreationAgreed lack defaults, so
 * decoding fails when any of them is absent. Every other claim may be missing and stays null.
 * SerialName maps JSON keys such as "email:reserved" that cannot be Kotlin identifiers.
 */
@Serializable
data class UserDto(
    val iss: String? = null,
    val sub: String,
    val aud: List<String>? = null,
    val iat: Int? = null,
    val rat: Int? = null,
    val amr: String? = null,
    @SerialName("auth_time")
    val authTime: Int? = null,
    @SerialName("sub:hash")
    val subHash: String? = null,
    @SerialName("preferred_username")
    val preferredUsername: String,
    val nickname: String? = null,
    val name: String? = null,
    @SerialName("given_name")
    val givenName: String? = null,
    @SerialName("middle_name")
    val middleName: String? = null,
    @SerialName("family_name")
    val familyName: String? = null,
    val picture: String? = null,
    val birthdate: String? = null,
    val gender: String? = null,
    val locale: String? = null,
    @SerialName("locale:language")
    val localeLanguage: String? = null,
    @SerialName("locale:territory")
    val localeTerritory: String? = null,
    @SerialName("office_id")
    val officeId: String? = null,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("updated_at")
    val updatedAt: String? = null,
    @SerialName("newsletter_subscription")
    val newsletterSubscription: Boolean? = null,
    val guid: String? = null,
    @SerialName("actual_address")
    val actualAddress: String? = null,
    @SerialName("timezone_offset")
    val timezoneOffset: String? = null,
    val email: String? = null,
    @SerialName("email_verified")
    val emailVerified: Boolean? = null,
    @SerialName("email:reserved")
    val emailReserved: String? = null,
    @SerialName("email_verified:reserved")
    val emailVerifiedReserved: Boolean? = null,
    @SerialName("phone_number")
    val phoneNumber: String? = null,
    @SerialName("phone_number_verified")
    val phoneNumberVerified: Boolean? = null,
    @SerialName("phone_number:reserved")
    val phoneNumberReserved: String? = null,
    @SerialName("phone_number_verified:reserved")
    val phoneNumberVerifiedReserved: Boolean? = null,
    @SerialName("contact_phone_number")
    val contactPhoneNumber: String? = null,
    @SerialName("contact_email")
    val contactEmail: String? = null,
    @SerialName("is_voluntary_consent_creation_agreed")
    val isVoluntaryConsentCreationAgreed: Boolean,
    val documents: List<UserDocumentDto>? = null,
    @SerialName("pwd_status")
    val pwdStatus: String? = null
) {
    // phoneNumber is copied into both Profile and Contacts. A missing newsletterSubscription
    // becomes false rather than null. birthdate uses the utc_iso_date_time format, while createdAt
    // and updatedAt use origin_iso_date_time_zone. An enum string that matches no constant becomes
    // null instead of failing the whole mapping.
    fun toDomain(): User = User(
        openId = OpenId(
            iss = iss,
            sub = sub,
            aud = aud,
            iat = iat,
            rat = rat,
            amr = amr?.toEnumOrNull<AuthenticatorType>(),
            authTime = authTime
        ),
        profile = Profile(
            subHash = subHash,
            preferredUsername = preferredUsername,
            nickname = nickname,
            name = name,
            givenName = givenName,
            middleName = middleName,
            familyName = familyName,
            picture = picture,
            birthdate = birthdate?.let { UtcDate.parseDate(it, UtcDate.DateParseFormat.utc_iso_date_time) },
            gender = gender?.toEnumOrNull<Gender>(),
            locale = locale,
            localeLanguage = localeLanguage,
            localeTerritory = localeTerritory,
            officeId = officeId,
            createdAt = UtcDate.parseDate(createdAt, UtcDate.DateParseFormat.origin_iso_date_time_zone),
            updatedAt = updatedAt?.let { UtcDate.parseDate(it, UtcDate.DateParseFormat.origin_iso_date_time_zone) },
            newsletterSubscription = newsletterSubscription ?: false,
            phoneNumber = phoneNumber,
            guid = guid,
            actualAddress = actualAddress,
            timezoneOffset = timezoneOffset,
            isVoluntaryConsentCreationAgreed = isVoluntaryConsentCreationAgreed,
        ),
        contacts = Contacts(
            email = email,
            emailVerified = emailVerified,
            emailReserved = emailReserved,
            emailVerifiedReserved = emailVerifiedReserved,
            phoneNumber = phoneNumber,
            phoneNumberVerified = phoneNumberVerified,
            phoneNumberReserved = phoneNumberReserved,
            phoneNumberVerifiedReserved = phoneNumberVerifiedReserved,
            contactPhoneNumber = contactPhoneNumber,
            contactEmail = contactEmail
        ),
        documents = documents?.map { it.toDomain() },
        pwdStatus = pwdStatus?.toEnumOrNull<PwdStatus>()
    )
}

// Resolves an enum constant by its serial name, then by its constant name,
// then by the upper snake case form of the value; null if none matches.
private inline fun <reified T : Enum<T>> String.toEnumOrNull(): T? {
    // Reads the enum's constant fields by reflection and pairs each field's serial name with its
    // constant name. Pairs without a serial name are dropped. The first pair whose serial name
    // equals the receiver supplies the constant name. For example, a constant FEMALE annotated
    // with serial name "female" maps "female" to "FEMALE".
    val constantName = T::class.java.declaredFields
        .filter { it.isEnumConstant }
        .map { findSerialNameValue(it.declaredAnnotations) to it.name }
        .mapNotNull { (serialName, fieldName) -> serialName?.let { it to fieldName } }
        .firstOrNull { it.first == this }
        ?.second
    // Each fallback runs only when the previous lookup throws.
    return try {
        // When no serial name matched, constantName is null and the !! throws. That exception is
        // caught below, so control moves on to the plain-name lookup.
        enumValueOf<T>(constantName!!)
    } catch (e: Exception) {
        try {
            // Second attempt: the receiver taken as the exact constant name, which is
            // case-sensitive, so "MALE" matches but "male" does not.
            enumValueOf<T>(this)
        } catch (e1: Exception) {
            try {
                // Third attempt: the receiver rewritten by camelToUpperSnakeCase before looking it
                // up as a constant name.
                enumValueOf<T>(camelToUpperSnakeCase(this))
            } catch (e2: Exception) {
                null
            }
        }
    }
}
