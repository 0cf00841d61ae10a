// Stand-in for the app's backend: the MED host (doctors, slots, booking, cancel, payment invoice,
// medical card events, clinics, dashboard, orders, quality survey, video-call data, user flow and
// signed documents), the SUPERAPP symptoms call and the CONFIGURATION_CONTROLLER host.
package ru.briratec.backend

import java.time.LocalDate
import java.time.OffsetDateTime

private val ACTIVE = setOf("new", "confirmed")

fun Store.coords(lat: Double, lon: Double) = obj("latitude" to lat, "longitude" to lon)
fun Store.cost(a: Double) = obj("amount" to a, "currency" to "RUB")
fun Store.clinic(id: Int) = clinics.first { it.id == id }
fun Store.clinicShort(c: Clinic) = obj("id" to c.id, "name" to c.name, "address" to c.address, "phones" to listOf(c.phone),
    "nearestMetroStation" to obj("name" to c.metro, "coords" to coords(c.mlat, c.mlon)))
fun Store.specJson(sp: Spec) = obj("code" to sp.code, "iconUrl" to null, "imageUrl" to null, "id" to sp.id, "name" to sp.name, "order" to sp.id)
fun Store.freeSlots(d: Doctor) = slots.filter { it.doctor == d && it.appointment == null && it.from > now() }
fun Store.nearestSlot(d: Doctor) = freeSlots(d).minByOrNull { it.from }
fun Store.image(url: String) = obj("mimeType" to "image/png", "scaleFactor" to 1, "size" to "m", "url" to url)

fun Store.doctorJson(d: Doctor): Map<String, Any?> = obj("id" to d.id, "name" to "${d.last} ${d.first} ${d.middle}", "firstName" to d.first,
    "secondName" to d.middle, "lastName" to d.last, "about" to d.about, "availableServices" to obj("hasAudio" to true, "hasChatService" to true, "hasVideo" to true),
    "availableService" to obj("hasAudio" to true, "hasChat" to true, "hasVideo" to true),
    "clinics" to d.clinics.map { clinicShort(clinic(it)) }, "experience" to d.experience, "gender" to d.gender, "image" to null, "scienceDegree" to d.degree,
    "educations" to listOf(obj("name" to "Первый МГМУ им. И. М. Сеченова", "dateStart" to "2000-09-01T00:00:00+03:00", "dateEnd" to "2006-06-30T00:00:00+03:00")),
    "minCostOfAppointment" to cost(slots.filter { it.doctor == d }.minOf { it.cost }),
    "specialities" to d.specs.map { id -> specJson(specs.first { it.id == id }) },
    "workExperience" to obj("achievements" to null, "workPlaces" to listOf(obj("name" to "Городская поликлиника № 1", "dateStart" to "2006-09-01T00:00:00+03:00", "dateEnd" to null))),
    "nearestScheduleItem" to nearestSlot(d)?.let {
        obj("appointmentType" to it.type, "clinic" to clinicShort(it.clinic), "cost" to cost(it.cost), "time" to obj("from" to fmt(it.from), "to" to fmt(it.to)))
    })

fun Store.appointmentJson(a: Appointment) = obj("id" to a.id, "type" to a.slot.type, "state" to a.state, "recommendation" to null,
    "interval" to obj("from" to fmt(a.slot.from), "to" to fmt(a.slot.to)), "clinic" to clinicShort(a.slot.clinic), "doctor" to doctorJson(a.slot.doctor),
    "cabinet" to if (a.slot.type == "personalVisit") obj("number" to "21${a.slot.doctor.id % 10}", "floor" to "2") else null, "cost" to cost(a.slot.cost),
    "paymentId" to a.paymentId, "paymentInfo" to obj("isNeedPayment" to (a.needsPayment && !a.paid), "paymentType" to if (a.needsPayment) "online" else "inClinic"),
    "attributes" to a.attributes)

fun Store.eventJson(e: MedEvent): Map<String, Any?> {
    val a = e.appointment
    val future = e.date > now() && (a == null || a.state in ACTIVE)
    return obj("id" to e.id, "type" to e.type, "title" to e.title, "date" to fmt(e.date), "isFuture" to future,
        "isChatActive" to (a?.dialog?.finished == false), "isCancelAvailable" to (future && a != null), "appointment" to a?.let { appointmentJson(it) },
        "isProtocolReady" to (e.protocol != null), "protocol" to e.protocol, "factStartDate" to a?.let { fmt(it.slot.from) },
        "factEndDate" to a?.let { fmt(it.slot.to) }, "isViewed" to e.viewed,
        // The future events list draws an appointment's event as its request ("заявка") by this.
        "preOrderInfo" to if (future && a != null) obj("id" to "pre-a-${a.id}", "externalId" to "ЗП-${a.id}", "startDate" to fmt(a.slot.from), "endDate" to fmt(a.slot.to)) else null)
}

/** Books [a]'s slot: its event in the medical card and, for an online appointment, its chat. */
fun Store.book(a: Appointment) {
    val online = a.slot.type == "teleconsultation"
    a.slot.appointment = a; appointments += a
    events += MedEvent(a.id, a.user, "consultation", if (online) "Онлайн-консультация" else "Приём в клинике", a.slot.from, a)
    if (online) consultationDialog(a)
}

/** The consultation chat, made when an online appointment is booked. */
fun Store.consultationDialog(a: Appointment): Dialog = a.dialog ?: a.slot.doctor.let { d ->
    dialog("dlg-consult-${a.id}", "withDoctor", "Консультация: ${specs.first { it.id == d.specs.first() }.name}", a.user, "w-doc-${d.id}",
        "${d.last} ${d.first} ${d.middle}", "doctor", "telemedicine", obj("doctorF" to d.last, "doctorI" to d.first, "doctorO" to d.middle,
            "doctorSpecialities" to d.specs.joinToString { id -> specs.first { it.id == id }.name }, "eventStartDate" to fmt(a.slot.from), "id" to a.id.toString()))
        .also { a.dialog = it; message(it, "system", "Система", "system", "Консультация назначена на ${a.slot.from.toLocalDate()}", system = true) }
}

private fun parseTime(v: Any?): OffsetDateTime? = (v as? String)?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() }
private fun parseDay(v: String?): LocalDate? = v?.take(10)?.let { runCatching { LocalDate.parse(it) }.getOrNull() }

@Suppress("UNCHECKED_CAST")
private fun Call.filters(): List<Map<String, Any?>> {
    val f = body["filter"] as? Map<String, Any?> ?: return emptyList()
    return listOf(f) + (f["operands"] as? List<Map<String, Any?>>).orEmpty()
}

private fun Call.doctor(id: Any?) = s.doctors.firstOrNull { it.id == id.int() } ?: err(404, "Врач не найден")
/** Event -1 is what the app asks for about a call answered in the foreground: the consultation whose call rings. */
private fun Call.ringingOr(id: Int?) = if (id == -1) s.ringing?.id else id
private fun Call.appt(id: Any?) = s.appointments.firstOrNull { it.id == ringingOr(id.int()) && it.user == user } ?: err(404, "Запись не найдена")
private fun Call.event() = s.events.firstOrNull { it.id == ringingOr(p("id").toIntOrNull()) && it.user == user } ?: err(404, "Событие не найдено")

@Suppress("UNCHECKED_CAST")
fun Routes.medRoutes() {
    on("GET", "med", "v1/user/flow") { ok(s.userFlow) }
    on("GET", "med", "v1/user/documents") { ok(obj("userDocuments" to s.signedDocs[user.id].orEmpty().map { it + ("url" to "${s.base}files/${it["file"]}") })) }
    on("POST", "med", "v2/doctors/findDoctors") {
        val types = body["appointmentTypes"] as? List<String> ?: listOf("teleconsultation")
        val spec = body["specialityId"].int()?.takeIf { it > 0 }
        val interval = body["appointmentInterval"] as? Map<String, Any?>
        val from = parseTime(interval?.get("from")); val to = parseTime(interval?.get("to"))
        val byField = filters().groupBy { it["field"] as? String }
        var list = s.doctors.filter { d ->
            (spec == null || spec in d.specs) && (body["showDoctorsWithoutSchedules"] == true || s.freeSlots(d).any {
                it.type in types && (from == null || it.from >= from) && (to == null || it.from <= to)
            }) && byField.all { (field, fs) ->
                fs.any { f ->
                    val v = f["value"].toString()
                    when (field) {
                        "experience" -> d.experience > (v.toIntOrNull() ?: 0)
                        "clinics.id" -> v.toIntOrNull() in d.clinics
                        "gender" -> d.gender.equals(v, true)
                        else -> true
                    }
                }
            }
        }
        (body["sorts"] as? List<Map<String, Any?>>)?.firstOrNull()?.let { sort ->
            list = when (sort["field"]) {
                "experience" -> list.sortedBy { it.experience }
                "nearestScheduleItem.cost.amount" -> list.sortedBy { d -> s.nearestSlot(d)?.cost }
                else -> list.sortedBy { d -> s.nearestSlot(d)?.from }
            }.let { if (sort["type"] == "desc") it.reversed() else it }
        }
        ok(pageOf(list.map { s.doctorJson(it) }, body["pageNumber"].int(), body["pageSize"].int()))
    }
    on("POST", "med", "v1/doctors/findDoctor") {
        val d = doctor(body["id"])
        ok(s.doctorJson(d))
    }
    on("POST", "med", "v1/symptoms") { ok(s.symptoms) }
    on("POST", "med", "v1/doctors/findSpecialities") {
        val types = body["appointmentTypes"] as? List<String> ?: listOf("teleconsultation")
        val bySymptoms = (body["symptomIds"] as? List<Any?>).orEmpty().flatMap { s.symptomSpecs[it.int()].orEmpty() }.toSet()
        val items = s.specs.filter { bySymptoms.isEmpty() || it.id in bySymptoms }.mapNotNull { sp ->
            val count = s.doctors.count { d -> sp.id in d.specs && s.freeSlots(d).any { it.type in types } }
            if (count == 0) null else obj("speciality" to s.specJson(sp), "doctorsCount" to count)
        }
        ok(obj("items" to items))
    }
    on("GET", "med", "v3/doctors/{id}/slots/schedule") {
        val d = doctor(p("id"))
        val from = parseDay(q("intervalFrom")) ?: s.today; val to = parseDay(q("intervalTo")) ?: from.plusDays(14)
        val clinicId = q("clinicId")?.toIntOrNull()
        // The date screen of both the online and the offline flow asks without a clinic: all the doctor's free slots.
        val free = s.freeSlots(d).filter { clinicId == null || it.clinic.id == clinicId }
        ok(obj("dateItems" to generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.take(62)
            .map { day -> obj("date" to day.toString(), "hasSlots" to free.any { it.from.toLocalDate() == day }) }.toList()))
    }
    on("GET", "med", "v3/doctors/{id}/slots/{date}") {
        val d = doctor(p("id"))
        val day = parseDay(p("date")) ?: err(400, "Некорректная дата")
        val clinicId = q("clinicId")?.toIntOrNull()
        ok(obj("timeSlots" to s.freeSlots(d).filter { it.from.toLocalDate() == day && (clinicId == null || it.clinic.id == clinicId) }.map {
            obj("id" to it.id, "from" to s.fmtUtc(it.from), "to" to s.fmtUtc(it.to),
                "clinic" to s.clinicShort(it.clinic), "appointmentCost" to s.cost(it.cost))
        }))
    }
    on("POST", "med", "v1/appointments") {
        val slot = s.slots.firstOrNull { it.id == body["scheduleItemId"].int() } ?: return@on conflict("50003", "Свободного времени нет")
        if (slot.appointment != null) return@on conflict("50002", "Это время уже занято")
        if (slot.from <= s.now()) return@on conflict("50004", "Запись на это время невозможна")
        if (s.appointments.any { it.user == user && it.state in ACTIVE && it.slot.doctor == slot.doctor && it.slot.from.toLocalDate() == slot.from.toLocalDate() })
            return@on conflict("50010", "Вы уже записаны к этому врачу на этот день")
        val a = Appointment(s.next(), slot, user, body["attributes"] as? List<Any?> ?: emptyList())
        // A med package or support program that the user has pays for the consultation.
        a.covered = a.attributes.any { at -> (at as? Map<String, Any?>)?.get("type") in setOf("medpackage", "medpackagePolicy", "psp") &&
            ((at as Map<String, Any?>)["parameters"] as? List<Map<String, Any?>>).orEmpty().any { p -> s.packs.any { it.user == user && (it.id == p["value"] || it.policy == p["value"]) } || s.psps.any { it.id == p["value"] } } }
        if (!a.needsPayment) a.state = "confirmed"
        s.book(a)
        ok(obj("appointment" to s.appointmentJson(a), "expiresAt" to if (a.needsPayment) s.fmt(s.now().plusMinutes(15)) else null))
    }
    on("POST", "med", "v1/appointments/cancel") {
        val a = appt(body["id"])
        if (a.state !in ACTIVE) err(400, "Запись уже отменена или завершена")
        if ((body["cancelReasonIds"] as? List<*>).isNullOrEmpty()) err(400, "Укажите причину отмены")
        a.state = "canceled"; a.slot.appointment = null; a.refund = if (a.paid) "succeed" else null
        a.dialog?.let { b.hubs.dialogFinished(it.id) }
        ok(obj("invoiceId" to if (a.paid) a.paymentId else null, "refundStatus" to a.refund))
    }
    on("GET", "med", "v1/appointments/{id}/cancel/reasons") { ok(obj("cancelReasons" to s.cancelReasons)) }
    on("POST", "med", "v2/appointments/invoice") {
        val a = appt(body["appointmentId"])
        if (!a.needsPayment || a.paid) err(400, "Запись не требует оплаты")
        if (a.state !in ACTIVE) err(400, "Запись отменена")
        ok(obj("redirectTo" to "${s.base}pay/${a.paymentId}", "paymentId" to a.paymentId))
    }
    on("GET", "med", "v3/appointments/{id}/attributes") {
        val a = appt(p("id"))
        ok(obj("appointmentType" to a.slot.type, "programTag" to null, "attributes" to emptyList<Any>()))
    }
    on("POST", "med", "v2/events") {
        val f = body
        val now = s.now()
        fun ids(k: String) = (f[k] as? List<Any?>)?.map { it.toString() }
        val types = ids("appointmentTypes"); val diag = ids("diagnosticTypeIds"); val lab = ids("laboratoryTypeIds"); val spec = ids("specialityIds")
        val from = parseTime(f["from"]) ?: parseDay(f["from"] as? String)?.atStartOfDay()?.atOffset(s.zone)
        val to = parseTime(f["to"]) ?: parseDay(f["to"] as? String)?.plusDays(1)?.atStartOfDay()?.atOffset(s.zone)
        val list = s.events.filter { e ->
            val a = e.appointment
            val future = e.date > now && (a == null || a.state in ACTIVE)
            e.user == user && a?.state != "canceled" &&
                (f["isFuture"] == null || f["isFuture"] == future) && (f["isViewed"] == null || f["isViewed"] == e.viewed) &&
                (from == null || e.date >= from) && (to == null || e.date < to) &&
                (listOf(types, diag, lab, spec).all { it.isNullOrEmpty() } ||
                    types.orEmpty().any { it == e.type || it == a?.slot?.type } ||
                    (e.type == "diagnostic" && diag.orEmpty().contains(e.protocol?.get("typeId"))) ||
                    (e.type == "laboratoryTest" && lab.orEmpty().contains(e.protocol?.get("typeId"))) ||
                    (a != null && a.slot.doctor.specs.any { it.toString() in spec.orEmpty() }))
        }.sortedBy { it.date }.let { if (f["isFuture"] == true) it else it.reversed() }
        ok(pageOf(list.map { s.eventJson(it) }, f["pageNumber"].int(), f["pageSize"].int()))
    }
    on("GET", "med", "v2/events/filters") {
        ok(obj("diagnosticTypes" to listOf(obj("id" to "us", "name" to "УЗИ"), obj("id" to "xray", "name" to "Рентген")),
            "laboratoryTypes" to listOf(obj("id" to "blood", "name" to "Анализы крови"), obj("id" to "urine", "name" to "Анализы мочи")),
            "specialities" to s.specs.map { obj("id" to it.id, "name" to it.name) },
            "filterItems" to s.psps.filter { !it.custom }.map { obj("type" to "psp", "value" to it.tag, "name" to it.title) }))
    }
    on("GET", "med", "v2/events/active") {
        val clinicId = q("clinicId")?.toIntOrNull()
        // The user's teleconsultations under way: started, their chat not finished.
        val list = s.events.filter { e -> val a = e.appointment; e.user == user && a != null && a.state in ACTIVE && a.slot.type == "teleconsultation" && a.slot.from <= s.now() &&
            a.dialog?.finished == false && (clinicId == null || a.slot.clinic.id == clinicId) }.sortedBy { it.date }.map { s.eventJson(it) }
        ok(obj("medicalEvents" to list, "items" to list))
    }
    on("GET", "med", "v2/events/{id}") {
        val e = event()
        ok(obj("medicalEvent" to s.eventJson(e), "event" to s.eventJson(e)))
    }
    on("GET", "med", "v1/events/{id}/appointment") {
        val a = event().appointment ?: err(404, "Событие не найдено")
        val d = a.slot.doctor
        ok(obj("eventId" to a.id, "doctorName" to d.first, "doctorMiddleName" to d.middle, "doctorLastName" to d.last, "doctorImageUrl" to null,
            "doctorSpecialities" to d.specs.map { id -> s.specs.first { it.id == id }.name }, "from" to s.fmt(a.slot.from), "to" to s.fmt(a.slot.to)))
    }
    on("POST", "med", "v1/events/{id}/view") {
        val e = event()
        e.viewed = true; done()
    }
    on("GET", "med", "v1/events/{id}/protocol/files") {
        val e = event()
        val pr = e.protocol ?: return@on ok(emptyList<Any>())
        val lines = listOf(e.title, "Дата: ${e.date.toLocalDate()}", "Заключение: ${pr["conclusion"] ?: "-"}") +
            (pr["params"] as? List<Map<String, Any?>>).orEmpty().map { "${it["name"]}: ${it["formattedResult"]}" }
        // One file per protocol: the viewer looks the listed file up again by its id.
        val f = s.files.values.firstOrNull { it.name == "protocol-${e.id}.pdf" } ?: s.file("protocol-${e.id}.pdf", "application/pdf", pdf(lines))
        ok(listOf(obj("id" to f.id, "reference" to s.fileUrl(f), "name" to f.name, "createDate" to s.fmt(s.now()), "contentType" to f.type)))
    }
    on("GET", "med", "v1/clinics/{id}") {
        val c = s.clinics.firstOrNull { it.id == p("id").toIntOrNull() } ?: err(404, "Клиника не найдена")
        ok(obj("id" to c.id, "name" to c.name, "address" to c.address, "phones" to listOf(c.phone), "coords" to s.coords(c.lat, c.lon),
            "workHours" to listOf("monday", "tuesday", "wednesday", "thursday", "friday", "saturday").map {
                obj("dayOfWeek" to it, "from" to "1970-01-01T08:00:00+03:00", "to" to "1970-01-01T20:00:00+03:00")
            },
            "metroStations" to listOf(obj("name" to c.metro, "coords" to s.coords(c.mlat, c.mlon))), "nearestMetroStation" to obj("name" to c.metro, "coords" to s.coords(c.mlat, c.mlon))))
    }
    on("POST", "med", "v1/clinics/find") {
        val spec = body["specialityId"].int()?.takeIf { it > 0 }
        val types = body["appointmentTypes"] as? List<String> ?: listOf("personalVisit")
        ok(obj("items" to s.clinics.mapNotNull { c ->
            val free = s.slots.filter { it.clinic == c && it.appointment == null && it.from > s.now() && it.type in types && (spec == null || spec in it.doctor.specs) }
            val first = free.minByOrNull { it.from } ?: return@mapNotNull null
            obj("id" to c.id, "name" to c.name, "coords" to s.coords(c.lat, c.lon), "doctorsCount" to free.map { it.doctor }.distinct().size,
                "nearestScheduleItem" to obj("time" to obj("from" to s.fmt(first.from), "to" to s.fmt(first.to)), "cost" to s.cost(first.cost)))
        }))
    }
    on("GET", "med", "v1/dashboard/products") {
        ok(obj("products" to listOf(obj("id" to "atlas-1", "title" to "Генетический тест «Здоровье»", "link" to "${s.base}pages/articles/atlas-1",
            "illustration" to obj("images" to listOf(s.image("${s.base}files/atlas.png"))), "priceOffer" to obj("price" to s.cost(19900.0), "hasDiscount" to true,
                "inactivePrice" to s.cost(24900.0))))))
    }
    on("GET", "med", "v1/dashboard/checkups") {
        ok(obj("checkups" to listOf(obj("id" to "chk-1", "title" to "Check-up «Сердце»", "illustration" to obj("images" to listOf(s.image("${s.base}files/checkup.png"))),
            "priceOffer" to obj("price" to s.cost(8900.0), "hasDiscount" to false)))))
    }
    on("GET", "med", "v1/dashboard/health-services") {
        ok(obj("healthServices" to listOf(obj("code" to "personalVisit", "isAvailable" to ("offlineAppointment" in s.features)),
            obj("code" to "teleconsultation", "isAvailable" to ("telemedicine" in s.features)))))
    }
    on("GET", "med", "v1/dashboard/checkup/{id}") {
        if (p("id") != "chk-1") err(404, "Программа не найдена")
        ok(obj("id" to "chk-1", "backgroundColor" to "#FDECEC", "title" to "Check-up «Сердце»", "description" to "Комплексное обследование сердечно-сосудистой системы",
            "illustration" to obj("images" to listOf(s.image("${s.base}files/checkup.png"))), "priceOffer" to obj("price" to s.cost(8900.0), "hasDiscount" to false),
            "location" to obj("address" to s.clinics[1].address, "name" to s.clinics[1].name, "phone" to s.clinics[1].phone, "schedule" to "Пн–Сб 8:00–20:00"),
            "blocks" to listOf(obj("title" to "Что входит", "type" to "list", "illustration" to obj("images" to listOf(s.image("${s.base}files/checkup-list.png"))),
                "elements" to listOf(obj("title" to "ЭКГ", "description" to "Электрокардиограмма в покое"), obj("title" to "Консультация кардиолога", "description" to "Разбор результатов"))))))
    }
    on("GET", "med", "v1/dashboard/stories/feed") { ok(obj("feed" to "main", "tags" to listOf("main", if (s.packs.any { it.user == user }) "medpack" else "b2c"))) }
    on("GET", "med", "v1/orders/positions") {
        val types = q("serviceTypes")?.split(',')?.filter { it.isNotBlank() }; val st = q("orderPositionStatuses")?.split(',')?.filter { it.isNotBlank() }
        ok(obj("items" to s.orders.filter { (types.isNullOrEmpty() || it["serviceType"] in types) && (st.isNullOrEmpty() || it["status"] in st) }))
    }
    on("GET", "med", "v2/consultations/{id}/qualities") { ok(obj("qualities" to s.qualities)) }
    on("POST", "med", "v2/consultations/{id}/quality-control") {
        val a = appt(p("id"))
        val stars = body["star_count"].int() ?: 0
        val options = (body["quality_option_ids"] as? List<Any?>).orEmpty().map { it.int() }
        if (stars !in 1..5) err(400, "Оценка должна быть от 1 до 5")
        val allowed = (s.qualities[stars - 1]["quality_options"] as List<Map<String, Any?>>).map { it["id"] }
        if (options.any { it !in allowed }) err(400, "Неизвестный вариант ответа")
        if (a.state != "completed") err(400, "Консультация ещё не завершена")
        if (a.rating != null) err(409, "Оценка уже отправлена")
        a.rating = obj("stars" to stars, "options" to options); done()
    }
    on("GET", "med", "v2/consultations/{id}/chat/id") {
        val a = appt(p("id"))
        ok(obj("dialogId" to s.consultationDialog(a).id))
    }
    on("GET", "med", "v2/telemedicine/consultations/{id}/login-data") {
        appt(p("id"))
        ok(obj("uri" to user.callUri))
    }
    on("POST", "med", "v2/telemedicine/consultations/{id}/token") {
        val key = body["login_key"] as? String ?: err(400, "Не передан login_key")
        ok(obj("token" to user.callToken(key)))
    }
    on("GET", "med", "v2/telemedicine/consultations/{id}/conference") {
        val a = appt(p("id"))
        if (a.slot.type != "teleconsultation" || a.state !in ACTIVE) err(400, "Видеосвязь недоступна для этой записи")
        ok(obj("id" to "conf-${a.id}", "role" to "patient", "me" to "patient-${user.id}", "interlocutor" to "doctor-${a.slot.doctor.id}"))
    }
    on("GET", "superapp", "v1/{type}/symptoms") { jsonResponse(200, obj("symptoms" to s.symptoms)) }
    on("GET", "config", "v1/documents", auth = false) {
        ok(obj("consentTemplate" to "${s.base}files/consent.pdf", "userAgreement" to "${s.base}files/agreement.pdf"))
    }
    on("GET", "config", "v1/CheckAppVersion", auth = false) {
        val v = r.getHeader("X-App-Version") ?: err(400, "Не передан заголовок X-App-Version")
        fun parts(x: String) = x.split('.').map { it.toIntOrNull() ?: 0 }
        fun less(a: String, b: String): Boolean {
            val x = parts(a); val y = parts(b)
            for (i in 0 until maxOf(x.size, y.size)) { val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }; if (d != 0) return d < 0 }
            return false
        }
        val status = when { less(v, s.minAppVersion) -> "deprecated"; less(v, s.actualAppVersion) -> "lessThanActual"; else -> "actual" }
        ok(obj("applicationStatus" to status, "releaseStoriesId" to null, "isSoftUpdate" to (status == "lessThanActual"),
            "softUpdateText" to if (status == "lessThanActual") "Доступна новая версия ${s.actualAppVersion}" else null))
    }
    on("GET", "config", "v1/featureFlags", auth = false) { ok(obj("features" to s.features)) }
}
