/*
 * Time field that lets the user pick an hour and minute for a survey answer and stores the choice
 * as ISO time text. setTimeInputDate binds the answer and sets the title as the upper hint, a
 * clock icon and the picker input type. It also attaches the click handler that opens a 24-hour
 * TimePickerDialog. The dialog writes the choice back as HH:mm text. getChosenAnswer converts that
 * text to ISO_TIME, and setPreviousAnswerData converts a saved value back to HH:mm for display, so
 * the text shown must stay in HOUR_MINUTE_PATTERN form.
 */
package ru.briratec.superapp.ui.psplight.survey.view

import android.app.TimePickerDialog
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.content.res.AppCompatResources

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar

import ru.briratec.superapp.R
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyAnswer
import ru.briratec.superapp.ui.psplight.survey.model.LightPspSurveyAnswerMetadataUi
import ru.briratec.superapp.ui.psplight.survey.model.LightPspSurveyAnswerUi
import ru.briratec.superapp.ui.view.FullRoundedCornerSingleLineEditText
import ru.briratec.superapp.ui.view.model.FullRoundedCornerSingleLineData
import ru.briratec.superapp.ui.view.model.FullRoundedCornerSingleLineDrawableData
import ru.briratec.superapp.ui.view.model.FullRoundedCornerSingleLineInputType

public class LightPspSurveyManualEntryTimeInputEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FullRoundedCornerSingleLineEditText(context, attrs, defStyleAttr), LightPspSurveyGetAnswer {


    companion object {
        /**
         * Display format of the field; it has to match the "%02d:%02d" string written by the
         * picker callback, or getChosenAnswer cannot parse the text.
         */
        const val HOUR_MINUTE_PATTERN = "HH:mm"
    }
    private var currentAnswer: LightPspSurveyAnswer? = null


    public fun setTimeInputDate(
        answer: LightPspSurveyAnswer,
        statusListener: (Boolean) -> Unit,
    ) {
        this.currentAnswer = answer
        setData(
            FullRoundedCornerSingleLineData(
                upperHint = answer.title,
                innerHint = this.resources.getString(R.string.psp_survey_choose_time_hint),
                inputType = FullRoundedCornerSingleLineInputType.DATE_OR_TIME_PICKER,
                drawableData = FullRoundedCornerSingleLineDrawableData(
                    drawableResStart = AppCompatResources.getDrawable(
                        this.context,
                        R.drawable.ic_black_clock
                    )
                )
            )
        ) {
            statusListener.invoke(it)
        }
        // The picker opens only through this listener, so tapping the field does nothing until
        // setTimeInputDate has been called.
        setInputEditTextClickListener {
            openTimePickerDialog()
        }
    }

    override fun getChosenAnswer(): LightPspSurveyAnswerUi? {
        // Empty text gives no answer. Parsing runs before the currentAnswer check, so other text not
        // in HH:mm form throws even when no answer is set. For example, "21:21" is stored as "21:21:00".
        val text = this.getData()
        if (text.isNullOrEmpty()) return null
        val timeValue = LocalTime.parse(text, DateTimeFormatter.ofPattern(HOUR_MINUTE_PATTERN))
            .format(DateTimeFormatter.ISO_TIME)
        //HH:mm 21:21
        return currentAnswer?.let {
            LightPspSurveyAnswerUi(
                answer = it,
                answerMetadataUi = LightPspSurveyAnswerMetadataUi(
                    value = timeValue
                )
            )
        }
    }

    override fun setPreviousAnswerData(previousAnswerUiData: LightPspSurveyAnswerUi) {
        // The stored value must be ISO time text, so "21:21:00" becomes "21:21"; any other text
        // throws DateTimeParseException. A null value leaves the field unchanged.
        previousAnswerUiData.answerMetadataUi?.value?.let { prevValue ->
            this.setText(
                LocalTime.parse(prevValue, DateTimeFormatter.ISO_TIME)
                    .format(DateTimeFormatter.ofPattern(HOUR_MINUTE_PATTERN))
            )
        }
    }

    private fun openTimePickerDialog() {
        // The dialog starts at the device's current hour and minute, taken from this Calendar.
        val calendar = Calendar.getInstance()
        TimePickerDialog(this.context,
            R.style.DatePickerDialogTheme,
            { view, hourOfDay, minute ->
                if (view.isShown) {
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    calendar.set(Calendar.MINUTE, minute)
                }
                // Zero-padding keeps two digits in each part, so hour 9 and minute 5 give "09:05",
                // which matches HH:mm.
                val timeString = String.format("%02d:%02d", hourOfDay, minute)
                this.setText(timeString)
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true).show()
    }

}
