/*
 * A multi-line survey input that hosts Compose content inside a FrameLayout and is capped at
 * MAX_LENGTH characters. init sets that content, which records the domain answer. On every edit
 * the content updates the error flag, reports whether the field is non-empty, and keeps the latest
 * text. getChosenAnswer builds the answer from that kept text, and prefill comes only through
 * init's previousAnswer.
 */
package ru.briratec.superapp.ui.psplight.survey.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import ru.briratec.designsystem.compose.input.OutlinedTextFieldWithCounter
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewManualEntryLongTextInputBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyAnswer
import ru.briratec.superapp.ui.psplight.survey.model.LightPspSurveyAnswerMetadataUi
import ru.briratec.superapp.ui.psplight.survey.model.LightPspSurveyAnswerUi

class LightPspSurveyManualEntryLongTextInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LightPspSurveyGetAnswer {

    companion object {
        private const val MAX_LENGTH = 1000
    }

    private var currentAnswer: LightPspSurveyAnswer? = null
    private var currentText: String? = null
    /**
     * Inflates the layout into this view and binds it; its compose member hosts the content set in
     * init.
     */
    private val binding: ViewManualEntryLongTextInputBinding =
        ViewManualEntryLongTextInputBinding.bind(
            inflate(context, R.layout.view_manual_entry_long_text_input, this)
        )

    fun init(
        answer: LightPspSurveyAnswer,
        previousAnswer: LightPspSurveyAnswerUi?,
        statusListener: (Boolean) -> Unit
    ) {
        binding.compose.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Assigned when the content first composes, not when init returns, so before then
                // getChosenAnswer sees null.
                currentAnswer = answer
                val errorShow = remember { mutableStateOf(false) }
                // Falls back to an empty string when there is no earlier answer or it has no
                // metadata value.
                val prevValue = previousAnswer?.answerMetadataUi?.value ?: ""
                OutlinedTextFieldWithCounter(
                    value = prevValue,
                    labelText = stringResource(id = R.string.light_psp_health_diary_long_text_hint),
                    maxLength = MAX_LENGTH,
                    isError = errorShow.value,
                    onValueChanged = remember(statusListener, this@LightPspSurveyManualEntryLongTextInput) {
                        { newText ->
                            errorShow.value = newText.length > MAX_LENGTH // если превышает maxLength, то показываем ошибку
                            statusListener(newText.isNotEmpty()) // сообщаем, заполнено ли поле
                            // Only edits set currentText, so a prefilled field the user never
                            // touched yields no answer from getChosenAnswer.
                            currentText = newText
                        }
                    }
                )
            }
        }
    }

    override fun getChosenAnswer(): LightPspSurveyAnswerUi? {
        // Returns null until the user has edited the text. A field the user cleared still gives an
        // answer with an empty value.
        return getData()?.let { enteredText ->
            currentAnswer?.let {
                LightPspSurveyAnswerUi(
                    answer = it,
                    answerMetadataUi = LightPspSurveyAnswerMetadataUi(
                        value = enteredText
                    )
                )
            }
        }
    }

    override fun setPreviousAnswerData(previousAnswerUiData: LightPspSurveyAnswerUi) {
        // previous answer is passed to init()
    }

    private fun getData(): String? {
        return currentText
    }
}
