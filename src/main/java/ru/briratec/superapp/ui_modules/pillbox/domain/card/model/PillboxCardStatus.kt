package ru.briratec.superapp.ui_modules.pillbox.domain.card.model

/**
 * MainPillboxCardStatus: статус блока "Таблетница"
 * LightPspPillboxCardStatus: статус блока "Троечка"
 */
sealed interface PillboxCardStatus
