/*
 * Converts between enum constants and strings by reading each constant's @SerialName through
 * reflection on the enum class's declared fields. Lookups first search (serial name, constant
 * name) pairs of annotated constants. They then fall back to enumValueOf on the raw string and on
 * its UPPER_SNAKE_CASE form. getStringName goes the other way, preferring the serial name and
 * otherwise making the constant name lowerCamelCase.
 */
package ru.briratec.superapp.ui.utils

import kotlinx.serialization.SerialName

/**
 * Returns nothing on success and throws IllegalStateException through error() when none of the
 * three lookups matches type.
 */
inline fun <reified T : Enum<T>> assertValueOf(type: String) {
    T::class.java.declaredFields
        .filter { it.isEnumConstant }
        .map { it.declaredAnnotations.findSerialNameValue() to it.name }
        .filter { it.first != null }
        .map { it.first to it.second  }
        .firstOrNull { it.first == type}
        ?.second
    .let {
        // When no serial name matched, it is null and it!! throws, which the catch handles like
        // any other miss by moving on to the next form.
        val ret = try { enumValueOf<T>(it!!) }
        catch (e: Exception) {
            try { enumValueOf<T>(type) }
            catch (e: Exception) {
                try { enumValueOf<T>(type.camelToUpperSnakeCase()) }
                catch (e: Exception) { null }
            }
        }
        if (ret == null) error("Unknown ${T::class.simpleName} value $type")
    }
}

// Lookup order: @SerialName value, then constant name, then UPPER_SNAKE_CASE form of the camelCase input
inline fun <reified T : Enum<T>> valueOf(type: String): T? {
    return T::class.java.declaredFields
        .filter { it.isEnumConstant }
        .map { it.declaredAnnotations.findSerialNameValue() to it.name }
        .filter { it.first != null }
        .map { it.first!! to it.second  }
        .firstOrNull { it.first == type}
        ?.second
        .let {
            try { enumValueOf<T>(it!!) }
            catch (e: Exception) {
                try { enumValueOf<T>(type) }
                catch (e: Exception) {
                    try { enumValueOf<T>(type.camelToUpperSnakeCase()) }
                    catch (e: Exception) { null }
                }
            }
        }
    }

/**
 * Same lookup as valueOf(type), but any miss yields default instead of null.
 */
inline fun <reified T : Enum<T>> valueOf(type: String, default: T): T {
    return T::class.java.declaredFields
        .filter { it.isEnumConstant }
        .map { it.declaredAnnotations.findSerialNameValue() to it.name }
        .filter { it.first != null }
        .map { it.first!! to it.second  }
        .firstOrNull { it.first == type}
        ?.second
        .let {
            try { enumValueOf<T>(it!!) }
            catch (e: Exception) {
                try { enumValueOf<T>(type) }
                catch (e: Exception) {
                    try { enumValueOf<T>(type.camelToUpperSnakeCase()) }
                    catch (e: Exception) { null }
                }
            }
        } ?: default
    }

inline fun <reified T : Enum<T>> getStringName(value: T): String {
    return T::class.java.declaredFields
        .filter { it.isEnumConstant }
        .map { it.declaredAnnotations.findSerialNameValue() to it.name }
        .filter { it.first != null }
        .map { it.first!! to it.second  }
        .firstOrNull { it.second == value.name}
        ?.first
        ?: value.name.snakeToLowerCamelCase()
}

/**
 * Unannotated constants are left out, so the list can be shorter than the enum.
 */
inline fun <reified T : Enum<T>> getSerialNames(): List<Pair<String, String>> = T::class.java.declaredFields
    .filter { it.isEnumConstant }
    .map { it.declaredAnnotations.findSerialNameValue() to it.name }
    .filter { it.first != null }
    .map { it.first!! to it.second  }

fun Array<Annotation>.findSerialName(): SerialName? = this
    .firstOrNull { it.annotationClass == SerialName::class }
    ?.let { it as? SerialName }

fun Array<Annotation>.findSerialNameValue(): String? = findSerialName()?.value

/**
 * The lookbehind puts an underscore only before an uppercase letter preceded by a letter, so
 * "fooBAR" gives "FOO_B_A_R" and "item2X" stays "ITEM2X".
 */
private val camelRegex = "(?<=[a-zA-Z])[A-Z]".toRegex()

private val snakeRegex = "_[a-zA-Z]".toRegex()

fun String.camelToUpperSnakeCase(): String
{
    return camelRegex.replace(this) {"_${it.value}"}.uppercase()
}

fun String.snakeToLowerCamelCase(): String
{
    // Lowercases first, then removes each underscore before a letter and uppercases that letter;
    // underscores before digits stay, so "ITEM_2_X" becomes "item_2X".
    return snakeRegex.replace(this.lowercase()) {it.value.replace("_", "").uppercase()}.uppercaseAfterDigits()
}

// Uppercases every character that directly follows a digit
private fun String.uppercaseAfterDigits(): String {
    var isDigit = false
    return this.map {
        if (isDigit) {
            // The flag is reset from the current character, so only the character right after a
            // digit is uppercased: "a1b2c" becomes "a1B2C".
            isDigit = it.isDigit()
            it.uppercaseChar()
        } else {
            isDigit = it.isDigit()
            it
        }
    }.joinToString("")
}
