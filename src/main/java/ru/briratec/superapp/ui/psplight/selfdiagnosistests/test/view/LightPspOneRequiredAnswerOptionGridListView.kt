/*
 * Shows a question's answer options as a three-column grid and keeps track of one chosen answer.
 * setData builds the grid from the question. A tap calls enableNextButton and stores the answer
 * id. It then resubmits the adapter's current list, giving the chosen item the blue border and
 * every other item the plain border. getChosenAnswerId returns the last tapped id.
 */
package ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewLightPspSelfDiagnosisTestOneRequiredAnswerOptionGridListBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisQuestion
import ru.briratec.superapp.ui.common.itemdecorators.GridFixedSpacingItemDecoration
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.adapter.LightPspSelfDiagnosisAnswersGridAdapter
import ru.briratec.superapp.ui.utils.Dimensions

/**
 * Question with one required answer option grid list
 *
 */
class LightPspOneRequiredAnswerOptionGridListView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val enableNextButton: () -> Unit
) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, set: AttributeSet?, enableNextButton: () -> Unit) : this(context, set, 0, enableNextButton)
    constructor(context: Context, enableNextButton: () -> Unit) : this(context, null, enableNextButton)

    private val binding =
        ViewLightPspSelfDiagnosisTestOneRequiredAnswerOptionGridListBinding.bind(
            inflate(context, R.layout.view_light_psp_self_diagnosis_test_one_required_answer_option_grid_list, this)
        )

    /**
     * The adapter gets onAnswerClick as its click callback, and that callback takes an answer id.
     */
    val adapter = LightPspSelfDiagnosisAnswersGridAdapter(::onAnswerClick)
    /**
     * This is null until the first tap, and setData does not reset it.
     */
    private var selectedAnswerId: String? = null

    fun setData(content: LightPspSelfDiagnosisQuestion.OneRequiredAnswerOptionGridList) {
        with(binding) {
            // Three columns
            contentRv.layoutManager = GridLayoutManager(root.context, 3)
            contentRv.adapter = adapter
            // The span count here must match the grid's three columns so the spacing lines up.
            contentRv.addItemDecoration(GridFixedSpacingItemDecoration(3, Dimensions.dpAsPx15))
            // Every option starts with the plain border, so a selection only shows after a tap.
            adapter.submitList(content.answerOptions.map {
                LightPspSelfDiagnosisAnswersGridAdapter.LightPspSelfDiagnosisTestAnswerGridItem(
                    answer = it,
                    rootBackgroundRes = R.drawable.bg_rectangle_border
                )
            })
        }
    }

    fun getChosenAnswerId(): String? {
        return selectedAnswerId
    }

    /**
     * selectedAnswerId must be set before updateData runs, because updateData compares each item
     * with it.
     */
    private fun onAnswerClick(answerId: String) {
        enableNextButton()
        selectedAnswerId = answerId
        adapter.submitList(updateData())
    }

    /**
     * Maps adapter.currentList so the answers stay unchanged and only the backgrounds move. For
     * example, tapping id "b" in [a, b, c] gives plain, blue, plain.
     */
    private fun updateData(): List<LightPspSelfDiagnosisAnswersGridAdapter.LightPspSelfDiagnosisTestAnswerGridItem> {
        return adapter.currentList.map {
            if (selectedAnswerId == it.answer.id) {
                it.copy(rootBackgroundRes = R.drawable.bg_rectangle_blue_border)
            } else {
                it.copy(rootBackgroundRes = R.drawable.bg_rectangle_border)
            }
        }
    }
}
