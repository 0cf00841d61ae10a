package ru.briratec.superapp.domain.medcard

import ru.briratec.superapp.domain.medcard.model.MedCardRequestParams
import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedCard

/**
 * Assembles the whole medical card screen: filters, future and past events, toggles and the
 * unread count.
 */
interface GetMedCardUseCase : CoroutineUseCase<MedCardRequestParams, MedCard>
