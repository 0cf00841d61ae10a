/*
 * Serializable display states of a banner; CustomPspBannerInfo defaults to VISIBLE.
 */
package ru.briratec.superapp.custompsp.domain.dashboard.model

import kotlinx.serialization.Serializable

@Serializable
public enum class CustomPspBannerState {
    VISIBLE,
    HIDDEN,
    LOADING
}
