// Stand-in for the app's backend: the CHAT host (dialog list, info, history, file upload, video-call
// data) and the three SignalR hubs spoken in the JSON hub protocol over websockets: the chat hub of
// a dialog (chat/hubs/dialog/{id}), the new-message hub (chat/hubs/notifications) and the tech hub
// (med/techhub). Each hub first answers POST .../negotiate?negotiateVersion=1.
package ru.briratec.backend

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import okhttp3.MultipartReader
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString

private const val RS = '\u001e'
/** Messages in one history page (REST history and the hub's GetOldMessages). */
private const val PAGE = 20

fun Store.messageJson(m: Msg, viewer: User) = obj("dialogId" to m.dialog.id, "messageId" to m.id, "text" to m.text, "quotedMessageId" to null,
    "resources" to m.resources, "createDate" to fmt(m.created), "senderId" to m.senderId, "senderName" to m.senderName, "senderFullName" to m.senderName,
    "senderPhoto" to null, "senderRole" to m.role, "senderSuperId" to m.senderId, "isSystem" to m.system, "type" to if (m.system) "information" else "default",
    "viewedByCurrentUser" to (viewer.id in m.viewedBy), "object" to null, "viewedUsers" to m.viewedBy.toList())

private fun Store.unread(d: Dialog) = d.messages.count { d.user.id !in it.viewedBy }
private fun Store.newMessageInfo(u: User) = dialogs.filter { it.user == u }.groupBy { it.chatTag }.map { (tag, ds) ->
    obj("chatTag" to tag, "userHasNewMessages" to ds.any { unread(it) > 0 }, "dialogTypes" to ds.filter { unread(it) > 0 }.map { it.type })
}

private fun Call.dialog(id: String?) = s.dialogs.firstOrNull { it.id == id && it.user == user } ?: err(404, "Диалог не найден")

fun Routes.chatRoutes() {
    on("GET", "chat", "v1/dialogs/list") {
        ok(obj("dialogs" to s.dialogs.filter { it.user == user && it.messages.isNotEmpty() }.sortedByDescending { it.messages.last().created }.map { d ->
            val last = d.messages.last()
            obj("id" to d.id, "type" to d.type, "title" to d.title, "unreadMessages" to s.unread(d),
                "metadata" to d.metadata,
                "lastMessage" to obj("text" to last.text, "createDate" to s.fmt(last.created), "isSystem" to last.system, "hasFiles" to last.resources.isNotEmpty(),
                    "author" to obj("id" to last.senderId, "firstName" to last.senderName)))
        }))
    }
    on("GET", "chat", "v1/dialogs/{id}/messages") {
        val d = dialog(p("id"))
        val system = q("includeSystem") != "false"
        val all = d.messages.filter { system || !it.system }
        ok(obj("messages" to all.takeLast(PAGE).reversed().map { s.messageJson(it, user) }, "hasNextMessages" to (all.size > PAGE)))
    }
    on("GET", "chat", "v1/dialogs/{id}/info") {
        val d = dialog(p("id"))
        val online = listOfNotNull(d.worker.takeIf { d.workerOnline }, user.id.takeIf { b.hubs.inChat(d.id) })
        ok(obj("dialog" to obj("id" to d.id, "type" to d.type, "title" to d.title, "userId" to user.id, "workerUserId" to d.worker, "onlineUsers" to online,
            "uri" to "${s.base}chat/hubs/dialog/${d.id}", "metadata" to d.metadata,
            "conference" to d.conference?.let { obj("conferenceId" to it, "startDate" to s.fmtUtc(s.now())) }, "disclaimer" to d.disclaimer)))
    }
    on("GET", "chat", "v1/notificationhub/uri") { ok("${s.base}chat/hubs/notifications") }
    on("GET", "chat", "v1/dialogs/{id}/call") {
        val d = dialog(p("id"))
        ok(obj("id" to (d.conference ?: err(400, "Звонок не начат")), "role" to "patient", "me" to "patient-${user.id}", "interlocutor" to d.worker))
    }
    on("GET", "chat", "v1/vox/conference/loginUri") {
        dialog(q("dialogId"))
        ok(obj("uri" to user.callUri))
    }
    on("GET", "chat", "v1/vox/conference/token") {
        val key = q("loginKey") ?: err(400, "Не передан loginKey")
        ok(obj("token" to user.callToken(key)))
    }
    on("POST", "chat", "v1/files/upload") {
        val boundary = r.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) err(400, "Ожидается multipart/form-data")
        val out = mutableListOf<Map<String, Any?>>()
        MultipartReader(r.body.clone(), boundary).use { mr ->
            while (true) {
                val part = mr.nextPart() ?: break
                val disp = part.headers["Content-Disposition"].orEmpty()
                val name = Regex("filename=\"([^\"]*)\"").find(disp)?.groupValues?.get(1) ?: "file"
                val data = part.body.readByteArray()
                if (data.size > 20 * 1024 * 1024) err(413, "Файл больше 20 МБ")
                val f = s.file(name, part.headers["Content-Type"] ?: "application/octet-stream", data)
                out += obj("id" to f.id, "name" to f.name, "contentType" to f.type, "reference" to s.fileUrl(f), "previewReference" to s.fileUrl(f))
            }
        }
        if (out.isEmpty()) err(400, "Файл не передан")
        jsonResponse(200, obj("files" to out))
    }
}

/** SignalR JSON hub protocol over MockWebServer websockets. */
class Hubs(private val b: BackendStandIn) {
    private val s get() = b.store
    class Conn(val hub: String, val key: String, val user: User, val ws: WebSocket) { @Volatile var ready = false }
    private val conns = CopyOnWriteArrayList<Conn>()
    private val negotiated = ConcurrentHashMap<String, Triple<String, String, User>>()
    private var pinger: ScheduledExecutorService? = null

    fun start() {
        pinger = Executors.newSingleThreadScheduledExecutor { Thread(it, "hub-ping").apply { isDaemon = true } }.apply {
            // Pings go out every 15 seconds, but this stub never drops a connection that stays
            // silent, while a SignalR server by default closes a client it has heard nothing from
            // for 30 seconds.
            scheduleAtFixedRate({ conns.filter { it.ready }.forEach { it.ws.send("{\"type\":6}$RS") } }, 15, 15, TimeUnit.SECONDS)
        }
    }

    fun stop() {
        pinger?.shutdownNow()
        conns.forEach { it.ws.close(1001, null) }
        conns.clear()
    }

    fun inChat(dialogId: String) = conns.any { it.hub == "chat" && it.key == dialogId && it.ready }

    fun dispatch(r: RecordedRequest, host: String, path: List<String>): MockResponse? {
        val negotiate = path.lastOrNull() == "negotiate"
        val hp = if (negotiate) path.dropLast(1) else path
        val (hub, key) = when {
            host == "chat" && hp.size == 3 && hp[0] == "hubs" && hp[1] == "dialog" -> "chat" to hp[2]
            host == "chat" && hp == listOf("hubs", "notifications") -> "notifications" to ""
            host == "med" && hp == listOf("techhub") -> "tech" to ""
            else -> return null
        }
        if (negotiate) {
            val token = r.getHeader("Authorization")?.removePrefix("Bearer")?.trim() ?: r.requestUrl?.queryParameter("access_token")
            val user = synchronized(s) { s.userByToken(token) } ?: return fail(401, "Требуется авторизация")
            if (hub == "chat" && synchronized(s) { s.dialogs.none { it.id == key && it.user == user } }) return fail(404, "Диалог не найден")
            val id = uuid()
            negotiated[id] = Triple(hub, key, user)
            return jsonResponse(200, obj("negotiateVersion" to 1, "connectionId" to uuid(), "connectionToken" to id,
                "availableTransports" to listOf(obj("transport" to "WebSockets", "transferFormats" to listOf("Text", "Binary")))))
        }
        val (h, k, user) = r.requestUrl?.queryParameter("id")?.let { negotiated.remove(it) } ?: return fail(404, "Соединение не найдено")
        if (h != hub || k != key || r.getHeader("Upgrade")?.equals("websocket", true) != true) return fail(400, "Ожидается WebSocket")
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            var conn: Conn? = null
            override fun onOpen(webSocket: WebSocket, response: Response) { conn = Conn(hub, key, user, webSocket).also { conns += it } }
            override fun onMessage(webSocket: WebSocket, text: String) {
                val c = conn ?: return
                text.split(RS).filter { it.isNotBlank() }.forEach { frame(c, it) }
            }
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) = onMessage(webSocket, bytes.utf8())
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(1000, null) }
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = gone()
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = gone()
            private fun gone() {
                val c = conn ?: return
                if (conns.remove(c) && c.hub == "chat") {
                    synchronized(s) { s.dialogs.firstOrNull { it.id == c.key }?.userInChat = false }
                    toDialog(c.key, c, "UserStatusChanged", obj("operation" to "UserStatusChanged", "userId" to c.user.id, "isOnline" to false))
                }
            }
        })
    }

    private fun send(c: Conn, target: String, vararg args: Any?) = c.ws.send(toJson(obj("type" to 1, "target" to target, "arguments" to args.toList())).toString() + RS)
    private fun toDialog(dialogId: String, except: Conn?, target: String, arg: Any?) =
        conns.filter { it.hub == "chat" && it.key == dialogId && it.ready && it != except }.forEach { send(it, target, arg) }
    private fun toUser(u: User, target: String, arg: Any?) = conns.filter { it.hub == "notifications" && it.user == u && it.ready }.forEach { send(it, target, arg) }

    @Suppress("UNCHECKED_CAST")
    private fun frame(c: Conn, text: String) {
        val m = runCatching { parseJson(text) as Map<String, Any?> }.getOrNull() ?: run { c.ws.close(1003, null); return }
        if (!c.ready) {
            // Only the protocol name is checked here and the handshake's version field is ignored,
            // while a SignalR server answers an unsupported protocol version with a handshake
            // error.
            if (m["protocol"] != "json") { c.ws.send("{\"error\":\"Поддерживается только протокол json\"}$RS"); c.ws.close(1002, null); return }
            c.ready = true
            c.ws.send("{}$RS")
            if (c.hub == "chat") {
                val d = synchronized(s) { s.dialogs.first { it.id == c.key } }
                send(c, "WorkerPresenseChanged", obj("operation" to "WorkerPresenseChanged", "status" to if (d.workerOnline) "online" else "offline"))
                toDialog(c.key, c, "UserStatusChanged", obj("operation" to "UserStatusChanged", "userId" to c.user.id, "isOnline" to true))
            }
            return
        }
        // Only invocations (type 1) and close messages (type 7) are handled. Stream invocations
        // (4) and cancel invocations (5) are silently dropped, with no completion sent, whereas a
        // SignalR server runs streaming hub methods and honours cancellation.
        when (m["type"].int()) {
            1 -> {
                val id = m["invocationId"] as? String
                val result = runCatching { invoke(c, m["target"] as? String, m["arguments"] as? List<Any?> ?: emptyList()) }
                // A failed invocation sends the exception's own message back to the client. By
                // default a SignalR server hides exception details and sends a generic error text
                // unless detailed errors are turned on.
                if (id != null) c.ws.send(toJson(result.fold({ obj("type" to 3, "invocationId" to id, "result" to it) },
                    { obj("type" to 3, "invocationId" to id, "error" to (it.message ?: "Ошибка")) })).toString() + RS)
            }
            7 -> c.ws.close(1000, null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke(c: Conn, target: String?, args: List<Any?>): Any? {
        val u = c.user
        return when ("${c.hub}.$target") {
            "chat.AddMessage" -> {
                val req = args.firstOrNull() as? Map<String, Any?> ?: error("Нет сообщения")
                val (msg, info) = synchronized(s) {
                    val d = s.dialogs.first { it.id == c.key }
                    if (d.finished) error("Диалог завершён")
                    val res = (req["resources"] as? List<Map<String, Any?>>).orEmpty().map { r ->
                        val f = s.files[r["id"]] ?: error("Файл не найден: ${r["id"]}")
                        obj("id" to f.id, "name" to f.name, "contentType" to f.type, "reference" to s.fileUrl(f), "previewReference" to s.fileUrl(f))
                    }
                    val text = (req["text"] as? String)?.trim()
                    if (text.isNullOrEmpty() && res.isEmpty()) error("Пустое сообщение")
                    val name = listOfNotNull(u.profile["given_name"], u.profile["family_name"]).joinToString(" ")
                    val m = s.message(d, u.id, name, "patient", text, res, req["messageId"] as? String ?: uuid())
                    m to s.messageJson(m, u)
                }
                toDialog(c.key, c, "ReceiveMessage", obj("operation" to "ReceiveMessage", "message" to info))
                obj("messageId" to msg.id, "createDate" to s.fmt(msg.created))
            }
            "chat.NotifyMessageViewed", "chat.NotifyMessagesViewed" -> {
                val ids = (args.firstOrNull() as? List<Any?> ?: args).map { it.toString() }
                val (seen, info) = synchronized(s) {
                    val d = s.dialogs.first { it.id == c.key }
                    d.messages.filter { it.id in ids && u.id !in it.viewedBy }.onEach { it.viewedBy += u.id }.map { it.id } to
                        s.newMessageInfo(u).first { it["chatTag"] == d.chatTag }
                }
                seen.forEach { toDialog(c.key, null, "MessageViewed", obj("operation" to "MessageViewed", "userId" to u.id, "messageId" to it)) }
                if (seen.isNotEmpty()) toUser(u, if (target == "NotifyMessageViewed") "MessageViewed" else "MessagesViewed", obj("messageInfo" to info))
                emptyMap<String, Any>()
            }
            "chat.SetPreferredCommunicationType" -> {
                synchronized(s) { s.dialogs.first { it.id == c.key }.preferredCommunication = args.firstOrNull()?.toString() }
                emptyMap<String, Any>()
            }
            "chat.NotifyUserIsInChat" -> {
                val inChat = args.firstOrNull() == true
                synchronized(s) { s.dialogs.first { it.id == c.key }.userInChat = inChat }
                toDialog(c.key, c, "UserStatusChanged", obj("operation" to "UserStatusChanged", "userId" to u.id, "isOnline" to inChat))
                emptyMap<String, Any>()
            }
            "chat.GetOldMessages" -> synchronized(s) {
                // A page of the messages before beforeMessageId (no argument: the newest), newest first like the REST history.
                val all = s.dialogs.first { it.id == c.key }.messages
                val before = args.firstOrNull()?.toString()
                val older = if (before == null) all else all.indexOfFirst { it.id == before }.takeIf { it >= 0 }?.let { all.take(it) }
                    ?: error("Сообщение не найдено: $before")
                obj("messages" to older.takeLast(PAGE).reversed().map { s.messageJson(it, u) }, "hasNextMessages" to (older.size > PAGE))
            }
            "notifications.GetAllNewMessages" -> synchronized(s) { obj("messageInfo" to s.newMessageInfo(u)) }
            "tech.GetAnalyticsMeta" -> synchronized(s) { s.analyticsMeta }
            else -> error("Неизвестный метод хаба: $target")
        }
    }

    // ---- pushes made by the other side (test hooks) ----

    fun workerMessage(dialogId: String, text: String?, file: Triple<String, String, ByteArray>? = null) {
        val (d, info) = synchronized(s) {
            val d = s.dialogs.first { it.id == dialogId }
            val res = listOfNotNull(file?.let { (name, type, data) -> s.file(name, type, data) }?.let { f ->
                obj("id" to f.id, "name" to f.name, "contentType" to f.type, "reference" to s.fileUrl(f), "previewReference" to s.fileUrl(f)) })
            val m = s.message(d, d.worker, d.workerName, d.role, text, res)
            d to s.messageJson(m, d.user)
        }
        toDialog(dialogId, null, "ReceiveMessage", obj("operation" to "ReceiveMessage", "message" to info))
        toUser(d.user, "ReceiveMessage", obj("chatTag" to d.chatTag, "dialogTypes" to listOf(d.type)))
    }

    fun dialogFinished(dialogId: String) {
        synchronized(s) {
            s.dialogs.first { it.id == dialogId }.finished = true
            // A consultation's chat ends with the consultation: its appointment, unless canceled, is completed, as the quality
            // survey needs.
            s.appointments.firstOrNull { it.dialog?.id == dialogId && it.state != "canceled" }?.state = "completed"
        }
        toDialog(dialogId, null, "DialogFinished", obj("operation" to "DialogFinished"))
    }

    fun conference(dialogId: String, started: Boolean) {
        synchronized(s) { s.dialogs.first { it.id == dialogId }.conference = if (started) "conf-$dialogId" else null }
        toDialog(dialogId, null, if (started) "ConferenceStarted" else "ConferenceFinished", emptyMap<String, Any>())
    }

    fun workerPresence(dialogId: String, online: Boolean) {
        synchronized(s) { s.dialogs.first { it.id == dialogId }.workerOnline = online }
        toDialog(dialogId, null, "WorkerPresenseChanged", obj("operation" to "WorkerPresenseChanged", "status" to if (online) "online" else "offline"))
    }

    fun disclaimer(dialogId: String, iconType: String?, text: String?) {
        val value = if (text == null) null else obj("iconType" to (iconType ?: "warning"), "text" to text)
        synchronized(s) { s.dialogs.first { it.id == dialogId }.disclaimer = value }
        toDialog(dialogId, null, "DisclaimerChanged", obj("disclaimer" to value))
    }

    fun analyticsMeta(meta: Map<String, Any?>) {
        synchronized(s) { s.analyticsMeta = meta }
        conns.filter { it.hub == "tech" && it.ready }.forEach { send(it, "AnalyticsMetaChanged", meta) }
    }
}
