/*
 * Use-case contract turning a MedCardProtocolFileRequestParam into the matching domain CdnFile
 * entries without downloading them.
 */
package ru.briratec.superapp.domain.download

import ru.briratec.superapp.domain.download.model.CdnFile
import ru.briratec.superapp.domain.download.model.MedCardProtocolFileRequestParam
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetMedCardProtocolUseCase :
    CoroutineUseCase<MedCardProtocolFileRequestParam, List<CdnFile>>
