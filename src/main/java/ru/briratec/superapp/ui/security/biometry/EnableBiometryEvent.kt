/*
 * The two outcomes of enabling biometry that EnableBiometryFragment handles.
 */
package ru.briratec.superapp.ui.security.biometry

sealed class EnableBiometryEvent {
    object Success : EnableBiometryEvent()
    object Error : EnableBiometryEvent()
}
