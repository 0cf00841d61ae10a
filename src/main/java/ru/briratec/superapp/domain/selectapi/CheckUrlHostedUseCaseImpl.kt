/*
 * Checks reachability by calling pingHost on the IO dispatcher, so the blocking network call stays
 * off the caller's thread.
 */
package ru.briratec.superapp.domain.selectapi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.briratec.superapp.ui.utils.pingHost

class CheckUrlHostedUseCaseImpl : CheckUrlHostedUseCase {
    override suspend fun execute(param: String): Boolean = withContext(Dispatchers.IO) {
        // The return value of pingHost is ignored, so any exception gives false and a normal
        // return gives true.
        try {
            pingHost(param)
            true
        } catch (e: Exception) {
            false
        }
    }
}
