/*
 * Shows a list of drugs as tappable checkbox rows, tracks which ones are picked and switches a
 * caller-supplied next button on or off. setData clears the list and builds one row per
 * LightPspDrug, and each row gets a DrugChoiceStatus key in a shared map. Touches on a row go to
 * onTouch, which flips the row's checkbox and its key, then re-checks the button. The getters read
 * the selected keys from that map.
 */
package ru.briratec.superapp.ui.psplight.dashboard.drugchoice

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewDrugsListBinding
import ru.briratec.superapp.domain.lightpsp.drugchoice.model.LightPspDrug
import ru.briratec.superapp.ui.common.view.FilterRectangleCheckboxView

class DrugsListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    private val enableNextButton: () -> Unit,
    private val disableNextButton: () -> Unit
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnTouchListener {

    companion object {
        private const val TEXT_SIZE = 17F
    }

    private val binding = ViewDrugsListBinding
        .bind(inflate(context, R.layout.view_drugs_list, this))

    /**
     * Built with mutableMapOf, so it keeps insertion order, and the getters return ids and titles
     * in the order of the content list.
     */
    private val answerToCheckBoxMap = mutableMapOf<DrugChoiceStatus, FilterRectangleCheckboxView>()

    fun setData(content: List<LightPspDrug>) {
        addAnswers(content)
    }

    fun getChosenAnswersIds(): List<String> {
        val selectedAnswers = answerToCheckBoxMap.filterKeys { it.isSelected }
        return selectedAnswers.keys.map { it.answerId }
    }

    fun getChosenAnswersText(): List<String> {
        val selectedAnswers = answerToCheckBoxMap.filterKeys { it.isSelected }
        return selectedAnswers.keys.map { it.title }
    }

    /**
     * Returning true consumes every touch event, so the row's own click handling never runs and
     * toggling happens only here, on finger lift.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // A view missing from the map counts as unchecked, so it would be set checked.
            val isChecked = answerToCheckBoxMap.values.find { it == view }?.isChecked() ?: false
            (view as? FilterRectangleCheckboxView)?.setChecked(!isChecked)
            answerToCheckBoxMap.entries.find { it.value == view }?.key?.isSelected = !isChecked
            defineButtonStatus()
        }

        return true
    }

    /**
     * Clearing both the views and the map keeps them in step when setData is called again.
     */
    private fun addAnswers(content: List<LightPspDrug>) {
        binding.contentLl.removeAllViews()
        answerToCheckBoxMap.clear()

        content.forEach{
            binding.contentLl.addView(getAnswerWithText(it))
        }
    }

    private fun getAnswerWithText(item: LightPspDrug) : FilterRectangleCheckboxView {
        return FilterRectangleCheckboxView(context).also {
            it.setTitle(item.drugTitle)
            it.setTitleTextSize(TEXT_SIZE)
            it.setChecked(item.isSelected)
            // The checkbox takes no clicks of its own, so taps reach onTouch through the row's
            // touch listener.
            it.setCheckboxClickable(false)
            it.setOnTouchListener(this)

            // The key starts with the item's isSelected, so preselected drugs are returned by the
            // getters before any touch.
            answerToCheckBoxMap[DrugChoiceStatus(
                item.drugTitle,
                item.drugId,
                item.isSelected
            )] = it
        }
    }

    /**
     * This runs only after a touch, so it does not set the button after setData. For example, two
     * selected rows enable the button and zero rows disable it.
     */
    private fun defineButtonStatus() {
        val selectedAnswers = answerToCheckBoxMap.filterKeys { it.isSelected }

        if (selectedAnswers.size > 0) {
            enableNextButton()
        } else {
            disableNextButton()
        }
    }

    /**
     * Holds one row's title, id and current selection, and onTouch updates isSelected in place.
     */
    data class DrugChoiceStatus(
        val title: String,
        val answerId: String,
        var isSelected: Boolean
    )
}
