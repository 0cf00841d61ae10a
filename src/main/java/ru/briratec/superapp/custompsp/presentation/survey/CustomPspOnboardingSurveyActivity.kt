/*
 * Runs a one-question-at-a-time survey for the PSP whose tag arrives in the launching intent,
 * rendering whatever question the view model emits and reporting each chosen answer back to it.
 * Each question rebuilds the radio group and two maps that tie the generated button ids to answer
 * objects in both directions. Content, error and loading visibility follows the view model's
 * content state, while one-shot events either close the screen with a status result, show a send
 * error or simply finish. The next button is disabled per question and re-enabled by any
 * selection, including a restored earlier answer.
 */
package ru.briratec.superapp.custompsp.presentation.survey

import android.content.Context
import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.transition.Fade
import androidx.transition.TransitionManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.radiobutton.MaterialRadioButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.superapp.R
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspOnboardingSurveyQuestionAnswer
import ru.briratec.superapp.databinding.ActivityCustomPspOnboardingSurveyBinding
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.extensions.showProgress
import ru.briratec.superapp.ui.utils.helpers.ErrorHelper

class CustomPspOnboardingSurveyActivity : AppActivity(R.layout.activity_custom_psp_onboarding_survey) {

    private val binding: ActivityCustomPspOnboardingSurveyBinding by viewBinding(ActivityCustomPspOnboardingSurveyBinding::bind)

    /**
     * Read on first use, which happens when the view model is created; it expects the extra that
     * newIntent puts under KEY_PSP_TAG.
     */
    private val pspTag: String by lazy { intent?.extras?.get(KEY_PSP_TAG) as String }

    /**
     * Both maps are cleared and refilled together in addAnswers, so they only ever describe the
     * buttons currently in the group.
     */
    private val radioButtonToAnswerMap = mutableMapOf<Int, PspOnboardingSurveyQuestionAnswer>()
    private val answerToRadioButtonMap = mutableMapOf<PspOnboardingSurveyQuestionAnswer, Int>()

    /**
     * Reused for every question change so the new question fades in over 200 ms.
     */
    private val questionTransition = Fade().apply { duration = 200L }

    /**
     * The tag is passed as a constructor parameter, so the view model is scoped to one PSP for
     * this screen.
     */
    private val viewModel: CustomPspOnboardingSurveyViewModel by viewModel { parametersOf(pspTag) }

    override fun initViews() {
        binding.toolbar.apply {
            title = resources.getString(R.string.custom_psp_survey_toolbar_title)
            setNavigationOnClickListener { viewModel.onBackPressed() }
        }

        binding.fullscreenEv.setUpdateClickListener {
            viewModel.onRetry()
        }

        // Any check, including the programmatic one for a restored previous answer, enables the
        // button that showQuestion has just disabled.
        binding.answersRg.setOnCheckedChangeListener { _, _ -> binding.nextBtn.isEnabled = true }
    }

    override fun subscribeViewModel() = with(viewModel) {
        contentState.observe(
            this@CustomPspOnboardingSurveyActivity,
            ::handleContentState
        )
        // Events are wrapped so each is handled once, even if the observer is attached again after
        // a configuration change.
        events.observe(this@CustomPspOnboardingSurveyActivity) { event ->
            event.getContentIfNotHandled()?.let(::handleEvent)
        }
        sendAnswerLoadingState.observe(this@CustomPspOnboardingSurveyActivity) { isLoading ->
            binding.nextBtn.setProgress(isLoading)
        }
        questionLiveData.observe(this@CustomPspOnboardingSurveyActivity, ::showQuestion)
    }

    /**
     * FinishSurvey returns RESULT_OK with the status under KEY_STATUS to the caller; back press
     * finishes without setting a result here.
     */
    private fun handleEvent(event: CustomPspSurveyEvent) {
        when (event) {
            is CustomPspSurveyEvent.FinishSurvey -> {
                Intent().run {
                    putExtra(KEY_STATUS, event.pspStatus)
                    setResult(RESULT_OK, this)
                    finish()
                }
            }
            is CustomPspSurveyEvent.ShowSendAnswersError -> {
                showErrorSnack(ErrorHelper.handleError(resources, event.error))
            }
            CustomPspSurveyEvent.FinishActivityByBackPressed -> {
                finish()
            }
        }
    }

    /**
     * Replaces the previous question entirely; the click listener captures this question so the
     * answer is reported against it.
     */
    private fun showQuestion(question: CustomPspSurveyQuestionUi) {
        with(binding) {
            TransitionManager.beginDelayedTransition(binding.root, questionTransition)

            numberTv.text =
                getString(R.string.custom_psp_survey_question_number, question.questionNumber)
            questionTv.text = question.question.title

            with(question.question.htmlDescription) {
                if (this != null) {
                    questionDescriptionWv.isVisible = true
                    // The HTML description is loaded as inline data, so no base URL applies to
                    // relative links in it.
                    questionDescriptionWv.loadData(
                        this,
                        "text/html; charset=UTF-8",
                        null
                    )
                } else {
                    questionDescriptionWv.isVisible = false
                }
            }

            nextBtn.run {
                // Disabled first so the user must pick an answer; a restored answer below
                // re-enables it through the check listener.
                isEnabled = false
                setOnClickListener {
                    // With nothing checked the group reports -1, which has no map entry, so the
                    // click does nothing.
                    val selectedAnswer =
                        radioButtonToAnswerMap[answersRg.checkedRadioButtonId] ?: return@setOnClickListener
                    viewModel.onUserAnswered(
                        question = question.question,
                        answer = selectedAnswer,
                        questionNumber = question.questionNumber
                    )
                }
                // The last question has no answer leading further, so the button finishes the survey
                setText(
                    if (question.question.answers.any { it.nextQuestionId != null })
                        R.string.psp_onboarding_survey_next
                    else
                        R.string.psp_onboarding_survey_finish
                )
            }

            // Must run before the previous answer is looked up, because it rebuilds the
            // answer-to-id map that lookup uses.
            addAnswers(question.question.answers)
            question.questionPreviousAnswer?.let { answer ->
                answerToRadioButtonMap[answer]?.let(answersRg::check)
            }
        }
    }

    private fun addAnswers(answers: List<PspOnboardingSurveyQuestionAnswer>) {
        binding.answersRg.removeAllViews()
        radioButtonToAnswerMap.clear()
        answerToRadioButtonMap.clear()
        // Buttons take their style from this theme overlay instead of a layout file.
        val contextWrapper = ContextThemeWrapper(this, R.style.RadioButtonOverlay)
        answers.forEach { answer ->
            val answerRadioButton = MaterialRadioButton(contextWrapper).apply {
                text = answer.title
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin =
                        context.resources.getDimensionPixelSize(R.dimen.screen_margin_20)
                }
                gravity = Gravity.CENTER_VERTICAL
            }
            binding.answersRg.addView(answerRadioButton)
            // The id is read after addView because buttons are created without one and RadioGroup
            // generates it when they are added; answers that are equal keep only the last button
            // in the reverse map.
            radioButtonToAnswerMap[answerRadioButton.id] = answer
            answerToRadioButtonMap[answer] = answerRadioButton.id
        }
    }

    /**
     * Exactly one of the three flags can be true, e.g. Loading shows the progress, hides the
     * question and passes a null error.
     */
    private fun handleContentState(state: ContentState) {
        TransitionManager.beginDelayedTransition(binding.root)

        val isLoading = state is ContentState.Loading
        val error = (state as? ContentState.Error)?.th
        val isContent = state is ContentState.Content

        binding.questionContainer.isVisible = isContent
        binding.fullscreenEv.setError(error)
        binding.progress.showProgress(isLoading)
    }

    companion object {

        /**
         * Public so the caller can read the returned status from the result intent.
         */
        const val KEY_STATUS = "KEY_STATUS"
        private const val KEY_PSP_TAG = "KEY_PSP_TAG"

        fun newIntent(
            context: Context,
            pspTag: String,
        ): Intent {
            return Intent(context, CustomPspOnboardingSurveyActivity::class.java).apply {
                putExtra(KEY_PSP_TAG, pspTag)
            }
        }
    }
}
