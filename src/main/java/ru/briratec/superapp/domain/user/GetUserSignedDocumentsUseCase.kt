/*
 * Declares a parameterless use case that returns the user's signed documents as a list.
 */
package ru.briratec.superapp.domain.user

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.domain.user.model.UserSignedDocument

interface GetUserSignedDocumentsUseCase: CoroutineUseCase<Unit, List<UserSignedDocument>>
