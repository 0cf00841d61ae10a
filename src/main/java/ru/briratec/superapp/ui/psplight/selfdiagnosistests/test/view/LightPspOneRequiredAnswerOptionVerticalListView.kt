/*
 * Shows a question's text answer options as a vertical column of checkbox rows and keeps at most
 * one row checked. Each row's own checkbox cannot be clicked; this view handles the touches
 * instead. When the finger lifts, it calls enableNextButton, unchecks every row and checks the
 * touched one. answerIdToCheckBoxMap links answer ids to rows, so getChosenAnswerId reads the
 * selection back from the checked states.
 */
package ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewLightPspSelfDiagnosisTestOneRequiredAnswerOptionVerticalListBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisQuestion
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestQuestionAnswerOption
import ru.briratec.superapp.ui.common.view.FilterCheckboxView

/**
 * Question with one required answer option
 *
 */
class LightPspOneRequiredAnswerOptionVerticalListView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    val enableNextButton: () -> Unit
) : ConstraintLayout(context, attrs, defStyleAttr),
    View.OnTouchListener {

    constructor(context: Context, set: AttributeSet?, enableNextButton: () -> Unit) : this(context, set, 0, enableNextButton)
    constructor(context: Context, enableNextButton: () -> Unit) : this(context, null, enableNextButton)

    private val binding = ViewLightPspSelfDiagnosisTestOneRequiredAnswerOptionVerticalListBinding.bind(
        inflate(context, R.layout.view_light_psp_self_diagnosis_test_one_required_answer_option_vertical_list, this)
    )

    /**
     * Only getAnswerWithText fills this map and addAnswers clears it, so it holds only the rows on
     * screen.
     */
    private val answerIdToCheckBoxMap = mutableMapOf<String, FilterCheckboxView>()

    fun setData(question: LightPspSelfDiagnosisQuestion.OneRequiredAnswerOptionVerticalList) {
        addAnswers(question.answerOptions)
    }

    fun getChosenAnswerId(): String? {
        // Returns null when nothing is checked. Because onTouch leaves only one row checked,
        // firstOrNull returns that row's id.
        return answerIdToCheckBoxMap.filter { it.value.isChecked }.keys.firstOrNull()
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Only ACTION_UP changes the selection. Down, move and cancel events are consumed and do
        // nothing.
        if (event.action == MotionEvent.ACTION_UP) {
            enableNextButton()
            // Uncheck previous answer
            answerIdToCheckBoxMap.forEach {
                if (it.value.isChecked) {
                    it.value.isChecked = false
                }
            }
            // Check selected answer
            (view as? FilterCheckboxView)?.isChecked = true
        }
        // Returning true consumes every touch, so the row's own touch handling never runs.
        return true
    }

    private fun addAnswers(answers: List<LightPspSelfDiagnosisTestQuestionAnswerOption>) {
        with(binding.contentLl) {
            // Clearing the views and the map together keeps them in step when setData is called
            // again.
            removeAllViews()
            answerIdToCheckBoxMap.clear()
            answers.forEach {
                when (it.type) {
                    LightPspSelfDiagnosisTestQuestionAnswerOption.AnswerOptionType.TEXT -> {
                        addView(getAnswerWithText(it))
                    }
                    // These options get no row and no map entry, so getChosenAnswerId can never
                    // return them.
                    LightPspSelfDiagnosisTestQuestionAnswerOption.AnswerOptionType.IMAGE -> {
                        // Image answers are skipped
                    }
                }
            }
        }
    }

    private fun getAnswerWithText(answer: LightPspSelfDiagnosisTestQuestionAnswerOption): FilterCheckboxView {
        return FilterCheckboxView(context).apply {
            setTitle(answer.value)
            setTitleTextSize(TEXT_SIZE)
            isChecked = false
            // The box ignores its own clicks, so every selection goes through onTouch.
            setCheckboxClickable(false)
            setOnTouchListener(this@LightPspOneRequiredAnswerOptionVerticalListView)
        }.also {
            // A duplicate answer id replaces the earlier entry, and getChosenAnswerId then no
            // longer sees the earlier row.
            answerIdToCheckBoxMap[answer.id] = it
        }
    }

    companion object {
        private const val TEXT_SIZE = 17f
    }
}
