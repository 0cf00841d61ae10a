/*
 * Helpers for String, Int and Editable input: hashing, capitalising, Base64 decoding,
 * zero-padding, phone prefixes, gender parsing and Cyrillic validation. Each one works only on its
 * input and shares no state.
 */
package ru.briratec.superapp.ui.utils.extensions

import android.text.Editable

import java.security.NoSuchAlgorithmException
import java.util.Base64
import java.util.Locale

import ru.briratec.superapp.domain.common.Gender
import ru.briratec.superapp.ui.utils.helpers.HashHelper

@Throws(NoSuchAlgorithmException::class)
fun String.md5(): String {
    return HashHelper.md5(this)
}

fun String.capitalizeFirstLetter(locale: Locale): String {
    return if (isNotEmpty()) {
        buildString {
            val char = this@capitalizeFirstLetter[0]
            // titlecase may yield more than one character for some letters; for example, "ivan"
            // becomes "Ivan".
            this.append(if (char.isLowerCase()) char.titlecase(locale) else char.toString())
            this.append(this@capitalizeFirstLetter.substring(1))
        }
    } else {
        this@capitalizeFirstLetter
    }
}

fun String.httpToHttpsUrl(): String {
    // Replaces every occurrence in the string, not only the scheme prefix.
    return this.replace("http://", "https://")
}

fun String.decodeBase64String(): String? {
    // Декодировать из base64
    return try {
        // Uses the URL-safe alphabet ('-' and '_'), and the bytes become text with the platform
        // default charset. Malformed input reaches the catch block and yields null.
        val decodedBytes = Base64.getUrlDecoder().decode(this.toByteArray())
        String(decodedBytes)
    } catch (t: Throwable) {
        null
    }
}

fun Int.toStringFixedSize(size: Int, addChar: Char): String {
    val baseString = this.toString()
    val preString = buildString {
        // The range is empty when size does not exceed the digit count, so nothing is added; for
        // example, 7 with size 3 and '0' gives "007".
        for (i in 0 until size - baseString.length) {
            append(addChar)
        }
    }
    return preString + baseString
}

fun String.fixDoubleWordPrefix(): String {
    val splitList = this.split(" ")
    return if (splitList.count() > 1 && splitList[0] == splitList[1]) {
        splitList[0].let {
            // Drops the repeated first word and its following space, so "New New York" becomes
            // "New York".
            this.substring(startIndex = it.length + 1)
        }
    } else {
        this
    }
}

fun Editable?.getNotEmptyOrNullString(): String? {
    return if (this != null && this.isNotEmpty()) this.toString() else null
}

fun String.toGender(): Gender? {
    // Only exact matches count; surrounding spaces or different casing give null.
    return when (this) {
        "Мужской" -> Gender.MALE // TODO добавить мультиязычность, валидацию и очистку пробелов
        "Женский" -> Gender.FEMALE
        else -> null
    }
}

fun String.isCyrillicTextValid(): Boolean {
    // The pattern needs at least one character, so an empty string is invalid.
    val cyrillicRegex = "^[а-яА-ЯёЁ\\-\\s]+$".toRegex()
    return cyrillicRegex.matches(this)
}

fun String.formatPhoneNumber(): String{
    return if (!this.startsWith("+") && !this.startsWith("8")) {
        "+$this"
    } else {
        this
    }
}

fun String.formatPhoneNumberWithFirstEight(): String{
    // For example, "+7123" becomes "8123" and "7123" becomes "8123", while empty input or input
    // already starting with 8 is returned unchanged.
    return if (this.startsWith("+7")) {
        "8${this.substring(2)}"
    } else if (this.isNotEmpty() && !this.startsWith("8")) {
        "8${this.substring(1)}"
    } else {
        this
    }
}
