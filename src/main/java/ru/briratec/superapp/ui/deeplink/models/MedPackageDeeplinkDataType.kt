package ru.briratec.superapp.ui.deeplink.models

import kotlinx.parcelize.Parcelize

/** myhealth://main/activateMedpackage: activation of a med package. */
@Parcelize
object MedPackageDeeplinkDataType : DeeplinkDataType
