/*
 * Use case contract that accepts Documents and suspends, returning Unit.
 */
package ru.briratec.superapp.domain.configurationcontroller

import ru.briratec.superapp.domain.configurationcontroller.model.Documents
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface SaveDocumentsUseCase: CoroutineUseCase<Documents, Unit>
