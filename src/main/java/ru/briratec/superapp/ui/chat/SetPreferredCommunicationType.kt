package ru.briratec.superapp.ui.chat

// Передаёт предпочтительный тип связи в chatSocketManager, если он задан
suspend fun setPreferredCommunicationType(viewModel: ChatDialogViewModel, preferredCommunicationType: String?) {
    // A null type is skipped, and nothing is sent to chatSocketManager.
    preferredCommunicationType?.let { viewModel.chatSocketManager.setPreferredCommunicationType(it) }
}
