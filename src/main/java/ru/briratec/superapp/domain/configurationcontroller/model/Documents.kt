package ru.briratec.superapp.domain.configurationcontroller.model

/**
 * Двумя полями представлен список документов
 * @param consentTemplate шаблон согласия
 * @param userAgreement ссылка на соглашение
 */
data class Documents(
    val consentTemplate: String,
    val userAgreement: String
)
