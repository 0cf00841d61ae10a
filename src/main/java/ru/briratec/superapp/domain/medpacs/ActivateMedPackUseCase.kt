/*
 * Use-case contract mapping a CertificateInfo to a MedPackActivationResult; callers depend on this
 * interface rather than on an implementation.
 */
package ru.briratec.superapp.domain.medpacs

import ru.briratec.superapp.domain.medpacs.model.CertificateInfo
import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.ui.medpacs.model.MedPackActivationResult

interface ActivateMedPackUseCase : CoroutineUseCase<CertificateInfo, MedPackActivationResult>
