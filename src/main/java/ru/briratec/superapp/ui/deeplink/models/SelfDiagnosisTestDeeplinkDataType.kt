package ru.briratec.superapp.ui.deeplink.models

import kotlinx.parcelize.Parcelize

/** myhealth://main/minipsp/{tag}/diagnosticTest. */
@Parcelize
data class SelfDiagnosisTestDeeplinkDataType(val pspTag: String) : DeeplinkDataType
