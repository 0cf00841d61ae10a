/*
 * Builds LightPspOnboardingSurveyViewModel over three hand-made use cases that record what they
 * receive. The loader returns a fixed question list, the sender returns PSP_DRUG_SELECT or throws,
 * and the event sender collects updating events. Questions q1, q2 and q3 are linked through each
 * answer's next id, and q3's answer has none. Tests wait on LiveData by idling the main looper,
 * drive the view model with onUserAnswered and onBackPressed, and read questionLiveData, events,
 * contentState and sendAnswerLoadingState. Koin provides only a fake AnalyticsLogger.
 */
package ru.briratec.superapp.ui.psplight.survey

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.briratec.app.analytics.AnalyticsLogger
import ru.briratec.superapp.domain.events.SendUpdatingEventUseCase
import ru.briratec.superapp.domain.events.UpdatingEvent
import ru.briratec.superapp.domain.fake
import ru.briratec.superapp.domain.lightpsp.model.GetSurveyQuery
import ru.briratec.superapp.domain.lightpsp.model.LightPspStatusData
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyAnswer
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyAnswerData
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyAnswerType
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyQuestion
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyQuestionType
import ru.briratec.superapp.domain.lightpsp.model.LightPspSurveyQuestionsData
import ru.briratec.superapp.domain.lightpsp.model.SendSurveyAnswersQuery
import ru.briratec.superapp.domain.lightpsp.survey.GetLightPspSurveyQuestionsUseCase
import ru.briratec.superapp.domain.lightpsp.survey.SendLightPspSurveyUserAnswersUseCase
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.domain.psp.model.PspStatus
import ru.briratec.superapp.ui.psplight.LightPspContentState
import ru.briratec.superapp.ui.psplight.survey.model.LightPspSurveyAnswerMetadataUi
import ru.briratec.superapp.ui.psplight.survey.model.LightPspSurveyAnswerUi
import ru.briratec.superapp.ui.psplight.survey.model.SurveyType

/**
 * The survey walks questions by each answer's next id, numbers them by the back stack, restores
 * the earlier answer on back, drops answers past a re-answered question and sends all at the end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LightPspOnboardingSurveyViewModelTest {

    @Before
    fun setUp() {
        startKoin { modules(module { single<AnalyticsLogger> { fake() } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The last argument is the id of the question that follows this answer; null marks an answer
     * that ends the survey.
     */
    private fun answer(id: String, type: LightPspSurveyAnswerType, next: String?) =
        LightPspSurveyAnswer(id, "Ответ $id", type, null, next)

    /**
     * Each answer has a different type, so the sent query shows how each type is encoded.
     */
    private val a1 = answer("a1", LightPspSurveyAnswerType.TEXT, "q2")
    private val a2 = answer("a2", LightPspSurveyAnswerType.NUMERIC, "q3")
    private val a3 = answer("a3", LightPspSurveyAnswerType.DATE_INPUT, null)
    private val q1 = LightPspSurveyQuestion("q1", "Вопрос 1", LightPspSurveyQuestionType.SINGLE_CHOICE, listOf(a1))
    private val q2 = LightPspSurveyQuestion("q2", "Вопрос 2", LightPspSurveyQuestionType.MANUAL_ENTRY, listOf(a2))
    private val q3 = LightPspSurveyQuestion("q3", "Вопрос 3", LightPspSurveyQuestionType.MANUAL_ENTRY, listOf(a3))

    /**
     * These lists belong to the test instance, so all view models created within one test share
     * them.
     */
    private val loaded = mutableListOf<GetSurveyQuery>()
    private val sent = mutableListOf<SendSurveyAnswersQuery>()
    private val updates = mutableListOf<UpdatingEvent>()

    /**
     * With sendFails the sender records the query first and then throws, so a failed send still
     * shows up in sent.
     */
    private fun viewModel(questions: List<LightPspSurveyQuestion>, sendFails: Boolean = false) =
        LightPspOnboardingSurveyViewModel(
            PspInfo("tag", "#FFFFFF", PspStatus.SURVEY, null, null, true, "psp-1", null, null),
            SurveyType.ONBOARDING_SURVEY,
            object : GetLightPspSurveyQuestionsUseCase {
                override suspend fun execute(param: GetSurveyQuery) =
                    LightPspSurveyQuestionsData("s1", questions).also { loaded += param }
            },
            object : SendLightPspSurveyUserAnswersUseCase {
                override suspend fun execute(param: SendSurveyAnswersQuery): LightPspStatusData {
                    sent += param
                    if (sendFails) error("нет сети")
                    return LightPspStatusData(PspStatus.PSP_DRUG_SELECT, null)
                }
            },
            object : SendUpdatingEventUseCase {
                override suspend fun execute(param: UpdatingEvent) { updates += param }
            }
        )

    /**
     * Polls up to 100 times with a 20 ms sleep, about two seconds at most; on timeout it returns
     * the last value instead of failing, leaving the caller's assertion to fail.
     */
    private fun <T> LiveData<T>.await(until: (T?) -> Boolean = { it != null }): T? {
        repeat(100) {
            // Idling runs main-thread work such as LiveData posts; the sleep gives work on other
            // threads time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            if (until(value)) return value
            Thread.sleep(20)
        }
        return value
    }

    /**
     * Reduces the shown question to its id, its 1-based number and the answer restored into it,
     * which is null when there is none.
     */
    private fun LightPspOnboardingSurveyViewModel.shown() =
        questionLiveData.value?.let { Triple(it.question.id, it.questionNumber, it.questionPreviousAnswer) }

    @Test
    fun `answers move forward and back restores the earlier answer`() {
        val vm = viewModel(listOf(q1, q2, q3))
        // Waits until the loaded questions are shown before answering.
        vm.contentState.await { it == LightPspContentState.Content }
        // Loaded exactly once, with the PSP id and survey type given to the constructor.
        assertEquals(listOf(GetSurveyQuery("psp-1", SurveyType.ONBOARDING_SURVEY)), loaded)
        assertEquals(Triple("q1", 1, null), vm.shown())

        val first = LightPspSurveyAnswerUi(a1)
        // The third argument is the number under which the question was shown.
        vm.onUserAnswered(q1, first, 1)
        assertEquals(Triple("q2", 2, null), vm.shown())

        // Back from q2 shows q1 again, as number 1, with the answer given before.
        vm.onBackPressed()
        assertEquals(Triple("q1", 1, first), vm.shown())
        // Going back inside the survey emits no event.
        assertEquals(null, vm.events.value)

        vm.onBackPressed()
        // Back on the first question has nowhere left to go, so the activity is asked to finish.
        assertEquals(LightPspSurveyEvent.FinishActivityByBackpressed, vm.events.value?.peekContent())
    }

    @Test
    fun `re-answering drops later answers and the last answer sends the path`() {
        val vm = viewModel(listOf(q1, q2, q3))
        vm.contentState.await { it == LightPspContentState.Content }
        vm.onUserAnswered(q1, LightPspSurveyAnswerUi(a1), 1)
        // The metadata carries the typed value; 120 is replaced a few steps later.
        vm.onUserAnswered(q2, LightPspSurveyAnswerUi(a2, LightPspSurveyAnswerMetadataUi("120")), 2)
        vm.onBackPressed()
        assertEquals("q2", vm.shown()?.first)
        // Answering q2 again replaces its earlier answer (120 becomes 130), and the path still
        // goes on to q3 as number 3.
        vm.onUserAnswered(q2, LightPspSurveyAnswerUi(a2, LightPspSurveyAnswerMetadataUi("130")), 2)
        assertEquals(Triple("q3", 3, null), vm.shown())
        // Nothing is sent before an answer with no next id.
        assertEquals(0, sent.size)
        // a3 has no next question, so this answer triggers the send.
        vm.onUserAnswered(q3, LightPspSurveyAnswerUi(a3, LightPspSurveyAnswerMetadataUi("16.12.2026")), 3)

        assertEquals(
            LightPspSurveyEvent.FinishSurvey(PspStatus.PSP_DRUG_SELECT),
            vm.events.await()?.peekContent()
        )
        // single also fails if more than one send happened.
        val query = sent.single()
        assertEquals(SurveyType.ONBOARDING_SURVEY, query.surveyType)
        assertEquals("psp-1", query.answers.pspId)
        // Manual values are written as id=value, dates as id@value and the rest as bare ids; the
        // list has one entry per question on the final path, in order, and only 130 appears, so
        // the dropped answer was not sent.
        assertEquals(
            listOf("a1", "a2=130", "a3@16.12.2026"),
            query.answers.answers.map {
                when (it) {
                    is LightPspSurveyAnswerData.LightPspSurveyAnswerManualValue -> "${it.id}=${it.manualValue}"
                    is LightPspSurveyAnswerData.LightPspSurveyAnswerDateTimeValue -> "${it.id}@${it.dateTimeValue}"
                    else -> it.id
                }
            }
        )
        // A successful send also emits one PspList update.
        assertEquals(listOf<UpdatingEvent>(UpdatingEvent.PspList), updates)
        // After success the loading flag stays true; after a failed send it goes back to false, as
        // the last test checks.
        assertEquals(true, vm.sendAnswerLoadingState.value)
    }

    @Test
    fun `an empty survey, an unknown next question and a failed send are errors`() {
        val empty = viewModel(emptyList())
        // With no questions, the content state becomes an error right after loading.
        assertEquals(true, empty.contentState.await { it is LightPspContentState.Error } is LightPspContentState.Error)

        val broken = viewModel(listOf(q1))
        broken.contentState.await { it == LightPspContentState.Content }
        // a1 leads to q2, which is missing from this list, so answering it turns the content state
        // into an error.
        broken.onUserAnswered(q1, LightPspSurveyAnswerUi(a1), 1)
        assertEquals(true, broken.contentState.value is LightPspContentState.Error)

        val failing = viewModel(listOf(q3), sendFails = true)
        failing.contentState.await { it == LightPspContentState.Content }
        // With q3 alone the first answer is also the last, so it is sent at once and the sender
        // throws.
        failing.onUserAnswered(q3, LightPspSurveyAnswerUi(a3), 1)
        assertEquals(true, failing.events.await()?.peekContent() is LightPspSurveyEvent.ShowSendAnswersError)
        // The loading flag is reset after the failure.
        assertEquals(false, failing.sendAnswerLoadingState.value)
        // The list is shared by all three view models in this test, so this shows that none of
        // them emitted an update.
        assertEquals(emptyList<UpdatingEvent>(), updates)
    }
}
