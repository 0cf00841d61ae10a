/*
 * Fixes the CoroutineUseCase types for symptom lookup: SymptomsRequestParams in, a List of Symptom
 * out.
 */
package ru.briratec.superapp.domain.consultation

import ru.briratec.superapp.domain.consultation.symptoms.model.Symptom
import ru.briratec.superapp.domain.med.symptoms.SymptomsRequestParams
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetSymptomsListUseCase : CoroutineUseCase<SymptomsRequestParams, List<Symptom>>
