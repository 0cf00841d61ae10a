/*
 * Screen header data whose fields are all non-null; the background color is kept as a string.
 */
package ru.briratec.superapp.domain.lightpsp.model

data class LightPspScreenAndFeaturesInfo(
    val title: String,
    val backgroundColor: String,
    val imageUrl: String,
    val content: LightPspFeaturesContent
)
