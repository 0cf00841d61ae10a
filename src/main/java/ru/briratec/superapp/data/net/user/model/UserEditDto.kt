/*
 * Turns domain user-edit requests into kotlinx.serialization payloads for the network layer. Each
 * variant of the sealed UserEditDto stands for one kind of edit, and SerialName maps its
 * properties to wire keys, including colon-qualified keys such as "locale:language" and
 * "phone_number:reserved". The companion fromDomain picks the variant from the UserEdit subtype
 * and copies fields across. On the way it formats birthdates with the utc_iso_date pattern and
 * converts gender and documents through their own DTO fromDomain functions.
 */
package ru.briratec.superapp.data.net.user.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.briratec.superapp.data.net.common.model.GenderDto
import ru.briratec.superapp.domain.user.model.UserEdit
import ru.briratec.superapp.ui.utils.UtcDate

/**
 * When a value is encoded through the UserEditDto base type, kotlinx.serialization treats this
 * sealed hierarchy polymorphically and adds a class discriminator. Encoding a concrete subclass
 * type directly does not add one.
 */
@Serializable
sealed class UserEditDto {

    /**
     * Only isVoluntaryConsentCreationAgreed has no default, so every ProfileDto must state it
     * explicitly, and decoding fails if its key is absent.
     */
    @Serializable
    data class ProfileDto(
        @SerialName("given_name") val givenName: String? = null,
        @SerialName("middle_name") val middleName: String? = null,
        @SerialName("family_name") val familyName: String? = null,
        val birthdate: String? = null,
        val gender: GenderDto? = null,
        val locale: String? = null,
        @SerialName("timezone_offset") val timezoneOffset: String? = null,
        @SerialName("locale:language") val localeLanguage: String? = null,
        @SerialName("locale:territory") val localeTerritory: String? = null,
        @SerialName("newsletter_subscription") val newsletterSubscription: Boolean? = null,
        @SerialName("actual_address") val actualAddress: String? = null,
        @SerialName("is_voluntary_consent_creation_agreed")
        val isVoluntaryConsentCreationAgreed: Boolean
    ) : UserEditDto()

    /**
     * Every contact field is optional. The reserved email and phone are carried under their own
     * keys, apart from the primary and contact values.
     */
    @Serializable
    data class ContactsDto(
        val email: String? = null,
        @SerialName("email:reserved") val emailReserved: String? = null,
        @SerialName("phone_number") val phoneNumber: String? = null,
        @SerialName("phone_number:reserved") val phoneNumberReserved: String? = null,
        @SerialName("contact_phone_number") val contactPhoneNumber: String? = null,
        @SerialName("contact_email") val contactEmail: String? = null
    ) : UserEditDto()

    /**
     * The documents list is required, and an empty list is encoded as an empty array.
     */
    @Serializable
    data class DocumentsEditDto(
        val documents: List<UserDocumentDto>
    ) : UserEditDto()

    /**
     * The current password may be null, but pwdNew has no default and must always be supplied.
     */
    @Serializable
    data class PwdDto(
        val pwd: String? = null,
        @SerialName("pwd:new") val pwdNew: String
    ) : UserEditDto()

    /**
     * Carries identity, addresses, contacts and documents in one payload. Of these, only documents
     * is required.
     */
    @Serializable
    data class MissingDocumentsUserDto(
        @SerialName("given_name") val givenName: String? = null,
        @SerialName("middle_name") val middleName: String? = null,
        @SerialName("family_name") val familyName: String? = null,
        val birthdate: String? = null,
        val gender: GenderDto? = null,
        @SerialName("actual_address") val actualAddress: String? = null,
        @SerialName("registration_address") val registrationAddress: String? = null,
        @SerialName("contact_phone_number") val contactPhoneNumber: String? = null,
        @SerialName("contact_email") val contactEmail: String? = null,
        val documents: List<UserDocumentDto>
    ) : UserEditDto()

    companion object {
        // The when has no else branch, so adding a UserEdit subtype stops this from compiling
        // until a matching branch is written. A null birthdate or gender stays null instead of
        // being formatted or converted. Document lists are mapped element by element in their
        // original order.
        fun fromDomain(edit: UserEdit): UserEditDto = when (edit) {
            is UserEdit.Profile -> ProfileDto(
                givenName = edit.givenName,
                middleName = edit.middleName,
                familyName = edit.familyName,
                birthdate = edit.birthdate?.format(UtcDate.DateFormat.utc_iso_date),
                gender = edit.gender?.let(GenderDto.Companion::fromDomain),
                locale = edit.locale,
                timezoneOffset = edit.timezoneOffset,
                localeLanguage = edit.localeLanguage,
                localeTerritory = edit.localeTerritory,
                newsletterSubscription = edit.newsletterSubscription,
                actualAddress = edit.actualAddress,
                isVoluntaryConsentCreationAgreed = edit.isVoluntaryConsentCreationAgreed
            )
            is UserEdit.Contacts -> ContactsDto(
                email = edit.email,
                emailReserved = edit.emailReserved,
                phoneNumber = edit.phoneNumber,
                phoneNumberReserved = edit.phoneNumberReserved,
                contactPhoneNumber = edit.contactPhoneNumber,
                contactEmail = edit.contactEmail
            )
            is UserEdit.Documents -> DocumentsEditDto(
                documents = edit.documents.map { UserDocumentDto.fromDomain(it) }
            )
            is UserEdit.Pwd -> PwdDto(
                pwd = edit.pwd,
                pwdNew = edit.pwdNew
            )
            is UserEdit.MissingDocumentsUser -> MissingDocumentsUserDto(
                givenName = edit.givenName,
                middleName = edit.middleName,
                familyName = edit.familyName,
                birthdate = edit.birthdate?.format(UtcDate.DateFormat.utc_iso_date),
                gender = edit.gender?.let(GenderDto.Companion::fromDomain),
                actualAddress = edit.actualAddress,
                registrationAddress = edit.registrationAddress,
                contactPhoneNumber = edit.contactPhoneNumber,
                contactEmail = edit.contactEmail,
                documents = edit.documents.map { UserDocumentDto.fromDomain(it) }
            )
        }
    }
}
