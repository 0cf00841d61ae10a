/*
 * Use-case contract that takes no input and returns a list of MedPackReferral.
 */
package ru.briratec.superapp.domain.medpacs

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.ui.medpacs.model.MedPackReferral

interface GetMedPackActiveReferralsUseCase : CoroutineUseCase<Unit, List<MedPackReferral>>
