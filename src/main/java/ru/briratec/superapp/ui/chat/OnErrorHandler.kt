/*
 * Adapts the view model's onError into a plain (Throwable) -> Unit callback.
 */
package ru.briratec.superapp.ui.chat

internal class OnErrorHandler(private val viewModel: ChatDialogViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.onError(throwable)
    }
}
