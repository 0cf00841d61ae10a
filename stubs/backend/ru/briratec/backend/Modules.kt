// Stand-in for the app's backend: the COURSES host (online courses, blocks, articles, read marks),
// the PILLBOX host (drug schedules, daily intakes, take/skip marks, archive) and the
// HEALTH_INDICATORS host (step counter records).
package ru.briratec.backend

import java.time.LocalDate

private class Item(val id: String, val title: String, val type: String)
private class Block(val id: String, val title: String, val items: List<Item>)

private val BLOCKS = listOf(Block("b-1", "Неделя 1. Начало", listOf(Item("ca-1", "Зачем двигаться", "article"))),
    Block("b-2", "Неделя 2. Привычки", listOf(Item("ca-2", "Утренняя зарядка", "video"), Item("ca-3", "Проверьте себя", "quiz"))))
private val FORMS = listOf(1 to "Таблетка", 2 to "Капсула", 3 to "Капли", 4 to "Инъекция")

private fun Store.itemRead(src: String, i: Item) = "$src/course-1/${i.id}" in readItems
private fun Store.blockDone(src: String, b: Block) = b.items.all { itemRead(src, it) }
private fun Store.blockOpen(src: String, b: Block) = BLOCKS.takeWhile { it != b }.all { blockDone(src, it) }
private fun Store.itemJson(src: String, b: Block, i: Item) = obj("id" to i.id, "title" to i.title, "previewImageUrl" to "${base}files/${i.id}.png",
    "imageUrl" to "${base}files/${i.id}.png", "shortDescription" to ARTICLES[i.id]?.second, "articleType" to i.type, "read" to itemRead(src, i), "blockId" to b.id,
    "isViewed" to ("$src/course-1/${i.id}/view" in readItems),
    "metadata" to obj("url" to "${base}pages/articles/${i.id}", "preview" to "${base}files/${i.id}.png", "externalId" to if (i.type == "article") null else "${i.type}-${i.id}"))
private fun Store.blockJson(src: String, b: Block, full: Boolean) = obj("id" to b.id, "title" to b.title, "isAvailable" to blockOpen(src, b), "finished" to blockDone(src, b),
    "imageUrl" to "${base}files/${b.id}.png", "order" to BLOCKS.indexOf(b) + 1, "isViewed" to ("$src/course-1/${b.id}" in viewedBlocks),
    "contentSummary" to obj("articlesCount" to b.items.count { it.type == "article" }, "videosCount" to b.items.count { it.type == "video" }, "exercisesCount" to 0, "quizzesCount" to b.items.count { it.type == "quiz" }),
    "items" to if (full) b.items.map { itemJson(src, b, it) } else null)

private fun Store.intakesOn(day: LocalDate) = schedules.filter { !day.isBefore(it.start) && !day.isAfter(it.end) && day.dayOfWeek.value in it.days }
    .flatMap { sc -> sc.intakes.map { (time, qty) -> Triple(sc, "${sc.id}_${day}_$time", time to qty) } }

private fun Store.intakeStatus(id: String) = when (intakeMarks[id]) { "take" -> "taken"; "skip" -> "notTaken"; else -> "empty" }

private fun Store.scheduleJson(sc: Schedule): Map<String, Any?> {
    val form = FORMS.firstOrNull { it.first == sc.body["drugFormId"].int() } ?: FORMS.first()
    return obj("id" to sc.id, "drugName" to sc.body["drugName"], "startDate" to sc.start.toString(), "endDate" to sc.end.toString(), "daysOfWeek" to sc.days,
        "intakeTimes" to sc.intakes.map { "${it.first}:00" }, "drugForm" to obj("id" to form.first, "title" to form.second, "imageUrl" to "${base}files/form-${form.first}.png"),
        "dosage" to sc.body["dosageUnit"]?.let { obj("unit" to it, "title" to it, "value" to sc.body["dosageValue"]) }, "sumQuantity" to sc.intakes.sumOf { it.second },
        "comment" to sc.body["comment"])
}

@Suppress("UNCHECKED_CAST")
private fun Store.addSchedule(b: Map<String, Any?>): String {
    val start = LocalDate.parse((b["startDate"] as? String)?.take(10) ?: error("Укажите дату начала"))
    val end = LocalDate.parse((b["endDate"] as? String)?.take(10) ?: error("Укажите дату окончания"))
    val days = (b["daysOfWeek"] as? List<Any?>).orEmpty().mapNotNull { it.int() }
    val intakes = (b["intakes"] as? List<Map<String, Any?>>).orEmpty().map { (it["time"] as? String).orEmpty().take(5) to (it["quantity"].int() ?: 0) }
    require((b["drugName"] as? String)?.isNotBlank() == true) { "Укажите название препарата" }
    require(FORMS.any { it.first == b["drugFormId"].int() }) { "Выберите форму выпуска" }
    require(!end.isBefore(start)) { "Дата окончания раньше даты начала" }
    require(days.isNotEmpty() && days.all { it in 1..7 }) { "Выберите дни приёма" }
    require(intakes.isNotEmpty() && intakes.all { Regex("\\d\\d:\\d\\d").matches(it.first) && it.second > 0 }) { "Укажите время и количество приёма" }
    return Schedule("sch-${next()}", b, start, end, days.sorted(), intakes.sortedBy { it.first }).also { schedules += it }.id
}

fun Routes.moduleRoutes() {
    val c = "courses"
    on("GET", c, "v1/{src}/online-courses") {
        val src = p("src")
        val items = BLOCKS.flatMap { it.items }
        ok(obj("items" to listOf(obj("id" to "course-1", "title" to "Здоровое сердце за 2 недели", "readArticles" to items.count { s.itemRead(src, it) },
            "totalArticles" to items.size, "finishedBlocks" to BLOCKS.count { s.blockDone(src, it) }, "totalBlocks" to BLOCKS.size, "isAvailable" to true,
            "contentSourceName" to src, "imageUrl" to "${s.base}files/course-1.png", "dashboardImageUrl" to "${s.base}files/course-1-dash.png",
            "onboardingViewed" to ("$src/course-1" in s.onboardedCourses)))))
    }
    on("GET", c, "v1/{src}/online-courses/{course}") {
        if (p("course") != "course-1") err(404, "Курс не найден")
        val items = BLOCKS.flatMap { it.items }
        ok(obj("id" to "course-1", "title" to "Здоровое сердце за 2 недели", "description" to "Короткие уроки о движении и питании", "backgroundColor" to "#E3F2FD",
            "totalArticles" to items.size, "totalBlocks" to BLOCKS.size, "headerImageUrl" to "${s.base}files/course-1.png",
            "authors" to listOf(obj("id" to "au-1", "lastName" to "Волкова", "firstName" to "Мария", "patronymic" to "Андреевна", "description" to "Кардиолог", "imageUrl" to "${s.base}files/au-1.png")),
            "blocks" to BLOCKS.map { s.blockJson(p("src"), it, false) }))
    }
    on("POST", c, "v1/{src}/online-courses/{course}/onboarding/done") { s.onboardedCourses += "${p("src")}/${p("course")}"; done() }
    on("GET", c, "v1/{src}/online-courses/{course}/blocks/{block}") {
        val b = BLOCKS.firstOrNull { it.id == p("block") } ?: err(404, "Урок не найден")
        ok(s.blockJson(p("src"), b, true))
    }
    on("GET", c, "v1/{src}/online-courses/{course}/items/{item}") {
        val b = BLOCKS.firstOrNull { bl -> bl.items.any { it.id == p("item") } } ?: err(404, "Материал не найден")
        if (!s.blockOpen(p("src"), b)) err(403, "Урок ещё недоступен")
        ok(s.itemJson(p("src"), b, b.items.first { it.id == p("item") }))
    }
    on("POST", c, "v1/{src}/online-courses/{course}/items/{item}/finish") {
        val all = BLOCKS.flatMap { it.items }
        val i = all.indexOfFirst { it.id == p("item") }.takeIf { it >= 0 } ?: err(404, "Материал не найден")
        if (!s.blockOpen(p("src"), BLOCKS.first { b -> all[i] in b.items })) err(403, "Урок ещё недоступен")
        s.readItems += "${p("src")}/course-1/${p("item")}"
        ok(obj("nextArticleId" to all.drop(i + 1).firstOrNull { !s.itemRead(p("src"), it) }?.id))
    }
    on("POST", c, "v1/{src}/online-courses/{course}/blocks/{block}/view") { s.viewedBlocks += "${p("src")}/course-1/${p("block")}"; done() }
    on("POST", c, "v1/{src}/online-courses/{course}/items/{item}/view") { s.readItems += "${p("src")}/course-1/${p("item")}/view"; done() }

    val h = "pillbox"
    on("GET", h, "v1/schedules/short-info") {
        val today = s.intakesOn(s.today)
        val next = generateSequence(s.today.plusDays(1)) { it.plusDays(1) }.take(366).firstOrNull { s.intakesOn(it).isNotEmpty() }
        val open = today.count { s.intakeStatus(it.second) == "empty" }
        val status = when {
            s.schedules.none { !it.end.isBefore(s.today) } -> "empty"
            today.isEmpty() -> if (next != null) "takeOnFuture" else "nothingToTake"
            open > 0 -> "take"
            else -> "allPillsTaken"
        }
        ok(obj("countOfDrugsToTake" to open, "nextIntakeAt" to (if (open > 0) s.today else next)?.toString(), "status" to status))
    }
    on("GET", h, "v1/schedules/creation-page-info") {
        ok(obj("drugUnits" to listOf("mg" to "мг", "ml" to "мл", "drop" to "капля", "unit" to "ЕД").map { obj("unit" to it.first, "title" to it.second) },
            "drugForms" to FORMS.map { obj("id" to it.first, "title" to it.second, "order" to it.first, "imageUrl" to "${s.base}files/form-${it.first}.png") }))
    }
    on("POST", h, "v1/schedules") { runCatching { s.addSchedule(body) }.fold({ ok(it) }, { fail(400, it.message ?: "Некорректные данные") }) }
    on("GET", h, "v2/intakes/month-info/{date}") {
        val first = LocalDate.parse(p("date").take(7) + "-01")
        ok(obj("scheduledDays" to generateSequence(first) { it.plusDays(1) }.takeWhile { it.month == first.month }.mapNotNull { day ->
            val ids = s.intakesOn(day).map { s.intakeStatus(it.second) }
            if (ids.isEmpty()) null else obj("date" to day.toString(), "intakeStatus" to when {
                ids.all { it == "taken" } -> "taken"; day.isBefore(s.today) || "notTaken" in ids -> "notTaken"; else -> "empty"
            })
        }.toList()))
    }
    on("GET", h, "v2/intakes/{date}") {
        val day = runCatching { LocalDate.parse(p("date").take(10)) }.getOrNull() ?: err(400, "Некорректная дата")
        fun near(dir: Long) = generateSequence(day.plusDays(dir)) { it.plusDays(dir) }.take(366).firstOrNull { s.intakesOn(it).isNotEmpty() }?.toString()
        ok(obj("summaryPrevIntakeDate" to near(-1), "summaryNextIntakeDate" to near(1), "intakes" to s.intakesOn(day).map { (sc, id, t) ->
            val j = s.scheduleJson(sc)
            obj("id" to id, "drugName" to j["drugName"], "plannedIntakeAt" to "${day}T${t.first}:00", "drugForm" to j["drugForm"], "quantity" to t.second,
                "status" to s.intakeStatus(id), "comment" to j["comment"])
        }))
    }
    for (action in listOf("take", "skip")) on("PUT", h, "v1/intakes/{id}/$action") {
        val parts = p("id").split('_')
        val day = parts.getOrNull(1)?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        if (day == null || s.intakesOn(day).none { it.second == p("id") }) err(404, "Приём не найден")
        if (day.isAfter(s.today)) err(400, "Нельзя отметить будущий приём")
        s.intakeMarks[p("id")] = action; done()
    }
    on("GET", h, "v1/schedules") { ok(s.schedules.filter { !it.end.isBefore(s.today) }.map { s.scheduleJson(it) }) }
    on("GET", h, "v1/schedules/archive") { ok(s.schedules.filter { it.end.isBefore(s.today) }.map { s.scheduleJson(it) }) }
    on("DELETE", h, "v1/schedules/{id}") {
        if (!s.schedules.removeIf { it.id == p("id") }) err(404, "Препарат не найден")
        ok(s.schedules.filter { !it.end.isBefore(s.today) }.map { s.scheduleJson(it) })
    }

    on("POST", "health", "v1/step-counter/records") {
        @Suppress("UNCHECKED_CAST")
        val list = runCatching { parseJson(text) as List<Map<String, Any?>> }.getOrNull() ?: err(400, "Ожидается список записей")
        for (rec in list) {
            val day = (rec["recordDate"] as? String)?.take(10)?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: err(400, "Некорректная дата записи")
            val v = rec["value"].int()?.takeIf { it >= 0 } ?: err(400, "Некорректное число шагов")
            s.steps[day] = v
        }
        done()
    }
    on("GET", "health", "v1/step-counter/today") { ok(obj("value" to (s.steps[s.today] ?: 0))) }
    on("GET", "health", "v1/step-counter") {
        val from = q("from")?.take(10)?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: err(400, "Некорректная дата from")
        val to = q("to")?.take(10)?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: err(400, "Некорректная дата to")
        val days = s.steps.filterKeys { !it.isBefore(from) && !it.isAfter(to) }
        val records = if (q("granulation") == "MONTHLY") days.entries.groupBy { it.key.withDayOfMonth(1) }.map { (m, e) -> m to e.sumOf { it.value } }
        else days.map { it.key to it.value }
        ok(obj("records" to records.sortedBy { it.first }.map { obj("value" to it.second, "date" to it.first.toString()) }))
    }
}
