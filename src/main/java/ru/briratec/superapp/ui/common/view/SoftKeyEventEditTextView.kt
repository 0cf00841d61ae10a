/*
 * Text field that reports soft-keyboard key events to a listener by wrapping its input connection.
 * Every event through sendKeyEvent goes to softKeyListener first and then to the field, whatever
 * the listener returns. A backward deletion of one character becomes a DEL down/up pair, so the
 * listener also sees deletes that the keyboard makes without key events.
 */
package ru.briratec.superapp.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import com.google.android.material.textfield.TextInputEditText

class SoftKeyEventEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputEditText(context, attrs, defStyleAttr) {

    /**
     * When null, events pass to the field without being reported.
     */
    private var softKeyListener: OnKeyListener? = null

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? =
        super.onCreateInputConnection(outAttrs)?.run {
            // Wraps only when the base class returns a connection; a null result passes through
            // unchanged.
            CustomInputConnection(this, true)
        }

    private inner class CustomInputConnection(
        inputConnection: InputConnection,
        mutable: Boolean
    ) : InputConnectionWrapper(inputConnection, mutable) {

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            // The listener's return value is ignored, so it can observe but not consume the event.
            softKeyListener?.onKey(this@SoftKeyEventEditTextView, event.keyCode, event)
            return super.sendKeyEvent(event)
        }

        // Soft keyboards often delete via this call instead of a key event, so emit a DEL press
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // Other lengths, such as deleting a selection or text after the cursor, take the
            // default path.
            if (beforeLength == 1 && afterLength == 0) {
                // With &&, the UP event is sent only if DOWN succeeded.
                return this.sendKeyEvent(
                    KeyEvent(
                        KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL
                    )
                ) && this.sendKeyEvent(
                    KeyEvent(
                        KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_DEL
                    )
                )
            }
            return super.deleteSurroundingText(beforeLength, afterLength)
        }
    }

    fun setSoftKeyListener(listener: OnKeyListener?) {
        softKeyListener = listener
    }
}
