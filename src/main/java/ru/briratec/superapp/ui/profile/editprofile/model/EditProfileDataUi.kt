/*
 * Holds the edit-profile form's values as nullable strings and turns them into a domain edit
 * request. Every field defaults to null, so an empty form can be built with no arguments and
 * filled in piece by piece.
 */
package ru.briratec.superapp.ui.profile.editprofile.model

import ru.briratec.superapp.domain.common.Gender
import ru.briratec.superapp.domain.user.model.DocumentType
import ru.briratec.superapp.domain.user.model.UserDocument
import ru.briratec.superapp.domain.user.model.UserEdit
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.UtcDate.DateParseFormat

data class EditProfileDataUi(
    val firstName: String? = null,
    val lastName: String? = null,
    val fatherName: String? = null,
    val birthdate: String? = null,
    val gender: Gender? = null,
    val passportSeries: String? = null,
    val passportNumber: String? = null,
    val passportDateOfIssue: String? = null,
    val passportIssuedBy: String? = null,
    val registrationAddress: String? = null,
    val actualAddress: String? = null,
    val mobilePhone: String? = null,
    val email: String? = null
) {
    /**
     * Maps the names to given, middle and family name and wraps all passport fields in one
     * Russian-passport document. The registration address is sent twice: once on the user and once
     * inside that document.
     */
    fun toUserEdit() = UserEdit.MissingDocumentsUser(
        givenName = firstName,
        middleName = fatherName,
        familyName = lastName,
        birthdate = birthdate?.let {
            // The birthdate is parsed only when it is present, so a null field stays null and
            // parseDate is never called on it.
            UtcDate.parseDate(it, DateParseFormat.utc_ru_month_date)
        },
        gender = gender,
        actualAddress = actualAddress,
        registrationAddress = registrationAddress,
        contactPhoneNumber = mobilePhone,
        contactEmail = email,
        documents = listOf(
            UserDocument(
                type = DocumentType.RUSSIAN_PASSPORT,
                series = passportSeries,
                number = passportNumber,
                issuer = passportIssuedBy,
                null,
                issueAt = passportDateOfIssue?.let {
                    // The issue date uses the dots parse format, which differs from the format
                    // used for the birthdate above.
                    UtcDate.parseDate(it, DateParseFormat.utc_ru_dots_date)
                },
                null,
                registrationAddress = registrationAddress
            )
        )
    )
}
