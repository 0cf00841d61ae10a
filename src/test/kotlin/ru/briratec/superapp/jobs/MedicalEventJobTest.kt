/*
 * Runs end-to-end checks of the medical event screens under Robolectric, after a login() in
 * @Before that must return null. The laboratory test reads the past events through
 * MedicalEventDataSource and opens MedicalEventActivity on the single laboratory event. It then
 * reads indicator rows from PastAnalysisFragment's list and follows a click on the PDF row into
 * PdfViewerViewModel, where it checks the head of the stream. The other two tests first create
 * server-side data through data sources: one books and cancels a doctor's slot, the other creates
 * an offline appointment. They then build the matching view model from Koin with that id and check
 * what it emits.
 */
package ru.briratec.superapp.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewAnalysisIndicatorHeaderBinding
import ru.briratec.superapp.domain.appointment.AppointmentDataSource
import ru.briratec.superapp.domain.consultation.MedInfoDataSource
import ru.briratec.superapp.domain.med.doctor.model.DoctorAppointmentCancelRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorAppointmentRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorScheduleByDateRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorScheduleRequestParams
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.domain.medcard.MedicalEventDataSource
import ru.briratec.superapp.domain.medcard.model.MedcardEventsRequestParams
import ru.briratec.superapp.domain.medcard.model.MedicalEventType
import ru.briratec.superapp.domain.medpacs.MedPacsDataSource
import ru.briratec.superapp.domain.medpacs.model.OfflineAppointmentRequestParams
import ru.briratec.superapp.ui.medcard.medcardscreen.model.RmsEventType
import ru.briratec.superapp.domain.pdfviewer.PdfFileIdType
import ru.briratec.superapp.domain.pdfviewer.PdfFileLocationDescriptor
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.medcard.medicaleventscreen.MedicalEventActivity
import ru.briratec.superapp.ui.medcard.medicaleventscreen.MedicalEventViewModel
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.PastAnalysisFragment
import ru.briratec.superapp.ui.medcard.medicaleventscreen.model.MedicalEventViewModelEvent
import ru.briratec.superapp.ui.medcard.rms_medical_event.RmsMedicalEventViewModel
import ru.briratec.superapp.ui.pdfviewer.PdfViewerViewModel
import ru.briratec.superapp.ui.pdfviewer.model.Initiator
import ru.briratec.superapp.ui.pdfviewer.model.PdfViewerEvent

/** A medical event with its indicators, protocol files and PDF; a referral (RMS) event. The screens and their view models against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MedicalEventJobTest : BackendJobTest() {

    @Before
    fun signIn() {
        // assertNull fails setup with whatever login() returned if it is not null, so each test
        // body starts signed in.
        assertNull(login())
    }


    @Test
    fun `a laboratory event shows its indicators and protocol PDF and becomes read`() {
        val events = get<MedicalEventDataSource>()
        // single() fails the test if the returned page holds no laboratory event or more than one,
        // so the rest of the test works on one known event.
        val lab = runBlocking { events.getMedicalEventsPage(MedcardEventsRequestParams(emptyList(), 1, 100, future = false)) }
            .medicalEvents.single { it.type == MedicalEventType.LABORATORY_TEST }
        // The event must start unviewed. Only then does the zero count of new history events
        // checked after the screen opens show that opening it changed something.
        assertFalse(lab.isViewed)
        // Opened from the medical card's list as its MedicalEventContract does.
        val intent = MedicalEventActivity.newIntent(ApplicationProvider.getApplicationContext(),
            MedicalEventActivity.MedicalEventData(RequestAttributes(), lab.id, "Информация об анализе"))
        // setup() drives the activity through create, start, resume and visible, so its fragments
        // can be looked up right after.
        val screen = Robolectric.buildActivity(MedicalEventActivity::class.java, intent).setup().get()
        // Waits for the only PastAnalysisFragment to have a view, because the fragment is added
        // and inflated after setup returns, and singleOrNull gives null until then.
        val list = await("анализ") { screen.supportFragmentManager.fragments.filterIsInstance<PastAnalysisFragment>().singleOrNull()?.view }
            .findViewById<RecyclerView>(R.id.analysis_items_rv)!!
        // RecyclerView binds view holders only for items that are laid out. Scrolling the position
        // to the top first lets findViewHolderForAdapterPosition return a holder instead of null.
        fun row(position: Int): View {
            (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
            return await("строка $position") { list.findViewHolderForAdapterPosition(position)?.itemView }
        }
        // Header, the two indicators, the PDF list; the chart marks a value above its range with its top part.
        fun indicator(position: Int, name: String, value: String, beyondRange: Boolean) {
            // The indicator row's first child is bound as the header. Each check calls row()
            // afresh, which scrolls again and fetches the current holder rather than holding a
            // recycled one.
            val header = ViewAnalysisIndicatorHeaderBinding.bind((row(position) as ViewGroup).getChildAt(0))
            assertEquals(name, header.indicatorNameTv.text.toString())
            assertEquals(value, header.indicatorValueTv.text.toString())
            // isShown is true only when the view and every ancestor are visible and attached, so a
            // hidden chart top reads as false.
            assertEquals(beyondRange, row(position).findViewById<View>(R.id.chart_top)!!.isShown)
        }
        // Position 0 is the header, so the indicators are at 1 and 2. Here 141 lies within its
        // range and the top part stays hidden, while 9.8 lies above its range and shows it.
        indicator(1, "Гемоглобин", "141", beyondRange = false)
        indicator(2, "Лейкоциты", "9.8", beyondRange = true)
        // No new history events remain once the screen has shown the event, which is how the test
        // checks that the event was marked read.
        assertEquals(0, runBlocking { events.getNewHistoryEventsCount() }.count)

        // The PDF list item opens the viewer.
        row(3).performClick()
        // Bundle.get(String) is deprecated; the extra is read untyped and cast to the descriptor
        // type.
        @Suppress("DEPRECATION")
        val source = shadowOf(screen).nextStartedActivity.extras!!.get("KEY_PDF_SOURCE") as PdfFileLocationDescriptor
        val pdf = get<PdfViewerViewModel> { parametersOf(source, "Анализ", Initiator.Undefined) }
        // The viewer model posts its event asynchronously, so the test waits for a value before
        // taking its content.
        awaitUntil("PDF") { pdf.eventLiveData.value != null }
        val stream = (pdf.eventLiveData.value!!.getContentIfNotHandled() as PdfViewerEvent.LoadStream).stream
        // Reads only the first 4 bytes, which in a PDF file are the "%PDF" header; use closes the
        // stream afterwards.
        assertEquals("%PDF", String(stream.use { it.readNBytes(4) }))
    }

    @Test
    fun `a canceled consultation's event is not shown`() {
        // Books a real appointment for doctor 102 within the next 14 days and cancels it. The
        // first day with slots, its first slot and the first cancel reason are used, and first()
        // fails the test if any of these lists is empty.
        val id = runBlocking {
            val med = get<MedInfoDataSource>()
            val today = LocalDate.now()
            val day = med.getDoctorSchedule(DoctorScheduleRequestParams(102, today.toString(), today.plusDays(14).toString())).first { it.hasSlots }.date
            val slot = med.getDoctorSlotsByDate(DoctorScheduleByDateRequestParams(102, day)).first()
            val booked = med.makeDoctorAppointment(DoctorAppointmentRequestParams(emptyList(), slot.id)).appointment.id
            val reason = get<AppointmentDataSource>().getCancelReasons(booked).first()
            med.cancelDoctorAppointment(DoctorAppointmentCancelRequestParams(booked, listOf(reason.id)))
            booked
        }
        // The view model is built with the id of the cancelled booking, the same id that the
        // cancellation used.
        val screen = get<MedicalEventViewModel> { parametersOf(id) }
        awaitUntil("возврат") { screen.eventLiveData.value != null }
        // For the cancelled booking the screen asks to go back instead of showing content.
        assertEquals(MedicalEventViewModelEvent.GoToPreviousScreen, screen.eventLiveData.value!!.getContentIfNotHandled())
        // The state stays Loading because no content is ever published for that event.
        assertEquals(ContentState.Loading, screen.stateLiveData.value)
    }

    @Test
    fun `a referral event shows its clinic and guarantee letter`() {
        // Creates the offline appointment on the server; the returned letter's id and
        // guaranteeInfo are what the referral screen must show.
        val letter = runBlocking { get<MedPacsDataSource>().createOfflineAppointment(OfflineAppointmentRequestParams("ref-1", "mc-1")) }
        val screen = get<RmsMedicalEventViewModel> { parametersOf(letter.id) }
        // Waits for any state other than Loading. The cast on the next line then fails the test if
        // that state is not Content.
        awaitUntil("событие по направлению") { screen.rmsEventLiveData.value !is ContentStateWithContentData.Loading }
        val info = (screen.rmsEventLiveData.value as ContentStateWithContentData.Content).item
        assertEquals("Консультация кардиолога", info.referral.name)
        assertEquals("Медцентр «Здоровье»", info.clinic.name)
        assertEquals(letter.guaranteeInfo!!.id, info.guaranteeInfo!!.id)
        // The freshly created referral appointment is classified as a future event.
        assertEquals(RmsEventType.FUTURE, info.rmsEventType)
    }
}
