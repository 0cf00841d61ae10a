/*
 * Parcelable singleton deeplink payload for the step counter, carrying no data.
 */
package ru.briratec.superapp.ui.deeplink.models

import kotlinx.parcelize.Parcelize

@Parcelize
object StepCounterDeeplinkDataType : DeeplinkDataType
