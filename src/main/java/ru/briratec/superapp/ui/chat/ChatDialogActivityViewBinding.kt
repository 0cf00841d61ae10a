/*
 * Given an activity, finds its root view and binds ActivityChatBinding to it, returning the
 * binding as a plain ViewBinding.
 */
package ru.briratec.superapp.ui.chat

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding

import by.kirich1409.viewbindingdelegate.internal.findRootView

import ru.briratec.superapp.databinding.ActivityChatBinding

private class ChatDialogActivityViewBinding : (ComponentActivity) -> ViewBinding {
    override fun invoke(activity: ComponentActivity) = ActivityChatBinding.bind(findRootView(activity))
}
