/*
 * Gets ChatsViewModel from Koin through getViewModel on the component. It passes the optional
 * qualifier, the owner supplier and optional lazy parameters.
 */
package ru.briratec.superapp.ui.chats.chatsscreen

import android.content.ComponentCallbacks
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ChatsViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ChatsViewModel {
    /**
     * Each call asks Koin again. Within the same owner's ViewModelStore the existing instance is
     * returned, not a new one.
     */
    override fun invoke(): ChatsViewModel {
        return callbacks.getViewModel(
            qualifier, ChatsViewModel::class, owner, parameters
        )
    }
}
