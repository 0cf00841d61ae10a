package ru.briratec.superapp.data.net.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ДТО для представления Линка авторизации в ЕСИА.
 */
@Serializable
data class EsiaAuthLinkDto(
    @SerialName("base_url")
    val baseUrl: String?,
    @SerialName("build_url")
    val buildUrl: String?,
    @SerialName("finish_redirect_path")
    val finishRedirectPath: String,
    @SerialName("params")
    val params: EsiaAuthLinkParamDto?,
)
