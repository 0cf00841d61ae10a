/*
 * A RadioGroup that sets each MaterialRadioButton child to a medium font when checked and a
 * regular one otherwise, then forwards the change. setOnCheckedChangeListener wraps any listener
 * in this font step. init installs a no-op listener, so fonts update even when callers set none.
 */
package ru.briratec.superapp.ui.common.radiogroup

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.google.android.material.radiobutton.MaterialRadioButton
import ru.briratec.superapp.R

class UiKitRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {
    init {
        setOnCheckedChangeListener { _, checkedId ->
            onCheckedChangeLogic(checkedId) { _, _ -> }
        }
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        // Clearing the listener drops the font wrapper too, so fonts stop following the checked
        // button.
        if (listener == null) {
            super.setOnCheckedChangeListener(null)
            return
        }
        super.setOnCheckedChangeListener { _, checkedId ->
            onCheckedChangeLogic(checkedId, listener)
        }
    }

    private fun onCheckedChangeLogic(checkedId: Int, listener: OnCheckedChangeListener) {
        // Only direct children are visited; buttons nested inside other layouts keep their font.
        children.filter { it is MaterialRadioButton }.forEach { view ->
            val fontRes = if (view.id == checkedId) {
                R.font.effra_medium
            } else {
                R.font.effra_regular
            }
            (view as MaterialRadioButton).typeface = ResourcesCompat.getFont(context, fontRes)
        }
        // The caller's listener runs after all fonts have been applied.
        listener.onCheckedChanged(this, checkedId)
    }
}
