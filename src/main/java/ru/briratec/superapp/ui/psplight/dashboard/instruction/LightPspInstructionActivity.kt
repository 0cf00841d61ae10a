/*
 * Shows a full screen of numbered instruction steps that arrive in the launching intent. newIntent
 * stores a LightPspInstructionsData extra under a private key, and the lazy property reads it back
 * on first use. initViews then fills the header, the hint and one LightPspInstructionView per
 * step.
 */
package ru.briratec.superapp.ui.psplight.dashboard.instruction

import android.content.Context
import android.content.Intent

import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityLightPspInstructionBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspInstructionsData
import ru.briratec.superapp.ui.base.AppActivity

class LightPspInstructionActivity : AppActivity(R.layout.activity_light_psp_instruction) {

    /**
     * The cast has no fallback, so the activity must be started with an intent from newIntent.
     */
    private val lightPspInstructionsData: LightPspInstructionsData by lazy {
        intent?.extras?.get(INSTRUCTION_TAG) as LightPspInstructionsData
    }
    private val binding by viewBinding(ActivityLightPspInstructionBinding::bind)

    override fun initViews() {
        with(binding) {
            toolbar.setNavigationOnClickListener { finish() }

            // The header is hidden for a null or empty title, but the hint below is hidden only
            // for null.
            instructionsHeader.isVisible =
                !lightPspInstructionsData.title.isNullOrEmpty()
            instructionsHeader.text = lightPspInstructionsData.title

            hintTv.isVisible = lightPspInstructionsData.hint != null
            hintTv.text = lightPspInstructionsData.hint

            // Clearing first keeps a repeated initViews call from adding the steps twice.
            instructionsContainer.removeAllViews()
            lightPspInstructionsData.instructions.forEach { data ->
                LightPspInstructionView(this@LightPspInstructionActivity)
                    .apply {
                        setData(data = data)
                        // Only the step whose position equals the list size loses its divider;
                        // with 3 steps, that is position 3.
                        if (data.position == lightPspInstructionsData.instructions.size)
                            hideDivider()
                    }
                    .let {
                        instructionsContainer.addView(it)
                    }
            }
        }
    }

    companion object {

        private const val INSTRUCTION_TAG = "INSTRUCTION_TAG"
        val TAG: String? = LightPspInstructionActivity::class.qualifiedName

        fun newIntent(context: Context, lightPspInstructionsData: LightPspInstructionsData): Intent =
            Intent(
                context,
                LightPspInstructionActivity::class.java
            ).putExtra(INSTRUCTION_TAG, lightPspInstructionsData)
    }
}
