/*
 * Holds serializable float min and max bounds, used as the availableRange of AnalysisParam.
 */
package ru.briratec.superapp.domain.medcard.model.protocol

import java.io.Serializable

data class AvailableRange(
    val min: Float,
    val max: Float
) : Serializable
