// Stand-in for the pages and files the app opens outside its API: the ESIA sign-in page (ends in
// /esia/finish?status=..&action=..&content=<base64 json>), the invoice payment page (answers unpaid:
// ends in ?status=declined, or ?status=approved once a test has paid the invoice), articles, the
// OAuth2 landing pages, uploaded files (under a URL ending in their name), document PDFs and images.
package ru.briratec.backend

import java.net.URLEncoder
import java.util.Base64

/** Every served picture: 16×16, one opaque colour. */
private val PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mNwav1CEmIY1TCqYfhqAADQu7sQzMqUQgAAAABJRU5ErkJggg==")
private const val CYR = "абвгдеёжзийклмнопрстуфхцчшщъыьэюя"
private val LAT = "a b v g d e e zh z i y k l m n o p r s t u f kh ts ch sh shch  y  e yu ya".split(' ')

private fun translit(s: String) = s.map { ch ->
    val i = CYR.indexOf(ch.lowercaseChar())
    when {
        i >= 0 -> LAT[i].let { if (ch.isUpperCase()) it.replaceFirstChar { c -> c.uppercaseChar() } else it }
        ch.code < 128 -> ch.toString()
        else -> "?"
    }
}.joinToString("")

/** A one-page PDF 1.4 with the given lines (Cyrillic transliterated, the built-in font has no Cyrillic glyphs). */
fun pdf(lines: List<String>): ByteArray {
    val text = lines.mapIndexed { i, l ->
        "BT /F1 12 Tf 50 ${790 - i * 18} Td (${translit(l).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET"
    }.joinToString("\n")
    val objs = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${text.length} >>\nstream\n$text\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
    val sb = StringBuilder("%PDF-1.4\n")
    val offsets = objs.mapIndexed { i, o -> sb.length.also { sb.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = sb.length
    sb.append("xref\n0 ${objs.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { sb.append(String.format("%010d 00000 n \n", it)) }
    sb.append("trailer\n<< /Size ${objs.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return sb.toString().toByteArray(Charsets.ISO_8859_1)
}

private val DOCS = mapOf("consent" to "Согласие на обработку персональных данных", "agreement" to "Пользовательское соглашение",
    "contacts" to "Контакты службы поддержки: support@example.com")

private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

fun Routes.pageRoutes() {
    on("GET", "", "files/{id}", auth = false) {
        val id = p("id")
        when {
            id.endsWith(".png") -> bytes("image/png", PNG)
            id.endsWith(".pdf") -> bytes("application/pdf", pdf(listOf(DOCS[id.removeSuffix(".pdf")] ?: "Документ ${id.removeSuffix(".pdf")}", "Дата: ${s.today}")))
            else -> fail(404, "Файл не найден")
        }
    }
    on("GET", "", "files/{id}/{name}", auth = false) {
        val f = s.files[p("id")]?.takeIf { it.name == p("name") } ?: return@on fail(404, "Файл не найден")
        bytes(f.type, f.bytes)
    }
    on("GET", "", "login", auth = false) { html("Вход", "<p>Продолжите вход в приложении.</p>") }
    on("GET", "", "oauth2/fallbacks/consent", auth = false) { html("Согласие", "<p>Продолжите вход в приложении.</p>") }
    on("GET", "", "esia/login", auth = false) {
        val st = q("state")?.takeIf { it in s.esiaStates } ?: return@on html("Госуслуги", "<p>Сессия устарела. Начните вход заново.</p>")
        // Unlike the real ESIA sign-in, which asks the user for their own credentials, this stub
        // lists every stored person as a link and signs in as whichever one is clicked, with no
        // password check.
        html("Госуслуги", s.esiaPeople.values.joinToString("") {
            "<p><a href=\"${s.base}esia/confirm?state=$st&person=${enc(it["tel"].toString())}\">Войти как ${it["second_name"]} ${it["given_name"]}</a></p>"
        } + "<p><a href=\"${s.base}esia/confirm?state=$st&deny=1\">Отказать в доступе к данным</a></p>")
    }
    on("GET", "", "esia/confirm", auth = false) {
        val f = s.esiaStates.remove(q("state")) ?: return@on redirect("${s.base}esia/finish?status=false")
        if (q("deny") != null) return@on redirect("${s.base}esia/finish?status=false&errorCode=profile_data_access_denied")
        val phone = q("person")?.filter { it.isDigit() }
        val person = s.esiaPeople[phone] ?: return@on redirect("${s.base}esia/finish?status=false")
        val user = s.users.firstOrNull { it.phone == phone }
        val (action, content) = if (user != null) {
            f.phone = phone; f.user = user
            "login" to s.loginRedirect(f)
        } else "registration" to person
        val b64 = Base64.getUrlEncoder().encodeToString(toJson(content).toString().toByteArray())
        redirect("${s.base}esia/finish?status=true&action=$action&content=${enc(b64)}")
    }
    on("GET", "", "esia/finish", auth = false) {
        html("Госуслуги", if (q("status") == "true") "<p>Вход выполнен.</p>" else "<p>Не удалось войти через Госуслуги.</p>")
    }
    on("GET", "", "pay/{id}", auth = false) {
        val a = s.appointments.firstOrNull { it.paymentId == p("id") } ?: return@on html("Оплата", "<p>Счёт не найден.</p>")
        html("Оплата", "<p>Консультация: ${a.slot.doctor.last} ${a.slot.doctor.first}, ${a.slot.from.toLocalDate()}</p><p>К оплате: ${a.slot.cost} ₽</p>" +
            "<p><a href=\"${s.base}pay/${p("id")}/confirm?result=approved\">Оплатить</a></p><p><a href=\"${s.base}pay/${p("id")}/confirm?result=declined\">Отменить оплату</a></p>")
    }
    on("GET", "", "pay/{id}/confirm", auth = false) {
        // The payment service answers unpaid: only an invoice that a test has paid (BackendStandIn.approvePayment) is approved.
        val approved = q("result") == "approved" && s.appointments.firstOrNull { it.paymentId == p("id") }?.paid == true
        redirect("${s.base}pay/${p("id")}/return?status=${if (approved) "approved" else "declined"}")
    }
    on("GET", "", "pay/{id}/return", auth = false) {
        html("Оплата", if (q("status") == "approved") "<p>Оплата прошла успешно.</p>" else "<p>Оплата не прошла.</p>")
    }
    on("GET", "", "pages/articles/{id}", auth = false) {
        val (title, text) = ARTICLES[p("id")] ?: err(404, "Статья не найдена")
        html(title, "<p>$text</p>")
    }
}
