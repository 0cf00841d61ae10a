/*
 * Tests the med-package features under Robolectric against the backend of BackendJobTest, all on
 * the seeded policy "POL-0001". Some tests drive the real MedPackActivity through hubView, which
 * taps through the onboarding and scrolls the hub list until a row with the wanted text exists;
 * others take view models and use cases from Koin, as loadedHub does after login. What the app
 * sent is checked in backend.store. Chat screens are never started: openedChat builds their intent
 * and resolves the dialog it would show.
 */
package ru.briratec.superapp.jobs

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.github.terrakok.cicerone.androidx.ActivityScreen
import java.io.File
import java.io.InputStream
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
import org.robolectric.shadows.ShadowDialog
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.chat.GetChatDialogIdUseCase
import ru.briratec.superapp.domain.chat.GetChatInfoUseCase
import ru.briratec.superapp.domain.chat.model.ChatPagination
import ru.briratec.superapp.domain.chat.model.ChatSource
import ru.briratec.superapp.domain.chat.newmessage.model.DialogType
import ru.briratec.superapp.domain.medcard.model.MedPackActionType
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.medpacs.DrugInsuranceActivity
import ru.briratec.superapp.ui.medpacs.DrugInsuranceViewModel
import ru.briratec.superapp.ui.medpacs.MedPackAboutActivity
import ru.briratec.superapp.ui.medpacs.MedPackActivity
import ru.briratec.superapp.ui.medpacs.MedPackScreens
import ru.briratec.superapp.ui.medpacs.MedPackViewModel
import ru.briratec.superapp.ui.medpacs.model.DentistryAppointmentUi
import ru.briratec.superapp.ui.medpacs.plannedhospitalization.PlannedHospitalizationViewModel
import ru.briratec.superapp.ui.medpacs.plannedhospitalization.model.PlannedHospitalizationContentState

/** The med-package hub, drug insurance, planned hospitalization, dentistry, emergency call, med-pack chats. */
@RunWith(RobolectricTestRunner::class)
class MedPackJobTest : BackendJobTest() {

    /** The view in [hub] that shows [text]: the onboarding's next button tapped through to the list, which is scrolled to it. */
    private fun hubView(hub: Activity, text: String): View {
        // Each run of the block taps next_btn if the onboarding still shows one (the safe call
        // skips it otherwise), then looks up the hub list.
        val list = await("хаб") { hub.findViewById<View>(R.id.next_btn)?.performClick(); hub.findViewById<RecyclerView>(R.id.content_medpack_rv) }
        var position = 0
        return await(text) {
            // position grows on every try and wraps by the item count, so tries sweep the rows
            // round and round: with 5 rows they go 0, 1, 2, 3, 4, 0 and on; an empty adapter makes
            // the modulo throw.
            list.scrollToPosition(position++ % list.adapter!!.itemCount)
            // findViewsWithText searches the whole window for views whose text contains the words
            // regardless of case; rows the list has not bound are not there, so the block gives
            // null until the scroll brings the row in.
            arrayListOf<View>().apply { hub.window.decorView.findViewsWithText(this, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
        }
    }

    private fun loadedHub(): MedPackViewModel {
        assertNull(login())
        val vm = get<MedPackViewModel>()
        vm.loadMedPacks()
        await("пакеты") { vm.medPacksLiveData.value }
        return vm
    }

    @Test
    fun `the hub shows the pack with its services and referrals, onboarding until it is completed`() {
        val vm = loadedHub()
        val packs = vm.medPacksLiveData.value!!
        val pack = packs.list.single()
        assertEquals(ContentState.Content, vm.stateLiveData.value)
        assertEquals("POL-0001", pack.policyNumber)
        assertEquals(listOf("ref-1", "ref-2"), pack.referrals.map { it.id }.sorted())
        assertEquals(listOf("onCallDoctor", "medConcierge"), pack.onboardingList)
        assertEquals(7, pack.details.size)
        assertTrue(pack.attachment!!.uri.endsWith("medpack-mp-1.pdf"))
        // getMedPacksUiActionHeaders turns the pack's action headers into named groups; the group
        // names and the types of their entries are checked.
        val services = vm.getMedPacksUiActionHeaders(pack.medPackActionsHeaders)
        assertEquals(listOf("Врачи", "Дополнительно"), services.map { it.name })
        assertTrue(services.flatMap { it.data }.map { it.type }.containsAll(listOf(MedPackActionType.MED_CONCIERGE, MedPackActionType.DRUGS_INSURANCE)))
        assertTrue(packs.metadata!!.showOnboarding)

        vm.markOnboardingComplete()
        vm.loadMedPacks()
        // !== demands a new list object, so the value checked is the reload after
        // markOnboardingComplete and not the list loaded before.
        val again = await("пакеты после онбординга") { vm.medPacksLiveData.value?.takeIf { it !== packs } }
        assertFalse(again.metadata!!.showOnboarding)
    }

    @Test
    fun `the about and drug insurance screens open from their rows of the hub, the pack's insurance loads`() {
        assertNull(login())
        val hub = Robolectric.buildActivity(MedPackActivity::class.java,
            MedPackActivity.newIntent(ApplicationProvider.getApplicationContext(), "POL-0001")).setup().get()
        // A tap on the words "О медпакете" opens the pack's about screen.
        val about = hubView(hub, "О медпакете")
        // The walk starts at the text view itself and climbs its parents to the first clickable
        // one; first throws if none up to the root is clickable.
        generateSequence(about) { it.parent as? View }.first { it.isClickable }.performClick()
        // nextStartedActivity removes the intent it returns, so the later await sees only the
        // activity started by the next tap.
        assertEquals(MedPackAboutActivity::class.java.name, await("экран о медпакете") { shadowOf(hub).nextStartedActivity }.component!!.className)
        val row = hubView(hub, "Компенсация стоимости лекарств")
        // A finger on the row's title taps the nearest clickable view that holds it.
        generateSequence(row) { it.parent as? View }.first { it.isClickable }.performClick()
        val opened = await("экран лекарственного страхования") { shadowOf(hub).nextStartedActivity }
        assertEquals(DrugInsuranceActivity::class.java.name, opened.component!!.className)
        val vm = get<DrugInsuranceViewModel> { parametersOf("POL-0001") }
        val insurance = await("страхование") { vm.insuranceLiveData.value }
        assertEquals("Лекарственное страхование", insurance.name)
        assertEquals(ContentState.Content, vm.contentStateLiveData.value)
        val unknown = get<DrugInsuranceViewModel> { parametersOf("POL-9999") }
        assertTrue(await("ошибка") { unknown.contentStateLiveData.value as? ContentState.Error } is ContentState.Error)
    }

    @Test
    fun `the emergency sheet shows the pack's phone and the call is reported`() {
        val vm = loadedHub()
        assertEquals("+78005553535", vm.medPacksLiveData.value!!.list.single().emergencyHospitalizationPhone)
        vm.onCalledToEmergency("POL-0001")
        // The record is read under the store's monitor; it names package "mp-1", not the policy
        // number passed in.
        val call = await("вызов") { synchronized(backend.store) { backend.store.emergencyCalls.firstOrNull() } }
        assertEquals("mp-1", call["medpackageId"])
    }

    @Test
    fun `the planned hospitalization form goes out with its file`() {
        assertNull(login())
        val app = ApplicationProvider.getApplicationContext<Application>()
        val hub = show(MedPackActivity::class.java, MedPackActivity.newIntent(app, "POL-0001"))
        touch(hubView(hub, "Плановая госпитализация"))
        // The form, each control tapped where it lies once the form is scrolled to it: city and e-mail typed in, the
        // scan attached through the clip (the camera allowed, the system's picker returns the file), then sent.
        for ((field, text) in listOf(R.id.city_et to "Москва", R.id.email_et to "ivan.petrov@example.com")) {
            // Each field's inner EditText is awaited until shown and touched; also hands back the
            // EditText itself, so setText acts on it.
            await("поле") { hub.findViewById<View>(field)?.findViewById<EditText>(R.id.text_input_edit_text)?.takeIf { it.isShown } }.also { touch(it) }.setText(text)
        }
        touch(hub.findViewById(R.id.add_file_btn)!!)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // runCatching turns a failed tap (no dialog yet, or no "Файлы" in it) into false, so the
        // wait tries again.
        awaitUntil("выбор файла") { runCatching { tap(ShadowDialog.getLatestDialog().window!!.decorView, "Файлы") }.isSuccess }
        val scan = "скан направления".toByteArray()
        val file = File(app.cacheDir, "направление.pdf").apply { writeBytes(scan) }
        // The result goes to the intent the screen started for result, with a file Uri of the scan
        // in the cache directory as the picker's answer.
        shadowOf(hub).receiveResult(shadowOf(hub).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        touch(hub.findViewById(R.id.send_btn)!!)
        val sent = await("отправка") { synchronized(backend.store) { backend.store.hospitalizations.singleOrNull() } }
        // The phone number was never typed in the form; it is sent along with the city and e-mail
        // that were.
        assertEquals(listOf("+79990000001", "Москва", "ivan.petrov@example.com"), listOf(sent["phoneNumber"], sent["plannedHospitalizationCity"], sent["email"]))
        assertEquals(listOf("направление.pdf"), sent["files"])
        assertTrue(backend.store.files.values.single { it.name == "направление.pdf" }.bytes.contentEquals(scan))
    }

    @Test
    fun `files over 20 MB in all are not added`() {
        val vm = get<PlannedHospitalizationViewModel> { parametersOf("POL-0001") }
        // The stream holds no data: read() is at its end at once, and only available() gives a
        // size.
        fun stream(size: Int) = object : InputStream() { override fun read() = -1; override fun available() = size }
        vm.addNewFile("a.pdf", Uri.parse("content://files/a"), "application/pdf", stream(15 shl 20))
        // 15 shl 20 is 15,728,640 bytes and 6 shl 20 is 6,291,456; together 22,020,096, above the
        // 20,971,520 of 20 MB, so b.pdf is refused while a.pdf alone fits.
        vm.addNewFile("b.pdf", Uri.parse("content://files/b"), "application/pdf", stream(6 shl 20))
        // The list keeps its ADD_FILE_NAME entry first, then a.pdf only, and the content state
        // reports the refused add.
        assertEquals(listOf("ADD_FILE_NAME", "a.pdf"), vm.files.value!!.map { it.fileForHospitalization.fileName })
        assertTrue(vm.contentState.value is PlannedHospitalizationContentState.UnsuccessfulLoading)
    }

    /** The dialog that ChatDialogActivity resolves for the chat [screen] opens. */
    private fun openedChat(screen: ActivityScreen): Pair<ChatSource, DialogType?> = runBlocking {
        // createIntent builds the screen's intent without starting it; its extras must hold
        // exactly one key, the ChatSource, or single throws.
        val extras = screen.createIntent(ApplicationProvider.getApplicationContext<Context>()).extras!!
        val source = extras.getParcelable<ChatSource>(extras.keySet().single())!!
        // The source is turned into a dialog id, and that id into the chat's info, whose type is
        // what the tests compare.
        val dialogId = get<GetChatDialogIdUseCase>().execute(ChatPagination(source))!!.dialogId
        source to get<GetChatInfoUseCase>().execute(dialogId).type
    }

    @Test
    fun `the doctor, concierge and pediatrician chats open the pack's dialogs`() {
        assertNull(login())
        assertEquals(DialogType.WITH_MEDPACKAGE_DOCTOR_ASSISTANT, openedChat(MedPackScreens.openDoctorChat("POL-0001")).second)
        assertEquals(DialogType.WITH_MEDPACKAGE_ASSISTANT, openedChat(MedPackScreens.openConciergeChat("POL-0001")).second)
        assertEquals(DialogType.WITH_MEDPACKAGE_PEDIATRIST, openedChat(MedPackScreens.openPediatristChat("POL-0001")).second)
    }

    @Test
    fun `a dentistry appointment opens the concierge chat with the request text`() {
        assertNull(login())
        val ui = DentistryAppointmentUi("21.12.2026", "Болит зуб", "Москва, ул. Арбат, 10", "POL-0001")
        // The request text is built by the hub view model and passed to the screen with the
        // appointment; it must come back unchanged in the source's additionalChatInfo.
        val text = get<MedPackViewModel>().getAppointmentTextFromDentistryAppointmentUi(ui)
        val (source, type) = openedChat(MedPackScreens.openChatActivityDentistryAppointment(ui, text))
        assertEquals(DialogType.WITH_MEDPACKAGE_ASSISTANT, type)
        assertEquals(text, source.additionalChatInfo!!.appointmentText)
        assertTrue(listOf("21.12.2026", "Болит зуб", "Москва, ул. Арбат, 10", "POL-0001").all { it in text })
    }
}
