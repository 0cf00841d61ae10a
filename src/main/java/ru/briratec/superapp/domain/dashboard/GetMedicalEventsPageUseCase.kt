/*
 * Use case contract that takes medcard request parameters and suspends until it returns one
 * MedicalEventsPage.
 */
package ru.briratec.superapp.domain.dashboard

import ru.briratec.superapp.domain.medcard.model.MedcardEventsRequestParams
import ru.briratec.superapp.domain.medcard.model.MedicalEventsPage
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetMedicalEventsPageUseCase : CoroutineUseCase<MedcardEventsRequestParams, MedicalEventsPage>
