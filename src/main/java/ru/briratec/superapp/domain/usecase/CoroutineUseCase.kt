package ru.briratec.superapp.domain.usecase

/**
 * Элемент оболочки UseCase
 */
fun interface CoroutineUseCase<P, R> {
    /**
     * As a fun interface it can be implemented by a lambda.
     */
    suspend fun execute(param: P): R
}
