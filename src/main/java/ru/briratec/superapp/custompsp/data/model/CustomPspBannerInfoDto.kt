/*
 * Turns a banner DTO from the API into the domain CustomPspBannerInfo. The free-form type string
 * is resolved to a CustomPspBannerType, and any value that cannot be resolved becomes DEFAULT, so
 * parsing never fails on an unknown type. The text field becomes the domain description.
 */
package ru.briratec.superapp.custompsp.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.custompsp.domain.dashboard.model.CustomPspBannerInfo
import ru.briratec.superapp.custompsp.domain.dashboard.model.CustomPspBannerType
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class CustomPspBannerInfoDto(
    val id: Long,
    val type: String,
    val title: String? = null,
    val text: String? = null
) {
    fun toDomain(): CustomPspBannerInfo {
        val typeFromApi = this@CustomPspBannerInfoDto.type
        // Match by @SerialName first, then by constant name, then by its UPPER_SNAKE_CASE form.
        val bannerType = CustomPspBannerType::class.java.declaredFields
            .filter { it.isEnumConstant }
            .map { field ->
                val serialName = field.declaredAnnotations.findSerialNameValue()
                // Pairs each constant's serial name, which is null when it has no @SerialName,
                // with its field name. The next step drops the null entries.
                serialName to field.name
            }
            .mapNotNull { (serialName, fieldName) -> serialName?.let { it to fieldName } }
            .firstOrNull { (serialName, _) -> serialName == typeFromApi }
            ?.second
            ?.let { enumName ->
                try {
                    // valueOf throws for an unknown name. Catching that and returning null lets
                    // the elvis chain go on to the next strategy.
                    CustomPspBannerType.valueOf(enumName)
                } catch (e: Exception) {
                    null
                }
            }
            ?: try {
                CustomPspBannerType.valueOf(typeFromApi)
            } catch (e: Exception) {
                try {
                    // This runs only when the raw string matches no constant name exactly.
                    CustomPspBannerType.valueOf(typeFromApi.camelToUpperSnakeCase())
                } catch (e: Exception) {
                    null
                }
            }
            ?: CustomPspBannerType.DEFAULT
        // text is passed on as description.
        return CustomPspBannerInfo(
            id = id,
            type = bannerType,
            title = title,
            description = text
        )
    }
}
