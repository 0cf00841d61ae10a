/*
 * Delegates straight to the value's own isValid and adds no rules of its own.
 */
package ru.briratec.superapp.domain.validation

class ValidationUseCaseImpl: ValidationUseCase {

    override fun execute(param: ValidationValue): Boolean = param.isValid()
}
