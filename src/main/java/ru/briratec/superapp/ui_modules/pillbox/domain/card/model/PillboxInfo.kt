/*
 * Pairs an optional section title with optional card info, and either may be null.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.card.model

data class PillboxInfo(
    val sectionTitle: String? = null,
    val pillboxInfo: PillboxCardInfo?,
)
