package ru.briratec.superapp.domain.lightpsp.model

/**
 * Данные историй.
 *
 * @property feed идентификатор ленты
 */
data class LightPspStoriesData(val feed: String)
