package ru.briratec.app.logs.senders.sentry.retrofit

/**
 * Аннотация для пометки методов с чувствительными данными.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class IsSensitive
