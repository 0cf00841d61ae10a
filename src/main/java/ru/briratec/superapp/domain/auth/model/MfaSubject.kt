/*
 * One subject with its code and data type; Serializable to fit inside MfaChallengeParams.
 */
package ru.briratec.superapp.domain.auth.model

import java.io.Serializable
import ru.briratec.superapp.domain.common.AuthDataType

data class MfaSubject(
    val subject: String,
    val subjectCode: String,
    val type: AuthDataType
): Serializable
