/*
 * Turns a domain MFA submission into one of two serializable request bodies. The outer fromDomain
 * picks the body by domain subtype. Default params give a body with authenticator, binding code,
 * code and MFA token. User-data params add gender, birth date, three name fields and two agreement
 * flags. Authenticator and gender go through their own DTO mappers, and the birth date is turned
 * into a string.
 */
package ru.briratec.superapp.data.net.auth.model

import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.briratec.superapp.data.net.common.model.GenderDto
import ru.briratec.superapp.domain.auth.model.SubmitMfaParams

/**
 * The quoted Z is a literal letter, not a formatted offset, so the output is always the date
 * followed by Z.
 */
private const val UTC_FORMAT = "yyyy-MM-dd'Z'"

sealed class SubmitMfaParamsDto {

    companion object {
        /**
         * This when has no else branch and is used as a value, so the two branches must cover
         * every SubmitMfaParams subtype; a new subtype fails to compile until it gets a branch
         * here.
         */
        fun fromDomain(params: SubmitMfaParams): SubmitMfaParamsDto {
            return when (params) {
                is SubmitMfaParams.DefaultMfaParams -> DefaultMfaParamsDto.fromDomain(params)
                is SubmitMfaParams.UserDataMfaParams -> UserParamsDto.fromDomain(params)
            }
        }
    }

    @Serializable
    data class DefaultMfaParamsDto(
        val authenticator: AuthenticatorTypeDto,
        @SerialName("binding_code")
        val bindingCode: String,
        val code: String,
        @SerialName("mfa_token")
        val mfaToken: String
    ) : SubmitMfaParamsDto() {
        companion object {
            /**
             * Codes and token are copied unchanged; only the authenticator is converted.
             */
            fun fromDomain(params: SubmitMfaParams.DefaultMfaParams): DefaultMfaParamsDto {
                return DefaultMfaParamsDto(
                    authenticator = AuthenticatorTypeDto.fromDomain(params.authenticator),
                    bindingCode = params.bindingCode,
                    code = params.code,
                    mfaToken = params.mfaToken
                )
            }
        }
    }

    /**
     * Some wire keys differ from property names: birthDay is sent as birthdate and secondName as
     * second_name.
     */
    @Serializable
    data class UserParamsDto(
        val authenticator: AuthenticatorTypeDto,
        @SerialName("binding_code")
        val bindingCode: String,
        val code: String,
        @SerialName("mfa_token")
        val mfaToken: String,
        val gender: GenderDto,
        @SerialName("birthdate")
        val birthDay: String,
        @SerialName("given_name")
        val givenName: String,
        @SerialName("middle_name")
        val middleName: String,
        @SerialName("second_name")
        val secondName: String,
        @SerialName("is_terms_agreed")
        val isTermsAgreed: Boolean,
        @SerialName("is_voluntary_consent_creation_agreed")
        val isVoluntaryConsentCreationAgreed: Boolean
    ) : SubmitMfaParamsDto() {
        companion object {
            fun fromDomain(params: SubmitMfaParams.UserDataMfaParams): UserParamsDto {
                // The birth date is moved to midnight UTC only to get a value the formatter
                // accepts, and the pattern prints just the date, so 2000-01-09 is sent as
                // "2000-01-09Z".
                return UserParamsDto(
                    authenticator = AuthenticatorTypeDto.fromDomain(params.authenticator),
                    bindingCode = params.bindingCode,
                    code = params.code,
                    mfaToken = params.mfaToken,
                    gender = GenderDto.fromDomain(params.gender),
                    birthDay = params.birthDay.atStartOfDay(
                        ZoneOffset.UTC
                    ).format(DateTimeFormatter.ofPattern(UTC_FORMAT)),
                    givenName = params.givenName,
                    middleName = params.middleName,
                    secondName = params.secondName,
                    isTermsAgreed = params.isTermsAgreed,
                    isVoluntaryConsentCreationAgreed = params.isVoluntaryConsentCreationAgreed
                )
            }
        }
    }
}
