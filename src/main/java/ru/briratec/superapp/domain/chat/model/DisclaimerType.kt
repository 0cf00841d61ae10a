/*
 * Lists the three icon kinds a Disclaimer can carry, including UNKNOWN.
 */
package ru.briratec.superapp.domain.chat.model

enum class DisclaimerType {
    WARNING,
    CLOCK,
    UNKNOWN
}
