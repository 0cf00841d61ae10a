/*
 * Chooses the requested protocol files. useFirstFile takes precedence over fileId, and when
 * neither is set every file is kept.
 */
@file:JvmName("GetMedCardProtocolUseCaseImplKt")

package ru.briratec.superapp.domain.download

import ru.briratec.superapp.data.net.common.model.CdnFileDto
import ru.briratec.superapp.domain.download.model.MedCardProtocolFileRequestParam

fun List<CdnFileDto>.filterByParams(param: MedCardProtocolFileRequestParam): List<CdnFileDto> {
    return when {
        param.useFirstFile -> listOfNotNull(firstOrNull())
        // An empty list or an unmatched fileId yields an empty list rather than an error.
        param.fileId != null -> listOfNotNull(firstOrNull { it.id == param.fileId })
        else -> this
    }
}
