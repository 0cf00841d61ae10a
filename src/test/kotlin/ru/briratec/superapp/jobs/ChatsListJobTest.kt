package ru.briratec.superapp.jobs

import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.briratec.superapp.domain.chat.SendAttachmentUseCase
import ru.briratec.superapp.domain.chat.model.SendAttachmentParams
import ru.briratec.superapp.domain.chats.model.DialogsListInfo
import ru.briratec.superapp.domain.pdfviewer.PdfFileIdType
import ru.briratec.superapp.domain.pdfviewer.PdfFileLocationDescriptor
import ru.briratec.superapp.ui.ContentUiState
import ru.briratec.superapp.ui.chats.chatsscreen.ChatsViewModel
import ru.briratec.superapp.ui.pdfviewer.PdfViewerViewModel
import ru.briratec.superapp.ui.pdfviewer.model.Initiator
import ru.briratec.superapp.ui.pdfviewer.model.PdfViewerEvent

/** C1: the chats tab's dialog list and its polling; C3: an attachment uploaded and opened from its link. */
@RunWith(RobolectricTestRunner::class)
class ChatsListJobTest : BackendJobTest() {


    @Test
    fun `the chats tab lists the dialogs and a poll brings a new message`() {
        assertNull(login())
        val viewModel = ChatsViewModel(get(), get())
        fun assistant() = (viewModel.infoState as? ContentUiState.Content<DialogsListInfo>)?.item?.dialogs?.single { it.id == "dlg-assistant" }
        viewModel.getDialogs()
        awaitUntil("список диалогов") { assistant() != null }
        val unread = assistant()!!.unreadMessages

        backend.workerSays("dlg-assistant", "Результаты анализов готовы")
        // The tab polls every ten seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        awaitUntil("опрос списка") { assistant()!!.lastMessage.text == "Результаты анализов готовы" }
        assertEquals(unread + 1, assistant()!!.unreadMessages)
        viewModel.onScreenClosed()
    }

    @Test
    fun `an uploaded file opens in the viewer from its link`() {
        assertNull(login())
        val pdf = "%PDF-1.4\n".toByteArray() + ByteArray(4096) { it.toByte() }
        val attachment = runBlocking {
            get<SendAttachmentUseCase>().execute(SendAttachmentParams("Анализы.pdf", "application/pdf", pdf.inputStream()))
        }
        assertEquals("Анализы.pdf", attachment.fileName)

        // As the chat opens a file: PdfViewerActivity with the attachment's link.
        val viewer = PdfViewerViewModel(PdfFileLocationDescriptor(attachment.fileUrl!!, PdfFileIdType.CHAT_ATTACHMENT_URL), "Анализы.pdf",
            Initiator.Undefined, get(), get(), get(), get(), get(), get())
        awaitUntil("файл открыт") { viewer.eventLiveData.value != null }
        val stream = (viewer.eventLiveData.value!!.getContentIfNotHandled() as PdfViewerEvent.LoadStream).stream
        assertArrayEquals(pdf, stream.use { it.readBytes() })
    }
}
