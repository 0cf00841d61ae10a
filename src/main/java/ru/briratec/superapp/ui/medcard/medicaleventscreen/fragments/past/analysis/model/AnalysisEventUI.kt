package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.model

import ru.briratec.superapp.domain.medcard.model.protocol.PdfFileInfo
import ru.briratec.superapp.ui.utils.UtcDate

/**
 * Событие с анализом(ами).
 */
data class AnalysisEventUI(
    val eventId: Int,
    val title: String,
    val eventName: String,
    val eventDate: UtcDate,
    val doctorName: String?,
    val clinic: String,
    val photoUrl: String?,
    val indicators: List<AnalysisIndicatorUI>,
    val isFileReady: Boolean,
    var pdfInfoList: List<PdfFileInfo> = emptyList()
)
