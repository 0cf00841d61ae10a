package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate

import android.os.Looper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.briratec.app.analytics.AnalyticsLogger
import ru.briratec.superapp.domain.consultation.MedInfoDataSource
import ru.briratec.superapp.domain.fake
import ru.briratec.superapp.domain.med.doctor.model.DoctorScheduleByDateRequestParams
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.jobs.BackendJobTest
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model.AppointmentErrorType
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model.DoctorConsultationContentState
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model.DoctorConsultationEvent
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model.TimeSlotUi

/** The booking steps on the doctor's date screen against the backend stand-in: day and time choice, the booking's outcome. */
@RunWith(RobolectricTestRunner::class)
class DoctorConsultationDateViewModelTest : BackendJobTest() {

    @Before
    fun signIn() {
        // A fake AnalyticsLogger is added to the Koin context before signing in; login() must
        // return null.
        loadKoinModules(module { single<AnalyticsLogger> { fake() } })
        assertNull(login())
    }

    /**
     * This await only waits for a condition. It polls 400 times, 25 ms apart (about ten seconds),
     * and fails with the label.
     */
    private fun await(what: String, check: () -> Boolean) {
        repeat(400) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(25) }
        throw AssertionError("Не дождались: $what")
    }

    /**
     * Reads the first value of each flow; null slots count as empty.
     */
    private fun DoctorConsultationDateViewModel.slots(): List<TimeSlotUi> = runBlocking { timeSlotsFlow.first() }.orEmpty()
    private fun DoctorConsultationDateViewModel.button() = runBlocking { btnStateFlow.first() }
    /**
     * Reading an event consumes it, so each event can be checked only once.
     */
    private fun DoctorConsultationDateViewModel.event() = eventLiveData.value?.getContentIfNotHandled()

    /**
     * Besides the attributes and doctor id, nine dependencies are resolved from Koin by type.
     * Opening waits for both the content state and at least one time.
     */
    private fun open(doctorId: Int) = DoctorConsultationDateViewModel(RequestAttributes(), doctorId, get(), get(), get(), get(), get(), get(), get(), get(), get()).apply {
        onResume()
        await("расписание врача $doctorId") { infoState is DoctorConsultationContentState.Content && slots().isNotEmpty() }
    }

    @Test
    fun `the first day with free times is chosen, booking waits for a time`() {
        val vm = open(101)
        val days = (vm.infoState as DoctorConsultationContentState.Content).info!!.dateSlots
        val firstDay = days.first { it.hasSlots }.date
        // The same day's times are fetched straight from the data source, so their ids can be
        // compared with the view model's.
        val freeThatDay = runBlocking { get<MedInfoDataSource>().getDoctorSlotsByDate(DoctorScheduleByDateRequestParams(101, firstDay)) }
        assertEquals(freeThatDay.map { it.id }, vm.slots().map { it.id })
        assertFalse(vm.button())
        // Booking without a chosen time must post no event.
        vm.onMakeAppointment(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(vm.event())

        vm.onTimeSlotSelected(vm.slots().first())
        assertTrue(vm.button())
        val otherDay = days.last { it.hasSlots }.date
        // Resetting to another day clears the chosen time, which turns the button off again.
        vm.onTimeSlotReset(otherDay)
        assertFalse(vm.button())
        // Requires the seed to have at least two days with times. Otherwise otherDay equals
        // firstDay and this wait times out.
        await("времена дня $otherDay") { vm.slots().none { it.id in freeThatDay.map { s -> s.id } } }
    }

    @Test
    fun `a priced time leads to payment, a free one is booked, a taken one gives its error and fresh times`() {
        val priced = open(101)
        // Both view models are opened before any booking, so the second one still lists the time
        // the first is about to take.
        val late = open(101)
        val slot = priced.slots().first()
        priced.onTimeSlotSelected(slot)
        priced.onMakeAppointment(null)
        await("оплата") { priced.eventLiveData.value != null }
        // Doctor 101's time has a price, so booking it is expected to lead to payment.
        assertEquals(DoctorConsultationEvent.OnlineAppointmentPayment, priced.event())

        // Doctor 102's times are expected to be free, so booking one succeeds at once.
        val free = open(102)
        free.onTimeSlotSelected(free.slots().first())
        free.onMakeAppointment(null)
        await("бесплатная запись") { free.eventLiveData.value != null }
        assertTrue(free.event() is DoctorConsultationEvent.FreeOnlineAppointmentSuccess)

        late.onTimeSlotSelected(slot)
        late.onMakeAppointment(null)
        // Polls the snackbar error until it differs from NO_ERROR.
        await("ошибка занятого времени") { runBlocking { late.snackbarErrorFlow.first() } != AppointmentErrorType.NO_ERROR }
        assertEquals(AppointmentErrorType.SLOT_HAS_BEEN_TAKEN, runBlocking { late.snackbarErrorFlow.first() })
        // After the error, the reloaded times must no longer include the taken one, and with no
        // time chosen the button stays off.
        await("свежие времена") { late.slots().none { it.id == slot.id } }
        assertFalse(late.button())
    }
}
