/*
 * Drives the pillbox, course and step-counter modules under Robolectric, after a login() in
 * @Before. Pillbox tests mark an intake and fill the add-drug form by tapping views, then read the
 * results back through use cases and the backend's store. Course tests walk the course list,
 * course info, a block and an article, and mark articles finished, which unlocks the next block.
 * Step tests feed step-counter sensor events to a worker started through StepCounterWorkerManager,
 * and recreate the steps diagram. Story tests wait for screens that follow a story's end or
 * collect shown slides through InAppStoryManager's callback.
 */
package ru.briratec.superapp.jobs

import android.Manifest
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.inappstory.sdk.InAppStoryManager
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowSensor
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource
import ru.briratec.superapp.databinding.FragmentCourseArticlesListBinding
import ru.briratec.superapp.databinding.FragmentCourseBinding
import ru.briratec.superapp.databinding.ItemCourseBlockBinding
import ru.briratec.superapp.ui.MainActivity
import ru.briratec.superapp.ui.dashboard.maindashboard.model.MainDashboardPushEvent
import ru.briratec.superapp.ui_modules.course.domain.GetCourseArticleInfoUseCase
import ru.briratec.superapp.ui_modules.course.domain.GetCourseBlockUseCase
import ru.briratec.superapp.ui_modules.course.domain.GetCourseInfoUseCase
import ru.briratec.superapp.ui_modules.course.domain.GetCoursesListUseCase
import ru.briratec.superapp.ui_modules.course.domain.MarkArticleItemFinishedUseCase
import ru.briratec.superapp.ui_modules.course.domain.model.CourseArticleDetailsQuery
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlockQuery
import ru.briratec.superapp.ui_modules.course.domain.model.CourseQuery
import ru.briratec.superapp.ui_modules.course.domain.model.MarkCourseBlockItemFinishedQuery
import ru.briratec.superapp.ui_modules.course.ui.CourseScreenParam
import ru.briratec.superapp.ui_modules.course.ui.CoursesActivity
import ru.briratec.superapp.ui_modules.course.ui.course.CourseFragment
import ru.briratec.superapp.ui_modules.course.ui.coursearticleslist.CourseArticlesListFragment
import ru.briratec.superapp.ui_modules.pillbox.domain.main.DeletePillboxDrugUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.main.GetPillboxAllDrugsForDayUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.main.GetPillboxAllDrugsUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.main.GetPillboxArchiveDrugsUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.main.SendPillboxDrugStatusUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.SendPillboxDrugStatusParams
import ru.briratec.superapp.ui_modules.pillbox.ui.PillboxMainActivity
import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.PillboxAllDrugsForDayInfoUi
import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.PillboxDrugTakenStatusUi
import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.toUiModel
import ru.briratec.superapp.ui_modules.stepcounter.data.remote.StepsCountRemoteDataSource
import ru.briratec.superapp.ui_modules.stepcounter.data.stepcountermanager.StepCounterAccessStateChecker
import ru.briratec.superapp.ui_modules.stepcounter.data.stepcountermanager.workers.StepCounterWorkerManager
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepCounterStatus
import ru.briratec.superapp.ui_modules.stepcounter.ui.StepsDiagramActivity

/**
 * Pillbox, courses, step counter: through the modules' use cases, workers, the add-drug form and the steps diagram against the stand-in;
 * in-app stories where the course onboarding, a lesson's quiz and the main dashboard ask for them.
 */
@RunWith(RobolectricTestRunner::class)
class ModulesJobTest : BackendJobTest() {

    @Before
    fun signIn() {
        // assertNull fails setup with login()'s result if it is not null, so each test starts
        // signed in.
        assertNull(login())
    }


    @Test
    fun `today's intake marked taken shows as taken`() = runBlocking {
        val today = LocalDate.now().toString()
        // Re-reads the day's intakes on each call, so the second call sees the status that was
        // sent between the two calls.
        fun day() = runBlocking { get<GetPillboxAllDrugsForDayUseCase>().execute(today).intakes }
        // Takes the earliest planned intake of the day; first() fails the test if there are no
        // intakes today.
        val first = day().sortedBy { it.plannedIntakeAt }.first()
        assertEquals("Метформин", first.drugName)
        get<SendPillboxDrugStatusUseCase>().execute(SendPillboxDrugStatusParams(first.id, isDrugTaken = true))
        // The UI model list may hold other item kinds, so only intake items are kept, mapped from
        // id to status.
        val shown = day().toUiModel().filterIsInstance<PillboxAllDrugsForDayInfoUi>().associate { it.id to it.status }
        assertEquals(PillboxDrugTakenStatusUi.TAKEN, shown[first.id])
        // Exactly one taken intake shows that the status change reached only the chosen intake and
        // no other.
        assertEquals(1, shown.values.count { it == PillboxDrugTakenStatusUi.TAKEN })
    }

    @Test
    fun `an added drug is listed, deleting removes it, and ended ones are in the archive`() = runBlocking {
        val today = LocalDate.now()
        // The pillbox's add-drug form, each control tapped where it lies on screen once the form is scrolled to it.
        val pillbox = show(PillboxMainActivity::class.java, PillboxMainActivity.newIntent(ApplicationProvider.getApplicationContext()))
        touch(await("добавить лекарство") { pillbox.findViewById<View>(R.id.add_drug_bt) })
        // Waits until the release-form list has children, since the form's options load after the
        // add button is tapped.
        val forms = await("формы выпуска") { pillbox.findViewById<RecyclerView>(R.id.release_form_rv)?.takeIf { it.childCount > 0 } }
        // The field is touched before text is set so that it takes focus the way a user's tap
        // would give it.
        pillbox.findViewById<EditText>(R.id.drug_name_et)!!.also { touch(it) }.setText("Витамин D")
        // findViewsWithText collects the views whose text contains "Капли", ignoring case.
        // single() fails if none or several match.
        touch(arrayListOf<View>().apply { forms.findViewsWithText(this, "Капли", View.FIND_VIEWS_WITH_TEXT) }.single())
        touch(pillbox.findViewById(R.id.receptions_frequency_et)!!)
        // The popup's first entry is the daily frequency, as noted at the end of the line.
        touch(ShadowListPopupWindow.getLatestListPopupWindow().listView!!.getChildAt(0)) // Каждый день
        // "+" on a cleared count changes nothing (no crash); the count is typed back.
        val row = await("время и количество") { pillbox.findViewById<RecyclerView>(R.id.time_and_number_rv)?.getChildAt(0) }
        // Clears the count so the "+" button meets an empty field, which must leave the field
        // unchanged rather than throw.
        val count = row.findViewById<EditText>(R.id.number_of_drugs_et)!!.apply { setText("") }
        touch(row.findViewById<View>(R.id.number_of_drugs_add)!!)
        assertEquals("", count.text.toString())
        count.setText("1")
        touch(pillbox.findViewById(R.id.end_date_et)!!)
        val calendar = ShadowDialog.getLatestDialog() as DatePickerDialog
        val end = today.plusDays(7)
        // DatePicker months are zero-based, so monthValue - 1 is passed; for example a date in
        // March (monthValue 3) goes in as 2.
        calendar.datePicker.updateDate(end.year, end.monthValue - 1, end.dayOfMonth)
        // The positive button confirms the picked date into the end-date field.
        touch(calendar.getButton(DialogInterface.BUTTON_POSITIVE))
        touch(pillbox.findViewById(R.id.save_pillbox_bt)!!)
        // Reads the backend store while holding its monitor, so the read does not interleave with
        // writes made under the same lock, and waits until exactly one schedule for the new drug
        // exists.
        val saved = await("сохранено") { synchronized(backend.store) { backend.store.schedules.singleOrNull { it.body["drugName"] == "Витамин D" } } }
        // The end is today plus 7 days, and the daily frequency is saved as all seven weekdays, 1
        // to 7.
        assertEquals(listOf(end, listOf(1, 2, 3, 4, 5, 6, 7)), listOf(saved.end, saved.days))
        val all = get<GetPillboxAllDrugsUseCase>().execute(Unit)
        // The existing drug stays first and the added one is appended last, which is why
        // all.last() is the new drug.
        assertEquals(listOf("Метформин", "Витамин D"), all.map { it.drugName })
        val added = all.last()
        assertEquals("Капли", added.drugForm.title)
        // The new drug already has an intake scheduled for today.
        assertEquals(true, get<GetPillboxAllDrugsForDayUseCase>().execute(today.toString()).intakes.any { it.drugName == "Витамин D" })

        // The delete use case returns the list that remains, so only the earlier drug is left.
        assertEquals(listOf("Метформин"), get<DeletePillboxDrugUseCase>().execute(added.id).map { it.drugName })
        // The archive is a separate list that holds the ended drug, not the deleted one.
        assertEquals(listOf("Амоксициллин"), get<GetPillboxArchiveDrugsUseCase>().execute(Unit).map { it.drugName })
    }

    @Test
    fun `a course opens down to its article, and reading it gives the next one`() = runBlocking {
        // single() requires exactly one course in "myhealth".
        val course = get<GetCoursesListUseCase>().execute("myhealth").single()
        val info = get<GetCourseInfoUseCase>().execute(CourseQuery("myhealth", course.id))
        // Only the first block is available before any article is read.
        assertEquals(listOf(true, false), info.blocks.map { it.isAvailable })
        val block = get<GetCourseBlockUseCase>().execute(CourseBlockQuery("myhealth", course.id, info.blocks.first().id))
        // The first block holds exactly one item, the article opened below.
        val item = block.items.single()
        val article = get<GetCourseArticleInfoUseCase>().execute(CourseArticleDetailsQuery("myhealth", course.id, item.id))
        assertEquals(item.title, article.title)
        assertEquals(false, article.read)

        // Marking the article finished returns the id of the next article, "ca-2".
        val next = get<MarkArticleItemFinishedUseCase>().execute(MarkCourseBlockItemFinishedQuery("myhealth", course.id, item.id))
        assertEquals("ca-2", next)
        // The course list now counts one read article.
        assertEquals(1, get<GetCoursesListUseCase>().execute("myhealth").single().readArticles)
        // Finishing the first block's only article makes the second block available.
        assertEquals(true, get<GetCourseInfoUseCase>().execute(CourseQuery("myhealth", course.id)).blocks[1].isAvailable)
    }

    @Test
    fun `the counted steps are saved and sent by the workers`() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(context).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        // Grants ACTIVITY_RECOGNITION and records AVAILABLE as the step counter's access state
        // before any worker starts.
        get<StepCounterAccessStateChecker>().saveStepCounterAccessState(StepCounterStatus.AVAILABLE)
        val prefs = get<AppPrefsDataSource>()

        val sensors = shadowOf(context.getSystemService(SensorManager::class.java))
        // Registers a step-counter sensor with the shadow SensorManager so the app finds one of
        // that type.
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER).also { sensors.addSensor(it) }
        // The sensor's running total, read by the getter worker: the first reading sets the base, the next counts 350 steps.
        fun reading(total: Float) {
            // Starts a one-time getter worker for each reading, tagged as immediate.
            StepCounterWorkerManager.startOneTimeStepCounterGetterWorker(context, StepCounterWorkerManager.IMMEDIATE_GETTER_WORKER_TAG)
            // An event sent before a listener registers reaches no one, so the test waits for the
            // worker to subscribe.
            awaitUntil("шагомер слушают") { sensors.listeners.isNotEmpty() }
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(total)).build())
        }
        reading(1200f)
        // Waits until the first send has stored its time in prefs before the second reading, so
        // that 1200 is kept as the base.
        awaitUntil("первая отправка") { prefs.lastStepsCountTimeUpdate.isNotEmpty() }
        reading(1550f)
        val remote = get<StepsCountRemoteDataSource>()
        // 1550 - 1200 = 350 steps are expected in the server's total for today. The block polls
        // because the send happens in a worker.
        awaitUntil("350 шагов на сервере") { runBlocking { remote.getTodaySteps() }.count == 350 }
    }

    @Test
    fun `the steps diagram goes back a week, and a recreated screen stays on that week`() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(context).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        get<StepCounterAccessStateChecker>().saveStepCounterAccessState(StepCounterStatus.AVAILABLE)
        // setup() brings the diagram activity to resumed and visible; the controller is kept so
        // the activity can be recreated later.
        val screen = Robolectric.buildActivity(StepsDiagramActivity::class.java, StepsDiagramActivity.newIntent(context)).setup()
        fun period() = screen.get().findViewById<TextView>(R.id.current_period)?.text?.toString().orEmpty()
        // ifEmpty turns an empty label into null, so the wait lasts until a period is shown.
        val thisWeek = await("эта неделя") { period().ifEmpty { null } }
        touch(screen.get().findViewById(R.id.previous_period_btn)!!)
        // Waits until the label is non-empty and differs from this week's label.
        val lastWeek = await("прошлая неделя") { period().takeIf { it.isNotEmpty() && it != thisWeek } }
        // recreate() destroys the activity and builds a new instance. idle() then runs the main
        // looper's pending tasks so the new screen has shown its period.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The recreated screen must still show last week, not reset to the current one.
        assertEquals(lastWeek, period())
        // Moves the recreated activity through pause, stop and destroy to end its lifecycle in
        // this test.
        screen.pause().stop().destroy()
    }

    @Test
    fun `the course onboarding story plays, then onboarding is done and the course opens`() {
        // Opens the course screen in onboarding mode for "course-1".
        val intent = CoursesActivity.newIntent(ApplicationProvider.getApplicationContext(), CourseScreenParam.CourseOnboarding("myhealth", courseId = "course-1"))
        val fragments = Robolectric.buildActivity(CoursesActivity::class.java, intent).setup().get().supportFragmentManager
        // The stand-in SDK shows the story and closes it at its end, as a user who watched it through.
        awaitUntil("экран курса") { fragments.fragments.any { it is CourseFragment && it.isVisible } }
        // The course list marks onboarding as viewed once the story has ended.
        assertEquals(true, runBlocking { get<GetCoursesListUseCase>().execute("myhealth") }.single().onboardingViewed)
        // Its lessons are counted from 1, as their own screens count them.
        val blocks = FragmentCourseBinding.bind(fragments.fragments.single { it is CourseFragment }.requireView()).blocksRv
        // The holder at adapter position 0 shows "Урок 1", so lessons are numbered from 1.
        awaitUntil("первый урок") { blocks.findViewHolderForAdapterPosition(0)?.itemView?.let { ItemCourseBlockBinding.bind(it).blockLessonTv.text.toString() } == "Урок 1" }
    }

    @Test
    fun `a push's story opens on the main dashboard`() {
        val shown = mutableListOf<String>()
        // Records the title of each story whose slide is shown.
        InAppStoryManager.getInstance().setShowSlideCallback { shown += it.story().title() }
        val intent = MainActivity.newIntent(ApplicationProvider.getApplicationContext(), pushEvent = MainDashboardPushEvent.OpenInAppStoryPushEvent("active_longevity"))
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Exactly one story, titled "active_longevity" like the push event, must be shown.
        awaitUntil("история с дашборда") { shown == listOf("active_longevity") }
        // Clears the callback so later code does not append to this test's list.
        InAppStoryManager.getInstance().setShowSlideCallback(null)
    }

    @Test
    fun `a lesson's quiz is a story, and seeing its last slide marks the quiz done`() {
        // Finishes "ca-1" first; the course test shows that this makes the second block available.
        runBlocking { get<MarkArticleItemFinishedUseCase>().execute(MarkCourseBlockItemFinishedQuery("myhealth", "course-1", "ca-1")) }
        val intent = CoursesActivity.newIntent(ApplicationProvider.getApplicationContext(), CourseScreenParam.CourseArticleListDetails("myhealth", courseId = "course-1", blockId = "b-2"))
        val fragments = Robolectric.buildActivity(CoursesActivity::class.java, intent).setup().get().supportFragmentManager
        fun quiz() = fragments.fragments.filterIsInstance<CourseArticlesListFragment>().singleOrNull()?.view
            ?.let { FragmentCourseArticlesListBinding.bind(it).articlesRv.findViewHolderForAdapterPosition(1)?.itemView }
        awaitUntil("тест в списке урока") { quiz() != null }
        // Clicking the quiz row opens it as a story.
        quiz()!!.performClick()
        fun block() = runBlocking { get<GetCourseBlockUseCase>().execute(CourseBlockQuery("myhealth", "course-1", "b-2")) }
        // Polls the block until item "ca-3" reads as finished.
        awaitUntil("тест отмечен пройденным") { block().items.single { it.id == "ca-3" }.read }
    }
}
