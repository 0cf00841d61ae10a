package ru.briratec.superapp.domain.usecase

/**
 * Элемент оболочки UseCase
 */
fun interface UseCase<P, R> {
    /**
     * Blocking counterpart of CoroutineUseCase; runs on the caller's thread.
     */
    fun execute(param: P): R
}
