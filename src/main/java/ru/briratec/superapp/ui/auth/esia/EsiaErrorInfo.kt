/*
 * Holds the error screen's texts, plus the AuthData and error type passed back on retry or skip.
 * It is Serializable so that bundleOf can store it.
 */
package ru.briratec.superapp.ui.auth.esia

import java.io.Serializable

import ru.briratec.superapp.domain.esia.model.AuthData

data class EsiaErrorInfo(
    val title: String,
    val description: String,
    val firstButtonName: String,
    val secondButtonName: String,
    var authData: AuthData,
    val esiaErrorType: EsiaErrorType
) : Serializable
