package ru.briratec.superapp.domain.dashboard

import ru.briratec.superapp.domain.medcard.model.MedcardEventsRequestParams
import ru.briratec.superapp.domain.medcard.model.MedicalEvent
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

// Получить список событий из мед.карты и РМС
interface GetMyHealthAndRmsEventsListUseCase : CoroutineUseCase<MedcardEventsRequestParams, List<MedicalEvent>>
