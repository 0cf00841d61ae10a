/*
 * Runs a branching survey: it loads the questions, shows one at a time through questionLiveData
 * and follows each answer's nextQuestionId until an answer has none, then sends all answers. A
 * back stack of answered question and answer pairs sets the shown question's number and lets back
 * navigation re-show a question with its earlier answer. sendAnswersList holds answers in
 * question-number order and is cut back when an earlier question is answered again. loadSurvey
 * runs on construction and on retry, and it clears both lists each time. Send results and exit
 * requests go out as one-shot events.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard.healthdiarysurvey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Deque
import java.util.LinkedList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspOnboardingSurveyQuestion
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspOnboardingSurveyQuestionAnswer
import ru.briratec.superapp.custompsp.domain.healthdiary.GetHealthDiarySurveyQuestionsUseCase
import ru.briratec.superapp.custompsp.domain.healthdiary.SendHealthDiarySurveyUserAnswersUseCase
import ru.briratec.superapp.custompsp.domain.healthdiary.model.CustomPspSurveyAnswer
import ru.briratec.superapp.custompsp.domain.healthdiary.model.CustomPspSurveyAnswersData
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.setEvent

class HealthDiarySurveyViewModel(
    private val pspTag: String,
    private val getSurveyQuestionsUseCase: GetHealthDiarySurveyQuestionsUseCase,
    private val sendPspSurveyUserAnswerUseCase: SendHealthDiarySurveyUserAnswersUseCase
) : AppViewModel() {

    /**
     * Holds the versionId of the loaded survey, which is sent with the answers; it stays 0 until a
     * load succeeds.
     */
    private var surveyVersion: Long = 0
    private val _contentState = MutableLiveData<ContentState>(ContentState.Loading)
    val contentState: LiveData<ContentState> = _contentState.asLiveData()
    private val _questionLiveData = MutableLiveData<HealthDiarySurveyQuestionUi>()
    val questionLiveData = _questionLiveData.asLiveData()

    private val _sendAnswerLoadingState = MutableLiveData<Boolean>(false)
    val sendAnswerLoadingState = _sendAnswerLoadingState.asLiveData()

    private val _events = MutableLiveData<Event<HealthDiarySurveyEvent>>()
    val events = _events.asLiveData()

    private var surveyQuestions: List<PspOnboardingSurveyQuestion> = listOf()
    /**
     * Each entry is a question already answered on the current path plus its answer, so the stack
     * size plus one gives the number of the question on screen.
     */
    private val questionsBackStack: Deque<QuestionData> = LinkedList()
    private var sendAnswersList: MutableList<CustomPspSurveyAnswer> = mutableListOf()

    init {
        loadSurvey()
    }

    fun onRetry() {
        loadSurvey()
    }

    private fun loadSurvey() {
        _contentState.value = ContentState.Loading
        questionsBackStack.clear()
        sendAnswersList.clear()
        viewModelScope.launch {
            getSurveyQuestionsUseCase.executeWithResult(Unit)
                .onSuccess {
                    surveyQuestions = it.questions
                    surveyVersion = it.versionId
                    if (surveyQuestions.isNotEmpty()) {
                        // If no question matches firstQuestionId, the first in the list is used;
                        // the stack was just cleared, so this shows as question 1.
                        val question = surveyQuestions.find { q -> q.id == it.firstQuestionId }
                        showQuestion(question ?: surveyQuestions.first(), questionsBackStack.size + 1, null)
                        _contentState.value = ContentState.Content
                    } else {
                        // An empty question list is shown as an error state holding a bare
                        // exception.
                        _contentState.value = ContentState.Error(Exception())
                    }
                }
                .onFailure {
                    _contentState.value = ContentState.Error(it)
                }
        }
    }

    fun onUserAnswered(question: PspOnboardingSurveyQuestion, answer: PspOnboardingSurveyQuestionAnswer, questionNumber: Int) {
        // Answering again after going back drops the later answers. Example: with three answers
        // stored, answering question 2 keeps take(1), so only answer 1 remains, and the new answer
        // becomes entry 2.
        if (sendAnswersList.size > questionNumber - 1) {
            sendAnswersList = sendAnswersList.take(questionNumber - 1).toMutableList()
        }
        sendAnswersList.add(
            CustomPspSurveyAnswer(
                question.id,
                listOf(answer.id)
            )
        )
        analyticsDiaryAnswer(questionNumber, answer.title)
        // A null nextQuestionId ends the survey; the last question is not pushed onto the back
        // stack.
        val nextQuestionId = answer.nextQuestionId ?:  run {
            sendAnswers(sendAnswersList)
            analyticsDiaryFinished()//no more questions, finish
            return
        }
        // A next id that is not among the loaded questions switches the whole screen to the error
        // state.
        val nextQuestion = surveyQuestions.find { q -> q.id == nextQuestionId } ?: run {
            _contentState.value = ContentState.Error(Exception())
            return
        }
        // The current question is pushed before showing the next one, so the next question's
        // number is one higher.
        questionsBackStack.addLast(QuestionData(question, answer))
        showQuestion(nextQuestion, questionsBackStack.size + 1, null)
    }

    fun onBackPressed() {
        if (questionsBackStack.isNotEmpty()) {
            // After the pop, the remaining size plus one equals the popped question's number; its
            // earlier answer is passed on, and sendAnswersList is trimmed only on the next answer.
            val prevQuestionData = questionsBackStack.pollLast() ?: return
            showQuestion(prevQuestionData.question, questionsBackStack.size + 1, prevQuestionData.answer)
        } else {
            // On the first question, back asks the screen to close.
            _events.setEvent(HealthDiarySurveyEvent.FinishActivityByBackpressed)
        }
    }

    private fun showQuestion(question: PspOnboardingSurveyQuestion, questionNumber: Int, questionPreviousAnswer: PspOnboardingSurveyQuestionAnswer?) {
        _questionLiveData.value = HealthDiarySurveyQuestionUi(question, questionNumber, questionPreviousAnswer)
    }

    private fun sendAnswers(answersList: List<CustomPspSurveyAnswer>) {
        // On failure the loading flag is reset and an error event is sent; on success the flag
        // stays true while FinishSurvey is sent.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            _sendAnswerLoadingState.value = false
            _events.setEvent(HealthDiarySurveyEvent.ShowSendAnswersError(throwable))
        }
        viewModelScope.launch(exceptionHandler) {
            _sendAnswerLoadingState.value = true
            val data = CustomPspSurveyAnswersData(
                surveyVersion,
                answersList
            )
            // An exception from this call skips FinishSurvey and goes to the handler above.
            sendPspSurveyUserAnswerUseCase.execute(data)
            _events.setEvent(HealthDiarySurveyEvent.FinishSurvey)
        }
    }

    private fun analyticsDiaryAnswer(questionNumber: Int, answer: String) {
        analyticsLog(AnalyticsEvent.AnalyticsEventPspDiaryAnswer(pspTag, questionNumber, answer))
    }

    private fun analyticsDiaryFinished() {
        analyticsLog(AnalyticsEvent.AnalyticsEventPspDiaryFinished(pspTag))
    }

    fun analyticsDiaryClosed() {
        analyticsLog(AnalyticsEvent.AnalyticsEventPspDiaryClosed(pspTag))
    }

    data class QuestionData(
        val question: PspOnboardingSurveyQuestion,
        val answer: PspOnboardingSurveyQuestionAnswer?
    )
}
