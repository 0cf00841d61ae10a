/*
 * Serializable banner kinds, held in the type field of CustomPspBannerInfo.
 */
package ru.briratec.superapp.custompsp.domain.dashboard.model

import kotlinx.serialization.Serializable

@Serializable
public enum class CustomPspBannerType {
    DEFAULT,
    SCHEDULE_ONLINE_CONSULTATION
}
