/*
 * Use case contract taking no input and suspending to produce an ApplicationStatus.
 */
package ru.briratec.superapp.domain.configurationcontroller

import ru.briratec.superapp.domain.configurationcontroller.model.ApplicationStatus
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetAppVersionStatusUseCase: CoroutineUseCase<Unit, ApplicationStatus>
