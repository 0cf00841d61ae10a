/*
 * Builds a four-digit code entry from four one-character fields, moving focus forward as
 * characters arrive and backward when Delete is pressed on an empty field. Each field's text
 * watcher calls onTextChanged, which moves cursorPosition, refocuses, and reports the joined code.
 * Completion fires when a character arrives while the cursor is on the last field. The key
 * listener, the watcher and clearPin all share cursorPosition, and enableFocusableInTouchOnly
 * leaves only the current field focusable by touch. setPinState recolours the fields and toggles
 * the error state, raising isTextChangesSkip while it runs.
 */
package ru.briratec.superapp.ui.common.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputLayout
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewOtpCodeBinding

class OtpCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * END_CURSOR_POSITION is the index of the last field, and MAX_PIN_LENGTH bounds the
         * indices updateFocus accepts.
         */
        private const val END_CURSOR_POSITION = 3
        private const val MAX_PIN_LENGTH = 4
    }

    enum class PinState { FAILURE, SUCCESS, INPUT }

    private val binding: ViewOtpCodeBinding =
        ViewOtpCodeBinding.bind(inflate(context, R.layout.view_otp_code, this))

    @ColorInt
    private var failureColor: Int = context.getColor(R.color.deprecated_app_red)
    @ColorInt
    private var successColor: Int = context.getColor(R.color.deprecated_app_black)
    @ColorInt
    private var textColor: Int = context.getColor(R.color.deprecated_app_black)
    /**
     * Index of the field due to get the next character, kept within 0..3 by the increment guard
     * and the backspace guard.
     */
    private var cursorPosition: Int = 0
    /**
     * While true, onTextChanged returns early; only setPinState raises it, and it is cleared at
     * that method's end.
     */
    private var isTextChangesSkip: Boolean = false
    private var onInputCodeCompleted: (String) -> Unit = {}
    private var onInputCodeChanged: (String) -> Unit = {}

    // Backspace on an empty field moves focus to the previous field and clears it
    private val onKeyListener = OnKeyListener { v, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            if ((v as EditText).text.isEmpty()) {
                // On the first field there is nowhere to step back to, so the press changes
                // nothing.
                if (cursorPosition > 0) {
                    cursorPosition -= 1
                    updateFocus(cursorPosition)
                    // For example, an empty field 2 with cursor 2 gives cursor 1, focus on field
                    // 1, and its digit erased. That clear fires the watcher with count 0, which
                    // refocuses without moving the cursor.
                    clearEdit(cursorPosition)
                }
            }
            // SoftKeyEventEditTextView ignores this result and passes the event on to the field
            // anyway.
            true
        } else false
    }
    /**
     * List order maps cursorPosition to a field, so index 0 is the first digit.
     */
    private val inputTextViews: List<SoftKeyEventEditTextView> =
        listOf(binding.num1Et, binding.num2Et, binding.num3Et, binding.num4Et)
    private val inputLayoutViews: List<TextInputLayout> =
        listOf(binding.num1Il, binding.num2Il, binding.num3Il, binding.num4Il)

    init {
        setListeners()
        // At start only the first field takes touch focus, so a tap cannot jump ahead of the
        // cursor.
        enableFocusableInTouchOnly(binding.num1Et)
    }

    private fun clearEdit(index: Int) {
        inputTextViews[index].setText("")
    }

    private fun setListeners() {
        inputTextViews.forEach {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // count is the number of characters inserted and is 0 for a deletion, which is
                    // the value onTextChanged tests.
                    this@OtpCodeView.onTextChanged(count)
                }

                override fun afterTextChanged(editable: Editable?) = Unit
            })

            it.setSoftKeyListener(onKeyListener)
        }
    }

    private fun setFocus(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
    }

    private fun updateFocus(cursorPosition: Int) {
        // Drops indices outside the four fields.
        if (cursorPosition < 0 || cursorPosition >= MAX_PIN_LENGTH) return

        inputTextViews[cursorPosition]
            .also(::setFocus)
            .also(::enableFocusableInTouchOnly)
    }

    /**
     * Turns off touch focus on all four fields, then turns it back on for the given one.
     */
    private fun enableFocusableInTouchOnly(view: EditText) {
        binding.num1Et.isFocusableInTouchMode = false
        binding.num2Et.isFocusableInTouchMode = false
        binding.num3Et.isFocusableInTouchMode = false
        binding.num4Et.isFocusableInTouchMode = false

        view.isFocusableInTouchMode = true
    }

    private fun showError(isError: Boolean) {
        inputLayoutViews.forEach {
            // A blank but non-empty message puts each layout into error state with no visible
            // text, while the empty string clears it.
            it.error = if (isError) " " else ""
        }
    }

    /**
     * Joins the fields in order; empty fields add nothing, so the result can be shorter than four
     * characters.
     */
    private fun getCodeText(): String {
        var codeText = ""

        inputTextViews.forEach { code ->
            codeText += "${code.text}"
        }

        return codeText
    }

    private fun onTextChanged(count: Int) {
        if (isTextChangesSkip) return

        // Trace: digits 1, 2 and 3 each move the cursor up (0→1→2→3). The fourth digit arrives
        // with the cursor at 3, so the completion branch runs with all four characters.
        if (count > 0 && cursorPosition < END_CURSOR_POSITION) {
            cursorPosition += 1
        } else if (count != 0 && cursorPosition == END_CURSOR_POSITION) {
            onInputCodeCompleted.invoke(getCodeText())
        }

        // Runs on every change, deletions included, so focus always follows cursorPosition.
        updateFocus(cursorPosition)
        onInputCodeChanged.invoke(getCodeText())
    }

    private fun clearPin() {
        // Resetting the cursor first means the count-0 watcher calls from the clears below leave
        // it at 0.
        cursorPosition = 0

        inputTextViews.forEach {
            it.text?.clear()
        }

        updateFocus(cursorPosition)
    }

    /**
     * Only the four layouts are toggled, and super.setEnabled is not called.
     */
    override fun setEnabled(enabled: Boolean) {
        with(binding) {
            num1Il.isEnabled = enabled
            num2Il.isEnabled = enabled
            num3Il.isEnabled = enabled
            num4Il.isEnabled = enabled
        }
    }

    fun otpRequestFocus() {
        updateFocus(cursorPosition)
    }

    fun setPinState(state: PinState) {
        when (state) {
            PinState.INPUT -> {
                showError(false)
                // Wipes all digits and sends focus back to the first field.
                clearPin()
                inputTextViews.forEach {
                    it.setTextColor(textColor)
                }
            }
            PinState.SUCCESS -> {
                showError(false)
                isTextChangesSkip = true
                inputTextViews.forEach {
                    with(it) {
                        setTextColor(successColor)
                        // Each field in turn is made focusable and requests focus; the text is
                        // left as it is.
                        setFocus(this)
                    }
                }
            }
            PinState.FAILURE -> {
                showError(true)
                isTextChangesSkip = true
                inputTextViews.forEach {
                    with(it) {
                        setTextColor(failureColor)
                        setFocus(this)
                    }
                }
            }
        }
        // Runs after every branch, so later typing is handled again.
        isTextChangesSkip = false
    }

    /**
     * The listener receives the joined code once the last field gets a character.
     */
    fun setOnInputCompletedListener(listener: (String) -> Unit) {
        onInputCodeCompleted = listener
    }
}
