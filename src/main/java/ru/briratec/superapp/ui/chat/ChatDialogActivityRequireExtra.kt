/*
 * Supplies, on each call, the intent extra under key as ChatSource; if it is absent, the cast
 * throws.
 */
package ru.briratec.superapp.ui.chat

import androidx.appcompat.app.AppCompatActivity

import ru.briratec.superapp.domain.chat.model.ChatSource

private class ChatDialogActivityRequireExtra(val activity: AppCompatActivity, val key: String) : () -> ChatSource {
        override fun invoke(): ChatSource = activity.intent?.extras?.get(key) as ChatSource
    }
