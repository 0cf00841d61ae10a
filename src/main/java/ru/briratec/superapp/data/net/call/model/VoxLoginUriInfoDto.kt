package ru.briratec.superapp.data.net.call.model

import kotlinx.serialization.Serializable

/**
 * Модель для корректной обработки информации воксимплант
 *
 * @property uri uri для входа в вокс
 */
@Serializable
data class VoxLoginUriInfoDto(
    val uri: String,
)
