/*
 * Robolectric tests sign in before each case, then drive the booking, survey, active-consultation,
 * future-events, video-call and check-up flows. They work either through view models resolved from
 * Koin or through activities and fragments put on screen and touched. Private helpers share the
 * repeated steps: book takes a doctor's first free slot through the data source, underWay writes a
 * started teleconsultation straight into the backend store, and futureEvents loads that screen's
 * list. For calls, frontCamera, join, call and hangUp run in that order to go from a
 * consultation's chat to a connected call and back. Each step waits through await or awaitUntil
 * until the state it checks has arrived, and the backend store is read or changed only while
 * holding its monitor.
 */
package ru.briratec.superapp.jobs

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.KeyguardManager
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.os.bundleOf
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.chip.Chip
import com.google.firebase.messaging.RemoteMessage
import com.melbevex.sdk.hardware.ICameraManager
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import ru.briratec.backend.Appointment
import ru.briratec.backend.Slot
import ru.briratec.backend.book
import ru.briratec.backend.clinic
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.appointment.model.AppointmentState
import ru.briratec.superapp.domain.call.model.ConferenceCallSettings
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.consultation.MedInfoDataSource
import ru.briratec.superapp.domain.consultation.doctorspeciality.model.DoctorSpeciality
import ru.briratec.superapp.domain.consultationfinished.SendQualityCheckListUseCase
import ru.briratec.superapp.domain.consultationfinished.model.SendQualityCheckListParams
import ru.briratec.superapp.domain.dashboard.GetDashboardCheckupsUseCase
import ru.briratec.superapp.domain.med.doctor.model.DoctorAppointmentRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorScheduleByDateRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorScheduleRequestParams
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.domain.medcard.MedicalEventDataSource
import ru.briratec.superapp.domain.medcard.model.MedcardEventsRequestParams
import ru.briratec.superapp.domain.medcard.model.MedicalEventType
import ru.briratec.superapp.domain.medpacs.MedPacsDataSource
import ru.briratec.superapp.domain.medpacs.model.OfflineAppointmentRequestParams
import ru.briratec.superapp.ui.MainActivity
import ru.briratec.superapp.ui.activeconsultation.ActiveConsultationListScreens
import ru.briratec.superapp.ui.activeconsultation.ActiveConsultationListViewModel
import ru.briratec.superapp.ui.chat.ChatDialogActivity
import ru.briratec.superapp.ui.chats.ChatsScreens
import ru.briratec.superapp.ui.checkup.CheckupFragment
import ru.briratec.superapp.ui.checkup.CheckupViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.view.FilterCheckboxView
import ru.briratec.superapp.ui.consultation.clinicdescription.ClinicDescriptionViewModel
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.ChooseDoctorFiltersDialogFragment
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.ui.DoctorsListAdapter
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.offline.OfflineChooseDoctorViewModel
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.offline.OfflineChooseDoctorWithMapFragment
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.DoctorConsultationDateViewModel
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model.DoctorConsultationContentState
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model.DoctorConsultationEvent
import ru.briratec.superapp.ui.consultation.consultationfinished.ConsultationQualityCheckDialogFragment
import ru.briratec.superapp.ui.consultation.consultationfinished.ConsultationQualityCheckViewModel
import ru.briratec.superapp.ui.consultation.consultationfinished.model.ConsultationQualityCheckEvent
import ru.briratec.superapp.ui.consultation.model.ConsultationFlowType
import ru.briratec.superapp.ui.consultation.navigation.OnlineScreens
import ru.briratec.superapp.ui.dashboard.MainDashboardNavigationFragment
import ru.briratec.superapp.ui.futureevents.FutureEventsActivity
import ru.briratec.superapp.ui.futureevents.FutureEventsViewModel
import ru.briratec.superapp.ui.futureevents.model.FutureEventsSnackbarState
import ru.briratec.superapp.ui.medcard.medcardscreen.model.FutureMedicalEventUi
import ru.briratec.superapp.ui.medcard.medicaleventscreen.MedicalEventActivity
import ru.briratec.superapp.ui.notifications.AppFirebaseMessagingService
import ru.briratec.superapp.ui.videocall.call.CallActivity
import ru.briratec.superapp.ui.videocall.callpreview.CallPreviewActivity
import ru.briratec.superapp.ui.videocall.callprocessing.CallProcessingActivity
import ru.briratec.superapp.ui.videocall.melbevex.call.IVoxCallManager
import ru.briratec.superapp.ui.videocall.melbevex.call.model.VoxCallState

/**
 * Offline booking through the clinics map, the quality survey, a consultation's video call, an incoming call,
 * active consultations, future events, check-up: the screens and their view models from the app's presentation
 * modules against the backend stand-in (and the call SDK stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class ConsultationsJobTest : BackendJobTest() {
    /**
     * The application context is used for intents, system services, the camera shadow and
     * permission grants.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Runs before every test, so each case starts with login() having returned null.
     */
    @Before
    fun signIn() {
        assertNull(login())
    }


    /** Books the first free slot of [doctorId], online or in a clinic, as the booking flows do; returns the appointment id. */
    private fun book(doctorId: Int, online: Boolean = true): Int = runBlocking {
        // Asks for the schedule from today to 14 days ahead and takes the first day with slots;
        // first throws if none of those days has one.
        val med = get<MedInfoDataSource>()
        val today = LocalDate.now()
        val day = med.getDoctorSchedule(DoctorScheduleRequestParams(doctorId, today.toString(), today.plusDays(14).toString()))
            .first { it.hasSlots }.date
        // Clinic id 1 marks an online slot here: with online true the first slot in clinic 1 is
        // taken, with online false the first slot in any other clinic.
        val slot = med.getDoctorSlotsByDate(DoctorScheduleByDateRequestParams(doctorId, day)).first { (it.clinic.id == 1) == online }
        // The appointment request carries an empty list and the chosen slot's id, and the created
        // appointment's id is returned.
        med.makeDoctorAppointment(DoctorAppointmentRequestParams(emptyList(), slot.id)).appointment.id
    }

    /** A teleconsultation under way, as the stand-in's data holds one: booked, started a minute ago, its chat open; returns its id. */
    private fun underWay(): Int = synchronized(backend.store) {
        // Written straight into the store: a teleconsultation slot of doctors[1] in clinic 1 that
        // began a minute ago at a cost of 0.0, and a confirmed appointment for user1 booked on it,
        // each with an id from next().
        backend.store.run {
            val slot = Slot(next(), doctors[1], clinic(1), now().minusMinutes(1), "teleconsultation", 0.0).also { slots += it }
            Appointment(next(), slot, user1(), emptyList()).apply { state = "confirmed" }.also { book(it) }.id
        }
    }

    @Test
    fun `a clinic on the map leads to its doctor and a visit booked there`() {
        // One RequestAttributes instance is passed to the map, the clinic description and the date
        // screen alike.
        val attributes = RequestAttributes()
        val map = get<OfflineChooseDoctorViewModel> { parametersOf(attributes, 3) }
        // Both the clinics and the Content state must be set before the map is read.
        awaitUntil("клиники кардиологов") { map.clinicsLiveData.value != null && map.contentStateLiveData.value == ContentState.Content }
        // The map must list clinics 10 and 11 in that order and doctor 103, as the backend data
        // holds them.
        assertEquals(listOf(10, 11), map.clinicsLiveData.value!!.map { it.info.id })
        assertEquals(listOf(103), map.doctorsLiveData.value!!.map { it.id })

        val tapped = map.clinicsLiveData.value!!.first().info
        // The clinic description is opened for the first clinic on the map, with the same
        // attributes and the same second parameter as the map.
        val clinic = get<ClinicDescriptionViewModel> { parametersOf(attributes, tapped.id, 3) }
        awaitUntil("описание клиники") { clinic.stateLiveData.value == ContentState.Content }
        assertEquals("Москва, ул. Тверская, 12", clinic.contentLiveData.value!!.clinicAddress.address)
        val doctor = clinic.contentLiveData.value!!.doctorList.single()

        val date = get<DoctorConsultationDateViewModel> { parametersOf(attributes, doctor.id) }
        date.onResume()
        // Each call reads the slot flow's first value afresh, turning null into an empty list.
        val slots = { runBlocking { date.timeSlotsFlow.first() }.orEmpty() }
        awaitUntil("времена приёма") { date.infoState is DoctorConsultationContentState.Content && slots().isNotEmpty() }
        // The first offered time is picked before the appointment is made.
        date.onTimeSlotSelected(slots().first())
        date.onMakeAppointment(null)
        awaitUntil("запись") { date.eventLiveData.value != null }
        // Consumes the event; the cast requires the offline success event, whose appointment must
        // be offline, confirmed and in one of the map's two clinics.
        val booked = (date.eventLiveData.value!!.getContentIfNotHandled() as DoctorConsultationEvent.OfflineAppointmentSuccess).appointment
        assertEquals(ConsultationType.OFFLINE, booked.appointment.type)
        assertEquals(AppointmentState.CONFIRMED, booked.appointment.state)
        assertTrue(booked.appointment.clinic.id in listOf(10, 11))
    }

    @Test
    fun `the doctor filter sheet shows each choice at once, and the map's doctors follow its price sort, experience and clinic`() {
        // Волкова's nearest slot comes first, so the date order puts her before Смирнова, whose visit costs less.
        synchronized(backend.store) { backend.store.run { slots += Slot(next(), doctors[2], clinic(10), at(today.plusDays(1), 9), "personalVisit", 2500.0) } }
        // The main activity is shown, and the test starts from its dashboard.
        val main = show(MainActivity::class.java, MainActivity.newIntent(app))
        // Walks the fragment tree depth-first, each fragment before its children, so shown finds a
        // fragment nested at any depth.
        fun fragments(all: List<Fragment>): List<Fragment> = all.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }
        fun <T> shown(type: Class<T>) = fragments(main.supportFragmentManager.fragments).filterIsInstance(type).firstOrNull()
        // Navigation starts only after the dashboard fragment is resumed.
        await("дашборд") { shown(MainDashboardNavigationFragment::class.java)?.takeIf { it.isResumed } }
            .navigateToChooseSpecificDoctor(RequestAttributes(), ConsultationFlowType.OFFLINE, DoctorSpeciality(1, "Терапевт", null))
        val list = await("врачи") { shown(OfflineChooseDoctorWithMapFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.bottom_sheet_content_rv) }
        // Collects the rows of every DoctorsListAdapter inside the ConcatAdapter and keeps each
        // name's first word, so the checks compare surnames in display order.
        fun doctors() = (list.adapter as ConcatAdapter).adapters.filterIsInstance<DoctorsListAdapter>().flatMap { it.currentList }.map { it.name.substringBefore(' ') }
        awaitUntil("врачи по дате") { doctors() == listOf("Волкова", "Смирнова") }
        // The filter button opens the sheet once the map's clinics are there.
        fun sheet() = shown(ChooseDoctorFiltersDialogFragment::class.java)?.dialog?.window?.decorView?.findViewById<RecyclerView>(R.id.filters_rv)
        // Each try returns the sheet once it has rows, or else taps the filter icon and yields
        // null, so await keeps tapping until the sheet is open and filled.
        fun open() = await("фильтры") { sheet()?.takeIf { it.childCount > 0 } ?: null.also { touch(list.descendants.first { it.id == R.id.filter_iv }) } }
        var filters = open()
        // Finds a checkbox row by a TextView inside it that shows the given text; it is null while
        // that row is not laid out.
        fun box(text: String) = filters.descendants.filterIsInstance<FilterCheckboxView>().firstOrNull { box -> box.descendants.any { (it as? TextView)?.text == text } }
        // A chip is found by its own text and is null while off screen.
        fun chip(text: String) = filters.descendants.filterIsInstance<Chip>().firstOrNull { it.text == text }
        touch(box("Только женщины")!!)
        // A tap on the box must show at once as checked, before anything is applied.
        awaitUntil("отмечено") { box("Только женщины")!!.isChecked }
        // Scrolls back to the top so that the sort chips are laid out before they are looked up.
        filters.scrollToPosition(0)
        touch(await("сортировка") { chip("По цене") })
        // The sort chips act as a single choice: choosing price unchecks date.
        awaitUntil("по цене") { chip("По цене")!!.isChecked && !chip("По дате")!!.isChecked }
        touch(filters.rootView.findViewById<View>(R.id.reset_btn)!!)
        // Reset unchecks the box and returns the sort to date, while the sheet stays open.
        awaitUntil("сброшено") { !box("Только женщины")!!.isChecked && chip("По дате")!!.isChecked }
        touch(chip("По цене")!!)
        touch(box("Стаж больше 3 лет")!!)
        // Price sort and the over-three-years filter are chosen after the reset, then applied,
        // which closes the sheet.
        touch(filters.rootView.findViewById<View>(R.id.apply_btn)!!)
        // Both therapists have more than three years; the cheaper comes first.
        awaitUntil("по цене со стажем") { sheet() == null && doctors() == listOf("Смирнова", "Волкова") }
        // filters is a var captured by box and chip, so the reopened sheet's list is what they
        // search from here on.
        filters = open()
        // The clinic networks lie under the other filters: the list is swiped up until they show.
        val network = await("сети клиник") { box("Клиника на Невском") ?: null.also {
            // Each try without the row drags upward by half the list's height from 80% down its
            // on-screen box; a list at y 200 and 1000 px tall is dragged from y 1000 by -500.
            val xy = IntArray(2).also { filters.getLocationInWindow(it) }
            finger(filters.rootView, xy[0] + filters.width / 2f, xy[1] + filters.height * 0.8f, -filters.height / 2f) } }
        touch(network)
        touch(filters.rootView.findViewById<View>(R.id.apply_btn)!!)
        // With the clinic network applied the sheet closes and a single surname is left in the
        // list.
        awaitUntil("клиника на Невском") { sheet() == null && doctors() == listOf("Волкова") }
    }

    @Test
    fun `the survey of a finished consultation loads its options and sends the rating once`() {
        // Loads the first page of up to 100 past events; single requires exactly one past
        // consultation among them.
        val finished = runBlocking {
            get<MedicalEventDataSource>().getMedicalEventsPage(MedcardEventsRequestParams(emptyList(), 1, 100, future = false))
        }.medicalEvents.single { it.type == MedicalEventType.CONSULTATION }
        val survey = get<ConsultationQualityCheckViewModel> { parametersOf(finished.id) }
        survey.getQualityCheckList()
        awaitUntil("варианты оценки") { survey.contentStateLiveData.value == ContentState.Content }
        val options = survey.qualityCheckListLiveData.value!!
        // Every rating from 1 to 5 must have options, and every option an image URL.
        assertEquals((1..5).toList(), options.map { it.rating }.distinct())
        assertTrue(options.all { it.imageUrl != null })

        survey.onSendRating(2, options.filter { it.rating == 2 })
        // The sending event must already be set when onSendRating returns, so it is read without a
        // wait.
        assertEquals(ConsultationQualityCheckEvent.RatingSending, survey.eventLiveData.value!!.getContentIfNotHandled())
        // Once the rating is sent the content state becomes Empty.
        awaitUntil("оценка отправлена") { survey.contentStateLiveData.value == ContentState.Empty }
        // A second rating of the same consultation through the use case must throw, which
        // runCatching turns into a failed Result.
        val again = runCatching { runBlocking { get<SendQualityCheckListUseCase>().execute(SendQualityCheckListParams(finished.id, 5, null)) } }
        assertTrue(again.isFailure)

        // A booked consultation's chat ends and shows its survey: 1 star, then 3 and a chip, then 5 send no option.
        val id = book(102)
        // The booked consultation is taken from the future events list and turned into the data
        // its chat screen is opened with.
        val consultation = futureEvents().second().single { it.eventId == id }.toConsultationEventData()
        val chat = show(ChatDialogActivity::class.java, OnlineScreens.ChatScreen(consultation).createIntent(app))
        // Each try finishes the consultation's dialog on the backend again and then looks for the
        // survey dialog, so the finish is repeated until the chat shows the survey.
        val popup = await("опрос после консультации") {
            backend.finishDialog("dlg-consult-$id")
            chat.supportFragmentManager.fragments.filterIsInstance<ConsultationQualityCheckDialogFragment>().firstOrNull()?.view
        }
        // The star bar is used only once it is shown.
        val stars = await("звёзды") { popup.findViewById<RatingBar>(R.id.rating_bar)!!.takeIf { it.isShown } }
        stars.rating = 1f
        stars.rating = 3f
        // At 3 stars the options list fills, and its first row is clicked.
        await("варианты") { popup.findViewById<RecyclerView>(R.id.quality_check_items_rv)!!.getChildAt(0) }.performClick()
        stars.rating = 5f
        popup.findViewById<View>(R.id.send_btn)!!.performClick()
        // The stored rating, read under the store's monitor, must be 5 stars with an empty option
        // list.
        awaitUntil("оценка сохранена") { synchronized(backend.store) { backend.store.appointments.single { it.id == id }.rating } == mapOf("stars" to 5, "options" to emptyList<Int>()) }
    }

    @Test
    fun `only a teleconsultation under way is among the active ones`() {
        // The seed's visit in a clinic and online consultation lie ahead, as does one more booked now: none is active.
        book(102)
        // With nothing under way, this view model's state must settle on Empty.
        val before = get<ActiveConsultationListViewModel>()
        awaitUntil("записи пользователя") { before.stateLiveData.value == ContentState.Empty }

        val id = underWay()
        // Resolved again after underWay; its state must reach Content with exactly one entry, the
        // consultation just written.
        val after = get<ActiveConsultationListViewModel>()
        awaitUntil("активные консультации") { after.stateLiveData.value == ContentState.Content }
        val active = after.activeConsultationsLiveData.value!!.single()
        assertEquals(id, active.eventId)
        assertEquals("Кузнецов Олег Игоревич", active.doctorName)
    }

    @Test
    fun `a failed load of the active consultations shows the error state`() {
        // The backend is shut down first, so the view model's load fails.
        backend.shutdown()
        val vm = get<ActiveConsultationListViewModel>()
        awaitUntil("ошибка") { vm.stateLiveData.value is ContentState.Error }
    }

    /** Opens the future events screen's list; the second value reads its current content. */
    private fun futureEvents(): Pair<FutureEventsViewModel, () -> List<FutureMedicalEventUi>> {
        // Loads once and waits for Content; the returned function casts the live value on each
        // call, so it also shows reloads made after a delete or a restore.
        val events = get<FutureEventsViewModel>()
        events.loadFutureEvents()
        awaitUntil("будущие события") { events.futureMedicalEventsLiveData.value is ContentStateWithContentData.Content }
        return events to { (events.futureMedicalEventsLiveData.value as ContentStateWithContentData.Content).item }
    }

    @Test
    fun `future events list the booked visit, then the referral's visit and pre-order, each with its date`() {
        // online false makes this a visit outside clinic 1.
        val id = book(103, online = false)
        val packs = get<MedPacsDataSource>()
        // Two offline appointments from referrals ref-1 and ref-2 under the same mc-1; the checks
        // below expect the first's referral id before the second's and a pre-order on the last
        // event.
        val letter = runBlocking { packs.createOfflineAppointment(OfflineAppointmentRequestParams("ref-1", "mc-1")) }
        val preorder = runBlocking { packs.createOfflineAppointment(OfflineAppointmentRequestParams("ref-2", "mc-1")) }
        val (_, list) = futureEvents()
        // The seed's visit in a clinic and online consultation come after the booked visit.
        assertEquals(listOf(MedicalEventType.CONSULTATION, MedicalEventType.CONSULTATION, MedicalEventType.CONSULTATION,
            MedicalEventType.RMS_CONSULTATION, MedicalEventType.RMS_CONSULTATION), list().map { it.eventType })
        assertEquals(id, list().first().eventId)
        // Dropping the three consultations leaves the two referral events, in the order they were
        // created.
        assertEquals(listOf(letter.id, preorder.id), list().drop(3).map { it.additionalReferralData!!.referralId })
        assertNotNull(list().last().preOrderInfo!!.externalId)
        assertTrue(list().none { it.date.isEmpty() })
        // The screen draws each event by its pre-order or referral data: the booked visit's row shows, and its details open it.
        val screen = show(FutureEventsActivity::class.java, FutureEventsActivity.newIntent(app))
        // The first child of the screen's first RecyclerView is the row of the visit booked above.
        val row = await("строка записи") { (screen.window.decorView as ViewGroup).descendants.filterIsInstance<RecyclerView>().firstOrNull()?.getChildAt(0) }
        // The row must have been measured, and its Compose semantics must hold the booked id after
        // the prefix ЗП-.
        assertTrue(row.height > 0 && composeNodes(row).any { "ЗП-$id" in it.texts })
        // Runs the OnClick action of the row's only clickable node, as a tap would; single fails
        // if the row has none or more than one.
        composeNodes(row).single { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        // The activity started from the row is read from the screen's shadow and must be the
        // medical event screen.
        assertEquals(MedicalEventActivity::class.java.name, await("экран события") { shadowOf(screen).nextStartedActivity }.component!!.className)
    }

    @Test
    fun `a guarantee letter is deleted from future events and restored`() {
        runBlocking { get<MedPacsDataSource>().createOfflineAppointment(OfflineAppointmentRequestParams("ref-1", "mc-1")) }
        val (events, list) = futureEvents()
        // The guarantee letter id of the only referral event is what delete and restore take.
        val letterId = list().single { it.additionalReferralData != null }.additionalReferralData!!.guaranteeLetterId!!
        fun used() = list().single { it.additionalReferralData != null }.additionalReferralData!!.guaranteeUsedByPatient
        fun snackbar() = runBlocking { events.snackbarStateFlow.first() }
        events.deleteFutureEvent(letterId)
        // Waits for the snackbar to leave DEFAULT, then requires DELETED; the deleted letter must
        // then count as used by the patient.
        awaitUntil("удаление") { snackbar() != FutureEventsSnackbarState.DEFAULT }
        assertEquals(FutureEventsSnackbarState.DELETED, snackbar())
        assertTrue(used())
        events.restoreFutureEvent(letterId)
        // Restoring moves the snackbar on from DELETED to RESTORED and clears the used flag again.
        awaitUntil("восстановление") { snackbar() != FutureEventsSnackbarState.DELETED }
        assertEquals(FutureEventsSnackbarState.RESTORED, snackbar())
        assertFalse(used())
    }

    @Test
    fun `a referral's future event keeps its event text and preparation text`() {
        runBlocking { get<MedPacsDataSource>().createOfflineAppointment(OfflineAppointmentRequestParams("ref-2", "mc-1")) }
        // Only the one referral event carries referral data, and its two texts are compared as the
        // backend gives them.
        val event = futureEvents().second().single { it.additionalReferralData != null }
        assertEquals("Запись по направлению: Общий анализ крови", event.eventText)
        assertEquals("Сдавать натощак", event.eventPrepareText)
    }

    /** What the device supplies: a front camera, and the camera and microphone granted as the user grants them. */
    private fun frontCamera() {
        // The same three sizes are listed under each of the three output formats.
        val sizes = StreamConfigurationMapBuilder.newBuilder()
        // 0x21 is BLOB, the format a camera's JPEG sizes are listed under.
        listOf(ImageFormat.PRIVATE, ImageFormat.YUV_420_888, 0x21).forEach { format ->
            listOf(Size(1280, 720), Size(640, 480), Size(320, 240)).forEach { sizes.addOutputSize(format, it) }
        }
        // Camera "1" is registered as front-facing with a LIMITED hardware level, the
        // backward-compatible capability and sensor orientation 270.
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics().also {
            shadowOf(it).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
            shadowOf(it).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build())
            shadowOf(it).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            shadowOf(it).set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            shadowOf(it).set(CameraCharacteristics.SENSOR_ORIENTATION, 270)
        })
        // Camera and microphone are granted directly, so the call screens find them granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /** The chat's join button opens the preview, which binds the front camera and logs in to the call platform. */
    private fun join(chat: ChatDialogActivity): CallPreviewActivity {
        val join = chat.findViewById<View>(R.id.consultation_join_btn)!!
        // The join button is clicked only once it is shown.
        awaitUntil("кнопка «Присоединиться»") { join.isShown }
        join.performClick()
        // The started intent is taken from the chat's shadow and shown as the preview activity.
        return show(CallPreviewActivity::class.java, await("превью звонка") { shadowOf(chat).nextStartedActivity })
    }

    /** Joining with video once logged in: the call screen, its call connected. */
    private fun call(preview: Activity): CallActivity {
        val withVideo = preview.findViewById<View>(R.id.connect_with_video_btn_tv)!!
        // The video button is clicked only after it becomes enabled.
        awaitUntil("вход на платформу звонков") { withVideo.isEnabled }
        withVideo.performClick()
        // The call activity is built from the intent the preview started and set up through its
        // lifecycle.
        val call = Robolectric.buildActivity(CallActivity::class.java, await("экран звонка") { shadowOf(preview).nextStartedActivity }).setup().get()
        // Each try reads the call manager's first state; the call counts as connected once that
        // state is ACTIVE.
        awaitUntil("соединение") { runBlocking { get<IVoxCallManager>().observeCallState().first() } == VoxCallState.ACTIVE }
        return call
    }

    private fun hangUp(call: CallActivity) {
        call.findViewById<View>(R.id.end_call_btn)!!.performClick()
        // Hang-up is complete once the activity is finishing and the call manager reports no
        // active call.
        awaitUntil("отбой") { call.isFinishing && !get<IVoxCallManager>().hasActiveCall() }
    }

    @Test
    fun `a consultation's chat shows its history, and its call goes from the join button through the preview to hang-up`() {
        // A consultation under way, opened from the active consultations as their list opens it.
        val id = underWay()
        val active = get<ActiveConsultationListViewModel>()
        awaitUntil("активные консультации") { active.stateLiveData.value == ContentState.Content }
        val consultation = active.activeConsultationsLiveData.value!!.single { it.eventId == id }
        // The chat is opened with the intent built from the consultation entry of the active list.
        val chat = show(ChatDialogActivity::class.java, ActiveConsultationListScreens.ChatScreen(consultation).createIntent(app))
        // The history counts as shown once the messages list's adapter holds at least one item.
        awaitUntil("история чата") { (chat.findViewById<RecyclerView>(R.id.messages_list)!!.adapter?.itemCount ?: 0) > 0 }
        frontCamera()
        // The camera is set up before joining, so the preview can bind it.
        val call = call(join(chat))
        val calls = get<IVoxCallManager>()

        // Each tap idles the main looper, so the click's effect has reached the call manager
        // before the check.
        fun tap(button: Int) = call.findViewById<View>(button)!!.performClick().also { shadowOf(Looper.getMainLooper()).idle() }
        tap(R.id.mute_mic_btn)
        assertEquals(false, calls.isAudioEnabled())
        tap(R.id.disable_camera_btn)
        assertEquals(false, calls.isVideoEnabled())
        // A second tap on the camera button turns video back on.
        tap(R.id.disable_camera_btn)
        assertEquals(true, calls.isVideoEnabled())
        tap(R.id.switch_camera_btn)
        // After the switch the selected camera index must be 0.
        assertEquals(0, get<ICameraManager>().getSelectedCameraIndex())
        hangUp(call)
    }

    @Test
    fun `after a started call in the assistant's chat, the doctor's call answered in the foreground reaches the call`() {
        val id = book(102)
        frontCamera()
        // backend.conference is called for the assistant's dialog with true before its chat opens,
        // and the chat then goes through join, call and hang-up.
        backend.conference("dlg-assistant", true)
        val chat = show(ChatDialogActivity::class.java, ChatsScreens.ChatScreenByDialogId("dlg-assistant").createIntent(app))
        hangUp(call(join(chat)))

        // The doctor calls: FCM hands the app the call push, and the call rings over the open chat. Robolectric's keyguard
        // calls the dismiss callback, which the ringing screen leaves out, unless it is locked.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        // doctorCalls gives the push data for appointment id as pairs, which are spread into a
        // Bundle to build the RemoteMessage.
        val push = RemoteMessage(bundleOf(*backend.doctorCalls(id).toList().toTypedArray()))
        // The service is created by Robolectric and handed the push directly.
        Robolectric.setupService(AppFirebaseMessagingService::class.java).onMessageReceived(push)
        // The ringing screen is the activity the app starts after the push, taken from the
        // application's shadow.
        val ringing = show(CallProcessingActivity::class.java, await("входящий звонок") { shadowOf(app).nextStartedActivity })
        ringing.findViewById<View>(R.id.answer_call_btn)!!.performClick()
        // Answering starts the preview, and from there the call helper connects as it does for a
        // joined call.
        val call = call(show(CallPreviewActivity::class.java, await("превью звонка") { shadowOf(ringing).nextStartedActivity }))
        // The call's settings extra must carry conf- followed by the id of the booked appointment.
        assertEquals("conf-$id", (call.intent.extras!!.get("KEY_CONFERENCE_CALL_SETTINGS") as ConferenceCallSettings).conferenceId)
        hangUp(call)
    }

    @Test
    fun `a dashboard check-up opens with its price, phone and contents`() {
        // The first dashboard check-up's id drives both the view model and the fragment.
        val checkupId = runBlocking { get<GetDashboardCheckupsUseCase>().execute(Unit) }.checkups.first().id
        val checkup = get<CheckupViewModel> { parametersOf(checkupId) }
        // The wait ends once the state carries content.
        awaitUntil("чек-ап") { checkup.stateLiveData.value?.content != null }
        val content = checkup.stateLiveData.value!!.content!!
        assertEquals("Check-up «Сердце»", content.title)
        // A delta of 0.0 requires the exact price.
        assertEquals(8900.0, content.price, 0.0)
        assertEquals("+74951234567", content.phone)
        assertEquals(listOf("ЭКГ", "Консультация кардиолога"), content.researches.single().elements.map { it.title })
        assertNotNull(content.researches.single().icon)

        // Its screen's element rows each show the arrow that a tap turns.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // commitNow adds the fragment at once, so its views can be searched straight away.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CheckupFragment.newInstance(checkupId)).commitNow()
        val arrows = await("строки чек-апа") {
            (host.window.decorView as ViewGroup).descendants.filter { it.id == R.id.dot_indicator_iv }.map { (it.parent as View).findViewById<ImageView>(R.id.icon_iv)!! }.toList().takeIf { it.size == 2 }
        }
        // Every arrow must be shown and have a drawable.
        assertTrue(arrows.all { it.isShown && it.drawable != null })
    }
}
