/*
 * Runs one self-diagnosis test: it loads the test's questions, shows them one at a time, keeps the
 * chosen answers for each question and sends them to get a result. Loading and sending both set
 * contentState to Loading, then to Content or Error when the use case finishes. The question list
 * and the answer map are shared by nextQuestion, saveAnswer and the send step. When nextQuestion
 * moves past the last question, it emits ShowFinalDialog and sends the answers. The analytics
 * methods only log events tagged with the current pspTag.
 */
package ru.briratec.superapp.ui.psplight.selfdiagnosistests.test

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.data.net.lightpsp.LightPspPspTagContainer
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisQuestion
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestQuestionAnswer
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestResult
import ru.briratec.superapp.domain.lightpsp.selfdiagnosistests.GetSelfDiagnosisTestByIdUseCase
import ru.briratec.superapp.domain.lightpsp.selfdiagnosistests.SendSelfDiagnosisTestQuestionAnswersUseCase
import ru.briratec.superapp.domain.lightpsp.usecaseparams.LightPspSelfDiagnosisTestAnswersParam
import ru.briratec.superapp.domain.lightpsp.usecaseparams.LightPspSelfDiagnosisTestByIdParam
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.model.LightPspSelfDiagnosisContentState
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.model.LightPspSelfDiagnosisEvent
import ru.briratec.superapp.ui.utils.extensions.asLiveData

/**
 * View-модель для прохождения самодиагностики по определенному тесту.
 *
 * @property pspId  идентификатор ПШ.
 * @property testId идентификатор теста.
 * @property getSelfDiagnosisTestByIdUseCase          сценарий получения самодиагностики по тесту.
 * @property sendSelfDiagnosisTestQuestionAnswersUseCase сценарий отправки результатов самодиагностики.
 */
internal class LightPspSelfDiagnosisTestViewModel(
    private val pspId: String,
    private val testId: String,
    private val getSelfDiagnosisTestByIdUseCase: GetSelfDiagnosisTestByIdUseCase,
    private val sendSelfDiagnosisTestQuestionAnswersUseCase: SendSelfDiagnosisTestQuestionAnswersUseCase,
) : AppViewModel() {

    private val _contentState =
        MutableLiveData<LightPspSelfDiagnosisContentState>()
    val contentState =
        _contentState.asLiveData()

    private val _events =
        MutableLiveData<LightPspSelfDiagnosisEvent>()
    val events =
        _events.asLiveData()

    private val _currentQuestion =
        MutableLiveData<LightPspSelfDiagnosisQuestion>()
    val currentQuestion =
        _currentQuestion.asLiveData()

    private val _testResults =
        MutableLiveData<LightPspSelfDiagnosisTestResult>()
    val testResults =
        _testResults.asLiveData()

    /**
     * Filled only when a load succeeds. nextQuestion indexes this list by the current question's
     * position plus one, so each question's position must match its index here.
     */
    private val questionsList = ArrayList<LightPspSelfDiagnosisQuestion>()
    /**
     * Keyed by question id. Saving the same question again replaces its earlier answer ids, so
     * each question is sent once. HashMap iteration order does not follow question order.
     */
    private val answersList = HashMap<String, List<String>>()

    init {
        loadSelfDiagnosisTest()
    }

    /** Повторить загрузку самодиагностики. */
    fun onRetry() {
        // Runs the same load again, which first puts the screen back into Loading.
        loadSelfDiagnosisTest()
    }

    /** Сохранить ответ на текущий вопрос. */
    fun saveAnswer(answerIds: List<String>) {
        // Before any question is shown, the current question is null, so the answer is dropped
        // without error.
        _currentQuestion.value?.id?.let { questionId ->
            answersList[questionId] = answerIds
        }
    }

    /**
     * Загрузить самодиагностику по тесту.
     */
    private fun loadSelfDiagnosisTest() {
        _contentState.value = LightPspSelfDiagnosisContentState.Loading
        viewModelScope.launch {
            getSelfDiagnosisTestByIdUseCase.executeWithResult(
                LightPspSelfDiagnosisTestByIdParam(
                    lightPspId = pspId,
                    testId = testId
                )
            )
                .onSuccess { selfDiagnosisTest ->
                    questionsList.addAll(selfDiagnosisTest.questions)
                    // The state is switched and ShowQuestion is emitted before the first question
                    // is picked. With currentQuestion still null, nextQuestion picks index 0. An
                    // empty question list goes straight to the final dialog and the send.
                    _contentState.value = LightPspSelfDiagnosisContentState.Content
                    _events.value = LightPspSelfDiagnosisEvent.ShowQuestion
                    nextQuestion()
                }
                .onFailure { error ->
                    _contentState.value = LightPspSelfDiagnosisContentState.Error(error)
                }
        }
    }

    /**
     * Отправить результаты самодиагностики.
     */
    fun sendSelfDiagnosisTestResults() {
        _contentState.value = LightPspSelfDiagnosisContentState.Loading
        viewModelScope.launch {
            // Sends only what answersList holds at this moment. Questions that were never answered
            // are simply absent.
            sendSelfDiagnosisTestQuestionAnswersUseCase.executeWithResult(
                getSelfDiagnosisUserAnswers()
            )
                .onSuccess { selfDiagnosisResult ->
                    _testResults.value = selfDiagnosisResult
                    // The result is posted before the state returns to Content, so an observer
                    // reacting to Content already has the result.
                    _contentState.value = LightPspSelfDiagnosisContentState.Content
                }
                .onFailure { error ->
                    _contentState.value = LightPspSelfDiagnosisContentState.Error(error)
                }
        }
    }

    /**
     * Следующий вопрос.
     */
    fun nextQuestion() {
        // Example with three questions: current position 1 gives 2, and questionsList[2] is shown.
        // Current position 2 gives 3, and since 3 >= 3 the test finishes and the answers are sent.
        val nextQuestionPosition = _currentQuestion.value?.let { it.position + 1 } ?: 0
        if (nextQuestionPosition >= questionsList.size) {
            _events.value = LightPspSelfDiagnosisEvent.ShowFinalDialog
            sendSelfDiagnosisTestResults()
        } else {
            _currentQuestion.value = questionsList[nextQuestionPosition]
        }
    }


    /**
     * Builds one answer entry for each answered question, in the map's iteration order, tagged
     * with this screen's pspId and testId.
     */
    private fun getSelfDiagnosisUserAnswers(): LightPspSelfDiagnosisTestAnswersParam =
        LightPspSelfDiagnosisTestAnswersParam(
            lightPspId = pspId,
            testId = testId,
            answers = answersList.map { entry ->
                LightPspSelfDiagnosisTestQuestionAnswer(
                    questionId = entry.key,
                    answerIds = entry.value
                )
            }

        )

    /**
     * Only emits FinishTest. It neither sends answers nor logs analytics.
     */
    fun finishTest() {
        _events.value = LightPspSelfDiagnosisEvent.FinishTest
    }

    /**
     * Событие пройденной самодиагностики.
     */
    fun selfDiagnosisTestFinished() {
        // pspTag is read from LightPspPspTagContainer at call time, not when the view model is
        // created.
        analyticsLog(
            AnalyticsEvent.AnalyticsEventSelfDiagnosisTestFinished(
                pspTag = LightPspPspTagContainer.pspTag
            )
        )
    }

    /**
     * Событие просмотра онбординга
     */
    fun onSelfDiagnosisTestOnboardingViewed() {
        analyticsLog(
            AnalyticsEvent.AnalyticsEventSelfDiagnosisTestOnboardingViewed(
                pspTag = LightPspPspTagContainer.pspTag
            )
        )
    }
}
