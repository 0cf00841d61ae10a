/*
 * Two Robolectric tests drive chat view models from a signed-in session against the test backend.
 * The first loads the chats tab's dialog list, has the backend post a worker message into the
 * assistant dialog, and advances the main looper so that the tab's poll brings that message in.
 * The second writes a PDF into the cache and sends it through the chat view model as a content
 * URI. It then reads the sent attachment's reference from the backend store, opens it in the PDF
 * viewer view model, and checks that the same bytes come back.
 */
package ru.briratec.superapp.jobs

import android.content.Context
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.briratec.superapp.domain.auth.GetAndSaveUserUseCase
import ru.briratec.superapp.domain.chat.model.ChatSource
import ru.briratec.superapp.domain.chat.model.ChatType
import ru.briratec.superapp.domain.chats.model.DialogsListInfo
import ru.briratec.superapp.domain.pdfviewer.PdfFileIdType
import ru.briratec.superapp.domain.pdfviewer.PdfFileLocationDescriptor
import ru.briratec.superapp.ui.ContentUiState
import ru.briratec.superapp.ui.chat.ChatDialogViewModel
import ru.briratec.superapp.ui.chat.model.ChatContentState
import ru.briratec.superapp.ui.chat.model.OutcomingAttachmentUi
import ru.briratec.superapp.ui.chats.chatsscreen.ChatsViewModel
import ru.briratec.superapp.ui.pdfviewer.PdfViewerViewModel
import ru.briratec.superapp.ui.pdfviewer.model.Initiator
import ru.briratec.superapp.ui.pdfviewer.model.PdfViewerEvent

/** The chats tab's dialog list and its polling; a picked file sent in a chat and opened from its link. */
@RunWith(RobolectricTestRunner::class)
class ChatsListJobTest : BackendJobTest() {


    @Test
    fun `the chats tab lists the dialogs and a poll brings a new message`() {
        assertNull(login())
        val viewModel = ChatsViewModel(get(), get())
        // Re-reads the current state on every call: it is null until infoState is Content, and
        // once it is, single requires exactly one dialog with the assistant's id.
        fun assistant() = (viewModel.infoState as? ContentUiState.Content<DialogsListInfo>)?.item?.dialogs?.single { it.id == "dlg-assistant" }
        viewModel.getDialogs()
        awaitUntil("список диалогов") { assistant() != null }
        // The unread count is read before the worker speaks, so after one new message the check
        // can expect exactly one more.
        val unread = assistant()!!.unreadMessages

        backend.workerSays("dlg-assistant", "Результаты анализов готовы")
        // The tab polls every ten seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // The wait is on the last message's text, so the unread count is compared only after the
        // polled list has been applied.
        awaitUntil("опрос списка") { assistant()!!.lastMessage.text == "Результаты анализов готовы" }
        assertEquals(unread + 1, assistant()!!.unreadMessages)
        viewModel.onScreenClosed()
    }

    @Test
    fun `a picked file is sent in the chat and opens in the viewer from its link`() {
        assertNull(login())
        // As the greeting does: the chat knows its user from the stored profile.
        runBlocking { get<GetAndSaveUserUseCase>().execute(Unit) }
        val app = ApplicationProvider.getApplicationContext<Context>()
        // A PDF header followed by 4096 bytes counting upward; toByte wraps them, so index 200
        // becomes -56 and every byte value occurs, and the byte-for-byte check at the end would
        // catch any truncation or re-encoding.
        val pdf = "%PDF-1.4\n".toByteArray() + ByteArray(4096) { it.toByte() }
        val file = File(app.cacheDir, "Анализы.pdf").apply { writeBytes(pdf) }
        // The chat view model is resolved from Koin with the context and a chat source as
        // parameters, the chat type given by name.
        val chat = get<ChatDialogViewModel> { parametersOf(app, ChatSource("POL-0001", chatType = ChatType.MED_PACKAGE_MEDICAL_CONCIERGE)) }
        awaitUntil("чат") { chat.contentStateLiveData.value is ChatContentState.Content }
        // The file chooser hands over a content URI, as the app's FileProvider gives it.
        chat.sendAttachments(listOf(OutcomingAttachmentUi(FileProvider.getUriForFile(app, app.packageName, file), file.name, "application/pdf")), false)
        // Scans every message of every dialog for the first one that carries exactly one resource,
        // reading the store while holding its monitor.
        val sent = await("сообщение с файлом") { synchronized(backend.store) { backend.store.dialogs.flatMap { it.messages }.firstNotNullOfOrNull { it.resources.singleOrNull() } } }
        // The resource is a map: its name must be the file name, and its reference is the link the
        // viewer opens below.
        assertEquals("Анализы.pdf", sent["name"])

        // As the chat opens a file: PdfViewerActivity with the attachment's link.
        val viewer = PdfViewerViewModel(PdfFileLocationDescriptor(sent["reference"] as String, PdfFileIdType.CHAT_ATTACHMENT_URL), "Анализы.pdf",
            Initiator.Undefined, get(), get(), get(), get(), get(), get())
        awaitUntil("файл открыт") { viewer.eventLiveData.value != null }
        // getContentIfNotHandled consumes the first event, and the cast fails the test unless that
        // event is LoadStream.
        val stream = (viewer.eventLiveData.value!!.getContentIfNotHandled() as PdfViewerEvent.LoadStream).stream
        // use closes the stream after it has been read to the end.
        assertArrayEquals(pdf, stream.use { it.readBytes() })
    }
}
