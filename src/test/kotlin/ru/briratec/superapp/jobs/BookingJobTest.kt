/*
 * Drives booking, cancelling and payment for doctor 101 through the app's data sources and use
 * cases against the local backend. Each test signs in, takes the first day within fourteen days
 * that has slots, and books through MakeDoctorAppointmentUseCase;
 * OnlineConsultationPaymentViewModel then reads that booking back. The first test checks that the
 * slot leaves and re-enters the free list, and that booking it again or cancelling twice fails.
 * The second follows the invoice page's links with a plain HTTP client and reads the payment
 * status and the appointment state before and after the backend approves the payment.
 */
package ru.briratec.superapp.jobs

import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import ru.briratec.backend.BackendStandIn
import ru.briratec.superapp.domain.appointment.AppointmentDataSource
import ru.briratec.superapp.domain.appointment.model.InvoiceSlot
import ru.briratec.superapp.domain.appointment.model.AppointmentState
import ru.briratec.superapp.domain.consultation.MedInfoDataSource
import ru.briratec.superapp.domain.exception.IONetworkException
import ru.briratec.superapp.domain.med.doctor.MakeDoctorAppointmentUseCase
import ru.briratec.superapp.domain.med.doctor.model.DoctorAppointmentCancelRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorAppointmentRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorScheduleByDateRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorScheduleRequestParams
import ru.briratec.superapp.domain.medcard.MedicalEventDataSource
import ru.briratec.superapp.domain.medcard.model.MedcardEventsRequestParams
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.mapSlotToUi
import ru.briratec.superapp.ui.consultation.consultationdate.ui.onlinepayment.OnlineConsultationPaymentViewModel
import ru.briratec.superapp.ui.utils.UtcDate

/**
 * Book a doctor's online slot, which the payment screen then shows, and cancel it, which frees the slot again;
 * pay for a priced one on the payment page.
 */
@RunWith(RobolectricTestRunner::class)
class BookingJobTest : BackendJobTest() {

    @Test
    fun `booking takes the slot and cancelling frees it`() = runBlocking {
        assertNull(login())
        val med = get<MedInfoDataSource>()
        val today = LocalDate.now()
        // first throws if no day in the window has slots, failing the test at once.
        val day = med.getDoctorSchedule(DoctorScheduleRequestParams(101, today.toString(), today.plusDays(14).toString()))
            .first { it.hasSlots }.date
        // Re-reads the day's slots on each call, so it reflects bookings and cancels made since.
        fun freeSlots() = runBlocking { med.getDoctorSlotsByDate(DoctorScheduleByDateRequestParams(101, day)).map { it.id } }
        val listed = med.getDoctorSlotsByDate(DoctorScheduleByDateRequestParams(101, day)).first()
        val slot = listed.id
        // The start time as the slot list formats it; compared below with the time the payment
        // screen shows.
        val slotTime = listed.mapSlotToUi().startTime.toLocalTime().toString()

        val booked = get<MakeDoctorAppointmentUseCase>().execute(InvoiceSlot(emptyList(), slot, 101)).appointment
        // A new booking stays NEW until it is paid.
        assertEquals(AppointmentState.NEW, booked.state)
        // The payment screen reads the booking back from the preferences and shows the time that the slot list showed.
        val shown = get<OnlineConsultationPaymentViewModel>().appointment!!.appointment
        assertEquals(booked.id, shown.id)
        assertEquals(slotTime, shown.interval!!.dateStart!!.format(UtcDate.DateFormat.local_HHmm))
        assertFalse(slot in freeSlots())
        // Booking the same slot directly through the data source must fail with
        // SlotHasBeenTakenException.
        val again = runCatching { med.makeDoctorAppointment(DoctorAppointmentRequestParams(emptyList(), slot)) }.exceptionOrNull()
        assertTrue(again is IONetworkException.SlotHasBeenTakenException)

        // Cancelling takes a list of reason ids; the first reason offered for this appointment is
        // used.
        val reason = get<AppointmentDataSource>().getCancelReasons(booked.id).first()
        val cancel = med.cancelDoctorAppointment(DoctorAppointmentCancelRequestParams(booked.id, listOf(reason.id)))
        // Cancelling an unpaid booking gives no refund status.
        assertNull(cancel.refundStatus)
        assertTrue(slot in freeSlots())
        val twice = runCatching { med.cancelDoctorAppointment(DoctorAppointmentCancelRequestParams(booked.id, listOf(reason.id))) }
        // Only the first cancel succeeds; the repeat fails with a network exception.
        assertTrue(twice.exceptionOrNull() is IONetworkException)
    }

    @Test
    fun `the payment page declines whatever is picked until the payment service is paid`() = runBlocking {
        assertNull(login())
        val med = get<MedInfoDataSource>()
        val today = LocalDate.now()
        val day = med.getDoctorSchedule(DoctorScheduleRequestParams(101, today.toString(), today.plusDays(14).toString())).first { it.hasSlots }.date
        // A slot at clinic 1, which the test expects to need payment.
        val slot = med.getDoctorSlotsByDate(DoctorScheduleByDateRequestParams(101, day)).first { it.clinic.id == 1 }
        val booked = get<MakeDoctorAppointmentUseCase>().execute(InvoiceSlot(emptyList(), slot.id, 101))
        assertTrue(booked.paymentInfo.isNeedPayment)
        // The invoice as the payment screen asks for it; its page is read here as its web view shows it.
        val payment = get<OnlineConsultationPaymentViewModel>()
        payment.makePayment()
        // Polls the first value of makePaymentStateFlow until it is Content, and takes its item as
        // the invoice.
        val invoice = await("счёт") { (runBlocking { payment.makePaymentStateFlow.first() } as? ContentStateWithContentData.Content)?.item }
        // The client trusts the backend's certificate and leaves redirects unfollowed, so each
        // link's Location header can be read; its status query parameter is the outcome.
        val web = OkHttpClient.Builder().sslSocketFactory(BackendStandIn.sslSocketFactory, BackendStandIn.trustManager).followRedirects(false).build()
        fun pick(link: String): String? {
            val page = web.newCall(Request.Builder().url(invoice.redirectTo).build()).execute().use { it.body!!.string() }
            // Finds the href of the anchor whose text is exactly link; !! fails the test if the
            // page has no such link.
            val href = Regex("href=\"([^\"]+)\">$link<").find(page)!!.groupValues[1]
            return web.newCall(Request.Builder().url(href).build()).execute().use { it.header("Location") }!!.toHttpUrl().queryParameter("status")
        }
        // Reads the booked appointment's state back from the future events page.
        fun state() = runBlocking { get<MedicalEventDataSource>().getMedicalEventsPage(MedcardEventsRequestParams(emptyList(), 1, 100, future = true)) }
            .medicalEvents.single { it.id == booked.appointment.id }.appointment!!.state

        // Both links decline while the payment is unapproved, and the appointment stays NEW.
        assertEquals(listOf("declined", "declined"), listOf(pick("Оплатить"), pick("Отменить оплату")))
        assertEquals(AppointmentState.NEW, state())
        // Only after the backend approves the payment does Pay give approved and the appointment
        // become CONFIRMED.
        backend.approvePayment(invoice.paymentId)
        assertEquals("approved", pick("Оплатить"))
        assertEquals(AppointmentState.CONFIRMED, state())
    }
}
