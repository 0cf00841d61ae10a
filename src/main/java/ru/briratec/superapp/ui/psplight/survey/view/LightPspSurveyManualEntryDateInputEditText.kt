/*
 * A single-line survey field that fills itself from a system date dialog and reports the picked
 * date as an answer. setDateInputDate must run first: it stores the domain answer, sets the field
 * up as a picker with a calendar icon, and makes each tap open the dialog. The dialog callback and
 * setPreviousAnswerData both put text into the field in dd.MM.yyyy form. getChosenAnswer turns
 * that text into ISO form for the answer metadata.
 */
package ru.briratec.superapp.ui.psplight.survey.view

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyAnswer
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyAnswerValidationType
import ru.briratec.superapp.ui.psplight.survey.model.LightPspSurveyAnswerMetadataUi
import ru.briratec.superapp.ui.psplight.survey.model.LightPspSurveyAnswerUi
import ru.briratec.superapp.ui.view.FullRoundedCornerSingleLineEditText
import ru.briratec.superapp.ui.view.model.FullRoundedCornerSingleLineData
import ru.briratec.superapp.ui.view.model.FullRoundedCornerSingleLineDrawableData
import ru.briratec.superapp.ui.view.model.FullRoundedCornerSingleLineInputType

class LightPspSurveyManualEntryDateInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FullRoundedCornerSingleLineEditText(context, attrs, defStyleAttr), LightPspSurveyGetAnswer {

    companion object {
        /**
         * This is the display format: the dialog callback and setPreviousAnswerData write it, and
         * getChosenAnswer parses it.
         */
        const val DAY_MONTH_YEAR_PATTERN = "dd.MM.yyyy"
    }

    private var currentAnswer: LightPspSurveyAnswer? = null

    fun setDateInputDate(
        answer: LightPspSurveyAnswer,
        validationType: LightPspSurveyAnswerValidationType? = null,
        statusListener: (Boolean) -> Unit
    ) {
        currentAnswer = answer
        setData(
            FullRoundedCornerSingleLineData(
                upperHint = answer.title,
                innerHint = resources.getString(R.string.psp_survey_choose_date_hint),
                inputType = FullRoundedCornerSingleLineInputType.DATE_OR_TIME_PICKER,
                drawableData = FullRoundedCornerSingleLineDrawableData(
                    drawableResEnd = AppCompatResources.getDrawable(context, R.drawable.ic_black_calendar)
                )
            )
        ) { statusListener(it) }
        // validationType is captured here, so each tap builds a fresh dialog with the same limits.
        setInputEditTextClickListener {
            openDatePickerDialog(validationType)
        }
    }

    /**
     * Parses the shown text before checking currentAnswer, so text that is not in dd.MM.yyyy form
     * makes LocalDate.parse throw even when no answer is set. Valid text is reordered as
     * year-month-day.
     */
    override fun getChosenAnswer(): LightPspSurveyAnswerUi? {
        // Entered date is shown as dd.MM.yyyy but stored in ISO format
        val enteredDate = LocalDate.parse(getData(), DateTimeFormatter.ofPattern(DAY_MONTH_YEAR_PATTERN))
            .format(DateTimeFormatter.ISO_DATE)
        return currentAnswer?.let {
            val metadata = LightPspSurveyAnswerMetadataUi(enteredDate)
            LightPspSurveyAnswerUi(it, metadata)
        }
    }

    override fun setPreviousAnswerData(previousAnswerUiData: LightPspSurveyAnswerUi) {
        // A null metadata or value leaves the text unchanged. Otherwise the stored value must be
        // an ISO date, such as the output of getChosenAnswer, or parsing throws.
        previousAnswerUiData.answerMetadataUi?.value?.let { dateString ->
            val date = LocalDate.parse(dateString, DateTimeFormatter.ISO_DATE)
                .format(DateTimeFormatter.ofPattern(DAY_MONTH_YEAR_PATTERN))
            setText(date)
        }
    }

    private fun openDatePickerDialog(validationType: LightPspSurveyAnswerValidationType?) {
        // The current date from the default calendar preselects the dialog and also serves as the
        // bound for validated answers.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

        DatePickerDialog(
            context,
            R.style.DatePickerDialogTheme,
            { _, selectedYear, selectedMonth, selectedDayOfMonth ->
                val date = String.format("%02d.%02d.%d", selectedDayOfMonth, selectedMonth + 1, selectedYear)
                // The picker gives months from zero, hence the +1, and %02d pads day and month. So
                // day 5 of month index 2 is written as 05.03 followed by the year, matching
                // DAY_MONTH_YEAR_PATTERN.
                setText(date)
            },
            year,
            month,
            dayOfMonth
        ).also {
            // FUTURE_DATE blocks days before now and PAST_DATE blocks days after it. A null or any
            // other type leaves the picker without limits.
            when (validationType) {
                LightPspSurveyAnswerValidationType.FUTURE_DATE -> it.datePicker.minDate = calendar.timeInMillis
                LightPspSurveyAnswerValidationType.PAST_DATE -> it.datePicker.maxDate = calendar.timeInMillis
                else -> {}
            }
        }.show()
    }
}
