/*
 * A numbered instruction row. The layout is inflated into the view itself, setData fills the
 * number, title and optional description, and hideDivider removes the separator so the last row
 * can end a list cleanly.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard.instruction

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import ru.briratec.superapp.R
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspInstructionData
import ru.briratec.superapp.databinding.ViewInstructionBinding

class InstructionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the root attaches the inflated layout to this view, and bind looks up the
     * children from the returned view.
     */
    private val binding = ViewInstructionBinding.bind(inflate(context, R.layout.view_instruction, this))

    fun setData(data: PspInstructionData, shouldShowGradient: Boolean = false) = with(binding) {
        descriptionGradient.isVisible = shouldShowGradient
        numberTv.text = data.position.toString()
        titleTv.text = data.title
        // Only a null description hides the text view; an empty string still leaves it visible.
        descriptionTv.isVisible = data.description != null
        descriptionTv.text = data.description
    }

    fun hideDivider() = with(binding) {
        separatorView.isVisible = false
    }
}
