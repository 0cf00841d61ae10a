/*
 * Fills the edit form from a loaded user, the reverse of toUserEdit. It formats dates into the
 * text forms the form shows.
 */
@file:JvmName("EditProfileDataUiKt")

package ru.briratec.superapp.ui.profile.editprofile.model

import ru.briratec.superapp.domain.user.model.DocumentType
import ru.briratec.superapp.domain.user.model.User
import ru.briratec.superapp.ui.utils.UtcDate.DateFormat

fun User.toEditProfileDataUi(): EditProfileDataUi {
    // Only the first Russian passport is used. If there are no documents or no passport, every
    // passport field and the registration address stay null.
    val currentPassport = documents?.firstOrNull { document ->
        document.type == DocumentType.RUSSIAN_PASSPORT
    }

    return EditProfileDataUi(
        firstName = profile.givenName,
        lastName = profile.familyName,
        fatherName = profile.middleName,
        birthdate = profile.birthdate?.format(DateFormat.local_ddMMMMyyyy),
        gender = profile.gender,
        passportSeries = currentPassport?.series,
        passportNumber = currentPassport?.number,
        passportDateOfIssue = currentPassport?.issueAt?.format(DateFormat.local_ddMMyyyy),
        passportIssuedBy = currentPassport?.issuer,
        registrationAddress = currentPassport?.registrationAddress,
        actualAddress = profile.actualAddress,
        mobilePhone = contacts.contactPhoneNumber ?: contacts.phoneNumber,
        email = contacts.contactEmail,
    )
}
