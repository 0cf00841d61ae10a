package ru.briratec.superapp.domain.medpacs.model

/**
 * @param id - Mduid заявки на госпитализацию
 * @param cancelReasonType - Тип причины отмены госпитализации
 * @param comment - Комментарий причины отмены
 */
data class CancelRequestParams(
    val id: String,
    val cancelReasonType: String,
    val comment: String = ""
)
