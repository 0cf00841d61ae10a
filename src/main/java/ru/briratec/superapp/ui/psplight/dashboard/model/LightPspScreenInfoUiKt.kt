/*
 * Maps the domain screen info onto the UI model by copying title, background colour and image URL
 * unchanged. The JVM class is named LightPspScreenInfoUiKt.
 */
@file:JvmName("LightPspScreenInfoUiKt")

package ru.briratec.superapp.ui.psplight.dashboard.model

import ru.briratec.superapp.domain.lightpsp.model.LightPspScreenAndFeaturesInfo

internal fun LightPspScreenAndFeaturesInfo.toScreenInfoUi() = LightPspScreenInfoUi(
    title = title,
    backgroundColor = backgroundColor,
    imageUrl = imageUrl,
)
