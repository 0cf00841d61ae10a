package ru.briratec.superapp.domain.terms

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Элемент оболочки UseCase
 */
interface GetTermsUseCase : CoroutineUseCase<Unit, TermsOfUse>
