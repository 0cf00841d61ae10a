/*
 * Immutable value pairing coordinates with whether the pointer at them is shown, marked stable for
 * Compose.
 */
package ru.briratec.superapp.ui.guaranteeletter.chooseclinic.model

import androidx.compose.runtime.Immutable
import ru.briratec.superapp.domain.common.model.Coordinates

@Immutable
data class UserCoordinatesInfo(
    val isPointerVisible: Boolean,
    val coordinates: Coordinates,
)
