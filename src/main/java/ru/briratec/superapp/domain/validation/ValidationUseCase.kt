/*
 * Single entry point that reports whether a ValidationValue passes its check.
 */
package ru.briratec.superapp.domain.validation

interface ValidationUseCase {
    fun execute(param: ValidationValue): Boolean
}
