/*
 * Suspend use case contract that takes a calendar-event download request and returns a String
 * result.
 */
package ru.briratec.superapp.domain.medcard

import ru.briratec.superapp.domain.medcard.model.DownloadCalendarEventFileRequestParam
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface DownloadCalendarEventFileUseCase : CoroutineUseCase<DownloadCalendarEventFileRequestParam, String>
