// Stand-in for the app's backend: the MEDPACS host (med packages and their activation, referrals,
// guarantee letters and pre-orders with clinics and cities, future and past events, emergency and
// planned hospitalization, drug insurance, the med-pack chats).
package ru.briratec.backend

import okhttp3.MultipartReader

/**
 * Serves the med-package routes from the shared store, and scopes packs, referrals and letters to
 * the calling user through the pack's owner. Activating a certificate sets that owner and the
 * active status, and the other routes then find the pack by policy number or id. Booking a
 * referral creates a letter linked both ways with it, and cancelling removes the letter and clears
 * that link. Letters count as future or past events by their used flag and by their start against
 * now. Lists are paged 1-based, 20 per page by default.
 */
private fun Store.packJson(m: MedPack): Map<String, Any?> {
    val attr = listOf(obj("type" to "medpackage", "parameters" to listOf(obj("type" to "id", "value" to m.id)), "externalId" to m.id))
    return obj("id" to m.id, "name" to m.name, "companyName" to m.company, "expirationDate" to "${today.plusDays(300)}T00:00:00",
        "sections" to m.sections, "icon" to "${base}files/icon-${m.id}.png", "status" to m.status, "policyNumber" to m.policy,
        "searchDoctorsAttributes" to attr, "createAppointmentAttributes" to attr)
}

private fun Store.referralJson(r: Referral) = obj("id" to r.id, "policyNumber" to r.pack.policy, "createdAt" to fmt(r.created),
    "expirationDate" to fmt(r.created.plusDays(30)), "doctor" to obj("id" to "d-101", "firstName" to "Анна", "lastName" to "Смирнова", "middleName" to "Викторовна"),
    "roleName" to r.role, "referralName" to r.name, "referralType" to r.type, "description" to r.description,
    "referralResourceUri" to "${base}files/${r.id}.pdf", "medicalDescription" to r.description, "canAppointmentBeEdited" to (r.letter != null),
    "hiddenByPatient" to r.hidden)

private fun Store.mpClinicJson(c: MpClinic) = obj("id" to c.id, "cityId" to c.cityId, "name" to c.name, "address" to c.address, "phone" to c.phone,
    "geoLat" to c.lat, "geoLon" to c.lon, "website" to "https://example.com/${c.id}")

/** The id of the letter's guarantee info or pre-order: the one the app cancels and marks used by. */
private val Letter.infoId get() = if (preorder) "pre-$id" else "gi-$id"

private fun Store.letterJson(l: Letter): Map<String, Any?> {
    val c = l.clinic
    val period = obj("id" to l.infoId, "externalId" to "ПЗ-${l.id.filter { it.isDigit() }}", "startDate" to fmt(l.start), "endDate" to fmt(l.start.plusDays(14)))
    return obj("id" to l.id, "title" to l.referral.name, "referralType" to l.referral.type,
        "referral" to obj("code" to l.referral.id, "name" to l.referral.name, "medicalDescription" to l.referral.description),
        "guaranteeInfo" to if (l.preorder) null else obj("id" to l.infoId, "emailNumber" to "ГП-${l.id.filter { it.isDigit() }}", "startDate" to fmt(l.start),
            "endDate" to fmt(l.start.plusDays(30)), "downloadLink" to "${base}files/letter-${l.id}.pdf", "downloadAvailable" to true, "usedByPatient" to l.used),
        "preOrderInfo" to if (l.preorder) period else null,
        "clinic" to obj("name" to c.name, "phone" to c.phone, "address" to c.address, "city" to cities.first { it.id == c.cityId }.name,
            "phones" to listOf(obj("number" to c.phone, "isMain" to true, "description" to "Регистратура")), "website" to "https://example.com/${c.id}",
            "geoLat" to c.lat, "geoLon" to c.lon),
        "interval" to obj("start" to fmt(l.start), "end" to fmt(l.start.plusHours(1))), "canBeCancelled" to !l.used, "policyNumber" to l.referral.pack.policy,
        "eventText" to "Запись по направлению: ${l.referral.name}", "eventPrepareText" to if (l.referral.type == "analysis") "Сдавать натощак" else null,
        "eventTextInformation" to obj("descriptionTextHtml" to "<p>${l.referral.description}</p>"))
}

private fun Call.myPack(policy: String?) = s.packs.firstOrNull { it.user == user && (policy == null || it.policy == policy || it.id == policy) }
private fun Call.myLetters() = s.letters.filter { it.referral.pack.user == user }

private fun Call.chatFor(kind: String, policy: String): Dialog? {
    val pack = myPack(policy) ?: return null
    val (type, title, worker, role) = when (kind) {
        "oncallpediatrist" -> listOf("withMedpackagePediatrist", "Дежурный педиатр", "Педиатр Ирина", "onlinePediatrist")
        "oncalldoctor" -> listOf("withMedpackageDoctorAssistant", "Дежурный врач", "Врач Сергей", "medpackageDoctor")
        else -> listOf("withMedpackageAssistant", "Медконсьерж", "Консьерж Алина", "medpackageAssistant")
    }
    return s.dialog("dlg-$kind-${pack.id}", type, title, user, "w-$kind", worker, role, "medpackages",
        obj("id" to pack.id, "name" to pack.name, "type" to "medpackage", "externalPhone" to "+78005553535"))
}

@Suppress("UNCHECKED_CAST")
fun Routes.medPackRoutes() {
    on("GET", "medpacs", "v2/medicalpackage") { ok(s.packs.filter { it.user == user }.map { s.packJson(it) }) }
    on("POST", "medpacs", "v1/medicalpackage") {
        val cert = (body["certificate"] as? String)?.trim()?.uppercase()
        val pack = s.packs.firstOrNull { it.id == s.certificates[cert] }
        when {
            cert.isNullOrEmpty() -> ok(obj("certificateValue" to cert, "issues" to listOf("Введите номер сертификата"), "success" to false))
            pack == null -> ok(obj("certificateValue" to cert, "issues" to listOf("Сертификат не найден"), "success" to false))
            pack.user != null -> ok(obj("certificateValue" to cert, "issues" to listOf("Сертификат уже активирован"), "success" to false))
            else -> { pack.user = user; pack.status = "active"; ok(obj("certificateValue" to cert, "issues" to emptyList<String>(), "success" to true)) }
        }
    }
    on("GET", "medpacs", "v1/medicalpackage/{id}/onboarding") {
        ok(obj("onboardingFeatureTypes" to (myPack(p("id")) ?: err(404, "Пакет не найден")).onboarding))
    }
    on("GET", "medpacs", "v1/medicalpackage/{id}/details") {
        val m = myPack(p("id")) ?: err(404, "Пакет не найден")
        ok(obj("medpackageId" to m.id, "featureDetails" to m.sections.flatMap { it["features"] as List<Any?> },
            "descriptionAttachment" to obj("id" to "att-${m.id}", "name" to "Условия программы ${m.name}.pdf", "uri" to "${s.base}files/medpack-${m.id}.pdf")))
    }
    on("GET", "medpacs", "v1/user/me") {
        val pr = user.profile
        ok(obj("name" to pr["given_name"], "middleName" to pr["middle_name"], "lastName" to pr["family_name"], "gender" to pr["gender"],
            "birthdate" to (pr["birthdate"] as? String)?.let { it.take(10) + "T00:00:00" }, "mobilePhone" to "+${user.phone}", "email" to pr["contact_email"], "city" to "Москва"))
    }
    on("GET", "medpacs", "v2/referral") {
        val policy = q("policyNumber")
        ok(obj("issuedReferrals" to s.referrals.filter { it.pack.user == user && (policy == null || it.pack.policy == policy) }.map { s.referralJson(it) }))
    }
    on("PATCH", "medpacs", "v1/referral/{id}/visibility") {
        val r = s.referrals.firstOrNull { it.id == p("id") && it.pack.user == user } ?: err(404, "Направление не найдено")
        r.hidden = body.values.firstOrNull { it is Boolean } as? Boolean ?: err(400, "Не передан признак скрытия")
        done()
    }
    on("GET", "medpacs", "v1/referral/{id}") {
        val r = s.referrals.firstOrNull { it.id == p("id") && it.pack.user == user } ?: err(404, "Направление не найдено")
        ok(obj("id" to r.id, "createdAt" to s.fmt(r.created), "expirationDate" to s.fmt(r.created.plusDays(30)), "referralType" to r.type,
            "referralName" to r.name, "medicalDescription" to r.description, "canAppointmentBeEdited" to (r.letter != null)))
    }
    on("GET", "medpacs", "v1/preOrder/cancel-reasons") { ok(obj("cancelReasons" to s.letterCancelReasons)) }
    on("GET", "medpacs", "v1/guaranteeinfo/cancel-reasons") { ok(obj("cancelReasons" to s.letterCancelReasons)) }
    for ((path, preorder) in listOf("v1/preOrder/{id}/cancel" to true, "v1/guaranteeinfo/{id}/cancel" to false)) on("POST", "medpacs", path) {
        val l = myLetters().firstOrNull { it.infoId == p("id") && it.preorder == preorder }
            ?: return@on if (preorder) conflict("preorder_not_found", "Предзаказ не найден") else fail(404, "Гарантийное письмо не найдено")
        val reason = s.letterCancelReasons.firstOrNull { it["type"] == body["cancelReasonType"] } ?: err(400, "Укажите причину отмены")
        if (reason["isCommentNecessary"] == true && (body["comment"] as? String).isNullOrBlank()) err(400, "Опишите причину отмены")
        if (l.used) err(400, "Письмо уже использовано")
        s.letters -= l; l.referral.letter = null
        done()
    }
    on("GET", "medpacs", "v1/city/last-referred") {
        val c = myLetters().lastOrNull()?.let { l -> s.cities.first { it.id == l.clinic.cityId } } ?: s.cities.first()
        ok(obj("id" to c.id, "name" to c.name, "geoLat" to c.lat, "geoLon" to c.lon))
    }
    on("GET", "medpacs", "v1/city") {
        val found = s.cities.filter { it.name.contains(q("search").orEmpty(), true) }.map { obj("id" to it.id, "name" to it.name, "geoLat" to it.lat, "geoLon" to it.lon) }
        ok(pageOf(found, q("pageNumber")?.toIntOrNull(), q("pageSize")?.toIntOrNull()))
    }
    on("GET", "medpacs", "v1/clinic") {
        fun d(k: String) = q(k)?.toDoubleOrNull()
        val (la1, la2, lo1, lo2) = listOf(d("geoLatFrom"), d("geoLatTo"), d("geoLonFrom"), d("geoLonTo"))
        val found = s.mpClinics.filter { c ->
            (q("search").isNullOrEmpty() || c.name.contains(q("search")!!, true) || c.address.contains(q("search")!!, true)) &&
                (q("cityId").isNullOrEmpty() || c.cityId == q("cityId")) && (q("referralType").isNullOrEmpty() || q("referralType") in c.types) &&
                (la1 == null || c.lat >= la1) && (la2 == null || c.lat <= la2) && (lo1 == null || c.lon >= lo1) && (lo2 == null || c.lon <= lo2)
        }.map { s.mpClinicJson(it) }
        ok(pageOf(found, q("pageNumber")?.toIntOrNull(), q("pageSize")?.toIntOrNull()))
    }
    on("POST", "medpacs", "v1/appointment/offline") {
        val r = s.referrals.firstOrNull { it.id == body["referralId"] && it.pack.user == user } ?: err(404, "Направление не найдено")
        r.letter?.let { return@on ok(s.letterJson(it)) }
        val c = s.mpClinics.firstOrNull { it.id == body["clinicId"] } ?: err(404, "Клиника не найдена")
        if (r.type !in c.types) return@on conflict("service_not_provided", "Клиника не оказывает эту услугу")
        val l = Letter("gl-${s.next()}", r, c, r.type == "analysis", s.at(s.today.plusDays(3), 10))
        r.letter = l; s.letters += l
        ok(s.letterJson(l))
    }
    on("PUT", "medpacs", "v1/appointment/offline/{referralId}") {
        val l = myLetters().firstOrNull { it.referral.id == p("referralId") } ?: err(404, "Запись по направлению не найдена")
        val c = s.mpClinics.firstOrNull { it.id == body["clinicId"] } ?: err(404, "Клиника не найдена")
        if (l.referral.type !in c.types) return@on conflict("service_not_provided", "Клиника не оказывает эту услугу")
        l.clinic = c
        ok(s.letterJson(l))
    }
    on("PATCH", "medpacs", "v1/guaranteeinfo/{id}/usage") {
        val l = myLetters().firstOrNull { it.infoId == p("id") } ?: err(404, "Гарантийное письмо не найдено")
        l.used = body["use"] == true; done()
    }
    on("GET", "medpacs", "v2/events/future") {
        ok(myLetters().filter { !it.used && it.referral.pack.policy == q("policyNumber") && it.start > s.now() }.map { s.letterJson(it) })
    }
    on("GET", "medpacs", "v1/events/future/by-sid") { ok(myLetters().filter { !it.used && it.start > s.now() }.map { s.letterJson(it) }) }
    on("GET", "medpacs", "v1/events/past") {
        ok(myLetters().filter { (it.used || it.start <= s.now()) && it.referral.pack.policy == q("policyNumber") }.map { s.letterJson(it) })
    }
    on("GET", "medpacs", "v1/events/{id}") { ok(s.letterJson(myLetters().firstOrNull { it.id == p("id") } ?: err(404, "Событие не найдено"))) }
    on("POST", "medpacs", "v1/plannedHospitalization") {
        val boundary = r.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) err(400, "Ожидается multipart/form-data")
        val fields = mutableMapOf<String, Any?>(); val names = mutableListOf<String>()
        MultipartReader(r.body.clone(), boundary).use { mr ->
            while (true) {
                val part = mr.nextPart() ?: break
                val disp = part.headers["Content-Disposition"].orEmpty()
                val name = Regex("name=\"([^\"]*)\"").find(disp)?.groupValues?.get(1) ?: continue
                val file = Regex("filename=\"([^\"]*)\"").find(disp)?.groupValues?.get(1)
                if (file != null) names += s.file(file, part.headers["Content-Type"] ?: "application/octet-stream", part.body.readByteArray()).name
                else fields[name] = part.body.readUtf8()
            }
        }
        val missing = listOf("policyNumber", "phoneNumber", "plannedHospitalizationCity", "email").filter { (fields[it] as? String).isNullOrBlank() }
        if (missing.isNotEmpty()) err(400, "Не заполнены поля: ${missing.joinToString()}")
        if (myPack(fields["policyNumber"] as String) == null) err(400, "Полис не найден")
        s.hospitalizations += fields + ("files" to names)
        done()
    }
    on("GET", "medpacs", "v1/feature/emergencyHospitalization") {
        myPack(q("policyNumber")) ?: err(404, "Полис не найден")
        ok(obj("phoneNumber" to "+78005553535"))
    }
    on("POST", "medpacs", "v1/feature/emergencyHospitalization") {
        val m = myPack(q("policyNumber")) ?: err(404, "Полис не найден")
        s.emergencyCalls += obj("policy" to m.policy, "medpackageId" to q("medpackageId"), "at" to s.fmt(s.now()), "phone" to user.phone)
        ok(obj("phoneNumber" to "+78005553535"))
    }
    on("GET", "medpacs", "v1/insurance/drugs/{policy}") {
        myPack(p("policy")) ?: err(404, "Полис не найден")
        ok(obj("name" to "Лекарственное страхование", "description" to "Компенсация до 20 000 ₽ на лекарства по назначению врача",
            "chatUrl" to "${s.base}pages/articles/drugs-insurance", "noteUrl" to "${s.base}files/drugs-insurance.pdf"))
    }
    for (kind in listOf("oncallpediatrist", "oncalldoctor", "medconcierge")) on("GET", "medpacs", "v1/chat/$kind/{policy}/id") {
        val d = chatFor(kind, p("policy")) ?: err(404, "Полис не найден")
        q("referralName")?.takeIf { it.isNotBlank() && kind == "medconcierge" }?.let { name ->
            val text = listOfNotNull("Прошу записать: $name", q("speciality")?.takeIf { it.isNotBlank() }, q("doctorFio")?.takeIf { it.isNotBlank() },
                q("appointmentPlanDate")?.takeIf { it.isNotBlank() }?.let { "$it ${q("appointmentPlanTime").orEmpty()}".trim() },
                q("appointmentPlanAddress")?.takeIf { it.isNotBlank() }).joinToString(", ")
            if (d.messages.lastOrNull()?.text != text) s.message(d, user.id, user.profile["given_name"].toString(), "patient", text)
        }
        ok(obj("dialogId" to d.id))
    }
}

fun pageOf(items: List<Any?>, page: Int?, size: Int?): Map<String, Any?> {
    val per = (size ?: 20).coerceAtLeast(1); val n = (page ?: 1).coerceAtLeast(1)
    return obj("items" to items.drop((n - 1) * per).take(per), "pageNumber" to n, "perPage" to per, "total" to items.size, "pagesTotal" to (items.size + per - 1) / per)
}
