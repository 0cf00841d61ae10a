/*
 * Runs the custom program for "skintoxicity" under Robolectric: view models, an activity and data
 * sources come from Koin and talk to the backend of BackendJobTest. Before every test the static
 * CustomPspBaseUrlContainer.pspId is set to "psp-skin". The same id reappears in the consultation
 * booking, and the diary PDF is fetched from that container's healthDiaryDownloadStatisticsUrl.
 * Every test first requires login() to return null, then steps a flow and reads its LiveData,
 * waiting through await or awaitUntil where a value comes later.
 */
package ru.briratec.superapp.jobs

import android.app.Activity
import android.app.Application
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.briratec.superapp.R
import ru.briratec.superapp.custompsp.data.CustomPspBaseUrlContainer
import ru.briratec.superapp.custompsp.domain.dashboard.model.CustomPspBannerState
import ru.briratec.superapp.custompsp.presentation.dashboard.CustomPspDashboardViewModel
import ru.briratec.superapp.custompsp.presentation.dashboard.courses.ArticleWebViewActivity
import ru.briratec.superapp.custompsp.presentation.dashboard.courses.ArticleWebViewViewModel
import ru.briratec.superapp.custompsp.presentation.dashboard.healthdiary.HealthDiaryState
import ru.briratec.superapp.custompsp.presentation.dashboard.healthdiarysurvey.HealthDiarySurveyEvent
import ru.briratec.superapp.custompsp.presentation.dashboard.healthdiarysurvey.HealthDiarySurveyViewModel
import ru.briratec.superapp.custompsp.presentation.onboarding.CustomPspOnboardingHostViewModel
import ru.briratec.superapp.custompsp.presentation.onboarding.model.CustomPspOnboardingEvent
import ru.briratec.superapp.custompsp.presentation.survey.CustomPspOnboardingSurveyViewModel
import ru.briratec.superapp.custompsp.presentation.survey.CustomPspSurveyEvent
import ru.briratec.superapp.domain.appointment.model.AppointmentState
import ru.briratec.superapp.domain.consultation.MedInfoDataSource
import ru.briratec.superapp.domain.med.doctor.model.DoctorAppointmentRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorScheduleByDateRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorScheduleRequestParams
import ru.briratec.superapp.domain.med.doctor.model.common.toPspIdAttribute
import ru.briratec.superapp.domain.pdfviewer.CreatePdfInputStreamUseCase
import ru.briratec.superapp.domain.psp.model.PspStatus
import ru.briratec.superapp.ui.common.ContentState

/** The custom program "Кожа под защитой": onboarding, survey, dashboard, articles, health diary, free consultations. */
@RunWith(RobolectricTestRunner::class)
class CustomPspJobTest : BackendJobTest() {

    @Before
    fun openProgram() {
        // As the PSP list does when the program is opened.
        CustomPspBaseUrlContainer.pspId = "psp-skin"
    }

    /**
     * Each call builds a new dashboard view model with "skintoxicity" and false, and returns it
     * only once contentStateData holds ContentState.Content: takeIf turns a loading or error state
     * into null, so the block yields nothing until then. A second call therefore loads everything
     * from the backend anew, which later checks use to see what was saved.
     */
    private fun dashboard() = get<CustomPspDashboardViewModel> { parametersOf("skintoxicity", false) }.also { vm ->
        await<ContentState>("дашборд") { vm.contentStateData.value?.takeIf { it == ContentState.Content } }
    }

    @Test
    fun `onboarding and the survey lead to the dashboard`() {
        assertNull(login())
        val onboarding = get<CustomPspOnboardingHostViewModel> { parametersOf("skintoxicity") }
        onboarding.onCompleteOnboardingClick()
        // peekContent reads the one-shot event without consuming it; Finish with SURVEY is what
        // leads on to the survey built next.
        assertEquals(CustomPspOnboardingEvent.Finish(PspStatus.SURVEY), await("онбординг") { onboarding.eventLiveData.value?.peekContent() })

        val survey = get<CustomPspOnboardingSurveyViewModel> { parametersOf("skintoxicity") }
        val first = await("первый вопрос") { survey.questionLiveData.value }
        survey.onUserAnswered(first.question, first.question.answers.first { it.title == "Да" }, first.questionNumber)
        // Read without await: the second question must already be in questionLiveData when
        // onUserAnswered returns, or the !! throws.
        val second = survey.questionLiveData.value!!
        assertEquals("Насколько сильный зуд?" to 2, second.question.title to second.questionNumber)
        survey.onUserAnswered(second.question, second.question.answers.first { it.title == "Сильный" }, second.questionNumber)
        assertEquals(CustomPspSurveyEvent.FinishSurvey(PspStatus.DASHBOARD), await("опрос") { survey.events.value?.peekContent() })
    }

    @Test
    fun `the dashboard shows its blocks, a read article is marked and a closed banner goes`() {
        assertNull(login())
        val vm = dashboard()
        // dashboard() waited only for Content, so these blocks are read directly, and a missing
        // one fails the !! instead of being waited for.
        assertTrue(vm.servicesData.value!!.isStatisticsEnable && vm.servicesData.value!!.isFreeConsultationEnable)
        assertEquals(HealthDiaryState.HAVE_TO_FILL_DIARY, vm.healthDiaryInfoLiveData.value!!.diaryState)
        assertEquals("Как пользоваться программой", vm.instructions.value!!.title)
        val course = vm.coursesInfo.value!!.single().pspCourse
        assertEquals(0 to 2, course.read to course.total)

        val article = get<ArticleWebViewViewModel> { parametersOf(course.articles.first().id) }
        article.markArticleAsRead()
        assertEquals(true, await("статья прочитана") { article.isArticleReadStatusLiveData.value })
        vm.reloadArticles()
        // The block yields nothing until the reloaded course counts one read article; the list
        // from before reloadArticles still says 0.
        val reloaded = await("курсы") { vm.coursesInfo.value?.single()?.pspCourse?.takeIf { it.read == 1 } }
        assertEquals(listOf(true, false), reloaded.articles.map { it.isRead })

        val banner = vm.infoBannersData.value!!.first()
        vm.closeInfoBanner(banner.id)
        await("баннер скрыт") { vm.infoBannersData.value?.first()?.takeIf { it.state == CustomPspBannerState.HIDDEN } }
        // A new dashboard loaded from the backend no longer lists the banner at all, so the close
        // was kept beyond the first view model's state.
        assertFalse(banner.id in dashboard().infoBannersData.value!!.map { it.id })
    }

    @Test
    fun `back from a link followed in an article goes back in the page, then returns the article read`() {
        assertNull(login())
        val article = dashboard().coursesInfo.value!!.single().pspCourse.articles.first()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val screen = show(ArticleWebViewActivity::class.java,
            ArticleWebViewActivity.newIntent(app, article.id, article.articleUrl, "Статья", isRead = false, hasVideo = false))
        val read = screen.findViewById<View>(R.id.mark_as_read_btn)!!
        read.performClick()
        // The button turning disabled is taken as the sign that the read mark went through.
        awaitUntil("статья прочитана") { !read.isEnabled }
        // The page and then the link followed in it, as the web view records them.
        val page = shadowOf(screen.findViewById<WebView>(R.id.story_wv)!!)
        listOf(article.articleUrl, "${article.articleUrl}/link").forEach { page.pushEntryToHistory(it) }
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
        // With two history entries, the first back press calls goBack once on the web view and
        // leaves the screen open.
        assertEquals(1, page.goBackInvocations)
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun `the health diary survey fills today's diary and goes into its PDF`() {
        assertNull(login())
        val diary = get<HealthDiarySurveyViewModel> { parametersOf("skintoxicity") }
        val first = await("вопрос дневника") { diary.questionLiveData.value }
        // The answer with no nextQuestionId ends the diary survey at its first question, so one
        // answer finishes it.
        diary.onUserAnswered(first.question, first.question.answers.first { it.nextQuestionId == null }, first.questionNumber)
        assertEquals(HealthDiarySurveyEvent.FinishSurvey, await("дневник") { diary.events.value?.peekContent() })

        assertEquals(HealthDiaryState.DIARY_FILLED, dashboard().healthDiaryInfoLiveData.value!!.diaryState)
        // ISO-8859-1 maps every byte to one char, so the binary PDF becomes a string without loss
        // and its "%PDF" header and ASCII date can be searched; use closes the stream even if
        // reading fails.
        val pdf = runBlocking {
            get<CreatePdfInputStreamUseCase>().execute(CustomPspBaseUrlContainer.healthDiaryDownloadStatisticsUrl)
                .use { String(it.readBytes(), Charsets.ISO_8859_1) }
        }
        // Today is taken at the fixed offset UTC+3, not the JVM's zone: at 22:30 UTC it is already
        // 01:30 of the next day there. The PDF text is the assertion's message, so a failure
        // prints it.
        assertTrue(pdf, pdf.startsWith("%PDF") && LocalDate.now(ZoneOffset.ofHours(3)).toString() in pdf)
    }

    @Test
    fun `a free consultation with the program needs no payment`() = runBlocking {
        assertNull(login())
        val med = get<MedInfoDataSource>()
        val today = LocalDate.now()
        // Doctor 101's schedule from today to 14 days on; first picks the first day with free
        // slots and throws if there is none, and that day's first slot is booked.
        val day = med.getDoctorSchedule(DoctorScheduleRequestParams(101, today.toString(), today.plusDays(14).toString())).first { it.hasSlots }.date
        val slot = med.getDoctorSlotsByDate(DoctorScheduleByDateRequestParams(101, day)).first().id
        // The attributes that the dashboard's free consultation passes to ConsultationActivity.
        val booked = med.makeDoctorAppointment(DoctorAppointmentRequestParams(listOf("psp-skin".toPspIdAttribute()), slot)).appointment
        assertEquals(AppointmentState.CONFIRMED, booked.state)
    }
}
