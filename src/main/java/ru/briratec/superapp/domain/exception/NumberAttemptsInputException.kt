/*
 * Carries a blockingTime Long and leaves GeneralAppException's arguments at their defaults.
 */
package ru.briratec.superapp.domain.exception

class NumberAttemptsInputException(
    val blockingTime: Long
) : GeneralAppException()
