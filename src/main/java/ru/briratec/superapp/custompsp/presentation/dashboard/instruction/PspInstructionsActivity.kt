/*
 * Shows every instruction of a PspInstructionsData passed in the launching intent. newIntent
 * stores the data under a private key, and initViews reads it back lazily. It then fills the
 * optional header and hint and adds one InstructionView per instruction, none with a gradient. The
 * toolbar's navigation button finishes the activity.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard.instruction

import android.content.Context
import android.content.Intent

import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.briratec.superapp.R
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspInstructionsData
import ru.briratec.superapp.databinding.ActivityInstructionsBinding
import ru.briratec.superapp.ui.base.AppActivity

class PspInstructionsActivity : AppActivity(R.layout.activity_instructions) {

    /**
     * The cast has no fallback, so an intent without this extra, or with another type under the
     * key, throws on first access.
     */
    private val instructionsData by lazy { intent?.extras?.get(INSTRUCTIONS_TAG) as PspInstructionsData }

    private val binding: ActivityInstructionsBinding by viewBinding(ActivityInstructionsBinding::bind)

    override fun initViews() {
        with(binding) {
            toolbar.setNavigationOnClickListener { finish() }
            // The header needs a non-empty title, while the hint below is shown for any non-null
            // value, even an empty one.
            instructionsHeader.isVisible = instructionsData.title.isNullOrEmpty().not()
            instructionsHeader.text = instructionsData.title
            hintTv.isVisible = instructionsData.hint != null
            hintTv.text = instructionsData.hint
            // Clearing first keeps a repeated initViews call from adding a second copy of every
            // row.
            instructionsContainer.removeAllViews()
            instructionsData.instructions.forEach { instructionData ->
                val instructionView = InstructionView(this@PspInstructionsActivity).apply {
                    setData(instructionData, shouldShowGradient = false)
                    // Positions are compared with the list size, so this expects them to count
                    // from 1. With 3 instructions, the one at position 3 loses its divider.
                    if (instructionData.position == instructionsData.instructions.size) {
                        hideDivider()
                    }
                }
                instructionsContainer.addView(instructionView)
            }
        }
    }

    companion object {
        val TAG: String? = PspInstructionsActivity::class.qualifiedName
        private const val INSTRUCTIONS_TAG = "INSTRUCTIONS_TAG"

        fun newIntent(context: Context, instructionsData: PspInstructionsData): Intent =
            Intent(context, PspInstructionsActivity::class.java)
                .putExtra(INSTRUCTIONS_TAG, instructionsData)
    }
}
