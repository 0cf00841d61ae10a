/*
 * Contract for marking an article as read, keyed by a Long.
 */
package ru.briratec.superapp.custompsp.domain.dashboard

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface MarkArticleAsReadUseCase : CoroutineUseCase<Long, Unit>
