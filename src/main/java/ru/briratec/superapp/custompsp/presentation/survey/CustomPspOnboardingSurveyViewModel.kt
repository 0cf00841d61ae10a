/*
 * Runs a branching onboarding survey: it loads the questions once, publishes one question at a
 * time through questionLiveData, and follows each chosen answer's nextQuestionId to the next
 * question. A back stack of answered questions and a list of answers to send grow together, and
 * the question number shown is always the stack size plus one. Going back pops the stack and shows
 * the popped question again with its earlier answer. When an answer has no next question, the
 * collected answers are sent with the survey version, the status is fetched, and FinishSurvey is
 * emitted. Load failures go to contentState, while send failures go to events.
 */
package ru.briratec.superapp.custompsp.presentation.survey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Deque
import java.util.LinkedList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspOnboardingSurveyQuestionAnswer
import ru.briratec.superapp.custompsp.domain.pspstatus.GetSkinToxicityStatusUseCase
import ru.briratec.superapp.custompsp.domain.survey.CustomPspGetSurveyQuestionsUseCase
import ru.briratec.superapp.custompsp.domain.survey.CustomPspSendSurveyUserAnswersUseCase
import ru.briratec.superapp.custompsp.domain.survey.model.CustomOnboardingPspSurveyAnswer
import ru.briratec.superapp.custompsp.domain.survey.model.CustomPspOnboardingSurveyAnswersData
import ru.briratec.superapp.custompsp.domain.survey.model.CustomPspOnboardingSurveyQuestion
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.setEvent

class CustomPspOnboardingSurveyViewModel(
    private val pspTag: String,
    private val getSurveyQuestionsUseCase: CustomPspGetSurveyQuestionsUseCase,
    private val sendPspSurveyUserAnswerUseCase: CustomPspSendSurveyUserAnswersUseCase,
    private val getSkinToxicityStatusUseCase: GetSkinToxicityStatusUseCase,
) : AppViewModel() {

    private val _contentState = MutableLiveData<ContentState>(ContentState.Loading)
    val contentState: LiveData<ContentState> = _contentState.asLiveData()

    private val _questionLiveData = MutableLiveData<CustomPspSurveyQuestionUi>()
    val questionLiveData: LiveData<CustomPspSurveyQuestionUi> = _questionLiveData.asLiveData()

    private val _sendAnswerLoadingState = MutableLiveData(false)
    val sendAnswerLoadingState: LiveData<Boolean> = _sendAnswerLoadingState.asLiveData()

    private val _events = MutableLiveData<Event<CustomPspSurveyEvent>>()
    val events: LiveData<Event<CustomPspSurveyEvent>> = _events.asLiveData()

    /**
     * Replaced on each successful load, and searched by id whenever an answer points to its next
     * question.
     */
    private var surveyQuestions = emptyList<CustomPspOnboardingSurveyQuestion>()
    private var surveyVersion = 0L
    /**
     * Holds the answered questions that come before the one on screen, so its size plus one is the
     * current question number.
     */
    private val questionsBackStack: Deque<QuestionData> = LinkedList()

    /**
     * Kept in answer order, so index i holds the answer to question number i + 1.
     */
    private var sendAnswersList = mutableListOf<CustomOnboardingPspSurveyAnswer>()

    init {
        loadSurvey()
    }

    fun onRetry() {
        loadSurvey()
    }

    private fun loadSurvey() {
        _contentState.value = ContentState.Loading
        // Cleared so that a retry starts again at question one with no leftover answers.
        questionsBackStack.clear()
        sendAnswersList.clear()
        viewModelScope.launch {
            val result = getSurveyQuestionsUseCase.executeWithResult(Unit)
            result.onSuccess { data ->
                surveyQuestions = data.questions
                surveyVersion = data.versionId
                if (surveyQuestions.isNotEmpty()) {
                    // Falls back to the first listed question when no question matches
                    // firstQuestionId.
                    val question = surveyQuestions.find { it.id == data.firstQuestionId }
                        ?: surveyQuestions.first()

                    showQuestion(question, questionsBackStack.size + 1, null)
                    _contentState.value = ContentState.Content
                } else {
                    // An empty survey is shown as an error with a generic exception.
                    _contentState.value = ContentState.Error(Exception())
                }
            }
            // Runs instead of the onSuccess block when the use case fails.
            result.exceptionOrNull()?.let {
                _contentState.value = ContentState.Error(it)
            }
        }
    }

    fun onUserAnswered(
        question: CustomPspOnboardingSurveyQuestion,
        answer: PspOnboardingSurveyQuestionAnswer,
        questionNumber: Int,
    ) {
        //при возврате назад к вопросу и выборе другого ответа, верифицируем наш стек ответов так как он устарел
        if (sendAnswersList.size > questionNumber - 1) {
            // For example, with three answers stored, going back twice and answering question 2
            // keeps only take(1); the add below then makes the size 2.
            sendAnswersList = sendAnswersList.take(questionNumber - 1).toMutableList()
        }
        sendAnswersList.add(CustomOnboardingPspSurveyAnswer(question.id, listOf(answer.id)))
        analyticsStartForm(questionNumber, answer.title)

        // A null nextQuestionId marks the last question, so the stack is not pushed and the
        // question stays on screen while the answers are sent.
        if (answer.nextQuestionId == null) {
            sendAnswers(sendAnswersList)
            analyticsStartFormCompleted()
            return
        }

        val nextQuestion = surveyQuestions.find { it.id == answer.nextQuestionId }
        // An id that is not in the loaded survey turns the whole screen into the error state.
        if (nextQuestion == null) {
            _contentState.value = ContentState.Error(Exception())
            return
        }

        // Pushed only after the next question is found, so a failed lookup leaves the numbering
        // unchanged.
        questionsBackStack.addLast(QuestionData(question, answer))

        showQuestion(
            question = nextQuestion,
            questionNumber = questionsBackStack.size + 1,
            questionPreviousAnswer = null
        )
    }

    fun onBackPressed() {
        // An empty stack means the first question is showing, so back leaves the screen.
        if (questionsBackStack.isEmpty()) {
            _events.setEvent(CustomPspSurveyEvent.FinishActivityByBackPressed)
            return
        }
        // The popped answer is shown as the previous answer, and the number drops by one;
        // sendAnswersList is trimmed only on the next answer.
        val data = questionsBackStack.pollLast() ?: return
        showQuestion(
            question = data.question,
            questionNumber = questionsBackStack.size + 1,
            questionPreviousAnswer = data.answer
        )
    }

    private fun showQuestion(
        question: CustomPspOnboardingSurveyQuestion,
        questionNumber: Int,
        questionPreviousAnswer: PspOnboardingSurveyQuestionAnswer?
    ) {
        _questionLiveData.value = CustomPspSurveyQuestionUi(
            question = question,
            questionNumber = questionNumber,
            questionPreviousAnswer = questionPreviousAnswer
        )
    }

    private fun sendAnswers(answersList: List<CustomOnboardingPspSurveyAnswer>) {
        // Catches a failure from either use case in the launched block, clears the loading flag,
        // and emits an error event.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            _sendAnswerLoadingState.value = false
            _events.setEvent(CustomPspSurveyEvent.ShowSendAnswersError(exception))
        }

        viewModelScope.launch(coroutineExceptionHandler) {
            _sendAnswerLoadingState.value = true
            sendPspSurveyUserAnswerUseCase.execute(
                CustomPspOnboardingSurveyAnswersData(
                    version = surveyVersion,
                    answers = answersList
                )
            )
            // Fetched only after the answers were sent without throwing.
            val status = getSkinToxicityStatusUseCase.execute(Unit)
            _events.setEvent(CustomPspSurveyEvent.FinishSurvey(status))
        }
    }

    private fun analyticsStartForm(questionNumber: Int, answer: String) {
        analyticsLog(AnalyticsEvent.AnalyticsEventPspStartForm(pspTag, questionNumber, answer))
    }

    private fun analyticsStartFormCompleted() {
        analyticsLog(AnalyticsEvent.AnalyticsEventPspStartFormCompleted(pspTag))
    }

    /**
     * Each entry pairs a question with the answer that led past it.
     */
    data class QuestionData(
        val question: CustomPspOnboardingSurveyQuestion,
        val answer: PspOnboardingSurveyQuestionAnswer?
    )
}
