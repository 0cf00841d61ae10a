package ru.briratec.superapp.ui.deeplink.models

import kotlinx.parcelize.Parcelize

/** myhealth://main/medpack: the med packs card of the dashboard. */
@Parcelize
object MedPackDeeplinkDataType : DeeplinkDataType
