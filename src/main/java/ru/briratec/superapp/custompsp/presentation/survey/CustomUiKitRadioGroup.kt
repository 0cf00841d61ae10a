/*
 * Switches the font of the group's MaterialRadioButton children whenever the selection changes:
 * the checked button gets the medium font and the others get the regular font. Every listener
 * passed to setOnCheckedChangeListener is wrapped, so the fonts are updated first and the caller's
 * listener runs after that.
 */
package ru.briratec.superapp.custompsp.presentation.survey

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.google.android.material.radiobutton.MaterialRadioButton
import ru.briratec.superapp.R

open class CustomUiKitRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {

    init {
        // Keeps the font styling active even before an external listener is set
        setOnCheckedChangeListener { _, checkedId ->
            onCheckedChangeLogic(checkedId, RadioGroup.OnCheckedChangeListener { _, _ -> })
        }
    }

    /**
     * Marked final so subclasses cannot skip the wrapping; passing null clears the listener and
     * also stops the font switching.
     */
    final override fun setOnCheckedChangeListener(listener: RadioGroup.OnCheckedChangeListener?) {
        if (listener == null) {
            super.setOnCheckedChangeListener(listener)
        } else {
            // The caller's listener is kept inside this closure, so later checks still restyle the
            // buttons before calling it.
            super.setOnCheckedChangeListener { group, checkedId ->
                onCheckedChangeLogic(checkedId, listener)
            }
        }
    }

    private fun onCheckedChangeLogic(checkedId: Int, listener: RadioGroup.OnCheckedChangeListener) {
        // Children that are not MaterialRadioButton keep their font; when no button is checked
        // (checkedId is -1), every button gets the regular font.
        children.filter { it is MaterialRadioButton }.forEach {
            val typeface = if (it.id == checkedId) R.font.effra_medium else R.font.effra_regular
            (it as MaterialRadioButton).typeface = ResourcesCompat.getFont(context, typeface)
        }
        // Called only after the fonts are set, so the listener sees the styled state.
        listener.onCheckedChanged(this, checkedId)
    }
}
