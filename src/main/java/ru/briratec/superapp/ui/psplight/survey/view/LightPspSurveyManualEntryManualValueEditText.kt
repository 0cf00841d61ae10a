/*
 * Single-line numeric field that records a typed value as a survey answer. setTimeInputDate binds
 * a LightPspSurveyAnswer and sets up the field through setData. After that, getChosenAnswer pairs
 * the bound answer with the field's current getData result as metadata, and setPreviousAnswerData
 * puts a stored metadata value back into the field. Until setTimeInputDate has run,
 * getChosenAnswer returns null whatever text has been typed.
 */
package ru.briratec.superapp.ui.psplight.survey.view

import android.content.Context
import android.util.AttributeSet

import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyAnswer
import ru.briratec.superapp.ui.psplight.survey.model.LightPspSurveyAnswerMetadataUi
import ru.briratec.superapp.ui.psplight.survey.model.LightPspSurveyAnswerUi
import ru.briratec.superapp.ui.view.FullRoundedCornerSingleLineEditText
import ru.briratec.superapp.ui.view.model.FullRoundedCornerSingleLineData
import ru.briratec.superapp.ui.view.model.FullRoundedCornerSingleLineInputType

public class LightPspSurveyManualEntryManualValueEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FullRoundedCornerSingleLineEditText(context, attrs, defStyleAttr), LightPspSurveyGetAnswer {

    private var currentAnswer: LightPspSurveyAnswer? = null


    public fun setTimeInputDate(
        answer: LightPspSurveyAnswer,
        statusListener: (Boolean) -> Unit,
    ) {
        this.currentAnswer = answer
        // Both hints are blank and no drawable is set; each status value that setData reports is
        // passed on unchanged to statusListener.
        setData(
            FullRoundedCornerSingleLineData(
                upperHint = "",
                innerHint = "",
                inputType = FullRoundedCornerSingleLineInputType.NUMERIC,
                drawableData = null,
            )
        ) {
            statusListener.invoke(it)
        }
    }

    override fun getChosenAnswer(): LightPspSurveyAnswerUi? {
        return currentAnswer?.let {
            LightPspSurveyAnswerUi(
                answer = it,
                answerMetadataUi = LightPspSurveyAnswerMetadataUi(
                    value = this.getData()
                )
            )
        }
    }

    override fun setPreviousAnswerData(previousAnswerUiData: LightPspSurveyAnswerUi) {
        // If the metadata or its value is null, the text already in the field is left as it is.
        previousAnswerUiData.answerMetadataUi?.value?.let { prevValue ->
            this.setText(prevValue)
        }
    }

}
