/*
 * Shows a survey one question at a time and renders whatever question the view model emits. Each
 * question rebuilds the radio buttons and two maps that link button ids and answer objects in both
 * directions. The next button uses one map to turn the checked id into an answer it reports. The
 * other map restores a previous answer. Content state switches between progress, error and
 * content, and one-shot events close the screen, with an OK result only after the survey is
 * finished.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard.healthdiarysurvey

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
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
import ru.briratec.superapp.databinding.ActivityCustomPspHealthDiarySurveyBinding
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.extensions.showProgress
import ru.briratec.superapp.ui.utils.helpers.ErrorHelper

class HealthDiarySurveyActivity : AppActivity(R.layout.activity_custom_psp_health_diary_survey) {

	companion object {
		private const val KEY_PSP_TAG = "KEY_PSP_TAG"

		/**
		 * Stores the tag under KEY_PSP_TAG, where pspTag reads it back.
		 */
		fun newIntent(
			context: Context,
			pspTag: String
		) = Intent(context, HealthDiarySurveyActivity::class.java)
			.putExtra(KEY_PSP_TAG, pspTag)
	}

	private val binding: ActivityCustomPspHealthDiarySurveyBinding by viewBinding(ActivityCustomPspHealthDiarySurveyBinding::bind)

	/**
	 * The activity must be started with this extra, because a missing or non-string value makes
	 * the cast throw on first read.
	 */
	private val pspTag: String by lazy {
		intent?.extras?.get(KEY_PSP_TAG) as String
	}

	/**
	 * The tag goes to the view model as a Koin parameter, so creating the view model also reads
	 * the intent extra.
	 */
	private val viewModel: HealthDiarySurveyViewModel by viewModel {
		parametersOf(pspTag)
	}

	/**
	 * Both maps are refilled by addAnswers for every question and hold only the buttons currently
	 * in the group.
	 */
	private val radioButtonToAnswerMap = mutableMapOf<Int, PspOnboardingSurveyQuestionAnswer>()

	private val answerToRadioButtonMap = mutableMapOf<PspOnboardingSurveyQuestionAnswer, Int>()

	override fun initViews() {
		with(binding)
		{
			toolbar.apply {
				title = resources.getString(R.string.health_diary_title)
				setNavigationOnClickListener { viewModel.onBackPressed() }
			}
			fullscreenEv.setUpdateClickListener { viewModel.onRetry() }
			// Any check enables the button, and showQuestion disables it again for each new
			// question.
			answersRg.setOnCheckedChangeListener { _, checkedId ->
				binding.nextBtn.isEnabled = true
			}
		}
	}

	override fun subscribeViewModel() {
		with(viewModel)
		{
			contentState.observe(this@HealthDiarySurveyActivity, ::consumeContentState)
			events.observe(this@HealthDiarySurveyActivity) { it.getContentIfNotHandled()?.let(::consumeEvent) }
			// The loading flag goes straight to the next button's setProgress.
			sendAnswerLoadingState.observe(this@HealthDiarySurveyActivity, binding.nextBtn::setProgress)

			questionLiveData.observe(this@HealthDiarySurveyActivity, ::showQuestion)
		}
	}

	private fun consumeEvent(event: HealthDiarySurveyEvent) {
		when (event) {
			HealthDiarySurveyEvent.FinishSurvey -> {
				setResult(Activity.RESULT_OK)
				finish()
			}
			is HealthDiarySurveyEvent.ShowSendAnswersError -> {
				showErrorSnack(ErrorHelper.handleError(resources, event.error))
			}
			// Unlike FinishSurvey, this path sets no result before finishing.
			HealthDiarySurveyEvent.FinishActivityByBackpressed  -> {
				viewModel.analyticsDiaryClosed()
				finish()
			}
		}
	}

	private fun showQuestion(question: HealthDiarySurveyQuestionUi) {
		// Fades the text, button and answer changes made below.
		TransitionManager.beginDelayedTransition(binding.root, questionTransition)
		binding.numberTv.text = getString(R.string.custom_psp_survey_question_number, question.questionNumber)
		binding.questionTv.text = question.question.title
		binding.nextBtn.apply {
			// This must come before the restore at the end, whose check fires the group listener
			// and enables the button again.
			isEnabled = false
			// The listener is replaced for each question, so it sends the current question; if
			// nothing is checked or the id is unknown, the tap does nothing.
			setOnClickListener {
				val answer = binding.answersRg.checkedRadioButtonId
					.takeIf { it != View.NO_ID }
					?.let { radioButtonToAnswerMap[it] }
					?: return@setOnClickListener
				viewModel.onUserAnswered(
					question = question.question,
					answer = answer,
					questionNumber = question.questionNumber
				)
			}
			// The label is "next" if any answer leads on, so next ids [null, 5] give next and
			// [null, null] give finish.
			question.question.answers.any { it.nextQuestionId != null }.let {
				if (it) setText(R.string.psp_onboarding_survey_next)
				else setText(R.string.psp_onboarding_survey_finish)
			}
		}
		addAnswers(question.question.answers)
		// This runs after addAnswers has filled the map, and a previous answer that is not a key
		// leaves nothing checked.
		question.questionPreviousAnswer
			?.let(answerToRadioButtonMap::get)
			?.let(binding.answersRg::check)
	}

	private fun addAnswers(answers: List<PspOnboardingSurveyQuestionAnswer>) {
		// Clearing views and maps together keeps ids from the last question from matching.
		binding.answersRg.removeAllViews()
		radioButtonToAnswerMap.clear()
		answerToRadioButtonMap.clear()
		// Every button is created with this themed context, so each one gets the overlay style.
		val rbContext = ContextThemeWrapper(this, R.style.RadioButtonOverlay)
		answers.forEach { answer ->
			val radiobutton = MaterialRadioButton(rbContext).apply {
				text = answer.title
				layoutParams = ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT
				).apply {
					bottomMargin = context.resources.getDimensionPixelSize(R.dimen.screen_margin_20)
				}
				gravity = Gravity.CENTER_VERTICAL
			}
			// The radio group assigns the button id when it is added
			binding.answersRg.addView(radiobutton)
			// The id is read only after addView, once the group has assigned it.
			radioButtonToAnswerMap[radiobutton.id] = answer
			answerToRadioButtonMap[answer] = radiobutton.id
		}
	}

	private fun consumeContentState(state: ContentState) {
		TransitionManager.beginDelayedTransition(binding.root)
		binding.progress.showProgress(state is ContentState.Loading)

		// Non-error states pass null here.
		val th = (state as? ContentState.Error)?.th
		binding.fullscreenEv.setError(th)
		binding.contentGroup.isVisible = state is ContentState.Content
	}

	private val questionTransition = Fade().apply { duration = 200 }
}
