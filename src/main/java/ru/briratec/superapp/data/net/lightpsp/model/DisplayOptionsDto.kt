/*
 * Deserialized answer display settings; the JSON key skippable sets whether the
 * difficult-to-answer button shows.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DisplayOptionsDto(
    val answersDisplayType: String,
    @SerialName("skippable") val isDifficultToAnswerBtnVisible: Boolean,
)
