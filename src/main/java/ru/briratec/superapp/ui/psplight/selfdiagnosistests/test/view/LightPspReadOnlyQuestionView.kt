/*
 * Shows a read-only question by inflating its layout into itself and passing the question's
 * content, when there is any, to the contentCv child view.
 */
package ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewLightPspSelfDiagnosisTestReadOnlyQuestionBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisQuestion

/**
 * Read Only question
 *
 */
class LightPspReadOnlyQuestionView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    private val binding = ViewLightPspSelfDiagnosisTestReadOnlyQuestionBinding.bind(
        inflate(context, R.layout.view_light_psp_self_diagnosis_test_read_only_question, this)
    )

    fun setData(question: LightPspSelfDiagnosisQuestion.ReadOnly) {
        // Null content leaves contentCv unchanged, including any data set by an earlier call.
        question.content?.let { binding.contentCv.setData(it) }
    }
}
