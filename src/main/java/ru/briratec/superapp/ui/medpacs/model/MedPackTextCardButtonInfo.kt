/*
 * Holds only the title and subtitle for a text card button.
 */
package ru.briratec.superapp.ui.medpacs.model

data class MedPackTextCardButtonInfo(
    val title: String,
    val subtitle: String
)
