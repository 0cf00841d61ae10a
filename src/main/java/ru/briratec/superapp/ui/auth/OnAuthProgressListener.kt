/*
 * Callback through which a host receives updated AuthData as sign-in proceeds.
 */
package ru.briratec.superapp.ui.auth

import ru.briratec.superapp.domain.esia.model.AuthData

interface OnAuthProgressListener {

    fun onAuthProgressChanged(params: AuthData)

}
