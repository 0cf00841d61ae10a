/*
 * Bundles a row action's text, icon value, availability flag and callback.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.future.model

data class InfoRowAction(
    val actionText: String,
    val actionIcon: Int,
    val actionAvailable: Boolean,
    val action: () -> Unit
)
