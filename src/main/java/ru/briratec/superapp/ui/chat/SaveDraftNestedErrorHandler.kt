package ru.briratec.superapp.ui.chat

/**
 * Передаёт ошибки в [ChatDialogViewModel.onError] во вложенной лямбде [ChatDialogViewModel.saveDraft]
 */
private class SaveDraftNestedErrorHandler(
    private val viewModel: ChatDialogViewModel
) : (Throwable) -> Unit {

    /**
     * Forwards every failure unchanged, with no filtering or logging here.
     */
    override fun invoke(throwable: Throwable) {
        viewModel.onError(throwable)
    }

}
