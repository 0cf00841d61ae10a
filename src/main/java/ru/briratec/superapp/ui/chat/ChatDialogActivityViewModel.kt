/*
 * Resolves a ChatDialogViewModel through Koin when invoked, passing the stored qualifier, owner
 * definition and optional parameters to getViewModel on the given component; the result is typed
 * only as ViewModel.
 */
package ru.briratec.superapp.ui.chat

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ViewModelOwnerDefinition
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class ChatDialogActivityViewModel(val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val owner: ViewModelOwnerDefinition, val parameters: ParametersDefinition?) : () -> ViewModel {
        override fun invoke(): ViewModel = callbacks.getViewModel(qualifier, ru.briratec.superapp.ui.chat.ChatDialogViewModel::class, owner, parameters)
    }
