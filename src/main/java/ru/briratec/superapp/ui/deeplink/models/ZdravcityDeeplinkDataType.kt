/*
 * Parcelable singleton deeplink payload with no fields, so its type is its only information.
 */
package ru.briratec.superapp.ui.deeplink.models

import kotlinx.parcelize.Parcelize

@Parcelize
object ZdravcityDeeplinkDataType : DeeplinkDataType
