/*
 * Use case contract that takes no input and yields the current feature toggles.
 */
package ru.briratec.superapp.domain.featuretoggle

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetFeatureTogglesUseCase: CoroutineUseCase<Unit, FeatureToggles>
