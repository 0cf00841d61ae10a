/*
 * A custom FrameLayout card that shows the health diary status. It inflates its own layout once
 * and keeps the binding for later updates. setData fills the icon, the title, an optional
 * description, the button label and an optional next-fill date, then styles the fill button for
 * the given state. setFillDiaryClick connects the button to a caller's action. setData can be
 * called again at any time, because each optional field sets its visibility on both the shown and
 * the hidden branch.
 */
package ru.briratec.superapp.custompsp.domain.healthdiary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import ru.briratec.superapp.R
import ru.briratec.superapp.custompsp.presentation.dashboard.healthdiary.HealthDiaryInfoUi
import ru.briratec.superapp.custompsp.presentation.dashboard.healthdiary.HealthDiaryState
import ru.briratec.superapp.databinding.ViewHealthDiaryBinding
import ru.briratec.superapp.ui.utils.Dimensions

@Suppress("ktlint")
internal class HealthDiaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)  {
    /**
     * Passing this as the root attaches the inflated layout to the card and returns the card
     * itself, which bind wraps; all child views are reached through this binding.
     */
    private val binding: ViewHealthDiaryBinding =
        ViewHealthDiaryBinding.bind(inflate(context, R.layout.view_health_diary, this))

    fun setData(info: HealthDiaryInfoUi) {
        binding.apply {
            diaryIcon.setImageDrawable(context.getDrawable(info.iconDrawableRes))
            // A title resource takes priority. When titleRes is null, titleAsString is substituted
            // into the template's format placeholder instead.
            if (info.titleRes != null) {
                diaryTitleTv.text = resources.getString(info.titleRes)
            } else {
                diaryTitleTv.text =
                    String.format(
                        resources.getString(R.string.health_diary_dont_have_to_fill_title),
                        info.titleAsString
                    )
            }
            // GONE rather than INVISIBLE, so a missing description takes up no space in the
            // layout.
            if (info.description != null) {
                diaryDescriptionTv.visibility = View.VISIBLE
                diaryDescriptionTv.text = resources.getString(info.description)
            } else {
                diaryDescriptionTv.visibility = View.GONE
            }
            diaryFillBtn.text = resources.getString(info.buttonTitle)
            // Button styling depends only on diaryState and is independent of the texts set above.
            defineDiaryFillButtonStyle(info.diaryState)
            // When nextDayToFill is not null, it is formatted into the template's placeholder.
            // When it is null, the row is removed from the layout.
            if (info.nextDayToFill != null) {
                diaryNextFillDateTv.visibility = View.VISIBLE
                diaryNextFillDateTv.text =
                    String.format(
                        resources.getString(R.string.health_diary_next_day_to_fill_title),
                        info.nextDayToFill
                    )
            } else {
                diaryNextFillDateTv.visibility = View.GONE
            }
        }
    }

    /**
     * Each call replaces any earlier listener. The callback gets no taps while the button is
     * disabled, which happens in the DIARY_FILLED state.
     */
    fun setFillDiaryClick(fillDiary: () -> Unit) {
        binding.diaryFillBtn.setOnClickListener {
            fillDiary()
        }
    }

    /**
     * Each branch sets the background color, the text color, the enabled flag and the divider
     * visibility for one state. Colors are read through resources.getColor without a theme.
     */
    private fun defineDiaryFillButtonStyle(state: HealthDiaryState) {
        binding.apply {
            when (state) {
                HealthDiaryState.DIARY_FILLED -> {
                    diaryFillBtn.setBackgroundColor(resources.getColor(R.color.deprecated_app_gray_light))
                    diaryFillBtn.setTextColor(resources.getColor(R.color.deprecated_app_black_30))
                    diaryFillBtn.setStrokeColorResource(R.color.deprecated_app_gray_light)
                    // In the filled state the button is greyed out and disabled, so a fillDiary
                    // callback registered by setFillDiaryClick is not triggered.
                    diaryFillBtn.isEnabled = false
                    diaryDividerView.visibility = View.VISIBLE
                }
                HealthDiaryState.HAVE_TO_FILL_DIARY -> {
                    diaryFillBtn.setBackgroundColor(resources.getColor(R.color.deprecated_app_black))
                    diaryFillBtn.setTextColor(resources.getColor(R.color.deprecated_white))
                    diaryDividerView.visibility = View.VISIBLE
                    diaryFillBtn.isEnabled = true
                    diaryDividerView.visibility = View.VISIBLE
                }
                HealthDiaryState.DONT_HAVE_TO_FILL_DIARY -> {
                    diaryFillBtn.setBackgroundColor(resources.getColor(R.color.deprecated_white))
                    diaryFillBtn.setTextColor(resources.getColor(R.color.deprecated_app_black))
                    diaryFillBtn.setStrokeColorResource(R.color.deprecated_app_black)
                    diaryFillBtn.isEnabled = true
                    // This is the only state that sets a stroke width. Together with the white
                    // background and black stroke, it renders the button as a 1dp outline, and the
                    // divider is hidden.
                    diaryFillBtn.setStrokeWidth(Dimensions.dpAsPx1)
                    diaryDividerView.visibility = View.GONE
                }
                HealthDiaryState.DIARY_NOT_CREATED -> {
                    diaryFillBtn.setBackgroundColor(resources.getColor(R.color.deprecated_app_black))
                    diaryFillBtn.setTextColor(resources.getColor(R.color.deprecated_white))
                    diaryDividerView.visibility = View.VISIBLE
                    diaryFillBtn.isEnabled = true
                    diaryDividerView.visibility = View.GONE
                }
            }
        }
    }
}
