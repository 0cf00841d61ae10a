/*
 * Turns a domain HealthDiaryInfo into display data for the diary card, choosing icon, title,
 * description, button text and enablement from its diaryState. getHealthDiaryInfo is the only
 * entry point, and the two private helpers format nextDayToFill as date, comma, weekday. Only the
 * states that show a date read nextDayToFill.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard.healthdiary

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ru.briratec.superapp.R
import ru.briratec.superapp.custompsp.domain.healthdiary.model.HealthDiaryInfo
import ru.briratec.superapp.ui.utils.UtcDate

/**
 * In every instance built by getHealthDiaryInfo, exactly one of titleRes and titleAsString is
 * non-null. nextDayToFill holds preformatted text, not a date.
 */
data class HealthDiaryInfoUi(
    @DrawableRes val iconDrawableRes: Int,
    @StringRes val titleRes: Int?,
    val titleAsString: String?,
    @StringRes val description: Int?,
    @StringRes val buttonTitle: Int,
    val nextDayToFill: String?,
    val isFillButtonEnabled: Boolean,
    val diaryState: HealthDiaryState

) {
    companion object {
        fun getHealthDiaryInfo(diaryInfo: HealthDiaryInfo): HealthDiaryInfoUi {
            // The when is an expression over the enum, so adding a HealthDiaryState without a
            // branch here stops compilation.
            return when (diaryInfo.diaryState) {
                // Filled: the fill button is flagged disabled, and the next fill date goes in
                // nextDayToFill. For example, if local_ddMM yields D and local_EE yields 'Fri',
                // the text is 'D, FRI'.
                HealthDiaryState.DIARY_FILLED -> HealthDiaryInfoUi(
                    iconDrawableRes = R.drawable.ic_round_tick,
                    titleRes = R.string.health_diary_filled_title,
                    titleAsString = null,
                    description = null,
                    buttonTitle = R.string.health_diary_fill_btn_title,
                    nextDayToFill = getDateAsString(diaryInfo.nextDayToFill) + ", " +
                            getDayOfWeekAsString(
                                diaryInfo.nextDayToFill
                            ),
                    isFillButtonEnabled = false,
                    diaryState = HealthDiaryState.DIARY_FILLED
                )

                // Same date text as the filled case, but with the error icon and the button
                // enabled.
                HealthDiaryState.HAVE_TO_FILL_DIARY -> HealthDiaryInfoUi(
                    iconDrawableRes = R.drawable.ic_error_round,
                    titleRes = R.string.health_diary_have_to_fill_title,
                    titleAsString = null,
                    description = null,
                    buttonTitle = R.string.health_diary_fill_btn_title,
                    nextDayToFill = getDateAsString(diaryInfo.nextDayToFill) + ", " +
                            getDayOfWeekAsString(
                                diaryInfo.nextDayToFill
                            ),
                    isFillButtonEnabled = true,
                    diaryState = HealthDiaryState.HAVE_TO_FILL_DIARY
                )

                // Here the formatted date becomes the title itself, with a fixed description, and
                // nextDayToFill stays null.
                HealthDiaryState.DONT_HAVE_TO_FILL_DIARY -> HealthDiaryInfoUi(
                    iconDrawableRes = R.drawable.ic_calendar_ui_kit,
                    titleRes = null,
                    titleAsString = getDateAsString(diaryInfo.nextDayToFill) + ", " +
                            getDayOfWeekAsString(
                                diaryInfo.nextDayToFill
                            ),
                    description = R.string.health_diary_filled_description,
                    buttonTitle = R.string.health_diary_fill_btn_title,
                    nextDayToFill = null,
                    isFillButtonEnabled = true,
                    diaryState = HealthDiaryState.DONT_HAVE_TO_FILL_DIARY
                )
                // No date is read or shown, and the button uses the start label instead of the
                // fill label.
                HealthDiaryState.DIARY_NOT_CREATED -> HealthDiaryInfoUi(
                    iconDrawableRes = R.drawable.ic_error_round,
                    titleRes = R.string.health_diary_not_created_title,
                    titleAsString = null,
                    description = null,
                    buttonTitle = R.string.health_diary_fill_btn_start_title,
                    nextDayToFill = null,
                    isFillButtonEnabled = true,
                    diaryState = HealthDiaryState.DIARY_NOT_CREATED
                )
            }
        }

        private fun getDateAsString(nextDayToFill: UtcDate): String {
            return nextDayToFill.format(UtcDate.DateFormat.local_ddMM)
        }

        private fun getDayOfWeekAsString(nextDayToFill: UtcDate): String {
            // uppercase() uses invariant-locale case rules, so the capitalisation does not depend
            // on the device locale, though the weekday text itself does.
            return nextDayToFill.format(UtcDate.DateFormat.local_EE).uppercase()
        }
    }
}
