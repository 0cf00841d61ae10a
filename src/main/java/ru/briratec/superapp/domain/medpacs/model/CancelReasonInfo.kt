/*
 * Holds one cancellation reason with its name, type and comment-required flag.
 */
package ru.briratec.superapp.domain.medpacs.model

data class CancelReasonInfo(
    val name: String,
    val type: String,
    val isCommentNecessary: Boolean
)
