/*
 * Runs a branching survey: it loads the question list once, shows the first question, and on each
 * answer stores a payload, then follows the answer's nextQuestionId to another question or, when
 * that id is null, submits every stored answer. A back stack of question and answer pairs lets
 * back navigation show an earlier question again with its earlier answer, while answers past a
 * re-answered question are trimmed by position. The screen observes content state, the current
 * question, a submit loading flag and one-shot events.
 */
package ru.briratec.superapp.ui.psplight.survey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.util.Deque
import java.util.LinkedList

import kotlinx.coroutines.launch

import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.domain.events.SendUpdatingEventUseCase
import ru.briratec.superapp.domain.events.UpdatingEvent
import ru.briratec.superapp.domain.lightpsp.model.GetSurveyQuery
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyAnswerData
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyAnswerType
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyAnswersData
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyQuestion
import ru.briratec.superapp.domain.lightpsp.model.SendSurveyAnswersQuery
import ru.briratec.superapp.domain.lightpsp.survey.GetLightPspSurveyQuestionsUseCase
import ru.briratec.superapp.domain.lightpsp.survey.SendLightPspSurveyUserAnswersUseCase
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.psplight.LightPspContentState
import ru.briratec.superapp.ui.psplight.survey.model.LightPspSurveyAnswerUi
import ru.briratec.superapp.ui.psplight.survey.model.LightPspSurveyQuestionUi
import ru.briratec.superapp.ui.psplight.survey.model.SurveyType
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.setEvent

class LightPspOnboardingSurveyViewModel(
    private val pspInfo: PspInfo,
    private val surveyType: SurveyType,
    private val getSurveyQuestionsUseCase: GetLightPspSurveyQuestionsUseCase,
    private val sendPspSurveyUserAnswerUseCase: SendLightPspSurveyUserAnswersUseCase,
    private val sendUpdatingEventUseCase: SendUpdatingEventUseCase
) : AppViewModel() {

    private val _contentState = MutableLiveData<LightPspContentState>(LightPspContentState.Loading)
    val contentState = _contentState.asLiveData()

    private val _questionLiveData = MutableLiveData<LightPspSurveyQuestionUi>()
    val questionLiveData = _questionLiveData.asLiveData()

    private val _sendAnswerLoadingState = MutableLiveData<Boolean>(false)
    val sendAnswerLoadingState = _sendAnswerLoadingState.asLiveData()

    private val _events = MutableLiveData<Event<LightPspSurveyEvent>>()
    val events = _events.asLiveData()

    private var surveyQuestions = listOf<LightPspSurveyQuestion>()
    /**
     * Each answered question with the answer picked for it; its size plus one is always the number
     * of the question on screen.
     */
    private val questionsBackStack: Deque<QuestionData> = LinkedList<QuestionData>()
    /**
     * Answers in question order, where index i holds the answer to question number i + 1; the trim
     * in onUserAnswered depends on this.
     */
    private var sendAnswersList: MutableList<LightPspSurveyAnswerData> = mutableListOf()

    init {
        loadSurvey()
    }

    /**
     * Both collections are cleared before reloading so numbering restarts at 1 and no answers from
     * the failed attempt are sent.
     */
    fun onRetry() {
        questionsBackStack.clear()
        sendAnswersList.clear()
        loadSurvey()
    }

    private fun loadSurvey() {
        _contentState.value = LightPspContentState.Loading

        viewModelScope.launch {
            getSurveyQuestionsUseCase.executeWithResult(
                param = GetSurveyQuery(pspId = pspInfo.pspId, surveyType = surveyType)
            )
                .onSuccess {
                    surveyQuestions = it.questions
                    // An empty survey is shown as an error because there is no first question to
                    // display.
                    if (surveyQuestions.isEmpty()) {
                        _contentState.value = LightPspContentState.Error(Exception())
                    } else {
                        val firstQuestion = surveyQuestions.first()
                        showQuestion(question = firstQuestion, questionNumber = questionsBackStack.size + 1)
                        _contentState.value = LightPspContentState.Content
                    }
                }
                .onFailure {
                    _contentState.value = LightPspContentState.Error(it)
                }
        }
    }

    fun onUserAnswered(question: LightPspSurveyQuestion, answerUiData: LightPspSurveyAnswerUi, questionNumber: Int) {
        val answer = answerUiData.answer
        // Re-answering an earlier question drops the answers given to it and to the questions after it
        if (sendAnswersList.size > (questionNumber - 1)) {
            // For example, with 3 answers stored and question 2 answered again, take(1) keeps only
            // the first answer before the new one is added.
            sendAnswersList = sendAnswersList.take(questionNumber - 1).toMutableList()
        }
        // Numeric and text inputs send the typed value, date and time inputs send it as a
        // date-time value, and every other type sends only the answer id.
        val value = when (answer.type) {
            LightPspSurveyAnswerType.NUMERIC, LightPspSurveyAnswerType.TEXT_INPUT -> {
                val value = answerUiData.answerMetadataUi?.value
                LightPspSurveyAnswerData.LightPspSurveyAnswerManualValue(id = answer.id, manualValue = value)
            }
            LightPspSurveyAnswerType.DATE_INPUT, LightPspSurveyAnswerType.TIME_INPUT -> {
                val value = answerUiData.answerMetadataUi?.value
                LightPspSurveyAnswerData.LightPspSurveyAnswerDateTimeValue(id = answer.id, dateTimeValue = value)
            }
            else -> LightPspSurveyAnswerData.LightPspSurveyAnswerValue(id = answer.id)
        }
        sendAnswersList.add(value)

        analyticsStartForm(questionNumber = questionNumber, answerText = answer.title)

        val nextQuestionId = answer.nextQuestionId
        // A null next id marks the last question, so the collected answers are submitted instead
        // of showing another question.
        if (nextQuestionId == null) {
            sendAnswers(sendAnswersList)
            analyticsStartFormCompleted()
        } else {
            val nextQuestion = surveyQuestions.firstOrNull { it.id == nextQuestionId }
            if (nextQuestion != null) {
                // The current question is pushed only once the next one is found, so an unknown id
                // leaves the stack unchanged and switches to the error state.
                questionsBackStack.addLast(QuestionData(question = question, answer = answerUiData))
                showQuestion(question = nextQuestion, questionNumber = questionsBackStack.size + 1)
            } else {
                _contentState.value = LightPspContentState.Error(Exception())
            }
        }
    }

    fun onBackPressed() {
        if (questionsBackStack.isNotEmpty()) {
            // Popping first makes size + 1 equal the popped question's number; with two entries,
            // the second is shown again as question 2 with its earlier answer.
            val questionData = questionsBackStack.pollLast() ?: return
            showQuestion(question = questionData.question, questionNumber = questionsBackStack.size + 1, questionPreviousAnswer = questionData.answer)
        } else {
            // With no earlier question left, the screen is asked to close.
            _events.setEvent(LightPspSurveyEvent.FinishActivityByBackpressed)
        }
    }

    fun onPspStartFormStartedClick() {
        val event = AnalyticsEvent.AnalyticsEventPspStartFormStarted(pspTag = pspInfo.tag)
        analyticsLog(event)
    }

    private fun showQuestion(
        question: LightPspSurveyQuestion,
        questionNumber: Int,
        questionPreviousAnswer: LightPspSurveyAnswerUi? = null
    ) {
        _questionLiveData.value = LightPspSurveyQuestionUi(
            question = question,
            questionNumber = questionNumber,
            questionPreviousAnswer = questionPreviousAnswer
        )
    }

    /**
     * The loading flag is reset only on failure; on success it stays true while FinishSurvey is
     * emitted. getOrThrow turns a failed result into an exception, so a failed send and a failing
     * update event both end in ShowSendAnswersError.
     */
    private fun sendAnswers(answersList: List<LightPspSurveyAnswerData>) {
        viewModelScope.launch {
            _sendAnswerLoadingState.value = true
            try {
                val data = sendPspSurveyUserAnswerUseCase.executeWithResult(
                    param = SendSurveyAnswersQuery(
                        answers = LightPspSurveyAnswersData(pspId = pspInfo.pspId, answers = answersList),
                        surveyType = surveyType
                    )
                ).getOrThrow()

                // Sends the PspList updating event before the finish event is emitted.
                sendUpdatingEventUseCase.execute(UpdatingEvent.PspList)

                _events.setEvent(LightPspSurveyEvent.FinishSurvey(pspStatus = data.status))
            } catch (ex: Exception) {
                _sendAnswerLoadingState.value = false
                _events.setEvent(LightPspSurveyEvent.ShowSendAnswersError(ex))
            }
        }
    }

    private fun analyticsStartForm(questionNumber: Int, answerText: String?) {
        val event = AnalyticsEvent.AnalyticsEventPspStartForm(
            pspTag = pspInfo.tag,
            questionNumber = questionNumber,
            answerIs = answerText.orEmpty()
        )
        analyticsLog(event)
    }

    private fun analyticsStartFormCompleted() {
        val event = AnalyticsEvent.AnalyticsEventPspStartFormCompleted(pspTag = pspInfo.tag)
        analyticsLog(event)
    }

    /**
     * One back-stack entry: the question and the answer chosen for it, passed back to showQuestion
     * when the user goes back.
     */
    data class QuestionData(
        val question: LightPspSurveyQuestion,
        val answer: LightPspSurveyAnswerUi?
    )
}
