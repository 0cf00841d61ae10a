/*
 * Sealed base class, so each validator is a subclass that defines its own isValid.
 */
package ru.briratec.superapp.domain.validation

import androidx.compose.runtime.Stable

@Stable
sealed class ValidationValue {
    abstract fun isValid(): Boolean
}
