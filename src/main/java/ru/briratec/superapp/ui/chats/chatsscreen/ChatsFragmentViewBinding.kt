/*
 * Binds FragmentChatsBinding to the fragment's root view; requireView throws if the fragment has
 * no view yet or any longer.
 */
package ru.briratec.superapp.ui.chats.chatsscreen

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.briratec.superapp.databinding.FragmentChatsBinding

internal class ChatsFragmentViewBinding : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentChatsBinding.bind(fragment.requireView())
    }
}
