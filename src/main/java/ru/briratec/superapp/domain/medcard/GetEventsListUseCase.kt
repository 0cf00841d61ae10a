/*
 * Use case contract that loads one page of medical events for the given medcard request
 * parameters.
 */
package ru.briratec.superapp.domain.medcard

import ru.briratec.superapp.domain.medcard.model.MedcardEventsRequestParams
import ru.briratec.superapp.domain.medcard.model.MedicalEventsPage
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetEventsListUseCase : CoroutineUseCase<MedcardEventsRequestParams, MedicalEventsPage>
