/*
 * Data class holding a single nullable operation string, with generated equality.
 */
package ru.briratec.superapp.domain.chat.model

data class DialogFinishedResponse(val operation: String?)
