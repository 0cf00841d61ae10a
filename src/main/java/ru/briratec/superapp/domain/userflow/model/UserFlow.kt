/*
 * Sealed flow choice: either the Default singleton or SingleExclusivePspMini, which carries a
 * string id.
 */
package ru.briratec.superapp.domain.userflow.model

import androidx.compose.runtime.Stable

@Stable
sealed interface UserFlow {

    @Stable
    object Default : UserFlow

    @Stable
    data class SingleExclusivePspMini(val id: String) : UserFlow
}
