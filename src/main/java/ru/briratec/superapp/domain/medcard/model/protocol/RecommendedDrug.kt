/*
 * One recommended drug, with an optional name and required recommendation text, serializable
 * within a Protocol.
 */
package ru.briratec.superapp.domain.medcard.model.protocol

import java.io.Serializable

data class RecommendedDrug(
    val name: String?,
    val recommendation: String,
) : Serializable
