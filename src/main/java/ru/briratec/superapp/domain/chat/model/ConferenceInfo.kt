/*
 * Pairs a conference id with a start LocalDateTime that may be null.
 */
package ru.briratec.superapp.domain.chat.model

import java.time.LocalDateTime

data class ConferenceInfo(val conferenceId: String, val startDate: LocalDateTime?)
