/*
 * Plain holder of optional banner text, title and background colour, with the colour kept as an
 * unparsed string.
 */
package ru.briratec.superapp.domain.lightpsp.model

data class LightPspBannerInfo(
    val text: String?,
    val title: String?,
    val backgroundColor: String?,
)
