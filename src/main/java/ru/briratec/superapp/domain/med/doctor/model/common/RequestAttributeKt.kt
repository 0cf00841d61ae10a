/*
 * Holds the type keys and helpers that wrap a string into a RequestAttribute and read values back
 * out of RequestAttributes. Each builder creates one attribute with one parameter, and
 * toAttributes files a list under RequestFlow.COMMON. Each reader takes the first attribute of the
 * wanted type from either the common or the medPackMedCard group, then the first parameter of the
 * wanted type, and yields null if either is missing.
 */
@file:JvmName("RequestAttributeKt")

package ru.briratec.superapp.domain.med.doctor.model.common

const val PSP_ATTRIBUTE_TYPE = "psp"
const val PSP_ID_PARAMETER_TYPE = "id"
/**
 * This constant and MED_PACKAGE_ATTRIBUTE_TYPE both equal "medpackage", so lookups by either name
 * match the same attributes.
 */
const val MED_PACKAGE_ID_ATTRIBUTE_TYPE = "medpackage"
const val MED_PACKAGE_POLICY_ATTRIBUTE_TYPE = "medpackagePolicy"
const val MED_PACKAGE_ATTRIBUTE_TYPE = "medpackage"
const val MED_PACKAGE_ID_PARAMETER_TYPE = "id"
const val ORDER_PARAMETER_TYPE = "orderPosition"
const val ORDER_ID_PARAMETER_TYPE = "id"

/**
 * For example, "42" gives a single COMMON entry holding a psp attribute whose id parameter is
 * "42".
 */
fun String.toPspIdAttributes(): RequestAttributes {
    return this.toPspIdAttribute().toAttributes()
}

fun List<RequestAttribute>.toAttributes(): RequestAttributes {
    val attrs: HashMap<RequestFlow, List<RequestAttribute>> = HashMap()
    attrs[RequestFlow.COMMON] = this
    return RequestAttributes(attrs)
}

fun RequestAttribute.toAttributes(): RequestAttributes {
    return listOf(
        this
    ).toAttributes()
}

fun String.toPspIdAttribute(): RequestAttribute {
    return RequestAttribute(
        listOf(
            Parameter(
                PSP_ID_PARAMETER_TYPE, this
            )
        ), PSP_ATTRIBUTE_TYPE
    )
}

fun String.toMedPackagePolicyIdAttribute(): RequestAttribute {
    return RequestAttribute(
        listOf(
            Parameter(
                MED_PACKAGE_ID_PARAMETER_TYPE, this
            )
        ), MED_PACKAGE_POLICY_ATTRIBUTE_TYPE
    )
}

fun RequestAttributes.toPspId(): String? {
    return this.common().firstOrNull { it.type == PSP_ATTRIBUTE_TYPE }?.parameters?.firstOrNull { it.type == PSP_ID_PARAMETER_TYPE }?.value
}

fun RequestAttributes.toMedpackagePolicyNumber(): String? {
    return this.medPackMedCard().firstOrNull { it.type == MED_PACKAGE_POLICY_ATTRIBUTE_TYPE }?.parameters?.firstOrNull { it.type == MED_PACKAGE_ID_PARAMETER_TYPE }?.value
}

/**
 * This searches the medPackMedCard group, while toCommonMedpackageId searches the common group for
 * the same attribute type.
 */
fun RequestAttributes.toMedpackageId(): String? {
    return this.medPackMedCard().firstOrNull { it.type == MED_PACKAGE_ID_ATTRIBUTE_TYPE }?.parameters?.firstOrNull { it.type == MED_PACKAGE_ID_PARAMETER_TYPE }?.value
}

fun RequestAttributes.toCommonMedpackageId(): String? {
    return this.common().firstOrNull { it.type == MED_PACKAGE_ATTRIBUTE_TYPE }?.parameters?.firstOrNull { it.type == MED_PACKAGE_ID_PARAMETER_TYPE }?.value
}

/**
 * Returns every matching parameter value from every matching attribute in list order, and an empty
 * list if nothing matches.
 */
fun List<RequestAttribute>.getAllAttributeValuesByTypes(
    attributeType: String,
    parameterType: String
): List<String> {
    return this
        .filter { it.type == attributeType }
        .flatMap { attribute ->
            attribute.parameters
                .filter { it.type == parameterType }
                .map { it.value }
        }
}
