package ru.briratec.superapp.ui.auth.esia

/**
 * Уведомляет об ошибке авторизации через ЕСИА
 */
interface EsiaErrorListener {

    /**
     * Ошибка авторизации
     */
    fun onEsiaError(esiaErrorInfo: EsiaErrorInfo)
}
