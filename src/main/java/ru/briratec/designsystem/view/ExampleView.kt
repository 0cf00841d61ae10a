/*
 * Text view whose init block sets a fixed string, so each new instance shows that text until it is
 * changed.
 */
package ru.briratec.designsystem.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ExampleView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Two-argument form passes 0 as the style attribute.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    init {
        text = "Exmaple View"
    }
}
