package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterSuccessInfo
import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

/**
 * Гарантийное письмо сформировано. [referralType] приходит строкой;
 * [toDomain] маппит её в [MedPackReferralType] по значению @SerialName,
 * затем по имени константы и по имени в UPPER_SNAKE_CASE, иначе UNKNOWN.
 */
@Serializable
data class GuaranteeLetterSuccessDto(
    val id: String,
    val title: String? = null,
    val referralType: String? = null,
    val referral: ReferralRmsEventDto,
    val guaranteeInfo: GuaranteeLetterInfoDto? = null,
    val preOrderInfo: PreOrderInfoDto? = null,
    val clinic: GuaranteeLetterClinicDto? = null
) {
    /**
     * A null referralType stays null in the domain model; only a non-null string that fails every
     * lookup becomes UNKNOWN.
     */
    fun toDomain(): GuaranteeLetterSuccessInfo = GuaranteeLetterSuccessInfo(
        id,
        title,
        referralType?.let { raw ->
            // Имя константы, у которой значение @SerialName совпадает со строкой
            val constantName = MedPackReferralType::class.java.declaredFields
                .filter { it.isEnumConstant }
                .map { field -> field.declaredAnnotations.findSerialNameValue() to field.name }
                .mapNotNull { (serialName, name) -> serialName?.let { it to name } }
                .firstOrNull { it.first == raw }
                ?.second
            val parsed = try {
                // When no constant carries a matching @SerialName, constantName is null and !!
                // throws; the catch treats that like a failed valueOf and moves on.
                MedPackReferralType.valueOf(constantName!!)
            } catch (e: Exception) {
                try {
                    MedPackReferralType.valueOf(raw)
                } catch (e: Exception) {
                    try {
                        // The last attempt uses the raw string after camelToUpperSnakeCase
                        // conversion; any exception here yields null.
                        MedPackReferralType.valueOf(raw.camelToUpperSnakeCase())
                    } catch (e: Exception) {
                        null
                    }
                }
            }
            parsed ?: MedPackReferralType.UNKNOWN
        },
        referral.name,
        referral.code,
        referral.medicalDescription,
        guaranteeInfo?.toDomain(),
        preOrderInfo?.toDomain(),
        clinic?.toDomain()
    )
}
