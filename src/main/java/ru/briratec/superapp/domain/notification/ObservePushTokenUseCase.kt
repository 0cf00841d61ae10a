/*
 * Use case contract that exposes push token changes as a flow of non-null strings.
 */
package ru.briratec.superapp.domain.notification

import kotlinx.coroutines.flow.Flow

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface ObservePushTokenUseCase : CoroutineUseCase<Unit, Flow<String>>
