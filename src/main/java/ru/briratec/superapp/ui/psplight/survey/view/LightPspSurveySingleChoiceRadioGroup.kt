/*
 * Radio group that shows one button per survey answer and reports the single checked one.
 * setSingleChoiceData rebuilds the buttons from scratch and records in radioButtonToAnswerMap
 * which answer each button id stands for. getChosenAnswer and setPreviousAnswerData both translate
 * between ids and answers through that map. setSingleChoiceData therefore has to run before either
 * of them, or both find nothing.
 */
package ru.briratec.superapp.ui.psplight.survey.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.google.android.material.radiobutton.MaterialRadioButton

import ru.briratec.superapp.R
import ru.briratec.superapp.custompsp.presentation.survey.CustomUiKitRadioGroup
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyAnswer
import ru.briratec.superapp.ui.psplight.survey.model.LightPspSurveyAnswerUi

public class LightPspSurveySingleChoiceRadioGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : CustomUiKitRadioGroup(context, attrs), LightPspSurveyGetAnswer {

    private val radioButtonToAnswerMap = mutableMapOf<Int, LightPspSurveyAnswer>()

    fun setSingleChoiceData(
        answers: List<LightPspSurveyAnswer>,
    ) {
        // Views and map are cleared together, so every map key belongs to a button that is still
        // in the group.
        this.removeAllViews()
        radioButtonToAnswerMap.clear()
        val radioGroupWrapper = ContextThemeWrapper(this.context, R.style.RadioButtonOverlay)
        answers.forEach { answer ->
            val radioButton = MaterialRadioButton(radioGroupWrapper).apply {
                text = answer.title
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin =
                        context.resources
                            .getDimensionPixelSize(R.dimen.screen_margin_8)
                }
                gravity = Gravity.CENTER_VERTICAL
            }
            this.addView(radioButton)
            // The id is read after addView, so the key is the id the button has once it is in the
            // group, which is what checkedRadioButtonId reports.
            radioButtonToAnswerMap[radioButton.id] = answer
        }
    }

    override fun getChosenAnswer(): LightPspSurveyAnswerUi? {
        val checkedId = checkedRadioButtonId
        // NO_ID means no button is checked.
        if (checkedId == View.NO_ID) return null
        val answer = radioButtonToAnswerMap[checkedId] ?: return null
        return LightPspSurveyAnswerUi(
            answer = answer
        )
    }

    override fun setPreviousAnswerData(previousAnswerUiData: LightPspSurveyAnswerUi) {
        val ans = previousAnswerUiData.answer
        // Answers are compared with ==. mutableMapOf keeps insertion order, so if two buttons hold
        // equal answers, the one added first is checked. If nothing matches, the current check
        // stays as it is.
        val checkedId = radioButtonToAnswerMap.filterValues { it == ans }.keys.firstOrNull() ?: return
        this.check(checkedId)
    }

}
