/*
 * Robolectric tests for referrals, the guarantee-letter flow, cancelling and the PDF viewer, each
 * driving view models from Koin and, where a screen matters, real activities with map taps,
 * Compose node taps and dialogs. State is read through await and awaitUntil, and a few checks read
 * backend.store under its lock. Downloads never reach a network: completeDownload() finds the
 * request queued with the shadowed DownloadManager, marks it successful and broadcasts completion
 * so the viewer can report the saved file. The shown() extension turns the referrals state into a
 * list only once it holds content.
 */
package ru.briratec.superapp.jobs

import android.Manifest
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.yandex.mapkit.mapview.MapView
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDownloadManager
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.guaranteeletter.AppointmentInfoQuery
import ru.briratec.superapp.domain.medpacs.MedPacsDataSource
import ru.briratec.superapp.domain.medpacs.model.OfflineAppointmentRequestParams
import ru.briratec.superapp.domain.pdfviewer.PdfFileIdType
import ru.briratec.superapp.domain.pdfviewer.PdfFileLocationDescriptor
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.guaranteeletter.GuaranteeLetterActivity
import ru.briratec.superapp.ui.guaranteeletter.appointmentinfo.GuaranteeLetterUiState
import ru.briratec.superapp.ui.guaranteeletter.cancel.CancelUiState
import ru.briratec.superapp.ui.guaranteeletter.cancel.GuaranteeLetterCancelFragment
import ru.briratec.superapp.ui.guaranteeletter.cancel.GuaranteeLetterCancelViewModel
import ru.briratec.superapp.ui.guaranteeletter.cancel.PreorderCancelViewModel
import ru.briratec.superapp.ui.guaranteeletter.chooseclinic.ChooseClinicFragment
import ru.briratec.superapp.ui.guaranteeletter.chooseclinic.ChooseClinicViewModel
import ru.briratec.superapp.ui.guaranteeletter.chooseclinic.ClinicInfoDialogFragment
import ru.briratec.superapp.ui.guaranteeletter.chooseclinic.ClinicInfoViewModel
import ru.briratec.superapp.ui.guaranteeletter.chooseclinic.model.TotalCountState
import ru.briratec.superapp.ui.guaranteeletter.successpage.GuaranteeLetterSuccessUiState
import ru.briratec.superapp.ui.guaranteeletter.successpage.GuaranteeLetterSuccessViewModel
import ru.briratec.superapp.ui.medcard.rms_medical_event.RmsMedicalEventActivity
import ru.briratec.superapp.ui.medpacs.model.MedPackReferral
import ru.briratec.superapp.ui.pdfviewer.PdfViewerViewModel
import ru.briratec.superapp.ui.pdfviewer.model.Initiator
import ru.briratec.superapp.ui.pdfviewer.model.PdfViewerEvent
import ru.briratec.superapp.ui.referrals.ReferralsViewModel
import ru.briratec.superapp.ui.referrals.details.ReferralDetailsViewModel

/** Referrals and their details, guarantee letter by clinic, cancelling a letter or pre-order, the PDF viewer. */
@RunWith(RobolectricTestRunner::class)
class ReferralsJobTest : BackendJobTest() {

    /**
     * Returns null for any state other than Content, so an await on it keeps waiting through
     * loading and errors.
     */
    private fun ReferralsViewModel.shown(): List<MedPackReferral>? =
        (medPackReferrals.value as? ContentStateWithContentData.Content)?.item

    @Test
    fun `referrals are listed, hidden and restored, and a referral's details load`() {
        assertNull(login())
        val vm = get<ReferralsViewModel>()
        vm.loadReferrals()
        // The ids are sorted so the check does not depend on the order the backend returns.
        assertEquals(listOf("ref-1", "ref-2"), await("направления") { vm.shown() }.map { it.id }.sorted())
        vm.deleteReferral("ref-1")
        // Deleting does not remove the referral; it stays in the list with hiddenByPatient set,
        // and the reload below checks that the server keeps it hidden.
        await("скрыто") { vm.shown()?.single { it.id == "ref-1" }?.hiddenByPatient?.takeIf { it } }
        vm.loadReferrals()
        await("скрыто на сервере") { vm.shown()?.single { it.id == "ref-1" }?.hiddenByPatient?.takeIf { it } }
        vm.restoreReferral("ref-1")
        await("возвращено") { vm.shown()?.single { it.id == "ref-1" }?.takeIf { !it.hiddenByPatient } }

        val details = get<ReferralDetailsViewModel> { parametersOf("POL-0001", "ref-1") }
        val info = await("подробности") { (details.infoState as? ContentStateWithContentData.Content)?.item }
        assertEquals("Консультация кардиолога", info.referralName)
    }

    @Test
    fun `a clinic is chosen on the map and the guarantee letter comes back, a second choice moves it`() {
        assertNull(login())
        val choose = get<ChooseClinicViewModel> { parametersOf("POL-0001", "ref-1", "personalVisit") }
        // Clinics are asked for inside a bounding box given as four coordinates; exactly one
        // clinic, "mc-1", falls inside it.
        choose.requestLocations(55.5, 56.0, 37.3, 37.9)
        val clinic = await("клиники на карте") { choose.clinicsForMap.value?.takeIf { it.isNotEmpty() } }.single()
        assertEquals("mc-1", clinic.id)

        // With the user's place known, the screen's map opens there at zoom 16, the clinic out of sight. A finger on minus
        // zooms the map out, again until the clinic's place is on it, and a finger on its pin, once shown, opens its sheet.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = show(GuaranteeLetterActivity::class.java,
            GuaranteeLetterActivity.newIntent(ApplicationProvider.getApplicationContext(), "POL-0001", "ref-1", "personalVisit"))
        // The wait succeeds only when the camera zoom is 16, the zoom the screen opens at once the
        // user's place is known.
        val mapView = await("карта") { screen.findViewById<MapView?>(R.id.map_view)?.takeIf { it.mapWindow.map.cameraPosition.zoom == 16f } }
        // The clinic's place in the map view, between the map's corners (its projection is near enough linear across a city).
        val pin = { mapView.mapWindow.map.visibleRegion.run { floatArrayOf(
            ((clinic.geoLon!! - topLeft.longitude) / (bottomRight.longitude - topLeft.longitude) * mapView.width).toFloat(),
            ((topLeft.latitude - clinic.geoLat!!) / (topLeft.latitude - bottomRight.latitude) * mapView.height).toFloat()) } }
        // The clinic counts as in sight when both pin coordinates lie within the map view's width
        // and height.
        val inSight = { pin().let { (x, y) -> x in 0f..mapView.width.toFloat() && y in 0f..mapView.height.toFloat() } }
        assertFalse(inSight())
        val minus = screen.requireViewById<View>(R.id.zoom_button_minus_view)
        touch(minus)
        assertTrue("карта не отдалилась", mapView.mapWindow.map.cameraPosition.zoom < 16f)
        // At most ten more taps are made, each only while the clinic is still out of sight.
        repeat(10) { if (!inSight()) touch(minus) }
        assertTrue("клиника не видна на карте", inSight())
        // The tap is given in root-view coordinates, so the map view's offset in the window is
        // added to the pin's place inside the map.
        val at = IntArray(2).also { mapView.getLocationInWindow(it) }
        val chooser = screen.supportFragmentManager.fragments.single { it is ChooseClinicFragment }
        // The tap sits inside the wait block, so it is repeated on each check until a clinic info
        // dialog appears among the chooser fragment's child fragments.
        awaitUntil("карточка клиники") {
            finger(mapView.rootView, at[0] + pin()[0], at[1] + pin()[1])
            chooser.childFragmentManager.fragments.any { it is ClinicInfoDialogFragment }
        }

        choose.loadClinics(fullSearch = true)
        val total = choose.totalCountFlow as StateFlow<TotalCountState>
        // The total count is read only when the count state is no longer loading; a full search
        // finds three clinics.
        assertEquals(3, await("все клиники") { total.value.totalCount?.takeIf { !total.value.isLoading } })

        val info = get<ClinicInfoViewModel> { parametersOf("POL-0001", "ref-1", "personalVisit") }
        val state = info.infoStateFlow as StateFlow<GuaranteeLetterUiState?>
        info.createOrUpdateOfflineAppointment("mc-2")
        // Clinic "mc-2" gives a CustomError for this referral instead of a letter.
        assertTrue(await("клиника без услуги") { state.value as? GuaranteeLetterUiState.CustomError } is GuaranteeLetterUiState.CustomError)
        info.createOrUpdateOfflineAppointment("mc-1")
        val letter = await("письмо") { state.value as? GuaranteeLetterUiState.SuccessfullyCreatedAppointment }.info
        assertEquals("Медцентр «Здоровье»", letter.clinic!!.name)
        assertTrue(letter.guaranteeInfo!!.downloadAvailable)

        val success = get<GuaranteeLetterSuccessViewModel> { parametersOf("mc-1", "ref-1") }
        assertEquals(letter.id, await("страница письма") { success.infoState as? GuaranteeLetterSuccessUiState.Success }.info.id)

        info.createOrUpdateOfflineAppointment("mc-4")
        // The identity check !== waits for a new state object, since the previous success state
        // holds the same letter id; the letter keeps its id and now belongs to a clinic in Kazan.
        val moved = await("письмо в другой клинике") { (state.value as? GuaranteeLetterUiState.SuccessfullyCreatedAppointment)?.info?.takeIf { it !== letter } }
        assertEquals(letter.id, moved.id)
        assertEquals("Казань", moved.clinic!!.city)
    }

    @Test
    fun `a guarantee letter and a pre-order are cancelled with a reason`() = runBlocking {
        assertNull(login())
        val packs = get<MedPacsDataSource>()
        val appointment = packs.createOfflineAppointment(OfflineAppointmentRequestParams("ref-1", "mc-1"))
        val letterId = appointment.guaranteeInfo!!.id
        // The second appointment, for ref-2 at mc-2, comes back with pre-order info rather than
        // guarantee info.
        val preorderId = packs.createOfflineAppointment(OfflineAppointmentRequestParams("ref-2", "mc-2")).preOrderInfo!!.id

        // The appointment's event screen asks before it goes on to cancel the letter.
        val event = show(RmsMedicalEventActivity::class.java,
            RmsMedicalEventActivity.newIntent(ApplicationProvider.getApplicationContext(), appointment.id))
        // The event screen is built with Compose, so its text is found by walking the compose
        // nodes under the window's decor view.
        awaitUntil("событие записи") { composeNodes(event.window.decorView).any { "Отменить запись" in it.texts } }
        tap(event.window.decorView, "Отменить запись")
        val dialog = await("вопрос об отмене") {
            ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { d -> composeNodes(d).any { "Отменить запись?" in it.texts } }
        }
        // The dialog's own decor view is passed, so the tap goes to its "Отменить" button and not
        // to the screen behind it.
        tap(dialog, "Отменить")
        awaitUntil("экран отмены письма") { event.supportFragmentManager.fragments.any { it is GuaranteeLetterCancelFragment } }

        val letter = get<GuaranteeLetterCancelViewModel> { parametersOf(letterId) }
        val reasons = await("причины") { letter.infoState as? CancelUiState.Success }.info.cancelReasons
        assertEquals(listOf("changedMind", "other"), reasons.map { it.type })
        letter.cancelGuaranteeLetter("changedMind")
        await("письмо отменено") { letter.infoState as? CancelUiState.SuccessfullyCancelled }

        val preorder = get<PreorderCancelViewModel> { parametersOf(preorderId) }
        await("причины предзаказа") { preorder.infoState as? CancelUiState.Success }
        preorder.cancelPreorder("other", "Записался сам")
        await("предзаказ отменён") { preorder.infoState as? CancelUiState.SuccessfullyCancelled }
        // Once both are cancelled, no guarantee letters are left in the store, and the appointment
        // for ref-1 can no longer be edited.
        assertTrue(synchronized(backend.store) { backend.store.letters.isEmpty() })
        assertFalse(packs.getAppointmentInfo(AppointmentInfoQuery("ref-1", "POL-0001")).canAppointmentBeEdited)
    }

    @Test
    fun `a referral's PDF opens from its URL and is saved to Downloads`() {
        assertNull(login())
        val uri = runBlocking { get<MedPacsDataSource>().getReferrals("POL-0001") }.single { it.id == "ref-1" }.referralResourceUri
        val vm = get<PdfViewerViewModel> { parametersOf(PdfFileLocationDescriptor(uri, PdfFileIdType.WEB_VIEW_URL), "Направление", Initiator.Undefined) }
        val stream = await("PDF") { vm.eventLiveData.value?.peekContent() as? PdfViewerEvent.LoadStream }.stream
        // Only the first four bytes are compared: a PDF file starts with "%PDF".
        assertEquals("%PDF", String(stream.readBytes().copyOf(4)))

        vm.downloadPdf()
        val request = completeDownload()
        assertEquals(uri, request.uri.toString())
        // The saved file is named after the viewer's title, and the request carries an
        // Authorization header.
        assertTrue(request.destination.toString().endsWith("/Download/Направление.pdf"))
        assertTrue(request.requestHeaders.any { it.first == "Authorization" })
        val saved = await("файл сохранён") { vm.eventLiveData.value?.peekContent() as? PdfViewerEvent.FileDownloaded }
        assertEquals(request.destination.toString(), saved.filePath)
    }

    @Test
    fun `an asset PDF goes to the viewer as it is, a chat file is saved under its URL's name`() {
        val asset = get<PdfViewerViewModel> { parametersOf(PdfFileLocationDescriptor("contacts.pdf", PdfFileIdType.ASSET), "Контакты", Initiator.Undefined) }
        // An asset needs no backend, so this runs before login, and the attachment event and
        // Content state are there at once, without waiting.
        assertEquals("contacts.pdf", (asset.eventLiveData.value!!.peekContent() as PdfViewerEvent.LoadAttachment).filePath)
        assertEquals(ContentState.Content, asset.contentState.value)

        assertNull(login())
        val url = "${backend.baseUrl}files/contacts.pdf"
        val chat = get<PdfViewerViewModel> { parametersOf(PdfFileLocationDescriptor(url, PdfFileIdType.CHAT_ATTACHMENT_URL), "", Initiator.Undefined) }
        await("PDF из чата") { chat.eventLiveData.value?.peekContent() as? PdfViewerEvent.LoadStream }
        chat.downloadPdf()
        val request = completeDownload()
        // With an empty title, the file name comes from the URL's last path segment, and the
        // request is typed as a PDF.
        assertTrue(request.destination.toString().endsWith("/Download/contacts.pdf"))
        assertEquals("application/pdf", request.mimeType)
        await("файл из чата сохранён") { chat.eventLiveData.value?.peekContent() as? PdfViewerEvent.FileDownloaded }
    }

    @Test
    fun `saving a web PDF whose link gives no file name shows the error`() {
        // The base URL has no last path segment, so there is no file name to save under.
        val vm = get<PdfViewerViewModel> { parametersOf(PdfFileLocationDescriptor(backend.baseUrl, PdfFileIdType.WEB_VIEW_URL), "", Initiator.Undefined) }
        // Opening may succeed or fail, so the wait ends on either an event or an error state.
        awaitUntil("PDF открыт") { vm.eventLiveData.value != null || vm.contentState.value is ContentState.Error }

        vm.downloadPdf()
        val error = await("ошибка сохранения") { (vm.contentState.value as? ContentState.Error)?.th as? IllegalStateException }
        assertEquals("Incorrect pdf file name", error.message)
    }

    /** Plays the system's download service: the download that the app queued finishes, and the system says so. */
    private fun completeDownload(): ShadowDownloadManager.ShadowRequest {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val downloads = shadowOf(context.getSystemService(DownloadManager::class.java))
        // Download ids 0 to 20 are probed for the first one with a request, the download the app
        // has just queued.
        val id = await("загрузка поставлена") { (0L..20L).firstOrNull { downloads.getRequest(it) != null } }
        val request = shadowOf(downloads.getRequest(id))
        request.status = DownloadManager.STATUS_SUCCESSFUL
        // The broadcast carries the download id, so a receiver for ACTION_DOWNLOAD_COMPLETE can
        // tell which download finished; the status is set before the broadcast, so the download is
        // already marked successful when the broadcast is sent.
        context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        return request
    }
}
