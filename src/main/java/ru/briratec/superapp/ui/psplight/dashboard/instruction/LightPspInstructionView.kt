/*
 * Draws one numbered instruction step: its number, its title, an optional description and a
 * divider. setData fills the fields and can add a fade over the description, and hideDivider
 * removes the separator for the last step in a list.
 */
package ru.briratec.superapp.ui.psplight.dashboard.instruction

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewLightPspInstructionBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspInstructionData

class LightPspInstructionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated into this view as its parent, and the binding is made from it.
     */
    private val binding = ViewLightPspInstructionBinding.bind(inflate(context, R.layout.view_light_psp_instruction, this))

    fun setData(data: LightPspInstructionData, shouldShowGradient: Boolean = false) {
        with(binding) {
            descriptionGradient.isVisible = shouldShowGradient
            numberTv.text = data.position.toString()
            titleTv.text = data.title
            // A null description hides the text view, while an empty one stays visible.
            descriptionTv.isVisible = data.description != null
            descriptionTv.text = data.description
        }
    }

    fun hideDivider() = with(binding) {
        separatorView.isVisible = false
    }
}
