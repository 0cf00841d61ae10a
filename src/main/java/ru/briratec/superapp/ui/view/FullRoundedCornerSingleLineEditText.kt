/*
 * Combines a single-line text input with a label above it and sets the keyboard type, phone mask
 * and validation from the input type passed to setData. setData stores that type and configures
 * the inner edit text. It can also attach a status callback that reports whether the input is
 * valid after each text change. Separately, focus changes switch the field between the error style
 * and the normal style. Each input type uses one validator for both the focus handler and the
 * status callback, so the two always agree, and getData depends on setData having stored the type.
 */
package ru.briratec.superapp.ui.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewFullRoundedCornerSingleLineEditTextBinding
import ru.briratec.superapp.ui.utils.extensions.dpToPx
import ru.briratec.superapp.ui.utils.helpers.TinkoffFormatHelper
import ru.briratec.superapp.ui.view.model.FullRoundedCornerSingleLineData
import ru.briratec.superapp.ui.view.model.FullRoundedCornerSingleLineInputType
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

open class FullRoundedCornerSingleLineEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflates the layout with this view as parent and binds it, so the child views already exist
     * when init applies the enabled attribute.
     */
    private val binding = ViewFullRoundedCornerSingleLineEditTextBinding.bind(
        inflate(
            context, R.layout.view_full_rounded_corner_single_line_edit_text, // xml-файл с layout
            this
        )
    )

    /**
     * Stays null until setData runs; until then getData returns the plain text for every field.
     */
    private var inputType: FullRoundedCornerSingleLineInputType? = null

    /**
     * A single watcher per view, used by phone setup, phone validation and getData, which all read
     * its current mask instead of the edit text.
     */
    private val phoneFormatWatcher: MaskFormatWatcher = MaskFormatWatcher(
        TinkoffFormatHelper.getPhoneMaskRu().apply {
            setHideHardcodedHead(true)
        }
    )

    init {
        // Reads the custom isEnable attribute, which defaults to true when absent, then recycles
        // the typed array as the framework requires.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.FullRoundedCornerSingleLineEditText)
        val isEnable = arr.getBoolean(R.styleable.FullRoundedCornerSingleLineEditText_isEnable, true)

        binding.textInputEditText.isEnabled = isEnable

        arr.recycle()
    }

    fun setText(text: String) {
        binding.textInputEditText.setText(text)
    }

    /**
     * The input type is stored and the input settings are applied before any value is set, so a
     * phone value is written only after the mask watcher is installed.
     */
    fun setData(data: FullRoundedCornerSingleLineData, statusListener: ((Boolean) -> Unit)? = null) {
        with(binding) {
            inputType = data.inputType

            setupInputSettings(data.inputType)
            upperHint.text = data.upperHint
            data.innerHint?.let { textInputLayout.placeholderText = it }
            data.value?.let { textInputEditText.setText(it) }

            data.drawableData?.let {
                textInputEditText.setCompoundDrawablesWithIntrinsicBounds(
                    it.drawableResStart,
                    it.drawableResTop,
                    it.drawableResEnd,
                    it.drawableResBottom,
                )
                // The padding in data is given in dp and is converted to pixels here.
                textInputEditText.compoundDrawablePadding = it.padding.dpToPx()
            }

            // Picker fields cannot take focus, so the keyboard never opens and the focus
            // validation never runs; taps go to the listener passed to
            // setInputEditTextClickListener.
            if (inputType == FullRoundedCornerSingleLineInputType.DATE_OR_TIME_PICKER) {
                textInputEditText.apply {
                    isCursorVisible = false
                    isFocusable = false
                    isClickable = true
                }
            }

            // With no listener, no text watcher is added, and validity shows only through the
            // focus styling.
            if (statusListener != null) {
                setAfterTextChangeListener(data, statusListener)
            }
        }
    }

    fun setInputEditTextClickListener(clickListener: () -> Unit) {
        binding.textInputEditText.setOnClickListener {
            clickListener.invoke()
        }
    }

    /**
     * Phone input returns only the digits of the mask; for example, a masked value holding 11
     * digits gives an 11-character string. Other types return the text as typed.
     */
    fun getData(): String {
        return if (inputType == FullRoundedCornerSingleLineInputType.PHONE_NUMBER)
            phoneFormatWatcher.mask.toString().filter { it.isDigit() }
        else
            binding.textInputEditText.text.toString()
    }

    /**
     * Chooses the keyboard type and the validator that the focus handler uses; the else branch
     * keeps the input type set in the layout.
     */
    private fun setupInputSettings(inputType: FullRoundedCornerSingleLineInputType) {
        when (inputType) {
            FullRoundedCornerSingleLineInputType.PHONE_NUMBER -> {
                binding.textInputEditText.inputType = InputType.TYPE_CLASS_PHONE
                setupPhoneSettings()
                setOnFocusChangeListener(::isPhoneValid)
            }
            FullRoundedCornerSingleLineInputType.EMAIL -> {
                binding.textInputEditText.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                setOnFocusChangeListener(::isEmailValid)
            }
            FullRoundedCornerSingleLineInputType.NUMERIC -> {
                binding.textInputEditText.inputType = InputType.TYPE_CLASS_NUMBER or
                        InputType.TYPE_NUMBER_FLAG_DECIMAL
                setOnFocusChangeListener(::isNumericValueValid)
            }
            else -> {
                setOnFocusChangeListener(::isTextNotEmpty)
            }
        }
    }

    /**
     * Reports the status once right away, so a prefilled value sets the initial status before any
     * typing, and again after every edit.
     */
    private fun setAfterTextChangeListener(
        data: FullRoundedCornerSingleLineData,
        statusListener: (Boolean) -> Unit
    ) {
        checkAllData(data, statusListener)
        binding.textInputEditText.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) = checkAllData(data, statusListener)
            })
        }
    }

    private fun checkAllData(
        data: FullRoundedCornerSingleLineData,
        statusListener: (Boolean) -> Unit
    ) {
        when (data.inputType) {
            FullRoundedCornerSingleLineInputType.PHONE_NUMBER -> statusListener.invoke(isPhoneValid())
            FullRoundedCornerSingleLineInputType.EMAIL -> statusListener.invoke(isEmailValid())
            FullRoundedCornerSingleLineInputType.NUMERIC -> statusListener.invoke(isNumericValueValid())
            else -> statusListener.invoke(isTextNotEmpty())
        }
    }

    /**
     * Gaining focus always clears the error style, while losing focus runs the validator, so
     * errors appear only after the user leaves the field.
     */
    private fun setOnFocusChangeListener(data: () -> Boolean) {
        binding.textInputEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                clearError()
            } else {
                checkField(data.invoke())
            }
        }
    }

    private fun checkField(isDataValid: Boolean) {
        if (!isDataValid) {
            setError()
        } else {
            clearError()
        }
    }

    private fun isEmailValid(): Boolean {
        val email = binding.textInputEditText.text.toString()
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Accepts any non-empty text; only the number keyboard limits what can be typed.
     */
    private fun isNumericValueValid(): Boolean {
        return binding.textInputEditText.text.toString().length > 0
    }

    /**
     * Counts digits in the masked text, not characters, so the mask's separators do not count: 11
     * digits passes and 10 fails.
     */
    private fun isPhoneValid(): Boolean {
        val phoneLength = phoneFormatWatcher.mask.toString().filter { it.isDigit() }.length
        return phoneLength == PHONE_NUMBER_LENGTH
    }

    private fun isTextNotEmpty(): Boolean {
        return binding.textInputEditText.text.toString().length > 0
    }

    private fun setError() {
        binding.upperHint.setTextColor(ContextCompat.getColor(context, R.color.deprecated_app_red))
        binding.textInputLayout.setBackgroundResource(R.drawable.full_rounded_corner_single_line_edit_text_error_bkg)
    }

    private fun clearError() {
        binding.upperHint.setTextColor(ContextCompat.getColor(context, R.color.deprecated_app_black_50))
        binding.textInputLayout.setBackgroundResource(R.drawable.full_rounded_corner_single_line_edit_text_normal_bkg)
    }

    private fun setupPhoneSettings() {
        // Attaches the watcher to the edit text and fills the field with the mask's starting text.
        phoneFormatWatcher.installOnAndFill(binding.textInputEditText)
    }

    companion object {
        private const val PHONE_NUMBER_LENGTH = 11
    }

}
