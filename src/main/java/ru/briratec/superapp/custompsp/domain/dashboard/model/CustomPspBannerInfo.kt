/*
 * Banner record with a numeric id, a type and optional texts.
 */
package ru.briratec.superapp.custompsp.domain.dashboard.model

public data class CustomPspBannerInfo(
    val id: Long,
    val type: CustomPspBannerType,
    val title: String?,
    val description: String?,
    var state: CustomPspBannerState = CustomPspBannerState.VISIBLE
)
