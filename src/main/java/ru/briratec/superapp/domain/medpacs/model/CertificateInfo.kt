/*
 * Holds a certificate string; @Serializable lets kotlinx.serialization encode and decode it.
 */
package ru.briratec.superapp.domain.medpacs.model

import kotlinx.serialization.Serializable

@Serializable
data class CertificateInfo(val certificate: String)
