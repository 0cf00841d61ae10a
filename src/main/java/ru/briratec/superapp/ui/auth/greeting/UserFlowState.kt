/*
 * States of the user-flow load: Empty, Loading, then Content or Error.
 */
package ru.briratec.superapp.ui.auth.greeting

sealed class UserFlowState {
    object Content : UserFlowState()
    object Empty : UserFlowState()
    data class Error(val th: Throwable) : UserFlowState()
    object Loading : UserFlowState()
}
