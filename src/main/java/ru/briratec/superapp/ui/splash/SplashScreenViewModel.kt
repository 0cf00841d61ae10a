/*
 * Fetches documents through one use case and passes the result unchanged to a second use case that
 * saves them.
 */
package ru.briratec.superapp.ui.splash

import ru.briratec.superapp.domain.configurationcontroller.GetDocumentsUseCase
import ru.briratec.superapp.domain.configurationcontroller.SaveDocumentsUseCase
import ru.briratec.superapp.ui.base.AppViewModel

class SplashScreenViewModel(
    private val getDocumentsUseCase: GetDocumentsUseCase,
    private val saveDocumentsUseCase: SaveDocumentsUseCase,
) : AppViewModel() {

    suspend fun loadDocuments() {
        val documents = getDocumentsUseCase.execute(Unit)
        // Reached only after the fetch returns, so a throwing fetch saves nothing.
        saveDocumentsUseCase.execute(documents)
    }
}
