/*
 * Exercises the chat over REST and the SignalR hubs against the local backend: history, sending,
 * receiving, older pages, photos, read marks and the tech hub. openChat connects a
 * ChatSocketManagerImpl to the shared SocketManager from Koin with a proxy listener that collects
 * received messages. It then blocks until the connection reports Connected, so every hub call
 * after it runs on a live link. The backend makes the other side act, with worker messages, files,
 * and meta changes. The tests then wait, through await and awaitUntil on the main looper, for the
 * pushed result before checking the REST side.
 */
package ru.briratec.superapp.jobs

import android.graphics.Bitmap
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import coil3.SingletonImageLoader
import coil3.toBitmap
import com.microsoft.signalr.Action1
import java.io.ByteArrayOutputStream
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner
import ru.briratec.superapp.R
import ru.briratec.superapp.data.di.MED_API_URL_STUB
import ru.briratec.superapp.data.net.chat.ChatSocketManagerImpl
import ru.briratec.superapp.data.net.chat.newmessage.ChatNewMessageIndicationSocketManagerImpl
import ru.briratec.superapp.data.net.signalr.ConnectionData
import ru.briratec.superapp.data.net.signalr.SocketManager
import ru.briratec.superapp.data.net.signalr.SocketRegisterHandler
import ru.briratec.superapp.domain.chat.ChatDialogListener
import ru.briratec.superapp.domain.chat.model.ReceiveMessageResponse
import ru.briratec.superapp.domain.chat.newmessage.Chat2DataSource
import ru.briratec.superapp.domain.chat.newmessage.ChatNewMessageListener
import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageResponse
import ru.briratec.superapp.domain.chat.newmessage.model.NewMessageTypeResponse
import ru.briratec.superapp.ui.chat.ChatDialogActivity
import ru.briratec.superapp.ui.chat.model.toUi
import ru.briratec.superapp.ui.chat.ui.FullScreenImageDialog
import ru.briratec.superapp.ui.chats.ChatsScreens

/** The chat dialog's history, sending and receiving over the chat hub, older pages, read marks; and the tech hub. */
@RunWith(RobolectricTestRunner::class)
class ChatJobTest : BackendJobTest() {


    /**
     * Suspends until connectionStatusFlow emits Connected, failing after ten seconds.
     */
    private fun SocketManager.awaitConnected() = runBlocking {
        withTimeout(10_000) { connectionStatusFlow.first { it is SocketManager.ConnectionStatus.Connected } }
    }

    /** Connects the chat hub as ChatDialogViewModel does; received messages go to [received]. */
    private suspend fun openChat(uri: String, received: MutableList<ReceiveMessageResponse> = CopyOnWriteArrayList()): ChatSocketManagerImpl {
        // A dynamic proxy, so only onReceiveMessage needs handling: it appends the message.
        // toString returns a name, and every other call returns null.
        val listener = Proxy.newProxyInstance(ChatDialogListener::class.java.classLoader, arrayOf(ChatDialogListener::class.java)) { _, method, args ->
            if (method.name == "onReceiveMessage") received += args[0] as ReceiveMessageResponse
            if (method.name == "toString") "listener" else null
        } as ChatDialogListener
        val socket = get<SocketManager>()
        // Waits on the same SocketManager that ChatSocketManagerImpl wraps.
        return ChatSocketManagerImpl(socket).also { it.connect(uri, listener); socket.awaitConnected() }
    }

    @Test
    fun `a sent message and the reply come back in the history and over the hub`() = runBlocking {
        assertNull(login())
        val chats = get<Chat2DataSource>()
        val info = chats.getDialogInfo("dlg-assistant")
        // The dialog starts with two messages.
        assertEquals(2, chats.getDialogMessages("dlg-assistant").messages!!.size)

        val received = CopyOnWriteArrayList<ReceiveMessageResponse>()
        val chat = openChat(info.uri!!, received)

        val sent = chat.sendMessage("Нужна запись к терапевту")!!
        backend.workerSays("dlg-assistant", "Записала вас на завтра")
        awaitUntil("ответ ассистента по хабу") { received.any { it.message.message == "Записала вас на завтра" } }
        // The hub does not echo the user's own message back to the sender; only the reply arrives.
        assertFalse(received.any { it.message.messageId == sent.messageId })

        val history = chats.getDialogMessages("dlg-assistant").messages!!
        // History is newest first: the reply, then the sent message, then the two earlier ones.
        assertEquals(listOf("Записала вас на завтра", "Нужна запись к терапевту"), history.take(2).map { it.message })
        assertEquals(sent.messageId, history[1].messageId)

        // Older page over the hub: what came before the sent message, newest first as the REST history.
        val older = chat.getOldChatMessages(sent.messageId)!!
        // The page before the sent message equals the history after its top two entries, and no
        // further page exists.
        assertEquals(history.drop(2).map { it.messageId }, older.messages!!.map { it.messageId })
        assertFalse(older.hasNextMessages)
        // A null cursor gives the whole history from the newest message.
        assertEquals(history.map { it.messageId }, chat.getOldChatMessages(null)!!.messages!!.map { it.messageId })

        // A photo from the assistant: its message row shows it as a picture, told by its link.
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        backend.workerSendsFile("dlg-assistant", "снимок.jpg", "image/jpeg", jpeg.toByteArray())
        val photo = await("фото по хабу") { received.firstOrNull { !it.message.attachments.isNullOrEmpty() } }
        // toUi marks the attachment as an image.
        assertTrue(photo.message.toUi().attachments!!.single().isImage())
        chat.disconnect()

        // The chat screen shows the photo from its link as a thumbnail, whose tap shows it full screen.
        val screen = show(ChatDialogActivity::class.java, ChatsScreens.ChatScreenByDialogId("dlg-assistant").createIntent(ApplicationProvider.getApplicationContext()))
        val thumb = await("миниатюра фото") {
            // The thumbnail is the one clickable node with no text; it is awaited until it is no
            // longer disabled.
            composeNodes(screen.findViewById(R.id.messages_list)!!).filter { SemanticsActions.OnClick in it.config && it.texts.isEmpty() }
                .singleOrNull()?.takeIf { SemanticsProperties.Disabled !in it.config }
        }
        // Its picture decodes with its pixels, not transparent ones.
        val cache = SingletonImageLoader.get(screen).memoryCache!!
        // The top byte of the centre pixel is its alpha; nonzero means the cached picture decoded
        // with real pixels. Exactly one cache key may end in .jpg.
        assertTrue(cache[cache.keys.single { it.key.endsWith(".jpg") }]!!.image.toBitmap().getPixel(4, 4) ushr 24 != 0)
        thumb.config[SemanticsActions.OnClick].action!!.invoke()
        // The tap opens a FullScreenImageDialog; its view is awaited, then its progress indicator
        // is awaited until hidden.
        val full = await("фото на весь экран") { screen.supportFragmentManager.fragments.filterIsInstance<FullScreenImageDialog>().firstOrNull()?.view }
        awaitUntil("фото загружено") { !full.findViewById<View>(R.id.progress_indicator)!!.isVisible }
    }

    @Test
    fun `read marks clear the new-message indication`() = runBlocking {
        assertNull(login())
        val chats = get<Chat2DataSource>()
        val viewed = CopyOnWriteArrayList<NewMessageResponse>()
        // Uses the shared SocketManager from Koin, as the chat does.
        val indication = ChatNewMessageIndicationSocketManagerImpl(get())
        indication.connect(chats.getNewMessagesUri(), object : ChatNewMessageListener {
            override fun onReceiveMessage(newMessageTypeData: NewMessageTypeResponse) {}
            override fun onMessagesViewed(newMessageResponse: NewMessageResponse) { viewed += newMessageResponse }
            override fun onMessageViewed(newMessageResponse: NewMessageResponse) { viewed += newMessageResponse }
        })
        // Before any read mark, the assistant chat reports new messages.
        assertTrue(indication.getAllNewMessages().single { it.chatTag == "assistant" }.hasNewMessage)

        val chat = openChat(chats.getDialogInfo("dlg-assistant").uri!!)
        val ids = chats.getDialogMessages("dlg-assistant").messages!!.map { it.messageId }
        // One id goes through the single mark and the rest through the batch mark, so both hub
        // calls are exercised.
        chat.notifyMessageViewed(ids.first())
        chat.notifyMessagesViewed(ids.drop(1))
        // Waits until a viewed notification reports the assistant chat with nothing new.
        awaitUntil("MessagesViewed") { viewed.any { it.chatTag == "assistant" && !it.hasNewMessage } }
        assertFalse(indication.getAllNewMessages().single { it.chatTag == "assistant" }.hasNewMessage)
        // The REST history agrees: every message is now viewed by the current user.
        assertTrue(chats.getDialogMessages("dlg-assistant").messages!!.all { it.viewedByCurrentUser })
        chat.disconnect()
        indication.disconnect()
    }

    @Test
    fun `the tech hub at MED_API_URL techhub gives and pushes the analytics meta`() = runBlocking {
        assertNull(login())
        val pushed = CopyOnWriteArrayList<Map<String, Any>>()
        val socket = get<SocketManager>()
        // The URL that TechSocketManagerImpl builds.
        socket.connect(ConnectionData("$MED_API_URL_STUB/techhub", listOf(SocketRegisterHandler("AnalyticsMetaChanged",
            Action1<Map<String, Any>> { pushed += it }, SocketManager.getTypeReference<Map<String, Any>>()))))
        socket.awaitConnected()
        // Calls the hub method GetAnalyticsMeta and reads its answer as a map through the type
        // reference.
        val meta = socket.invoke<Map<String, Any>>(SocketManager.getTypeReference<Map<String, Any>>(), "GetAnalyticsMeta")!!
        assertEquals("b2c", meta["segment"])
        // A change made on the backend must arrive as a push, not only on the next request.
        backend.analyticsMeta(mapOf("segment" to "vip"))
        awaitUntil("AnalyticsMetaChanged") { pushed.any { it["segment"] == "vip" } }
        socket.disconnect()
    }
}
