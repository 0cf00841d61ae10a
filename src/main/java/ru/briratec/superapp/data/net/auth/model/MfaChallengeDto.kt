package ru.briratec.superapp.data.net.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.auth.model.AuthenticatorType
import ru.briratec.superapp.domain.auth.model.MfaBindingMethod
import ru.briratec.superapp.domain.auth.model.MfaChallenge
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class MfaChallengeDto(
    val authenticator: String,
    @SerialName("binding_method")
    val bindingMethod: String,
    val code: String,
    val subject: String? = null,
    @SerialName("retry_time")
    val retryTime: String? = null,
    @SerialName("retry_time:duration")
    val retryTimeDuration: Int? = null,
    val meta: MfaChallengeMetaDto? = null,
) {
    /**
     * Lookup order is an exact SerialName match, then the exact constant name, then the
     * camelToUpperSnakeCase form. Every step compares case-sensitively.
     */
    fun toDomain(): MfaChallenge {
        // Decode authenticator via SerialName mapping first, then by raw enum name, then by converting camel to upper snake
        val authenticatorType = run {
            // 1) try mapping by serialName (if declared on enum constants)
            val enumEntries = AuthenticatorType::class.java.declaredFields
            // firstOrNull keeps one match. If two constants share a SerialName, the winner depends
            // on declaredFields order, which the JVM does not specify.
            val byAnnotation = enumEntries
                .filter { it.isEnumConstant }
                .map { field ->
                    val sn = field.declaredAnnotations.findSerialNameValue()
                    // Constants without a SerialName yield null here and are dropped, so they can
                    // only match by name below.
                    sn to field.name
                }.mapNotNull { (sn, name) -> sn?.let { it to name } }
                .firstOrNull { it.first == authenticator }
                ?.second

            // 2) try use annotation-mapped enum name, or enum name directly, or the upper snake case form
            val enumName = byAnnotation
                ?: runCatching { AuthenticatorType.valueOf(authenticator) }.getOrNull()?.name
                ?: runCatching { AuthenticatorType.valueOf(camelToUpperSnakeCase(authenticator)) }.getOrNull()?.name

            // An authenticator matching nothing throws IllegalStateException, failing the whole
            // mapping, unlike bindingMethod below.
            enumName?.let { runCatching { AuthenticatorType.valueOf(it) }.getOrNull() }
                ?: runCatching { AuthenticatorType.valueOf(authenticator) }.getOrNull()
                ?: runCatching { AuthenticatorType.valueOf(camelToUpperSnakeCase(authenticator)) }.getOrNull()
                ?: error("Unknown ${AuthenticatorType::class.simpleName} value $authenticator")
        }

        // 3) Map binding_method the same way, falling back to ELSE when nothing matches
        val bindingMethodEnum = run {
            // strategy:
            // a) check MfaBindingMethod SerialName annotation mapping (if present)
            val enumEntries = MfaBindingMethod::class.java.declaredFields
            // This block never throws: any unmatched bindingMethod becomes ELSE.
            val byAnnotation: String? = enumEntries
                .filter { it.isEnumConstant }
                .map { field ->
                    val sn = field.declaredAnnotations.findSerialNameValue()
                    sn to field.name
                }.mapNotNull { (sn, name) -> sn?.let { it to name } }
                .firstOrNull { it.first == bindingMethod }
                ?.second

            // b) try enum name directly
            // c) try converting camelCase -> UPPER_SNAKE_CASE and match
            // d) otherwise use ELSE
            byAnnotation
                ?: runCatching { MfaBindingMethod.valueOf(bindingMethod) }.getOrNull()?.name
                ?: runCatching { MfaBindingMethod.valueOf(camelToUpperSnakeCase(bindingMethod)) }.getOrNull()?.name
                ?: MfaBindingMethod.ELSE.name
        }

        // The valueOf call cannot fail, because bindingMethodEnum is always a real constant name.
        // A null retryTime stays null without parsing.
        return MfaChallenge(
            authenticator = authenticatorType,
            bindingMethod = MfaBindingMethod.valueOf(bindingMethodEnum),
            code = code,
            subject = subject,
            retryTime = retryTime?.let { UtcDate.parseDate(it, UtcDate.DateParseFormat.origin_iso_date_time_zone) },
            retryTimeDuration = retryTimeDuration,
            meta = meta?.toDomain(),
        )
    }
}
