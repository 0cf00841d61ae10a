/*
 * Use-case contract that takes no input and returns a MedPackUserInfo.
 */
package ru.briratec.superapp.domain.medpacs

import ru.briratec.superapp.domain.medpacs.model.MedPackUserInfo
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetMedPackUserInfoUseCase : CoroutineUseCase<Unit, MedPackUserInfo>
