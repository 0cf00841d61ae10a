/*
 * Builds Koin's ViewModelOwner from a component when it is invoked.
 */
package ru.briratec.superapp.ui.chats.chatsscreen

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

internal class ChatsViewModelOwnerProvider(
    private val callbacks: ComponentCallbacks,
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // The cast to ViewModelStoreOwner throws if the component is not one. The safe cast to
        // SavedStateRegistryOwner gives null instead of throwing.
        return ViewModelOwner.from(
            callbacks as ViewModelStoreOwner,
            callbacks as? SavedStateRegistryOwner
        )
    }
}
