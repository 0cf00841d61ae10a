/*
 * An input field that reports AUTOFILL_TYPE_NONE, so Android autofill skips it; the overloaded
 * constructors allow XML inflation.
 */
package ru.briratec.superapp.ui.profile.editprofile

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class TextInputEditTextWithoutAutofill @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextInputEditText(context, attrs, defStyleAttr) {

    override fun getAutofillType(): Int {
        return AUTOFILL_TYPE_NONE
    }
}
