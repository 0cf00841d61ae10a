/*
 * Robolectric tests that drive the light support-program screens and view models end to end, each
 * starting by asserting that login() returns null and then resolving view models and use cases
 * from Koin with get and parametersOf. Three helpers are shared: diabetes() fetches the
 * "psp-diabetes" program, dashboard() builds a dashboard view model and loads every feature, and
 * host() gives an empty themed activity that fragments are added to. State is read through await,
 * whose result is used as the non-null value of its labelled block, and awaitUntil, which waits on
 * a condition. Some tests write into backend.store under its lock before the app reads it, so the
 * seeded data is what the screens then show.
 */
package ru.briratec.superapp.jobs

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.paging.PagingSource
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.briratec.superapp.R
import ru.briratec.superapp.custompsp.presentation.onboarding.CustomPspOnboardingHostActivity
import ru.briratec.superapp.databinding.ActivityLightPspInstructionBinding
import ru.briratec.superapp.databinding.FragmentDialogLightPspDiscountBinding
import ru.briratec.superapp.databinding.FragmentLightPspHealthIndicatorsBinding
import ru.briratec.superapp.domain.discount.GetDiscountsDataUseCase
import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.findyourdoctor.GetLightPspDoctorUseCase
import ru.briratec.superapp.domain.lightpsp.findyourdoctor.LightPspDoctorsRequestParams
import ru.briratec.superapp.domain.lightpsp.findyourdoctor.LightPspGetDoctorsUseCase
import ru.briratec.superapp.domain.lightpsp.healthindicators.GetLightPspHealthIndicatorsUseCase
import ru.briratec.superapp.domain.lightpsp.healthindicators.SendLightPspHealthIndicatorsUseCase
import ru.briratec.superapp.domain.lightpsp.model.ElementType
import ru.briratec.superapp.domain.lightpsp.model.HealthDiaryStatus
import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthDiaryStatusData
import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthIndicatorsData
import ru.briratec.superapp.domain.lightpsp.model.LightPspMyConsultationsDoubleItemInfo
import ru.briratec.superapp.domain.lightpsp.model.LightPspStatusData
import ru.briratec.superapp.domain.lightpsp.mylocation.LightPspGetMyLocationUseCase
import ru.briratec.superapp.domain.lightpsp.mylocation.LightPspMyLocationRequestParams
import ru.briratec.superapp.domain.pdfviewer.CreatePdfInputStreamUseCase
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.domain.psp.model.PspStatus
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.psp.list.PspListActivity
import ru.briratec.superapp.ui.psp.list.adapter.PspItemAdapter
import ru.briratec.superapp.ui.psplight.dashboard.LightPspDashboardViewModel
import ru.briratec.superapp.ui.psplight.dashboard.findyourdoctor.LightPspFindYourDoctorViewModel
import ru.briratec.superapp.ui.psplight.dashboard.findyourdoctor.model.LightPspFindYourDoctorEvent
import ru.briratec.superapp.ui.psplight.dashboard.findyourdoctor.pagination.LightPspGetDoctorsPagingSource
import ru.briratec.superapp.ui.psplight.dashboard.healthindicators.LightPspHealthIndicatorsFragment
import ru.briratec.superapp.ui.psplight.dashboard.healthmonitorstatistics.LightPspHealthMonitorStatisticEvent
import ru.briratec.superapp.ui.psplight.dashboard.healthmonitorstatistics.LightPspHealthMonitorStatisticsActivity
import ru.briratec.superapp.ui.psplight.dashboard.healthmonitorstatistics.LightPspHealthMonitorStatisticsViewModel
import ru.briratec.superapp.ui.psplight.dashboard.instruction.LightPspInstructionActivity
import ru.briratec.superapp.ui.psplight.dashboard.fragment.LightPspAboutCompanyFragment
import ru.briratec.superapp.ui.psplight.dashboard.profile.LightPspProfileActivity
import ru.briratec.superapp.ui.profile.ProfileNavigationFragment
import ru.briratec.superapp.ui.psplight.discountpopup.LightPspDiscountPopupFragment
import ru.briratec.superapp.ui.psplight.onboarding.LightPspOnboardingActivity
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.results.LightPspSelfDiagnosisTestsResultViewModel
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.LightPspSelfDiagnosisTestViewModel
import ru.briratec.superapp.ui.pspnative.dashboard.model.PspDashboardEvent

/** The support programs list and the light PSP "Диабет под контролем" with its screens; a light program's onboarding story. */
@RunWith(RobolectricTestRunner::class)
class PspJobTest : BackendJobTest() {

    /**
     * Blocks the test thread until the data source returns the program with id "psp-diabetes"; its
     * tag in the backend store is "diabetes", which other tests use to find the same program.
     */
    private fun diabetes(): PspInfo = runBlocking { get<LightPspDataSource>().getLightPspProgramById("psp-diabetes") }

    /**
     * The false second parameter is passed to the view model as it stands. loadAllFeatures is
     * called only after the screen info has content, so every card loads for a program whose
     * screen is already known.
     */
    private fun dashboard(psp: PspInfo) = get<LightPspDashboardViewModel> { parametersOf(psp, false) }.also { vm ->
        await("экран программы") { vm.screenAndFeatureInfoStateLiveData.value?.contentOrNull }
        vm.loadAllFeatures()
    }

    /**
     * The theme is set on the created but not yet started activity, so it is in place when setup()
     * runs the lifecycle and when fragments added later inflate their views.
     */
    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    @Test
    fun `the list shows the light programs, then the custom one, whose card opens its own onboarding`() {
        assertNull(login())
        val list = Robolectric.buildActivity(PspListActivity::class.java).setup().get()
        val cards = list.findViewById<RecyclerView>(R.id.psp_list_rv)!!
        // Position 2 is the third card, which exists only once the adapter holds all three
        // programs; the next assertion shows its order, so this holder is the "skintoxicity"
        // program.
        val custom = await("список программ") { cards.findViewHolderForAdapterPosition(2) }
        assertEquals(listOf("diabetes", "heart", "skintoxicity"), (cards.adapter as PspItemAdapter).currentList.map { it.pspInfo.tag })
        custom.itemView.performClick()
        // The card starts its onboarding for a result, so the check reads the next started
        // activity for result, not a plain started activity.
        assertEquals(CustomPspOnboardingHostActivity::class.java.name, shadowOf(list).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun `the dashboard fills its cards and a closed banner stays closed`() {
        assertNull(login())
        val psp = diabetes()
        val vm = dashboard(psp)
        assertEquals("Диабет под контролем", vm.screenAndFeatureInfoStateLiveData.value!!.contentOrNull!!.title)
        assertEquals("Заполните дневник", await("баннер") { vm.infoBannerStateLiveData.value?.contentOrNull }.title)
        val monitor = await("мониторинг здоровья") { vm.healthMonitorStateLiveData.value?.contentOrNull }
        // The first monitor item is the diary status, which the backend reports as not filled; the
        // second item is the indicators card.
        assertEquals(HealthDiaryStatus.NOT_FILLED, (monitor.monitorInfo!!.first() as LightPspHealthDiaryStatusData).filled)
        assertEquals(2, monitor.monitorInfo!!.size)
        assertEquals(listOf("DIABETES15"), await("скидки") { vm.commonDiscountsStateLiveData.value?.contentOrNull }.map { it.promocode })
        val test = await("самодиагностика") { vm.diagnosticTestStateLiveData.value?.contentOrNull }
        assertTrue(test.testsInfo!!.nextTest!!.isAvailable)
        assertEquals(listOf("Самодиагностика", "Проверьте себя", "Короткий тест о симптомах диабета"), listOf(test.sectionTitle, test.title, test.text))
        val consultations = await("мои консультации") { vm.myConsultationCardLiveData.value?.contentOrNull }.consultationsInfo!!
        // Each consultations entry is a double item, so the element types of both halves are
        // flattened in order: chat first, then online doctor.
        assertEquals(listOf(ElementType.CHAT, ElementType.ONLINE_DOCTOR), consultations.flatMap { (it as LightPspMyConsultationsDoubleItemInfo).items.map { i -> i.elementType } })
        assertEquals(listOf("Здоровое сердце за 2 недели"), await("обучающие курсы") { vm.trainingCoursesStateLiveData.value?.contentOrNull }.courses.map { it.title })
        assertEquals(listOf("О диабете"), await("полезные материалы") { vm.courseInfoStateLiveData.value?.contentOrNull }.courseInfo!!.map { it.title })

        // Closing the banner emits CloseInfoBanner as an event, and the second dashboard below
        // checks that the closed state survives beyond this view model.
        vm.closeInfoBanner()
        assertEquals(PspDashboardEvent.CloseInfoBanner, await("баннер закрыт") { vm.eventLiveData.value?.peekContent() })
        val again = dashboard(psp)
        // takeIf skips the loading state, so a null content is read only after loading ends and
        // cannot be a banner that simply has not arrived yet.
        assertTrue(await("баннер") { again.infoBannerStateLiveData.value?.takeIf { !it.isLoading } }.contentOrNull == null)
    }

    @Test
    fun `entered indicators are trimmed to their format and saved`() {
        assertNull(login())
        val activity = host()
        val fragment = LightPspHealthIndicatorsFragment.newInstance(diabetes())
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = FragmentLightPspHealthIndicatorsBinding.bind(fragment.requireView())
        await("форма") { view.contentNs.takeIf { it.isShown } }
        // The input filters trim as text is set: "72,55" keeps one decimal and becomes "72,5", and
        // "366" keeps two digits and becomes "36".
        view.weightEt.setText("72,55")
        view.temperatureEt.setText("366")
        view.pulseEt.setText("64")
        view.arterialPressureHighEt.setText("120")
        view.arterialPressureLowEt.setText("80")
        assertEquals("72,5", view.weightEt.text.toString())
        assertEquals("36", view.temperatureEt.text.toString())
        view.saveBtn.performClick()
        // A successful save finishes the host activity, so isFinishing marks the end of the save.
        await("экран закрыт") { activity.takeIf { it.isFinishing } }
        // The saved record is in constructor order weight, pulse, temperature, low pressure, high
        // pressure, and the weight is stored with a dot ("72.5") although it was entered with a
        // comma.
        assertEquals(LightPspHealthIndicatorsData("72.5", "64", "36", "80", "120"),
            runBlocking { get<GetLightPspHealthIndicatorsUseCase>().execute(Unit) })
    }

    @Test
    fun `the indicators report of the chosen month opens as a PDF`() {
        assertNull(login())
        // The indicators are sent through the use case, while the diary entry for the previous
        // month is written straight into the backend store under its lock, so both reports have
        // something to show.
        runBlocking { get<SendLightPspHealthIndicatorsUseCase>().execute(LightPspHealthIndicatorsData("81.5", "70", "36.6", "85", "130")) }
        // Today's date is taken at a fixed +3 hour offset; the seeded diary month and the expected
        // month title below are both derived from it.
        val today = LocalDate.now(ZoneOffset.ofHours(3))
        synchronized(backend.store) { backend.store.psps.first { it.tag == "diabetes" }.diary[today.minusMonths(1)] = "Хорошо" }
        val vm = get<LightPspHealthMonitorStatisticsViewModel> { parametersOf(diabetes()) }
        await("месяцы") { vm.contentStateData.value?.takeIf { it == ContentState.Content } }
        assertTrue(vm.healthMonitorStatisticsInfo.value!!.run { hasHealthIndicatorsStatistic && hasHealthDiaryStatistic })
        // The last month in the list is kept to be selected and then looked for in the diary
        // report text.
        val month = vm.healthMonitorStatisticsMonths.value!!.last()
        // The statistics screen shows the months by their names and opens on the current one, after last month's diary.
        val screen = Robolectric.buildActivity(LightPspHealthMonitorStatisticsActivity::class.java,
            LightPspHealthMonitorStatisticsActivity.newIntent(ApplicationProvider.getApplicationContext(), diabetes())).setup().get()
        // The expected title is the standalone Russian month name with its first letter
        // upper-cased, then a space and the year; for a month named "март" the text starts with
        // "Март".
        val shown = today.month.getDisplayName(TextStyle.FULL_STANDALONE, Locale("ru")).replaceFirstChar { it.uppercase() } + " ${today.year}"
        assertEquals(shown, await("месяц на экране") { screen.findViewById<TextView>(R.id.month_et)?.text?.toString()?.takeIf { it.isNotEmpty() } })
        vm.selectMonth(month)
        // Each load call is matched to its own GetPdfLinkFinished event by file name, so a
        // finished event for the other report is never taken. The file is decoded as ISO_8859_1,
        // which maps every byte to one character, so the binary PDF keeps its length and the ASCII
        // header and numbers can be searched.
        fun pdf(name: String, load: (String) -> Unit): String {
            load(name)
            val link = await(name) { (vm.statisticPdfEvent.value?.peekContent() as? LightPspHealthMonitorStatisticEvent.GetPdfLinkFinished)?.fileData?.takeIf { it.fileName == name } }
            return runBlocking { get<CreatePdfInputStreamUseCase>().execute(link.filePath).use { String(it.readBytes(), Charsets.ISO_8859_1) } }
        }
        val indicators = pdf("Показатели здоровья", vm::loadHealthIndicatorsStatisticPdf)
        // "130/85" is the high and low pressure sent above, written as high over low.
        assertTrue(indicators, indicators.startsWith("%PDF") && "81.5" in indicators && "130/85" in indicators)
        val diary = pdf("Дневник здоровья", vm::loadHealthDiaryStatisticPdf)
        // The diary report names the selected month and does not contain the weight that appears
        // only in the indicators report.
        assertTrue(diary, diary.startsWith("%PDF") && month in diary && "81.5" !in diary)
    }

    @Test
    fun `doctors are found by city and the chosen one is kept`() = runBlocking {
        assertNull(login())
        // The "моск" filter must match exactly one location; single() fails the test on zero or
        // several.
        val city = get<LightPspGetMyLocationUseCase>().execute(LightPspMyLocationRequestParams("psp-diabetes", filterByLocationInput = "моск")).items.single()
        val source = LightPspGetDoctorsPagingSource(get<LightPspGetDoctorsUseCase>(), LightPspDoctorsRequestParams("psp-diabetes", filterByLocation = city.id))
        // A refresh with no key and a load size of 1 asks for one doctor per page, so the city's
        // two doctors come back on two pages.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 1, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("Орлова Наталья Ивановна"), first.data.map { it.fio })
        val second = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 1, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("Белов Артём Сергеевич"), second.data.map { it.fio })
        // A null nextKey on the second page shows the paging source has no third page for this
        // city.
        assertNull(second.nextKey)

        val vm = get<LightPspFindYourDoctorViewModel> { parametersOf("psp-diabetes", "Диабет", "diabetes") }
        vm.selectDoctor(second.data.single())
        // Selecting a doctor makes the next button visible.
        assertEquals(true, vm.nextBtnVisibilityLiveData.value)
        vm.sendSelectedDoctor()
        assertEquals(LightPspFindYourDoctorEvent.FinishSurvey, await("врач выбран") { vm.events.value?.peekContent() })
        // The stored doctor is returned as surname plus initials: "Белов Артём Сергеевич" becomes
        // "Белов А. С.".
        assertEquals("Белов А. С.", get<GetLightPspDoctorUseCase>().execute("psp-diabetes"))
    }

    @Test
    fun `a finished test is scored and listed, and the next one waits`() {
        assertNull(login())
        val results = get<LightPspSelfDiagnosisTestsResultViewModel> { parametersOf("psp-diabetes") }
        val test = await("статус теста") { results.testIntroAndStatusLiveData.value }.status.nextTest!!
        assertTrue(test.isAvailable)
        assertTrue(results.testsResultsLiveData.value!!.results.isEmpty())

        val vm = get<LightPspSelfDiagnosisTestViewModel> { parametersOf("psp-diabetes", test.id) }
        // Answers "t13" and "t22" go to questions "t1" and "t2". Each loop pass waits until that
        // question is current before saving, so an answer is never saved against the previous
        // question.
        for ((question, answer) in listOf("t1" to "t13", "t2" to "t22")) {
            await(question) { vm.currentQuestion.value?.takeIf { it.id == question } }
            vm.saveAnswer(listOf(answer))
            vm.nextQuestion()
        }
        val result = await("результат") { vm.testResults.value }
        // With these two answers the test scores 4 out of a possible 4, which leads to the
        // endocrinologist recommendation.
        assertEquals(4 to 4, result.userScore to result.totalScore)
        assertEquals("Запишитесь на консультацию эндокринолога", result.recommendation)

        // onRetry reloads the results screen, which now lists the new result and marks the next
        // test as not available.
        results.onRetry()
        await("история") { results.testsResultsLiveData.value?.results?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(result.id), results.testsResultsLiveData.value!!.results.map { it.id })
        assertFalse(results.testIntroAndStatusLiveData.value!!.status.nextTest!!.isAvailable)
    }

    @Test
    fun `the instruction card opens the instruction screen, with recommendations and about company`() {
        assertNull(login())
        val vm = dashboard(diabetes())
        val instructions = await("инструкция") { vm.instructionsStateLiveData.value?.contentOrNull }
        val recommendations = await("рекомендации") { vm.recommendationInfoStateLiveData.value?.contentOrNull }.recommendationsData
        assertEquals("Перед изменением терапии посоветуйтесь с врачом", recommendations.disclaimer)
        assertEquals(2, recommendations.items.size)
        val about = await("о компании") { vm.aboutCompanyStateLiveData.value?.contentOrNull }
        val host = host()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, LightPspAboutCompanyFragment.newInstance(about)).commitNow()
        // trim() drops the whitespace around the description so that only its text is compared.
        assertEquals("Компания помогает пациентам с диабетом с 2015 года.", host.findViewById<TextView>(R.id.about_company_description_tv)!!.text.toString().trim())

        val intent = LightPspInstructionActivity.newIntent(ApplicationProvider.getApplicationContext(), instructions)
        val screen = Robolectric.buildActivity(LightPspInstructionActivity::class.java, intent).setup().get()
        // The activity's layout root is the first child of android.R.id.content, so the binding is
        // made from that child.
        val view = ActivityLightPspInstructionBinding.bind(screen.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertEquals("Как пользоваться программой", view.instructionsHeader.text.toString())
        assertEquals("Программа не заменяет консультацию врача", view.hintTv.text.toString())
        // The instructions container holds one view per instruction, two in all.
        assertEquals(2, view.instructionsContainer.childCount)

        // The profile activity is run through its full lifecycle, from setup through pause, stop
        // and destroy, after checking that it hosts the navigation fragment under its tag.
        val profile = Robolectric.buildActivity(LightPspProfileActivity::class.java).setup()
        assertTrue(profile.get().supportFragmentManager.findFragmentByTag(ProfileNavigationFragment.TAG) is ProfileNavigationFragment)
        profile.pause().stop().destroy()
    }

    @Test
    fun `a discount copies its promo code and the popup opens the shop`() {
        assertNull(login())
        val discount = runBlocking { get<GetDiscountsDataUseCase>().execute("psp-diabetes") }.single()
        val activity = host()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The dashboard view model puts the discount's promo code on the system clipboard given to
        // it.
        dashboard(diabetes()).copyToClipboard(clipboard, discount.promocode)
        assertEquals("DIABETES15", clipboard.primaryClip!!.getItemAt(0).text.toString())

        val fm = activity.supportFragmentManager
        // newInstance takes the fragment manager and may return null; here it returns a popup
        // because none is shown yet.
        LightPspDiscountPopupFragment.newInstance(fm, discount)!!.show(fm, LightPspDiscountPopupFragment.TAG)
        // Idling the main looper runs the pending show() transaction, so the popup is attached
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // While the popup is shown, newInstance returns null, so a second popup for the same
        // manager is not created.
        assertNull(LightPspDiscountPopupFragment.newInstance(fm, discount))
        val popup = fm.findFragmentByTag(LightPspDiscountPopupFragment.TAG)!!
        // The buy button starts an activity with the discount's link and dismisses the popup; both
        // are checked after the looper runs.
        FragmentDialogLightPspDiscountBinding.bind(popup.requireView()).buyBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened: Intent = shadowOf(activity).nextStartedActivity
        assertEquals("https://apteka.example/promo", opened.dataString)
        assertNull(fm.findFragmentByTag(LightPspDiscountPopupFragment.TAG))
    }

    @Test
    fun `a light program's onboarding story plays, then the program goes on to its survey`() {
        assertNull(login())
        // The heart program's status is set to "onboarding" in the store before it is fetched, so
        // the onboarding screen gets a program in that state.
        synchronized(backend.store) { backend.store.psps.first { it.tag == "heart" }.status = "onboarding" }
        val psp = runBlocking { get<LightPspDataSource>().getLightPspProgramById("psp-heart") }
        val intent = LightPspOnboardingActivity.newIntent(ApplicationProvider.getApplicationContext(), psp)
        val activity = Robolectric.buildActivity(LightPspOnboardingActivity::class.java, intent).setup().get()
        // The stand-in SDK shows the story and closes it at its end, as a user who watched it through.
        awaitUntil("онбординг пройден") { activity.isFinishing }
        // The onboarding screen returns the program's new status in its result intent, which moves
        // on to the survey.
        val result = shadowOf(activity).resultIntent.getParcelableExtra<LightPspStatusData>(LightPspOnboardingActivity.KEY_RESULT_PSP_STATUS)
        assertEquals(PspStatus.SURVEY, result!!.status)
    }
}
