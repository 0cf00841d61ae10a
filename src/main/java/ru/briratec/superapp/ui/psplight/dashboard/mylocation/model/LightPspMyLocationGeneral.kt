/*
 * Wraps one page of locations and the total page count that ends paging.
 */
package ru.briratec.superapp.ui.psplight.dashboard.mylocation.model

class LightPspMyLocationGeneral(
    val items: List<LightPspMyLocation>,
    val pagesTotal: Int
)
