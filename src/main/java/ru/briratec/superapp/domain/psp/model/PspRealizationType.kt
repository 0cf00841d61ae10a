package ru.briratec.superapp.domain.psp.model

/**
 * Tells whether a program runs in a web view or natively.
 */
enum class PspRealizationType {
    // Программа внутри приложения на веб вью
    WEBVIEW,

    // Программа с нативными экранами
    NATIVE
}
