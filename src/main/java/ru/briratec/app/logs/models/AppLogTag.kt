package ru.briratec.app.logs.models

/**
 * A tag attached to every following log; the sender writes the name in lower case.
 */
data class AppLogTag(
    val name: Name,
    val value: String,
) {
    enum class Name {
        USER_GUID,
        USER_PHONE,
    }
}
