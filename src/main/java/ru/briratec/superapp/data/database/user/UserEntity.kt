package ru.briratec.superapp.data.database.user

import androidx.room.Entity
import androidx.room.PrimaryKey

import ru.briratec.superapp.data.net.auth.model.AuthenticatorTypeDto
import ru.briratec.superapp.data.net.common.model.GenderDto
import ru.briratec.superapp.data.net.user.model.PwdStatusDto
import ru.briratec.superapp.data.net.user.model.UserDocumentDto
import ru.briratec.superapp.domain.user.model.Contacts
import ru.briratec.superapp.domain.user.model.OpenId
import ru.briratec.superapp.domain.user.model.Profile
import ru.briratec.superapp.domain.user.model.User
import ru.briratec.superapp.ui.utils.UtcDate

/**
 * id defaults to 1 and fromDomain never sets it, so each entity built from a domain user gets the
 * same primary key. The table therefore keeps at most one user row under that key. sub,
 * preferredUsername, createdAt and isVoluntaryConsentCreationAgreed are the only required columns.
 */
@Entity(tableName = "user")
data class UserEntity(
    @PrimaryKey
    val id: Long = 1,
    val iss: String? = null,
    val sub: String,
    val aud: List<String>? = null,
    val iat: Int? = null,
    val rat: Int? = null,
    val amr: AuthenticatorTypeDto? = null,
    val authTime: Int? = null,
    val subHash: String? = null,
    val preferredUsername: String,
    val nickname: String? = null,
    val name: String? = null,
    val givenName: String? = null,
    val middleName: String? = null,
    val familyName: String? = null,
    val picture: String? = null,
    val birthdate: String? = null,
    val gender: GenderDto? = null,
    val locale: String? = null,
    val localeLanguage: String? = null,
    val localeTerritory: String? = null,
    val officeId: String? = null,
    val createdAt: String,
    val updatedAt: String? = null,
    val newsletterSubscription: Boolean? = null,
    val guid: String? = null,
    val actualAddress: String? = null,
    val timezoneOffset: String? = null,
    val isVoluntaryConsentCreationAgreed : Boolean,
    val email: String? = null,
    val emailVerified: Boolean? = null,
    val emailReserved: String? = null,
    val emailVerifiedReserved: Boolean? = null,
    val phoneNumber: String? = null,
    val phoneNumberVerified: Boolean? = null,
    val phoneNumberReserved: String? = null,
    val phoneNumberVerifiedReserved: Boolean? = null,
    val contactPhoneNumber: String? = null,
    val contactEmail: String? = null,
    val documents: List<UserDocumentDto>? = null,
    val pwdStatus: PwdStatusDto? = null
) {

    // Builds the domain User by grouping the flat columns into four parts. Nullable columns stay
    // null unless a default is applied below.
    fun toDomain(): User {
        // The amr value is mapped only when present, so a missing authenticator type stays null in
        // OpenId.
        val openId = OpenId(
            iss = iss,
            sub = sub,
            aud = aud,
            iat = iat,
            rat = rat,
            amr = amr?.toDomain(),
            authTime = authTime
        )

        // birthdate and updatedAt are parsed only when stored, but createdAt is always parsed. A
        // stored newsletterSubscription of null reads back as false, and saving that User again
        // writes false rather than null. The phoneNumber column is also copied into Contacts
        // below, so the two views share one value.
        val profile = Profile(
            subHash = subHash,
            preferredUsername = preferredUsername,
            nickname = nickname,
            name = name,
            givenName = givenName,
            middleName = middleName,
            familyName = familyName,
            picture = picture,
            birthdate = birthdate?.let { dateInfo ->  UtcDate.parseDate(dateInfo,UtcDate.DateParseFormat.origin_iso_date_time_zone)   },
            gender = gender?.toDomain(),
            locale = locale,
            localeLanguage = localeLanguage,
            localeTerritory = localeTerritory,
            officeId = officeId,
            createdAt = UtcDate.parseDate(createdAt,UtcDate.DateParseFormat.origin_iso_date_time_zone),
            updatedAt = updatedAt?.let { dateInfo ->  UtcDate.parseDate(dateInfo,UtcDate.DateParseFormat.origin_iso_date_time_zone)   },
            newsletterSubscription = newsletterSubscription ?: false,
            phoneNumber = phoneNumber,
            guid = guid,
            actualAddress = actualAddress,
            timezoneOffset = timezoneOffset,
            isVoluntaryConsentCreationAgreed = isVoluntaryConsentCreationAgreed,
            )

        // The email and phone fields and their reserved counterparts are passed through unchanged,
        // with no check between verified flags and values.
        val contacts = Contacts(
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
        )

        // A null documents column becomes an empty list, so callers of the domain User do not need
        // a null check here.
        val documentsDomain = documents?.map { it.toDomain() } ?: emptyList()
        // Shadows the pwdStatus column with its domain mapping; a missing status stays null.
        val pwdStatus = pwdStatus?.toDomain()

        // The four assembled parts plus password status make up the returned User.
        return User(
            openId = openId,
            profile = profile,
            contacts = contacts,
            documents = documentsDomain,
            pwdStatus = pwdStatus
        )
    }

    // Holds the reverse mapping so an entity can be built without an existing instance.
    companion object {
        fun fromDomain(user: User): UserEntity {
            // id is omitted, so the default of 1 is used. documents are mapped only when the
            // User's list is non-null, and amr, gender and pwdStatus go through their DTO
            // fromDomain converters only when set.
            return UserEntity(
                iss = user.openId.iss,
                sub = user.openId.sub,
                aud = user.openId.aud,
                iat = user.openId.iat,
                rat = user.openId.rat,
                amr = user.openId.amr?.let { AuthenticatorTypeDto.fromDomain(it) },
                authTime = user.openId.authTime,
                subHash = user.profile.subHash,
                preferredUsername = user.profile.preferredUsername,
                nickname = user.profile.nickname,
                name = user.profile.name,
                givenName = user.profile.givenName,
                middleName = user.profile.middleName,
                familyName = user.profile.familyName,
                picture = user.profile.picture,
                birthdate = user.profile.birthdate?.format(UtcDate.DateFormat.utc_iso_date_time_zone),
                gender = user.profile.gender?.let { GenderDto.fromDomain(it) },
                locale = user.profile.locale,
                localeLanguage = user.profile.localeLanguage,
                localeTerritory = user.profile.localeTerritory,
                officeId = user.profile.officeId,
                createdAt = user.profile.createdAt.format(UtcDate.DateFormat.utc_iso_date_time_zone),
                updatedAt = user.profile.updatedAt?.format(UtcDate.DateFormat.utc_iso_date_time_zone),
                newsletterSubscription = user.profile.newsletterSubscription,
                guid = user.profile.guid,
                actualAddress = user.profile.actualAddress,
                timezoneOffset = user.profile.timezoneOffset,
                isVoluntaryConsentCreationAgreed = user.profile.isVoluntaryConsentCreationAgreed,
                email = user.contacts.email,
                emailVerified = user.contacts.emailVerified,
                emailReserved = user.contacts.emailReserved,
                emailVerifiedReserved = user.contacts.emailVerifiedReserved,
                phoneNumber = user.contacts.phoneNumber,
                phoneNumberVerified = user.contacts.phoneNumberVerified,
                phoneNumberReserved = user.contacts.phoneNumberReserved,
                phoneNumberVerifiedReserved = user.contacts.phoneNumberVerifiedReserved,
                contactPhoneNumber = user.contacts.contactPhoneNumber,
                contactEmail = user.contacts.contactEmail,
                documents = user.documents?.map { UserDocumentDto.fromDomain(it) },
                pwdStatus = user.pwdStatus?.let { PwdStatusDto.fromDomain(it) }
            )
        }
    }
}
