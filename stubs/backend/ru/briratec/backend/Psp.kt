// Stand-in for the app's backend: the LIGHT_PSP host (support programs and their status flow,
// surveys, dashboard, content, drugs, self-diagnosis tests, doctors, health indicators, reports),
// the CUSTOM_PSP host (join, survey, health diary, courses, alerts, article read marks, report) and
// the DISCOUNTS host.
package ru.briratec.backend

import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/** Article id → title and text, served by Pages.kt at pages/articles/{id}. */
val ARTICLES = mapOf(
    "a-1" to ("Что такое диабет" to "Диабет — хроническое заболевание, при котором нарушен обмен глюкозы."),
    "a-2" to ("Питание при диабете" to "Ешьте регулярно, отдавайте предпочтение овощам и цельнозерновым продуктам."),
    "1" to ("Уход за кожей во время терапии" to "Используйте мягкие средства без отдушек и увлажняйте кожу дважды в день."),
    "2" to ("Защита от солнца" to "Наносите средство с SPF 50 за 20 минут до выхода на улицу."),
    "ca-1" to ("Зачем двигаться" to "Регулярная активность снижает риск сердечно-сосудистых заболеваний."),
    "ca-2" to ("Утренняя зарядка" to "Десять минут упражнений заряжают энергией на весь день."),
    "atlas-1" to ("Генетический тест" to "Тест покажет предрасположенность к распространённым заболеваниям."),
    "drugs-insurance" to ("Лекарственное страхование" to "Сохраните чек из аптеки и отправьте его в чат."))

private val ONBOARDING_SURVEY = listOf(
    obj("id" to "q1", "title" to "Какой у вас тип диабета?", "type" to "singleChoice", "answers" to listOf(
        obj("id" to "a11", "title" to "1 тип", "type" to "text", "nextQuestionId" to "q2"), obj("id" to "a12", "title" to "2 тип", "type" to "text", "nextQuestionId" to "q2"))),
    obj("id" to "q2", "title" to "Когда поставлен диагноз?", "type" to "manualEntry", "answers" to listOf(
        obj("id" to "a21", "title" to "Дата", "type" to "dateInput", "validationType" to "pastDate", "nextQuestionId" to null))))
private val DIARY_SURVEY = listOf(
    obj("id" to "h1", "title" to "Как вы себя чувствуете?", "type" to "singleChoice", "answers" to listOf(
        obj("id" to "h11", "title" to "Хорошо", "type" to "text", "nextQuestionId" to "h2"), obj("id" to "h12", "title" to "Удовлетворительно", "type" to "text", "nextQuestionId" to "h2"),
        obj("id" to "h13", "title" to "Плохо", "type" to "text", "nextQuestionId" to "h2"))),
    obj("id" to "h2", "title" to "Сахар натощак, ммоль/л", "type" to "manualEntry", "answers" to listOf(obj("id" to "h21", "title" to "Значение", "type" to "numeric"))))
/** Self-diagnosis test: question → (answer id, text, score). */
private val TEST = listOf(
    "t1" to listOf(Triple("t11", "Почти никогда", 0), Triple("t12", "Иногда", 1), Triple("t13", "Часто", 2)),
    "t2" to listOf(Triple("t21", "Нет", 0), Triple("t22", "Да", 2)))
private val TEST_TITLES = mapOf("t1" to "Как часто вы чувствуете жажду?", "t2" to "Бывает ли у вас онемение стоп?")
private val SETTLEMENTS = listOf(1L to "Москва", 2L to "Санкт-Петербург", 3L to "Казань")
private val PSP_DOCTORS = listOf(Triple(501L, "Орлова Наталья Ивановна", 1L), Triple(502L, "Белов Артём Сергеевич", 1L), Triple(503L, "Гусева Ольга Петровна", 2L))
/** The month list's form, which the statistics screen parses and the report routes take back. */
private val MONTH = DateTimeFormatter.ofPattern("MM.yyyy")
private val CUSTOM_SURVEY = listOf(
    obj("id" to 1L, "title" to "Появилась ли сыпь?", "answers" to listOf(obj("id" to 11L, "title" to "Да", "nextQuestionId" to 2L), obj("id" to 12L, "title" to "Нет", "nextQuestionId" to null))),
    obj("id" to 2L, "title" to "Насколько сильный зуд?", "answers" to listOf(obj("id" to 21L, "title" to "Слабый", "nextQuestionId" to null), obj("id" to 22L, "title" to "Сильный", "nextQuestionId" to null))))

private fun Store.pspJson(g: Psp) = obj("id" to g.id, "tag" to g.tag, "backgroundColor" to g.color, "iconImage" to "${base}files/psp-${g.tag}.png",
    "status" to g.status, "url" to null, "baseUrl" to null, "backgroundImage" to "${base}files/psp-bg-${g.tag}.png",
    "name" to obj("text" to g.title, "color" to "#FFFFFF"), "isActivated" to (g.status != "comingSoon"))

private fun Call.psp(custom: Boolean = false) = s.psps.firstOrNull { it.id == p("id") && it.custom == custom } ?: err(404, "Программа не найдена")
private fun Call.status(g: Psp) = ok(obj("status" to g.status, "data" to obj("pspId" to g.id)))

/** Checks light-survey answers against its questions; returns an error text or null. */
@Suppress("UNCHECKED_CAST")
private fun checkAnswers(survey: List<Map<String, Any?>>, answers: List<Map<String, Any?>>, today: LocalDate): String? {
    if (answers.isEmpty()) return "Ответы не переданы"
    val all = survey.flatMap { it["answers"] as List<Map<String, Any?>> }.associateBy { it["id"] }
    for (a in answers) {
        val def = all[a["id"]] ?: return "Неизвестный ответ: ${a["id"]}"
        when (def["type"]) {
            "dateInput" -> {
                val d = (a["datetimeValue"] as? String)?.take(10)?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: return "Укажите дату"
                if (def["validationType"] == "pastDate" && d.isAfter(today)) return "Дата не может быть в будущем"
            }
            "numeric" -> if ((a["manualValue"] as? String)?.replace(',', '.')?.toDoubleOrNull() == null) return "Введите число"
        }
    }
    return null
}

private fun Store.pspReport(g: Psp?, month: String, indicatorsOnly: Boolean): ByteArray {
    val m = runCatching { YearMonth.parse(month, MONTH).toString() }.getOrElse { err(400, "Некорректный месяц: $month") }
    val lines = if (indicatorsOnly) indicators.filter { it["date"].toString().startsWith(m) }.map {
        "${it["date"]}: вес ${it["weight"]}, пульс ${it["pulse"]}, давление ${it["arterialPressureHigh"]}/${it["arterialPressureLow"]}, t ${it["bodyTemperature"]}"
    } else g?.diary.orEmpty().filterKeys { it.toString().startsWith(m) }.map { (d, v) -> "$d: $v" }
    return pdf(listOf(if (indicatorsOnly) "Показатели здоровья за $month" else "Дневник здоровья за $month: ${g?.title}") + lines.ifEmpty { listOf("Записей нет") })
}

@Suppress("UNCHECKED_CAST")
fun Routes.pspRoutes() {
    val h = "lightpsp"
    on("GET", h, "v2/supportPrograms") { ok(s.psps.filter { !it.custom }.map { s.pspJson(it) }) }
    on("GET", h, "v2/supportPrograms/{id}") { ok(s.pspJson(psp())) }
    on("GET", h, "v1/supportPrograms/byTag/{tag}") { ok(s.pspJson(s.psps.firstOrNull { it.tag == p("tag") } ?: err(404, "Программа не найдена"))) }
    on("POST", h, "v2/supportPrograms/{id}/onBoardingDone") {
        val g = psp()
        if (g.status == "comingSoon") err(400, "Программа ещё не запущена")
        if (g.status in setOf("active", "onboarding", "onboardingRepeat")) g.status = "survey"
        status(g)
    }
    on("GET", h, "v2/supportPrograms/{id}/survey/onboarding") { psp(); ok(obj("id" to "s-onboarding", "questions" to ONBOARDING_SURVEY)) }
    on("GET", h, "v2/supportPrograms/{id}/survey/healthDiary") { psp(); ok(obj("id" to "s-diary", "questions" to DIARY_SURVEY)) }
    on("POST", h, "v2/supportPrograms/{id}/survey/onboarding/answer") {
        val g = psp()
        val answers = body["answers"] as? List<Map<String, Any?>> ?: emptyList()
        checkAnswers(ONBOARDING_SURVEY, answers, s.today)?.let { err(400, it) }
        g.answers += answers
        if (g.status == "survey") g.status = "pspDrugSelect"
        status(g)
    }
    on("POST", h, "v2/supportPrograms/{id}/survey/healthDiary/answer") {
        val g = psp()
        val answers = body["answers"] as? List<Map<String, Any?>> ?: emptyList()
        checkAnswers(DIARY_SURVEY, answers, s.today)?.let { err(400, it) }
        g.diary[s.today] = answers.joinToString { a -> DIARY_SURVEY.flatMap { it["answers"] as List<Map<String, Any?>> }.first { it["id"] == a["id"] }["title"].toString() + (a["manualValue"]?.let { " $it" } ?: "") }
        status(g)
    }
    on("GET", h, "v3/supportPrograms/{id}/survey/healthDiary/fillingStatus") {
        val g = psp()
        ok(obj("filled" to (s.today in g.diary), "period" to "daily", "nextDate" to s.today.plusDays(1).toString()))
    }
    on("GET", h, "v2/supportPrograms/{id}/dashboard") {
        val g = psp()
        fun el(type: String, title: String, text: String? = null) = obj("elementType" to type, "content" to obj("title" to title, "text" to text,
            "imageUrl" to "${s.base}files/el-$type.png", "backgroundColor" to "#FFFFFF", "externalId" to g.tag))
        val items = listOfNotNull(el("infoBanner", "Заполните дневник", "Это займёт минуту").takeIf { !g.bannerClosed },
            el("healthMonitoringCard", "Мониторинг здоровья") + ("items" to listOf("diary" to "Дневник здоровья", "indicators" to "Показатели здоровья")
                .map { (type, title) -> obj("elementType" to type, "content" to obj("title" to title)) }), el("recommendedMedTests", "Рекомендации"),
            el("drugSchedules", "Таблетница"), el("diagnosticTest", "Проверьте себя", "Короткий тест о симптомах диабета") + ("sectionTitle" to "Самодиагностика"),
            el("myConsultationsCard", "Мои консультации") + ("items" to listOf("chat" to "Чат с ассистентом", "onlineDoctor" to "Врач онлайн")
                .map { (type, title) -> obj("elementType" to type, "elementView" to "cell", "content" to obj("title" to title, "imageUrl" to "${s.base}files/el-$type.png")) }),
            el("trainingCourses", "Обучающие курсы"), el("content", "Полезные материалы"),
            el("discounts", "Скидки"), el("instruction", "Как пользоваться программой"), el("aboutCompany", "О компании", "<p>Компания помогает пациентам <b>с диабетом</b> с 2015 года.</p>"))
        ok(obj("title" to g.title, "backgroundColor" to g.color, "imageUrl" to "${s.base}files/psp-${g.tag}.png",
            "content" to obj("elementType" to "default", "items" to items)))
    }
    on("GET", h, "v2/supportPrograms/{id}/instruction") {
        ok(obj("title" to "Как пользоваться программой", "note" to "Программа не заменяет консультацию врача", "items" to listOf(
            obj("title" to "Заполняйте дневник", "text" to "Каждый день отвечайте на вопросы о самочувствии"), obj("title" to "Принимайте лекарства вовремя", "text" to "Таблетница напомнит о приёме"))))
    }
    on("GET", h, "v2/supportPrograms/{id}/surveyFeatures") {
        ok(listOf(obj("description" to "Дневник здоровья каждый день", "imageUrl" to "${s.base}files/f-diary.png"), obj("description" to "Чат с ассистентом", "imageUrl" to "${s.base}files/f-chat.png")))
    }
    on("POST", h, "v2/supportPrograms/{id}/surveyFeatures/complete") {
        val g = psp()
        if (g.status == "surveyFeatures") g.status = "pspDashboard"
        status(g)
    }
    on("GET", h, "v2/supportPrograms/{id}/content") {
        ok(listOf(obj("id" to "c-1", "title" to "О диабете", "articles" to listOf("a-1", "a-2").map {
            obj("id" to it, "title" to ARTICLES.getValue(it).first, "description" to ARTICLES.getValue(it).second, "previewImageUrl" to "${s.base}files/$it.png",
                "contentUrl" to "${s.base}pages/articles/$it", "hasVideo" to false)
        })))
    }
    on("GET", h, "v2/supportPrograms/{id}/content/articles/{article}") {
        val (title, text) = ARTICLES[p("article")] ?: err(404, "Статья не найдена")
        ok(obj("id" to p("article"), "title" to title, "description" to text, "previewImageUrl" to "${s.base}files/${p("article")}.png",
            "contentUrl" to "${s.base}pages/articles/${p("article")}", "hasVideo" to false))
    }
    on("GET", h, "v1/supportPrograms/{id}/recommendations") {
        ok(obj("title" to "Рекомендации", "disclaimer" to "Перед изменением терапии посоветуйтесь с врачом",
            "items" to listOf(obj("text" to "Измеряйте сахар натощак каждый день"), obj("text" to "Ходите пешком не меньше 30 минут"))))
    }
    on("POST", h, "v2/supportPrograms/{id}/infoBannerViewed") { val g = psp(); g.bannerClosed = true; status(g) }
    on("GET", h, "v1/supportPrograms/{id}/drugs/list") {
        val g = psp()
        ok(listOf("d-1" to "Метформин", "d-2" to "Инсулин гларгин", "d-3" to "Вилдаглиптин").map { (id, t) -> obj("drugId" to id, "drugTitle" to t, "isSelected" to (id in g.drugs)) })
    }
    on("POST", h, "v1/supportPrograms/{id}/drugs/selected") {
        val g = psp()
        val drugs = (body["drugs"] as? List<Any?>).orEmpty().map { it.toString() }
        if (drugs.isEmpty()) err(400, "Выберите хотя бы один препарат")
        if (drugs.any { it !in setOf("d-1", "d-2", "d-3") }) err(400, "Неизвестный препарат")
        g.drugs = drugs
        if (g.status == "pspDrugSelect") g.status = "surveyFeatures"
        ok(obj("pspStatus" to g.status, "drugs" to drugs))
    }
    on("GET", h, "v3/supportPrograms/{id}/diagnosticTest/intro") {
        ok(obj("title" to "Проверьте себя", "description" to "Короткий тест о симптомах диабета", "recommendation" to "Проходите тест раз в две недели", "startMessage" to "Начать тест"))
    }
    on("GET", h, "v2/supportPrograms/{id}/diagnosticTest/status") {
        val g = psp()
        val open = g.testResults.lastOrNull()?.let { LocalDate.parse(it["finished"].toString().take(10)).plusDays(14) } ?: s.today
        ok(obj("nextTest" to obj("id" to "test-1", "openDate" to s.fmt(s.at(open, 0)), "isAvailable" to !open.isAfter(s.today))))
    }
    on("GET", h, "v2/supportPrograms/{id}/diagnosticTest/results") { ok(obj("results" to psp().testResults.reversed())) }
    on("GET", h, "v2/supportPrograms/{id}/diagnosticTest/{test}") {
        if (p("test") != "test-1") err(404, "Тест не найден")
        ok(obj("id" to "test-1", "questions" to TEST.map { (q, answers) ->
            obj("id" to q, "title" to TEST_TITLES[q], "minAnswersCount" to 1, "maxAnswersCount" to 1, "type" to "singleChoice",
                "displayOptions" to obj("answersDisplayType" to "default", "skippable" to false),
                "answers" to answers.map { obj("answerId" to it.first, "type" to "text", "value" to it.second) })
        }))
    }
    on("POST", h, "v2/supportPrograms/{id}/diagnosticTest/{test}/answer") {
        val g = psp()
        if (p("test") != "test-1") err(404, "Тест не найден")
        val given = (body["answers"] as? List<Map<String, Any?>>).orEmpty().associate { it["questionId"] to (it["answerIds"] as? List<Any?>).orEmpty() }
        var score = 0
        for ((q, answers) in TEST) {
            val id = given[q]?.singleOrNull() ?: err(400, "Ответьте на вопрос: ${TEST_TITLES[q]}")
            score += answers.firstOrNull { it.first == id }?.third ?: err(400, "Неизвестный ответ: $id")
        }
        val high = score >= 3
        val result = obj("resultId" to "r-${s.next()}", "userScore" to score, "totalScore" to 4, "finished" to s.fmt(s.now()),
            "interpretation" to if (high) "Есть признаки, требующие внимания" else "Признаков нарушений не выявлено",
            "recommendation" to if (high) "Запишитесь на консультацию эндокринолога" else "Повторите тест через две недели")
        g.testResults += result
        ok(result)
    }
    on("POST", h, "v1/supportPrograms/{id}/doctors") {
        val g = psp()
        val id = q("supportProgramDoctorId")?.toLongOrNull()
        if (id != null && PSP_DOCTORS.none { it.first == id }) err(404, "Врач не найден")
        g.doctor = id; done()
    }
    on("GET", h, "v1/supportPrograms/{id}/doctors/selected") {
        val d = PSP_DOCTORS.firstOrNull { it.first == psp().doctor }
        ok(obj("doctorInfo" to d?.let { (id, fio, st) ->
            val (f, i, o) = fio.split(' ')
            obj("id" to id, "fio" to fio, "location" to SETTLEMENTS.first { it.first == st }.second, "doctorF" to f, "doctorI" to i, "doctorO" to o)
        }))
    }
    on("GET", h, "v1/supportPrograms/{id}/doctors/settlements") {
        val found = SETTLEMENTS.filter { it.second.contains(q("name").orEmpty(), true) }.map { (id, n) -> obj("id" to id, "name" to n, "regionInfo" to obj("id" to id, "name" to n)) }
        val page = pageOf(found, q("pageNumber")?.toIntOrNull(), q("pageSize")?.toIntOrNull())
        ok(obj("items" to page["items"], "pagesTotal" to page["pagesTotal"]))
    }
    on("GET", h, "v1/supportPrograms/{id}/doctors") {
        val st = q("settlement_id")?.toLongOrNull()
        val found = PSP_DOCTORS.filter { (st == null || it.third == st) && it.second.contains(q("filter_name").orEmpty(), true) }
            .map { (id, fio, sid) -> obj("id" to id, "externalId" to "ext-$id", "fio" to fio, "location" to SETTLEMENTS.first { it.first == sid }.second) }
        ok(pageOf(found, q("pageNumber")?.toIntOrNull(), q("pageSize")?.toIntOrNull()))
    }
    on("GET", h, "v2/supportPrograms/{id}/monthList") {
        val g = psp()
        val months = (g.diary.keys + s.indicators.map { LocalDate.parse(it["date"].toString()) } + s.today).map { it.withDayOfMonth(1) }.toSortedSet()
        ok(months.map { it.format(MONTH) })
    }
    on("GET", h, "v2/supportPrograms/{id}/healthDiary/report/{month}", auth = false) { bytes("application/pdf", s.pspReport(psp(), p("month"), false)) }
    on("GET", h, "v1/healthIndicators/report/{month}", auth = false) { bytes("application/pdf", s.pspReport(null, p("month"), true)) }
    on("GET", h, "v1/supportPrograms/{id}/stories/feed") { ok(obj("feed" to "psp_${psp().tag}", "tags" to listOf(psp().tag))) }
    on("POST", h, "v1/healthIndicators") {
        fun num(k: String) = (body[k] as? String)?.replace(',', '.')?.toDoubleOrNull()
        val w = num("weight"); val pulse = num("pulse"); val t = num("bodyTemperature"); val lo = num("arterialPressureLow"); val hi = num("arterialPressureHigh")
        when {
            w == null || w !in 20.0..300.0 -> err(400, "Вес должен быть от 20 до 300 кг")
            pulse == null || pulse !in 30.0..220.0 -> err(400, "Пульс должен быть от 30 до 220 уд/мин")
            t == null || t !in 34.0..43.0 -> err(400, "Температура должна быть от 34 до 43 °C")
            lo == null || hi == null || lo >= hi || lo < 30 || hi > 260 -> err(400, "Проверьте значения давления")
        }
        s.indicators.removeAll { it["date"] == s.today.toString() }
        s.indicators += body.filterKeys { it in setOf("weight", "pulse", "bodyTemperature", "arterialPressureLow", "arterialPressureHigh") } + ("date" to s.today.toString())
        done()
    }
    on("GET", h, "v1/healthIndicators") {
        ok((s.indicators.lastOrNull() ?: obj("weight" to "", "pulse" to "", "bodyTemperature" to "", "arterialPressureLow" to "", "arterialPressureHigh" to "")) - "date")
    }
    on("GET", h, "v1/healthIndicators/status") {
        ok(obj("filled" to s.indicators.any { it["date"] == s.today.toString() }, "period" to "daily", "nextDate" to s.today.plusDays(1).toString()))
    }
    on("GET", h, "v1/supportPrograms/{id}/chat/{element}/id") {
        val g = psp()
        val (type, title, role) = when (p("element")) {
            "onlinePediatrist", "ONLINE_PEDIATRIST" -> Triple("withPspChatPediatrist", "Педиатр онлайн", "onlinePediatrist")
            "onlineDoctor", "ONLINE_DOCTOR", "freeConsultation", "FREE_CONSULTATION" -> Triple("withOnlineChatTherapist", "Врач онлайн", "onlineChatTherapist")
            else -> Triple("withPspOnlineAssistant", "Ассистент программы", "pspOnlineAssistant")
        }
        ok(obj("dialogId" to s.dialog("dlg-${g.tag}-$type", type, title, user, "w-${g.tag}", "Ассистент программы", role, g.tag,
            obj("id" to g.id, "name" to g.title, "backgroundColor" to g.color, "programTag" to g.tag, "type" to "psp")).id))
    }

    // ---- custom programs ----
    val c = "custompsp"
    on("GET", c, "v1/supportPrograms") { ok(s.psps.filter { it.custom }.map { s.pspJson(it) }) }
    on("POST", c, "v1/supportPrograms/{id}/join") {
        val g = psp(true)
        if (g.status == "onboarding") g.status = "survey"
        done()
    }
    on("GET", c, "v1/supportPrograms/{id}/status") { ok(psp(true).status) }
    on("GET", c, "v1/supportPrograms/{id}/survey") { psp(true); ok(obj("versionId" to 3L, "firstQuestionId" to 1L, "questions" to CUSTOM_SURVEY)) }
    on("GET", c, "v1/supportPrograms/{id}/diary/survey") { psp(true); ok(obj("versionId" to 3L, "firstQuestionId" to 1L, "questions" to CUSTOM_SURVEY)) }
    for (diary in listOf(false, true)) on("POST", c, if (diary) "v1/supportPrograms/{id}/diary/survey/answer" else "v1/supportPrograms/{id}/survey/answer") {
        val g = psp(true)
        if (body["version"].int() != 3) err(409, "Опрос изменился, обновите его")
        val answers = (body["answers"] as? List<Map<String, Any?>>).orEmpty()
        if (answers.isEmpty()) err(400, "Ответы не переданы")
        val titles = answers.map { a ->
            val q = CUSTOM_SURVEY.firstOrNull { it["id"] == (a["questionId"] as? Number)?.toLong() } ?: err(400, "Неизвестный вопрос")
            (a["answerIds"] as? List<Any?>).orEmpty().map { id -> (q["answers"] as List<Map<String, Any?>>).firstOrNull { it["id"] == (id as? Number)?.toLong() }?.get("title") ?: err(400, "Неизвестный ответ") }
        }
        if (diary) g.diary[s.today] = titles.flatten().joinToString() else { g.answers += answers; if (g.status == "survey") g.status = "dashboard" }
        done()
    }
    on("GET", c, "v1/supportPrograms/{id}/diary/status") {
        val g = psp(true)
        ok(obj("lastRecordDate" to g.diary.keys.maxOrNull()?.toString(), "lastRequiredDate" to s.today.toString(),
            "nextDate" to (if (s.today in g.diary) s.today.plusDays(1) else s.today).toString(), "isActive" to true))
    }
    on("GET", c, "v1/supportPrograms/{id}/diary/report/download", auth = false) {
        val g = psp(true)
        bytes("application/pdf", pdf(listOf("Дневник здоровья: ${g.title}") + g.diary.map { (d, v) -> "$d: $v" }.ifEmpty { listOf("Записей нет") }))
    }
    on("GET", c, "v1/supportPrograms/{id}/courses") {
        val g = psp(true)
        val ids = listOf(1L, 2L)
        val read = ids.count { it in g.readArticles }
        ok(listOf(obj("id" to 1L, "status" to if (read == ids.size) "allRead" else "inProgress", "title" to "Уход за кожей", "read" to read, "total" to ids.size,
            "nextArticleId" to ids.firstOrNull { it !in g.readArticles }, "availableAfterDays" to null, "hasReminder" to false,
            "articles" to ids.map { id -> obj("id" to id, "title" to ARTICLES.getValue("$id").first, "previewImageUrl" to "${s.base}files/$id.png",
                "isRead" to (id in g.readArticles), "timeToReadMinutes" to 3, "hasVideo" to false, "contentUrl" to "${s.base}pages/articles/$id") })))
    }
    on("POST", c, "v1/supportPrograms/{id}/articles/{article}/read") {
        val g = psp(true)
        val id = p("article").toLongOrNull()?.takeIf { ARTICLES.containsKey("$it") } ?: err(404, "Статья не найдена")
        g.readArticles += id; done()
    }
    on("GET", c, "v1/supportPrograms/{id}/modules") {
        psp(true)
        ok(listOf("Полезные материалы" to "courses", "Дневник здоровья" to "healthDiary", "Консультация врача" to "onlineConsultation", "Инструкция" to "instruction")
            .map { (t, type) -> obj("title" to t, "type" to type) })
    }
    on("GET", c, "v1/supportPrograms/{id}/alerts") {
        val g = psp(true)
        ok(listOf(obj("id" to 1L, "type" to "default", "title" to "Заполните дневник", "text" to "Отмечайте состояние кожи каждый день"),
            obj("id" to 2L, "type" to "scheduleOnlineConsultation", "title" to "Бесплатная консультация", "text" to "Запишитесь к дерматологу онлайн"))
            .filter { (it["id"] as Long) !in g.closedAlerts })
    }
    on("POST", c, "v1/supportPrograms/{id}/alerts/{alert}/view") {
        val g = psp(true)
        g.closedAlerts += p("alert").toLongOrNull() ?: err(400, "Некорректный идентификатор")
        done()
    }
    on("GET", c, "v1/supportPrograms/{id}/instruction") {
        psp(true)
        ok(obj("title" to "Как пользоваться программой", "note" to null, "items" to listOf(obj("title" to "Отмечайте симптомы", "text" to "Заполняйте дневник каждый день"))))
    }

    // ---- discounts ----
    on("GET", "discounts", "v1/discounts/{id}") {
        val g = s.psps.firstOrNull { it.id == p("id") || it.tag == p("id") } ?: err(404, "Программа не найдена")
        ok(obj("discounts" to listOf(obj("id" to "disc-${g.tag}", "title" to "Скидка 15% в аптеке", "promocode" to "${g.tag.uppercase()}15", "count" to "15%",
            "expiredAt" to "${s.today.plusDays(60)}T00:00:00", "imageUrl" to "${s.base}files/discount.png", "url" to "https://apteka.example/promo"))))
    }
    on("GET", "discounts", "v2/discounts/{source}/feed") { ok(obj("feed" to "discounts_${p("source")}", "tags" to listOf(p("source")))) }
    on("GET", "discounts", "v2/discounts/inappstory/{source}/feed") { ok(obj("feed" to "common_discounts", "tags" to listOf(p("source"), "discounts"))) }
}
