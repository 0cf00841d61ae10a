/*
 * Use-case contract turning a MedCardProtocolFileRequestParam into one download result string per
 * selected file.
 */
package ru.briratec.superapp.domain.download

import ru.briratec.superapp.domain.download.model.MedCardProtocolFileRequestParam
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface DownloadMedCardProtocolUseCase :
    CoroutineUseCase<MedCardProtocolFileRequestParam, List<String>>
