/*
 * Sends a message-submit error to the view model's onError.
 */
package ru.briratec.superapp.ui.chat

private fun handleSubmitMessageError(
    viewModel: ChatDialogViewModel,
    error: Throwable
) {
    viewModel.onError(error)
}
