/*
 * Pairs a disclaimer's text with one DisclaimerType icon kind.
 */
package ru.briratec.superapp.domain.chat.model

data class Disclaimer(
    val iconType: DisclaimerType,
    val text: String
)
