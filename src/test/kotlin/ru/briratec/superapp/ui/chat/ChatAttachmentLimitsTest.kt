/*
 * Checks the chat's attachment limits by passing sized files to
 * ChatDialogViewModel.sendAttachments and reading the single alert it posts. Files are sparse
 * cache files made with RandomAccessFile.setLength, so any size costs no disk writes. Each check
 * covers one limit or one priority between alerts, and the HEIC/HEIF flag turns off the size
 * checks.
 */
package ru.briratec.superapp.ui.chat

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.io.RandomAccessFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import ru.briratec.superapp.domain.chat.model.ChatSource
import ru.briratec.superapp.domain.chat.model.ChatType
import ru.briratec.superapp.ui.chat.model.FilesAlert
import ru.briratec.superapp.ui.chat.model.OutcomingAttachmentUi

/** The chat's attachment limits: at most 10 files, each from 1 KiB to 20 MiB; one alert, by priority. */
@RunWith(RobolectricTestRunner::class)
class ChatAttachmentLimitsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The view model is resolved from the global Koin context when the test instance is created.
     * tearDown stops Koin after each test.
     */
    private val viewModel = GlobalContext.get().get<ChatDialogViewModel> {
        parametersOf(context, ChatSource("chat-1", chatType = ChatType.MED_PACKAGE_MEDICAL_CONCIERGE, chatDialogId = "dlg-1"))
    }
    /**
     * A counter gives every created file a unique name.
     */
    private var fileNumber = 0

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun file(size: Long): OutcomingAttachmentUi {
        val file = File(context.cacheDir, "file${fileNumber++}.jpg")
        // setLength makes a file of exactly size bytes without writing any content.
        RandomAccessFile(file, "rw").use { it.setLength(size) }
        return OutcomingAttachmentUi(Uri.fromFile(file), file.name, "image/jpeg")
    }

    private fun files(count: Int, size: Long = NORMAL) = List(count) { file(size) }

    /**
     * The alert is read through getContentIfNotHandled right after the call, giving the alert that
     * this call posted.
     */
    private fun alertFor(attachments: List<OutcomingAttachmentUi>, hasHeicOrHeif: Boolean = false): FilesAlert? {
        viewModel.sendAttachments(attachments, hasHeicOrHeif)
        return viewModel.filesAlertLiveData.value?.getContentIfNotHandled()
    }

    @Test
    fun `files within the limits raise no alert, each limit its own`() {
        // Ten files in all, including one of exactly 1 KiB and one of exactly 20 MiB, still raise
        // no alert: both bounds are inclusive.
        assertEquals(null, alertFor(files(8) + file(MIN) + file(MAX)))
        assertEquals(FilesAlert.MORE_THAN_TEN, alertFor(files(11)))
        assertEquals(FilesAlert.HEAVY_FILE, alertFor(listOf(file(NORMAL), file(MAX + 1))))
        assertEquals(FilesAlert.SMALL_FILE, alertFor(listOf(file(NORMAL), file(MIN - 1))))
    }

    @Test
    fun `only one alert, the count with a heavy file beats the count with a small one, heavy beats small`() {
        // Twelve files with both a small and a heavy one give the combined count-and-heavy alert.
        assertEquals(FilesAlert.MORE_THAN_TEN_AND_HEAVY_FILE, alertFor(files(10) + file(MIN - 1) + file(MAX + 1)))
        // Eleven files with one small file give the count-and-small alert.
        assertEquals(FilesAlert.MORE_THAN_TEN_AND_SMALL_FILE, alertFor(files(10) + file(MIN - 1)))
        // With both size faults and no count fault, heavy is the one reported.
        assertEquals(FilesAlert.HEAVY_FILE, alertFor(listOf(file(MIN - 1), file(MAX + 1))))
    }

    @Test
    fun `with HEIC or HEIF files only the count alert is raised`() {
        // With the HEIC/HEIF flag, sizes outside the limits raise nothing.
        assertEquals(null, alertFor(listOf(file(MIN - 1), file(MAX + 1)), hasHeicOrHeif = true))
        // Eleven files with a heavy one raise only the count alert under the flag.
        assertEquals(FilesAlert.MORE_THAN_TEN, alertFor(files(10) + file(MAX + 1), hasHeicOrHeif = true))
    }

    private companion object {
        const val MIN = 1024L
        /**
         * 20 × 1024 × 1024 = 20 971 520 bytes.
         */
        const val MAX = 20L * 1024 * 1024
        const val NORMAL = 4096L
    }
}
