package ru.briratec.superapp.ui.utils

/**
 * Plain-call forms of the extensions in EnumUtils.kt (kept in their own file: same JVM signatures).
 */
fun findSerialNameValue(annotations: Array<Annotation>): String? = annotations.findSerialNameValue()

fun camelToUpperSnakeCase(value: String): String = value.camelToUpperSnakeCase()
