/*
 * Serializable wrapper holding the text description of one diagnosis.
 */
package ru.briratec.superapp.domain.medcard.model.protocol

import java.io.Serializable

data class Diagnose(
    val description: String
) : Serializable
