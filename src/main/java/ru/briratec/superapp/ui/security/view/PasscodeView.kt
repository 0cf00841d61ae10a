/*
 * A custom keypad view that collects a four-digit code, fills one pin per entered digit and
 * reports each change to a listener. Digit keys append, and the extra key either deletes or
 * triggers biometry. Every change goes through updateViews, so the pins and the extra key's icon
 * follow the current code and biometry flag. The host clears input with resetError, and it can
 * show an error or fill all pins from outside.
 */
package ru.briratec.superapp.ui.security.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewPassCodeBinding

/**
 * Keypad with four pins. The extra key erases the last digit while something is entered and
 * starts biometry when nothing is entered and biometry is enabled.
 */
class PasscodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewPassCodeBinding.inflate(LayoutInflater.from(context), this)

    private val pins = with(binding) { listOf(pinOneView, pinTwoView, pinThreeView, pinFourView) }

    private var passcode = ""
    private var isBiometryEnabled = false
    private var onChangePasscodeListener: ((passcode: String, isComplete: Boolean, isDeletePressed: Boolean) -> Unit)? = null
    private var onBiometryClickListener: (() -> Unit)? = null

    init {
        with(binding) {
            listOf(zeroTv, oneTv, twoTv, threeTv, fourTv, fiveTv, sixTv, sevenTv, eightTv, nineTv)
                .forEachIndexed { digit, view -> view.setOnClickListener { onDigit(digit) } }
            additionalActionIv.setOnClickListener {
                if (passcode.isNotEmpty()) onDelete() else if (isBiometryEnabled) onBiometryClickListener?.invoke()
            }
        }
        // Sets the initial look: empty pins and, with biometry off by default, no icon on the
        // extra key.
        updateViews()
    }

    fun setOnChangePasscodeListener(listener: (passcode: String, isComplete: Boolean, isDeletePressed: Boolean) -> Unit) {
        onChangePasscodeListener = listener
    }

    fun setOnBiometryClickListener(listener: () -> Unit) {
        onBiometryClickListener = listener
    }

    fun setBiometryEnabled(isEnabled: Boolean) {
        isBiometryEnabled = isEnabled
        updateViews()
    }

    /**
     * Shows every pin as filled (true) or empty (false) without changing the entered digits.
     */
    fun setCompletedPins(isCompleted: Boolean) {
        // The next digit, delete or reset redraws the pins from the real code length and replaces
        // this look.
        pins.forEach { it.setBackgroundResource(if (isCompleted) R.drawable.bg_blue_circle else R.drawable.bg_circle) }
    }

    fun setError(error: String) {
        binding.errorTv.text = error
        binding.errorTv.visibility = View.VISIBLE
    }

    /**
     * Hides the error and clears the entered digits for a new try.
     */
    fun resetError() {
        binding.errorTv.text = null
        binding.errorTv.visibility = View.INVISIBLE
        passcode = ""
        updateViews()
    }

    private fun onDigit(digit: Int) {
        // Taps after four digits are ignored and not reported.
        if (passcode.length >= PASSCODE_LENGTH) return
        passcode += digit
        updateViews()
        // Reported complete on the fourth digit; for example, "123" plus 4 reports ("1234", true,
        // false).
        onChangePasscodeListener?.invoke(passcode, passcode.length == PASSCODE_LENGTH, false)
    }

    private fun onDelete() {
        passcode = passcode.dropLast(1)
        updateViews()
        // A delete never reports completion; for example, "1234" becomes ("123", false, true).
        onChangePasscodeListener?.invoke(passcode, false, true)
    }

    private fun updateViews() {
        pins.forEachIndexed { index, view ->
            view.setBackgroundResource(if (index < passcode.length) R.drawable.bg_blue_circle else R.drawable.bg_circle)
        }
        binding.additionalActionIv.apply {
            when {
                passcode.isNotEmpty() -> setImageResource(R.drawable.ic_backspace_32)
                // The biometry icon shows only while nothing is entered, matching the extra key's
                // click rule.
                isBiometryEnabled -> setImageResource(R.drawable.ic_finger_32)
                else -> setImageDrawable(null)
            }
        }
    }

    companion object {
        const val PASSCODE_LENGTH = 4
    }
}
