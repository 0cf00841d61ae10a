// Stand-in for the app's backend: the in-memory store and its seed data (a user, doctors with free
// slots, clinics, med packs with referrals, medical events, chats, support programs, courses,
// pillbox and indicators). Every route changes or reads this state; nothing is answered from a fixed
// text.
package ru.briratec.backend

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import com.melbevex.sdk.Melbevex
import okhttp3.HttpUrl.Companion.toHttpUrl

class User(val id: String, var phone: String, val profile: MutableMap<String, Any?>, val created: OffsetDateTime) {
    var device: Map<String, Any?>? = null
    /** The user's login on the call SDK. */
    val callUri get() = "patient-$id@superapp.voximplant.com"
    /** The one-time call login token for [key], signed as the call SDK stand-in checks it. */
    fun callToken(key: String) = Melbevex.sign("$callUri:$key")
}

class Session(val user: User, var access: String, var refresh: String, var expires: Long)

class LoginFlow(val challenge: String, val clientId: String) { var user: User? = null; var phone: String? = null }

class Mfa(val token: String, val flow: LoginFlow, val pending: MutableList<String>) {
    var code: String? = null; var authenticator: String? = null; var sms: String? = null; var attempts = 0
}

class Clinic(val id: Int, val name: String, val address: String, val lat: Double, val lon: Double, val phone: String, val metro: String, val mlat: Double, val mlon: Double)
class Spec(val id: Int, val code: String, val name: String)
class Doctor(val id: Int, val last: String, val first: String, val middle: String, val gender: String, val specs: List<Int>, val clinics: List<Int>,
             val experience: Int, val degree: String, val about: String, val price: Double)

class Slot(val id: Int, val doctor: Doctor, val clinic: Clinic, val from: OffsetDateTime, val type: String, val cost: Double) {
    var appointment: Appointment? = null
    val to: OffsetDateTime get() = from.plusMinutes(30)
}

class Appointment(val id: Int, val slot: Slot, val user: User, val attributes: List<Any?>) {
    var state = "new"; var paid = false; var covered = false; var dialog: Dialog? = null; var rating: Map<String, Any?>? = null; var refund: String? = null
    val paymentId = "pay-$id"
    val needsPayment get() = slot.cost > 0 && slot.type == "teleconsultation" && !covered
}

class MedEvent(val id: Int, val user: User, val type: String, val title: String, val date: OffsetDateTime, val appointment: Appointment? = null,
               val protocol: Map<String, Any?>? = null) { var viewed = true }

class Dialog(val id: String, val type: String, val title: String, val user: User, val worker: String, val workerName: String, val role: String,
             val chatTag: String, val metadata: Map<String, Any?>? = null) {
    val messages = mutableListOf<Msg>()
    var finished = false; var conference: String? = null; var workerOnline = true; var disclaimer: Map<String, Any?>? = null
    var preferredCommunication: String? = null; var userInChat = false
}

class Msg(val id: String, val dialog: Dialog, val senderId: String, val senderName: String, val role: String, val text: String?,
          val resources: List<Map<String, Any?>>, val created: OffsetDateTime, val system: Boolean = false) { val viewedBy = mutableSetOf(senderId) }

class StoredFile(val id: String, val name: String, val type: String, val bytes: ByteArray)

class MedPack(val id: String, val name: String, val policy: String, val company: String, val sections: List<Map<String, Any?>>,
              val onboarding: List<String>) { var status = "active"; var user: User? = null }

class Referral(val id: String, val pack: MedPack, val name: String, val type: String, val role: String, val description: String, val created: OffsetDateTime) {
    var hidden = false; var letter: Letter? = null
}

class MpClinic(val id: String, val cityId: String, val name: String, val address: String, val phone: String, val lat: Double, val lon: Double, val types: Set<String>)
class City(val id: String, val name: String, val lat: Double, val lon: Double)

class Letter(val id: String, val referral: Referral, var clinic: MpClinic, val preorder: Boolean, val start: OffsetDateTime) { var used = false }

class Psp(val id: String, val tag: String, val title: String, val color: String, var status: String, val custom: Boolean) {
    val answers = mutableListOf<Map<String, Any?>>()
    val diary = mutableMapOf<LocalDate, Any?>()
    var drugs = listOf<String>(); var doctor: Long? = null; var bannerClosed = false
    val readArticles = mutableSetOf<Long>(); val closedAlerts = mutableSetOf<Long>()
    val testResults = mutableListOf<Map<String, Any?>>()
}

class Schedule(val id: String, val body: Map<String, Any?>, val start: LocalDate, val end: LocalDate, val days: List<Int>, val intakes: List<Pair<String, Int>>)

class Store {
    var base = "https://127.0.0.1/"
    val zone: ZoneOffset = ZoneOffset.ofHours(3)
    val today: LocalDate = LocalDate.now(zone)
    fun now(): OffsetDateTime = OffsetDateTime.now(zone).withNano(0)
    private var seq = 20000
    fun next() = ++seq

    // ---- auth ----
    var accessTtlMs = 30 * 60_000L
    var lastSmsCode: String? = null
    val users = mutableListOf(User("u-1001", "79990000001", obj("given_name" to "Иван", "middle_name" to "Сергеевич", "family_name" to "Петров",
        "birthdate" to "1985-04-12", "gender" to "male", "contact_email" to "ivan.petrov@example.com", "actual_address" to "Москва, ул. Тверская, 1",
        "is_voluntary_consent_creation_agreed" to true), now().minusYears(1)))
    val sessions = mutableListOf<Session>()
    val logins = mutableMapOf<String, LoginFlow>()
    val mfas = mutableMapOf<String, Mfa>()
    val loginVerifiers = mutableMapOf<String, LoginFlow>()
    val consents = mutableMapOf<String, LoginFlow>()
    val consentVerifiers = mutableMapOf<String, LoginFlow>()
    val authCodes = mutableMapOf<String, User>()
    val esiaStates = mutableMapOf<String, LoginFlow>()
    val signedDocs = mutableMapOf<String, MutableList<Map<String, Any?>>>()
    val locked = mutableMapOf<String, OffsetDateTime>()
    /** ESIA persons: the first has an account, the second registers through ESIA. */
    val esiaPeople = mapOf(
        "79990000001" to obj("given_name" to "Иван", "middle_name" to "Сергеевич", "second_name" to "Петров", "gender" to "male", "birthday" to "1985-04-12", "tel" to "+79990000001"),
        "79990000002" to obj("given_name" to "Елена", "middle_name" to "Павловна", "second_name" to "Сидорова", "gender" to "female", "birthday" to "1992-11-03", "tel" to "+79990000002"))

    fun userByToken(t: String?): User? = sessions.firstOrNull { it.access == t && it.expires > System.currentTimeMillis() }?.user
    fun issue(u: User) = Session(u, uuid(), uuid(), System.currentTimeMillis() + accessTtlMs).also { sessions += it }

    // ---- configuration ----
    var minAppVersion = "1.0"
    var actualAppVersion = "1.104"
    var userFlow: Map<String, Any?> = obj("userFlow" to "default")
    val features = mutableListOf("telemedicine", "offlineAppointment", "medPacksB2b", "medHistory", "drugSchedule", "checkups", "products",
        "customPsp", "discounts", "upcomingEvents", "stories", "stepCounter", "mainDashboardChatButton", "emergencyHospitalizationCallButton",
        "mainDashboardReferralSlider")
    var analyticsMeta: Map<String, Any?> = obj("segment" to "b2c", "hasMedPack" to true, "programsCount" to 2)

    // ---- doctors, slots, appointments, events ----
    val specs = listOf(Spec(1, "therapist", "Терапевт"), Spec(2, "pediatrician", "Педиатр"), Spec(3, "cardiologist", "Кардиолог"), Spec(4, "neurologist", "Невролог"))
    val clinics = listOf(
        Clinic(1, "Онлайн-клиника", "Видеоконсультация", 55.7558, 37.6173, "+74950000001", "Охотный Ряд", 55.7577, 37.6156),
        Clinic(10, "Клиника на Тверской", "Москва, ул. Тверская, 12", 55.7602, 37.6085, "+74951234567", "Пушкинская", 55.7656, 37.6040),
        Clinic(11, "Клиника на Невском", "Санкт-Петербург, Невский пр., 28", 59.9358, 30.3259, "+78121234567", "Невский проспект", 59.9355, 30.3270))
    val doctors = listOf(
        Doctor(101, "Смирнова", "Анна", "Викторовна", "female", listOf(1), listOf(1, 10), 150, "medCandidate", "Терапевт высшей категории", 1500.0),
        Doctor(102, "Кузнецов", "Олег", "Игоревич", "male", listOf(2), listOf(1, 11), 96, "noDegree", "Педиатр, ведёт детей с рождения", 0.0),
        Doctor(103, "Волкова", "Мария", "Андреевна", "female", listOf(3, 1), listOf(10, 11), 220, "medDoctor", "Кардиолог, доктор медицинских наук", 2500.0))
    val slots = mutableListOf<Slot>()
    val appointments = mutableListOf<Appointment>()
    val events = mutableListOf<MedEvent>()
    /** The consultation whose call rings on the user's device (BackendStandIn.doctorCalls). */
    var ringing: Appointment? = null
    val symptoms = listOf(obj("id" to 1, "name" to "Температура", "iconUrl" to null), obj("id" to 2, "name" to "Кашель", "iconUrl" to null),
        obj("id" to 3, "name" to "Боль в груди", "iconUrl" to null))
    val symptomSpecs = mapOf(1 to listOf(1, 2), 2 to listOf(1, 2), 3 to listOf(3))
    val cancelReasons = listOf(obj("id" to 1, "name" to "Изменились планы"), obj("id" to 2, "name" to "Запишусь к другому врачу"), obj("id" to 3, "name" to "Другое"))
    /** Read at each call: the options' pictures are served under [base], which is set once the stand-in has started. */
    val qualities get() = (1..5).map { stars ->
        obj("star_count" to stars, "quality_options" to listOf(
            obj("id" to stars * 10 + 1, "name" to if (stars > 3) "Внимательный врач" else "Долгое ожидание", "illustration" to obj("images" to listOf(image("${base}files/quality-${stars * 10 + 1}.png")))),
            obj("id" to stars * 10 + 2, "name" to if (stars > 3) "Понятные рекомендации" else "Плохая связь", "illustration" to obj("images" to listOf(image("${base}files/quality-${stars * 10 + 2}.png"))))))
    }
    val orders = listOf(obj("orderId" to "ord-1", "orderPositionId" to "pos-1", "specialityName" to "Терапевт", "endDate" to fmt(now().plusDays(20)),
        "serviceType" to "teleconsultation", "status" to "confirmed"))

    // ---- chats and files ----
    val dialogs = mutableListOf<Dialog>()
    val files = mutableMapOf<String, StoredFile>()

    // ---- med packs ----
    val packs = mutableListOf<MedPack>()
    val certificates = mutableMapOf("CERT-2024-0001" to "mp-2")
    val referrals = mutableListOf<Referral>()
    val letters = mutableListOf<Letter>()
    val cities = listOf(City("c-msk", "Москва", 55.7558, 37.6173), City("c-spb", "Санкт-Петербург", 59.9343, 30.3351), City("c-kzn", "Казань", 55.7961, 49.1064))
    val mpClinics = listOf(
        MpClinic("mc-1", "c-msk", "Медцентр «Здоровье»", "Москва, ул. Арбат, 10", "+74955550101", 55.7520, 37.5920, setOf("personalVisit", "analysis", "research")),
        MpClinic("mc-2", "c-msk", "Лаборатория «Анализ»", "Москва, Ленинский пр., 30", "+74955550102", 55.7070, 37.5850, setOf("analysis")),
        MpClinic("mc-3", "c-spb", "Клиника «Балтика»", "Санкт-Петербург, ул. Марата, 5", "+78125550103", 59.9290, 30.3530, setOf("personalVisit", "stomatology")),
        MpClinic("mc-4", "c-kzn", "Казанский медцентр", "Казань, ул. Баумана, 3", "+78435550104", 55.7890, 49.1140, setOf("personalVisit", "analysis")))
    val letterCancelReasons = listOf(obj("name" to "Передумал", "type" to "changedMind", "isCommentNecessary" to false),
        obj("name" to "Другое", "type" to "other", "isCommentNecessary" to true))
    val emergencyCalls = mutableListOf<Map<String, Any?>>()
    val hospitalizations = mutableListOf<Map<String, Any?>>()

    // ---- support programs, courses, modules ----
    val psps = mutableListOf(Psp("psp-diabetes", "diabetes", "Диабет под контролем", "#2E7D32", "active", false),
        Psp("psp-heart", "heart", "Здоровое сердце", "#C62828", "comingSoon", false),
        Psp("psp-skin", "skintoxicity", "Кожа под защитой", "#6A1B9A", "onboarding", true))
    val indicators = mutableListOf<Map<String, Any?>>()
    val steps = mutableMapOf<LocalDate, Int>()
    val schedules = mutableListOf<Schedule>()
    val intakeMarks = mutableMapOf<String, String>()
    val readItems = mutableSetOf<String>()
    val viewedBlocks = mutableSetOf<String>()
    val onboardedCourses = mutableSetOf<String>()

    fun fmt(t: OffsetDateTime): String = t.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    /** A time as the app reads slot and conference times: in UTC. */
    fun fmtUtc(t: OffsetDateTime): String = fmt(t.withOffsetSameInstant(ZoneOffset.UTC))
    fun at(day: LocalDate, h: Int, m: Int = 0): OffsetDateTime = day.atTime(h, m).atOffset(zone)
    fun user1() = users.first()
    fun file(name: String, type: String, data: ByteArray) = StoredFile("f-${next()}", name, type, data).also { files[it.id] = it }
    /** Ends in the file's name, by which the app tells an image. */
    fun fileUrl(f: StoredFile) = base.toHttpUrl().newBuilder().addPathSegments("files/${f.id}").addPathSegment(f.name).build().toString()

    fun dialog(id: String, type: String, title: String, u: User, worker: String, workerName: String, role: String, tag: String, meta: Map<String, Any?>? = null) =
        dialogs.firstOrNull { it.id == id } ?: Dialog(id, type, title, u, worker, workerName, role, tag, meta).also { dialogs += it }

    fun message(d: Dialog, senderId: String, senderName: String, role: String, text: String?, resources: List<Map<String, Any?>> = emptyList(),
                id: String = "m-${next()}", system: Boolean = false) = Msg(id, d, senderId, senderName, role, text, resources, now(), system).also { d.messages += it }

    init {
        val u = user1()
        // Free slots for the next week: online slots in clinic 1, visits in the doctor's other clinics.
        for (d in doctors) for (day in 1..7) for (c in d.clinics) for (h in listOf(10, 11, 15, 16)) {
            val date = today.plusDays(day.toLong())
            if (date.dayOfWeek.value == 7) continue
            val online = c == 1
            slots += Slot(next(), d, clinics.first { it.id == c }, at(date, h, if (online) 30 else 0), if (online) "teleconsultation" else "personalVisit",
                if (online) d.price * 0.8 else d.price)
        }
        // A finished online consultation last week, waiting for the quality survey.
        val past = Slot(next(), doctors[0], clinics[0], at(today.minusDays(6), 12), "teleconsultation", 1200.0)
        val done = Appointment(next(), past, u, emptyList()).apply { state = "completed"; paid = true }
        past.appointment = done; appointments += done
        done.dialog = dialog("dlg-consult-${done.id}", "withDoctor", "Консультация терапевта", u, "w-doc-101", "Смирнова Анна Викторовна", "doctor", "telemedicine",
            obj("id" to done.id.toString(), "doctorF" to "Смирнова", "doctorI" to "Анна", "doctorO" to "Викторовна", "doctorSpecialities" to "Терапевт", "eventStartDate" to fmt(past.from)))
            .apply { finished = true; message(this, "w-doc-101", "Анна Викторовна", "doctor", "Рекомендую сдать общий анализ крови.") }
        events += MedEvent(done.id, u, "consultation", "Консультация терапевта", past.from, done,
            obj("id" to "pr-${done.id}", "name" to "Протокол консультации", "date" to fmt(past.to), "isFileReady" to true, "conclusion" to "ОРВИ, лёгкое течение",
                "diagnoses" to listOf(obj("description" to "J06.9 ОРВИ")), "generalRecommendations" to listOf(obj("description" to "Обильное питьё, покой")),
                "recommendedLaboratoryTests" to listOf(obj("description" to "Общий анализ крови"))))
        // The lab test and the diagnostic were done in a clinic: their events carry that visit, whose clinic is their place.
        fun visit(t: OffsetDateTime) = Appointment(next(), Slot(next(), doctors[0], clinics[1], t, "personalVisit", 0.0), u, emptyList()).apply { state = "completed" }
        events += MedEvent(next(), u, "laboratoryTest", "Общий анализ крови", at(today.minusDays(3), 9), visit(at(today.minusDays(3), 9)),
            obj("id" to "pr-lab", "name" to "Общий анализ крови", "date" to fmt(at(today.minusDays(2), 18)), "isFileReady" to true, "typeId" to "blood",
                "params" to listOf(obj("id" to "hgb", "name" to "Гемоглобин", "formattedResult" to "141", "calculatedResult" to "141", "description" to "Белок эритроцитов, переносит кислород", "availableRange" to obj("min" to "120", "max" to "160")),
                    obj("id" to "wbc", "name" to "Лейкоциты", "formattedResult" to "9.8", "calculatedResult" to "9.8", "description" to "Белые клетки крови, защищают от инфекций", "availableRange" to obj("min" to "4", "max" to "9"))))).apply { viewed = false }
        events += MedEvent(next(), u, "diagnostic", "УЗИ брюшной полости", at(today.minusDays(20), 14), visit(at(today.minusDays(20), 14)),
            obj("id" to "pr-us", "name" to "УЗИ брюшной полости", "typeId" to "us", "isFileReady" to true, "conclusion" to "Без патологии"))

        // A visit in a clinic and a paid online consultation ahead, booked as the booking route books them.
        for ((d, online) in listOf(doctors[2] to false, doctors[0] to true)) {
            val slot = slots.first { it.doctor == d && (it.type == "teleconsultation") == online && it.from.toLocalDate() > today.plusDays(2) }
            book(Appointment(next(), slot, u, emptyList()).apply { state = "confirmed"; paid = online })
        }

        dialog("dlg-assistant", "withAssistant", "Медицинский ассистент", u, "w-assistant", "Ассистент Ольга", "assistant", "assistant",
            psps[0].let { obj("id" to it.id, "name" to it.title, "backgroundColor" to it.color, "programTag" to it.tag, "type" to "psp") }).apply {
            message(this, "w-assistant", "Ольга", "assistant", "Здравствуйте! Я ваш медицинский ассистент.")
            message(this, "w-assistant", "Ольга", "assistant", "Напишите, если нужна помощь с записью.")
        }

        fun feat(name: String, type: String, value: String, info: String) = obj("description" to info, "fullInfo" to info, "name" to name, "type" to type, "value" to value)
        val features = listOf(feat("Дежурный врач", "onCallDoctor", "Безлимитно", "Врач онлайн в любое время"),
            feat("Медконсьерж", "medConcierge", "Включено", "Запишет к врачу и на анализы"), feat("Очные приёмы", "personalVisit", "10 визитов", "Приёмы по направлению"),
            feat("Анализы", "analysis", "Включено", "Анализы по направлению"), feat("Лекарства", "drugsInsurance", "до 20 000 ₽", "Компенсация стоимости лекарств"),
            feat("Госпитализация", "emergencyHospitalization", "Включено", "Экстренная госпитализация"),
            feat("Плановая госпитализация", "plannedHospitalization", "Включено", "Заявка на плановую госпитализацию"))
        packs += MedPack("mp-1", "Здоровье+", "POL-0001", "СК «Надёжность»",
            listOf(obj("title" to "Врачи", "features" to features.take(3)), obj("title" to "Дополнительно", "features" to features.drop(3))),
            listOf("onCallDoctor", "medConcierge")).apply { user = u }
        packs += MedPack("mp-2", "Детский", "POL-0002", "СК «Надёжность»",
            listOf(obj("title" to "Педиатр", "features" to listOf(feat("Дежурный педиатр", "onCallPediatrist", "Безлимитно", "Педиатр онлайн 24/7")))),
            listOf("onCallPediatrist"))
        referrals += Referral("ref-1", packs[0], "Консультация кардиолога", "personalVisit", "Терапевт", "Консультация по результатам ЭКГ", now().minusDays(2))
        schedules += Schedule("sch-1", obj("drugName" to "Метформин", "drugFormId" to 1, "dosageUnit" to "mg", "dosageValue" to 500.0, "comment" to "Во время еды"),
            today.minusDays(10), today.plusDays(20), (1..7).toList(), listOf("09:00" to 1, "21:00" to 1))
        schedules += Schedule("sch-2", obj("drugName" to "Амоксициллин", "drugFormId" to 2, "dosageUnit" to "mg", "dosageValue" to 250.0),
            today.minusDays(15), today.minusDays(5), (1..7).toList(), listOf("08:00" to 1, "20:00" to 1))
        signedDocs[u.id] = mutableListOf(obj("id" to 1L, "signedOnUtc" to fmt(u.created), "type" to "userAgreement", "file" to "agreement.pdf", "title" to "Пользовательское соглашение"),
            obj("id" to 2L, "signedOnUtc" to fmt(u.created), "type" to "consentTemplate", "file" to "consent.pdf", "title" to "Согласие на обработку персональных данных"))
        referrals += Referral("ref-2", packs[0], "Общий анализ крови", "analysis", "Терапевт", "Контроль после лечения", now().minusDays(1))
    }
}
