/*
 * Shows a vertical list of text answer options as checkboxes, where the user must pick at least a
 * minimum and at most a maximum number. setData must be called first: it stores both limits,
 * rebuilds the checkboxes and pairs each one with a selection record in one map. Each finger lift
 * on a checkbox goes through onTouch, which flips both the checkbox and its record. It then
 * recomputes which next-button callback to call and how many answers are still needed.
 * getChosenAnswersIds reads the same records to return the selected ids.
 */
package ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewLightPspSelfDiagnosisTestSeveralRequiredAnswerOptionVerticalListBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisQuestion
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestQuestionAnswerOption
import ru.briratec.superapp.ui.common.view.FilterRectangleCheckboxView
import ru.briratec.superapp.ui.utils.helpers.SpannableTextHelper

@SuppressLint("ClickableViewAccessibility")
class LightPspSeveralRequiredAnswerOptionVerticalListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val enableNextButton: () -> Unit,
    private val disableNextButton: () -> Unit
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnTouchListener {

    private val binding: ViewLightPspSelfDiagnosisTestSeveralRequiredAnswerOptionVerticalListBinding

    /**
     * Each record pairs an answer id with its selection flag, and isSelected is changed in place
     * after insertion; entries are only ever found by scanning values or entries, never by key
     * lookup.
     */
    private val answerToCheckBoxMap = mutableMapOf<SelfDiagnosisTestAnswerStatus, FilterRectangleCheckboxView>()
    /**
     * Both limits hold 1 until addAnswers copies the question's own values in.
     */
    private var minAnswersCount = DEFAULT_AMOUNT_OF_ANSWERS
    private var maxAnswersCount = DEFAULT_AMOUNT_OF_ANSWERS

    init {
        // Inflates the layout with this view as its parent, so the binding's contentLl and
        // remainAnswersCountTv live inside this ConstraintLayout.
        binding =
            ViewLightPspSelfDiagnosisTestSeveralRequiredAnswerOptionVerticalListBinding.bind(
                inflate(
                    context,
                    R.layout.view_light_psp_self_diagnosis_test_several_required_answer_option_vertical_list,
                    this,
                )
            )

    }

    /**
     * Runs addAnswers before setting the counter text, so the limits are already replaced; neither
     * next-button callback is called here, only after the first tap.
     */
    fun setData(question: LightPspSelfDiagnosisQuestion.SeveralRequiredAnswerOptionVerticalList) {
        addAnswers(question)
        setRemainAnswersCountText(question.minAnswersCount)
    }

    fun getChosenAnswersIds(): List<String> {
        // Results follow the order the options were added, since mutableMapOf keeps insertion
        // order.
        return answerToCheckBoxMap.filter { it.key.isSelected }.map { it.key.answerId }
    }

    // region onTouch
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Every event is consumed by returning true; only ACTION_UP changes state, so a press
        // toggles once, on release.
        return when (event.action) {
            MotionEvent.ACTION_UP -> {
                // Reads the touched checkbox's current state; a view not in the map counts as
                // unchecked.
                val isChecked =
                    answerToCheckBoxMap.values.find { it == view }?.isChecked() ?: false
                // At the maximum only unchecking is allowed: with max 2 and two chosen, tapping a
                // third box returns without change, while tapping a chosen one clears it.
                if (ifAlreadySelectedMaxAmountOfAnswers() && !isChecked) return true

                (view as? FilterRectangleCheckboxView)?.setChecked(!isChecked)

                // Mirrors the new state into the record so the counts and getChosenAnswersIds see
                // it.
                answerToCheckBoxMap.entries.find { it.value == view }?.key?.isSelected =
                    !isChecked

                defineButtonStatus()
                setRemainAnswersCountText(remainAnswersCount = getRemainAnswersCount())
                return true
            }
            else -> {
                true
            }
        }
    }

    private fun ifAlreadySelectedMaxAmountOfAnswers(): Boolean {
        val checkedAnswersCount = answerToCheckBoxMap.count { it.key.isSelected }

        // Uses equality, so reaching exactly maxAnswersCount blocks further checks.
        return checkedAnswersCount == maxAnswersCount
    }


    // endregion

    // region addAnswers and related ones
    private fun addAnswers(
        content: LightPspSelfDiagnosisQuestion.SeveralRequiredAnswerOptionVerticalList
    ) {
        minAnswersCount = content.minAnswersCount
        maxAnswersCount = content.maxAnswersCount
        // Clearing both the views and the map lets setData be called again for a new question
        // without stale entries.
        binding.contentLl.removeAllViews()
        answerToCheckBoxMap.clear()
        content.answerOptions.forEach { answer ->
            when (answer.type) {
                LightPspSelfDiagnosisTestQuestionAnswerOption.AnswerOptionType.TEXT ->  {
                    binding.contentLl.addView(getAnswerWithText(answer))
                }
                LightPspSelfDiagnosisTestQuestionAnswerOption.AnswerOptionType.IMAGE -> {
                }
            }
        }
    }

    private fun getAnswerWithText(answer: LightPspSelfDiagnosisTestQuestionAnswerOption): FilterRectangleCheckboxView {
        return FilterRectangleCheckboxView(context).apply {
            setTitle(answer.value)
            setTitleTextSize(TEXT_SIZE)
            setChecked(false)
            // The checkbox's own clicks are off, so toggling happens only through onTouch, which
            // also enforces the maximum.
            setCheckboxClickable(false)
            setOnTouchListener(this@LightPspSeveralRequiredAnswerOptionVerticalListView)
            answerToCheckBoxMap[SelfDiagnosisTestAnswerStatus(
                answerId = answer.id,
                isSelected = false,
            )] = this
        }
    }

    // endregion

    // region defineButtonStatus
    private fun defineButtonStatus() {
        val selectedCount = answerToCheckBoxMap.filter { it.key.isSelected }.count()

        // Example: with min 2, one selection disables the button, and two or more enable it.
        if (selectedCount >= minAnswersCount) enableNextButton()
        else disableNextButton()
    }

    // endregion

    // region remainAnswerCountText
    private fun setRemainAnswersCountText(remainAnswersCount: Int) {
        val baseText = String.format(
            resources.getString(R.string.self_diagnosis_question_remain_answers_title),
            remainAnswersCount
        )
        // The count's digits are passed as the substring to set in bold.
        val spannabledTitleText = SpannableTextHelper.setSubstringTypeface(
            text = baseText,
            subString = remainAnswersCount.toString(),
            typeface = Typeface.BOLD
        )

        binding.remainAnswersCountTv.text = spannabledTitleText
    }

    private fun getRemainAnswersCount(): Int {
        val checkedCount = answerToCheckBoxMap.filter { it.key.isSelected }.count()

        // Example: min 3 with one chosen gives 2; four chosen gives 0, never a negative count.
        return if (checkedCount >= minAnswersCount) 0
        else minAnswersCount - checkedCount
    }

    // endregion

    // region SelfDiagnosisTestAnswerStatus

    data class SelfDiagnosisTestAnswerStatus(
        val answerId: String,
        var isSelected: Boolean,
    )

    // endregion

    companion object {
        private const val TEXT_SIZE = 17f
        private const val DEFAULT_AMOUNT_OF_ANSWERS = 1
    }
}
