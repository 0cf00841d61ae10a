/*
 * Parcelable singleton deeplink payload with no fields for the undefined case.
 */
package ru.briratec.superapp.ui.deeplink.models

import kotlinx.parcelize.Parcelize

@Parcelize
object UndefinedDeeplinkDataType : DeeplinkDataType
