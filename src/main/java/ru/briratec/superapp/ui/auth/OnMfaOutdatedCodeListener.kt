/*
 * Callback a host implements to be told an MFA code is outdated.
 */
package ru.briratec.superapp.ui.auth

interface OnMfaOutdatedCodeListener {

    fun onMfaOutdatedCode()
}
