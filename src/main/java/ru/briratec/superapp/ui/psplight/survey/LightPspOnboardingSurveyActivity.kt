/*
 * Runs a survey that shows one question at a time. It builds the view model from the PspInfo and
 * SurveyType carried in the launching intent, then observes four streams: content state, one-shot
 * events, answer-sending progress and the current question. Each question gets a freshly built
 * input view in the content container. The Next button reads the answer through
 * LightPspSurveyGetAnswer and passes it to the view model, which supplies the next question or a
 * finishing event. Back press and toolbar navigation go only to the view model, so the activity
 * finishes only when handleEvent receives FinishSurvey (RESULT_OK) or FinishActivityByBackpressed
 * (RESULT_CANCELED).
 */
package ru.briratec.superapp.ui.psplight.survey

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.transition.Fade
import androidx.transition.TransitionManager
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityLightPspOnboardingSurveyBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyAnswerType
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyQuestionType
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.psplight.LightPspContentState
import ru.briratec.superapp.ui.psplight.survey.model.LightPspSurveyQuestionUi
import ru.briratec.superapp.ui.psplight.survey.model.SurveyType
import ru.briratec.superapp.ui.psplight.survey.view.LightPspSurveyGetAnswer
import ru.briratec.superapp.ui.psplight.survey.view.LightPspSurveyManualEntryDateInputEditText
import ru.briratec.superapp.ui.psplight.survey.view.LightPspSurveyManualEntryLongTextInput
import ru.briratec.superapp.ui.psplight.survey.view.LightPspSurveyManualEntryManualValueEditText
import ru.briratec.superapp.ui.psplight.survey.view.LightPspSurveyManualEntryTimeInputEditText
import ru.briratec.superapp.ui.psplight.survey.view.LightPspSurveySingleChoiceRadioGroup
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.extensions.showProgress
import ru.briratec.superapp.ui.utils.helpers.ErrorHelper

class LightPspOnboardingSurveyActivity :
    AppActivity(R.layout.activity_light_psp_onboarding_survey) {

    companion object {
        /**
         * Both extras read by the lazy properties below are set here, so launching through this
         * method meets their preconditions.
         */
        fun newIntent(context: Context, pspInfo: PspInfo, surveyType: SurveyType): Intent {
            return Intent(context, LightPspOnboardingSurveyActivity::class.java)
                .putExtra(KEY_ONBOARDING_PSP_INFO, pspInfo)
                .putExtra(KEY_SURVEY_TYPE, surveyType)
        }

        /**
         * Key under which FinishSurvey returns its status in the result intent.
         */
        const val KEY_STATUS = "KEY_STATUS"
        const val KEY_SURVEY_TYPE = "KEY_SURVEY_TYPE"

        private const val KEY_ONBOARDING_PSP_INFO = "KEY_ONBOARDING_PSP_INFO"
    }

    private val binding: ActivityLightPspOnboardingSurveyBinding by viewBinding(ActivityLightPspOnboardingSurveyBinding::bind)
    /**
     * A safe cast, so a missing or mistyped extra yields null and that null reaches the view
     * model.
     */
    private val pspInfo by lazy { intent?.extras?.get(KEY_ONBOARDING_PSP_INFO) as? PspInfo }
    /**
     * A hard cast, so the intent must carry a SurveyType or the first access throws.
     */
    private val surveyType by lazy { intent?.extras?.get(KEY_SURVEY_TYPE) as SurveyType }

    /**
     * One Fade instance is reused for every question swap, each lasting 200 ms.
     */
    private val questionTransition = Fade().apply { setDuration(200L) }

    /**
     * The lambda runs on first access, and that first access forces both lazy extras.
     */
    private val viewModel: LightPspOnboardingSurveyViewModel by viewModel {
        parametersOf(pspInfo, surveyType)
    }

    override fun initViews() {
        viewModel.onPspStartFormStartedClick()
        // Because the callback is enabled, system back never finishes the activity directly; the
        // view model decides and replies with an event.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBackPressed()
                }
            }
        )

        binding.toolbar.apply {
            title = resources.getString(R.string.light_psp_survey_toolbar_title)
            setNavigationOnClickListener {
                viewModel.onBackPressed()
            }
        }
        binding.fullscreenEv.setUpdateClickListener { viewModel.onRetry() }
    }

    override fun subscribeViewModel() {
        viewModel.contentState.observe(this) { handleContentState(it) }

        // Events are wrapped so each is handled once; a re-delivered value gives null from
        // getContentIfNotHandled and is skipped.
        viewModel.events.observe(this) { it.getContentIfNotHandled()?.let { handleEvent(it) } }

        viewModel.sendAnswerLoadingState.observe(this) {
            binding.nextBtn.setProgress(it)
        }
        viewModel.questionLiveData.observe(this) {
            showQuestion(it)
        }
    }

    private fun handleEvent(event: LightPspSurveyEvent) {
        when (event) {
            is LightPspSurveyEvent.FinishSurvey -> {
                setResult(
                    RESULT_OK,
                    Intent().putExtra(KEY_STATUS, event.pspStatus)
                )
                finish()
            }

            is LightPspSurveyEvent.ShowSendAnswersError -> {
                showErrorSnack(ErrorHelper.handleError(resources, event.error))
            }

            LightPspSurveyEvent.FinishActivityByBackpressed -> {
                setResult(RESULT_CANCELED, Intent())
                finish()
            }
        }
    }

    private fun showQuestion(question: LightPspSurveyQuestionUi) {
        // The transition starts before the title and views change so that those mutations are
        // animated.
        TransitionManager.beginDelayedTransition(binding.root, questionTransition)
        binding.questionTv.text = question.question.title
        // Next stays disabled until the new input view reports a valid state through its listener
        // or radio check.
        binding.nextBtn.isEnabled = false
        binding.questionContentContainer.removeAllViews()
        // Question types other than these two get no view, which leaves the container empty.
        val view: View? = when (question.question.type) {
            LightPspSurveyQuestionType.SINGLE_CHOICE -> {
                setSingleChoiceData(question)
            }

            LightPspSurveyQuestionType.MANUAL_ENTRY -> {
                setManualEntryData(question)
            }

            else -> null
        }
        view?.let {
            binding.questionContentContainer.addView(it)
        }
        // This cast is evaluated once per question, and the click listener below captures its
        // result.
        val questionContainerView = view as? LightPspSurveyGetAnswer

        binding.nextBtn.setOnClickListener {
            if (questionContainerView == null) {
                // A missing or non-answering view is detected only when Next is clicked, not when
                // the question is shown.
                throw Exception("Cannot cast view: $view for LightPspSurveyGetAnswer interface or view is null")
            }
            // A null answer sends nothing, and the same question stays on screen.
            questionContainerView.getChosenAnswer()?.let { answer ->
                viewModel.onUserAnswered(question.question, answer, question.questionNumber)
            }
        }

        // The label is chosen over all answers. For example, nextQuestionIds (null, null) give
        // Finish, while (null, 7) give Next. For single choice, the check listener later narrows
        // this to the chosen answer.
        binding.nextBtn.setText(
            if (question.question.answers.any { it.nextQuestionId != null })
                R.string.psp_onboarding_survey_next
            else
                R.string.psp_onboarding_survey_finish
        )
    }

    private fun setSingleChoiceData(question: LightPspSurveyQuestionUi): View {
        return LightPspSurveySingleChoiceRadioGroup(this).apply {
            // Any check enables Next and recomputes the label from the picked answer alone, so
            // picking an answer that ends the branch shows Finish.
            setOnCheckedChangeListener { _, _ ->
                binding.nextBtn.isEnabled = true
                binding.nextBtn.setText(
                    if (getChosenAnswer()?.answer?.nextQuestionId == null)
                        R.string.psp_onboarding_survey_finish
                    else
                        R.string.psp_onboarding_survey_next
                )
            }

            setSingleChoiceData(
                question.question.answers
            )

            // A previous answer is restored into the radio group only when its type is TEXT.
            if (question.questionPreviousAnswer?.answer?.type == LightPspSurveyAnswerType.TEXT) {
                question.questionPreviousAnswer?.let { setPreviousAnswerData(it) }
            }
        }
    }

    private fun setManualEntryData(question: LightPspSurveyQuestionUi): View? {
        // Manual entry uses only the first answer, and first() throws on an empty answers list.
        val answer = question.question.answers.first()
        val prevAns = question.questionPreviousAnswer
        return when (answer.type) {
            // TIME_INPUT, DATE_INPUT and NUMERIC views restore any previous answer after setup,
            // while TEXT_INPUT receives it inside init.
            LightPspSurveyAnswerType.TIME_INPUT -> {
                LightPspSurveyManualEntryTimeInputEditText(this).apply {
                    setTimeInputDate(
                        answer,
                        statusListener = { binding.nextBtn.isEnabled = it }
                    )
                    prevAns?.let { setPreviousAnswerData(it) }
                }
            }

            LightPspSurveyAnswerType.DATE_INPUT -> {
                LightPspSurveyManualEntryDateInputEditText(this).apply {
                    // Only the date input also receives the answer's validationType.
                    setDateInputDate(
                        answer,
                        validationType = answer.validationType,
                        statusListener = { binding.nextBtn.isEnabled = it }
                    )
                    prevAns?.let { setPreviousAnswerData(it) }
                }
            }

            LightPspSurveyAnswerType.NUMERIC -> {
                LightPspSurveyManualEntryManualValueEditText(this).apply {
                    setTimeInputDate(
                        answer,
                        statusListener = { binding.nextBtn.isEnabled = it }
                    )
                    prevAns?.let { setPreviousAnswerData(it) }
                }
            }

            LightPspSurveyAnswerType.TEXT_INPUT -> {
                LightPspSurveyManualEntryLongTextInput(this).apply {
                    init(
                        answer =  answer,
                        previousAnswer = prevAns,
                        statusListener = { binding.nextBtn.isEnabled = it }
                    )
                }
            }

            else -> null
        }
    }

    private fun handleContentState(state: LightPspContentState) {
        // This uses the default transition, unlike the Fade used for question swaps.
        TransitionManager.beginDelayedTransition(binding.root)

        val isLoading = state is LightPspContentState.Loading
        // contentError is null for every state except Error, so setError always receives the
        // current error or null.
        val contentError = (state as? LightPspContentState.Error)?.th
        val isContent  = state is LightPspContentState.Content
        // Only the Content state shows the content group, so Loading, Error and SnackBarError all
        // hide it.
        binding.contentGroup.isVisible = isContent
        binding.fullscreenEv.setError(contentError)
        binding.progress.showProgress(isLoading)
        // A SnackBarError shows a snack while the content group stays hidden, since it is not
        // Content.
        if (state is LightPspContentState.SnackBarError) showErrorSnack(state.th)
    }
}
