/*
 * Optional personal details for an MFA challenge; every field is mutable, nullable and starts as
 * null.
 */
package ru.briratec.superapp.domain.auth.model

import java.time.LocalDate
import ru.briratec.superapp.domain.common.Gender

data class MfaChallengeMeta(
    var givenName: String? = null,
    var middleName: String? = null,
    var familyName: String? = null,
    var birthDate: LocalDate? = null,
    var gender: Gender? = null
)
