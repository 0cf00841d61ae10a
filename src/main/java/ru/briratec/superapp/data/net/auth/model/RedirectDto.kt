/*
 * Serializable payload with a required redirect URL; handshake code and remember-me default to
 * null when absent.
 */
package ru.briratec.superapp.data.net.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RedirectDto(
	@SerialName("redirect_url")
	val redirectUrl: String,
	
	@SerialName("handshake_code")
	val handshakeCode: String? = null,
	
	@SerialName("remember_me")
	val rememberMe: Boolean? = null,
)
