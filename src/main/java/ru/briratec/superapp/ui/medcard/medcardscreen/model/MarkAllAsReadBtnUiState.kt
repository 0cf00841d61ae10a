package ru.briratec.superapp.ui.medcard.medcardscreen.model

/**
 * Defaults keep the button hidden and disabled until set otherwise.
 */
data class MarkAllAsReadBtnUiState(
    val isVisible: Boolean = false,
    val isEnabled: Boolean = false,
)
