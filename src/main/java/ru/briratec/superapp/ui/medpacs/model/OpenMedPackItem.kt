/*
 * Two list item kinds: an activation button with an optional pack, and a pack button.
 */
package ru.briratec.superapp.ui.medpacs.model

sealed class OpenMedPackItem {
    data class ActivateButton(val medPack: MedPack?) : OpenMedPackItem()
    data class MedPackButton(val medPack: MedPack) : OpenMedPackItem()
}
