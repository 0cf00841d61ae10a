/*
 * Use case contract taking no input and suspending to produce Documents.
 */
package ru.briratec.superapp.domain.configurationcontroller

import ru.briratec.superapp.domain.configurationcontroller.model.Documents
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetDocumentsUseCase: CoroutineUseCase<Unit, Documents>
