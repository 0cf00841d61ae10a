package ru.briratec.superapp.ui.deeplink.models

import kotlinx.parcelize.Parcelize

/** myhealth://main/custompsp/skintoxicity/diary. */
@Parcelize
object SkinToxicityHealthDiaryDeeplinkDataType : DeeplinkDataType
