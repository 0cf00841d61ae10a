/*
 * One working-hours row: a day label and its hours text.
 */
package ru.briratec.superapp.ui.consultation.clinicdescription.model

data class WorkingHourUi(val day: String, val hours: String)
