package ru.briratec.superapp.domain.chat

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.briratec.superapp.domain.chat.model.AdditionalChatInfo
import ru.briratec.superapp.domain.chat.model.ChatDialogIdInfo
import ru.briratec.superapp.domain.chat.model.ChatPagination
import ru.briratec.superapp.domain.chat.model.ChatSource
import ru.briratec.superapp.domain.chat.model.ChatType
import ru.briratec.superapp.domain.chat.model.ChatUriMessageType
import ru.briratec.superapp.domain.fake
import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.model.ElementType
import ru.briratec.superapp.domain.medpacs.MedPacsDataSource

/**
 * Chat routing: each ChatType asks its own data-source call; the concierge context goes only with
 * the first page.
 */
class GetChatDialogIdUseCaseImplTest {

    private val calls = mutableListOf<String>()

    private val chat = object : ChatDataSource by fake<ChatDataSource>() {
        override suspend fun getChatDialogId(id: String, includeSystem: Boolean, limit: Int, beforeMessageId: String?) =
            answer("consultation $id $includeSystem")
    }
    private val medPacs = object : MedPacsDataSource by fake<MedPacsDataSource>() {
        override suspend fun getMedConciergeChatDialogId(
            id: String, messageType: ChatUriMessageType?, speciality: String?, doctorFio: String?,
            referralName: String?, appointmentId: String?, appointmentPlanDateText: String?,
            appointmentPlanTimeText: String?, appointmentPlanAddressText: String?, includeSystem: Boolean,
            limit: Int, beforeMessageId: String?
        ) = answer("concierge $id $messageType $speciality $referralName $appointmentId")

        override suspend fun getDoctorChatDialogId(id: String, includeSystem: Boolean, limit: Int, beforeMessageId: String?) =
            answer("therapist $id")

        override suspend fun getMedPackChatPediatristInfo(id: String, includeSystem: Boolean, limit: Int, beforeMessageId: String?) =
            answer("pediatrist $id")
    }
    private val lightPsp = object : LightPspDataSource by fake<LightPspDataSource>() {
        override suspend fun getChatDialogId(
            id: String, includeSystem: Boolean, limit: Int, beforeMessageId: String?, dashboardElementType: String
        ) = answer("lightpsp $id $dashboardElementType")
    }
    private val useCase = GetChatDialogIdUseCaseImpl(chat, medPacs, lightPsp)

    private fun answer(call: String): ChatDialogIdInfo {
        calls += call
        return ChatDialogIdInfo("dialog")
    }

    private fun route(type: ChatType, info: AdditionalChatInfo? = null, before: String? = null, id: String? = "7"): String? {
        calls.clear()
        val result = runBlocking { useCase.execute(ChatPagination(ChatSource(id, info, type), beforeMessageId = before)) }
        return result?.let { calls.single() }
    }

    @Test
    fun `each chat type has its own call`() {
        assertEquals("consultation 7 true", route(ChatType.ONLINE_CONSULTATION))
        assertEquals("consultation 7 false", route(ChatType.ONLINE_CONSULTATION_COMPLETED))
        assertEquals("therapist 7", route(ChatType.MED_PACKAGE_THERAPIST))
        assertEquals("pediatrist 7", route(ChatType.WITH_MED_PACKAGE_PEDIATRIST))
        assertEquals("concierge 7 null null null null", route(ChatType.MED_PACKAGE_MEDICAL_CONCIERGE))
        assertEquals("lightpsp 7 personalAssistant", route(ChatType.LIGHT_PSP, AdditionalChatInfo(dashboardElementType = ElementType.PERSONAL_ASSISTANT)))
        assertEquals("lightpsp 7 ", route(ChatType.LIGHT_PSP))
        assertNull(route(ChatType.UNKNOWN))
        assertNull(route(ChatType.ONLINE_CONSULTATION, id = null))
    }

    @Test
    fun `concierge context goes with the first page only`() {
        val info = AdditionalChatInfo(doctorSpeciality = "Терапевт", referralId = "R1", appointmentId = "A1")
        assertEquals(
            "concierge 7 SCHEDULE_APPOINTMENT Терапевт null null",
            route(ChatType.MED_PACKAGE_MEDICAL_CONCIERGE_FOR_DOCTOR_APPOINTMENT, info)
        )
        assertEquals(
            "concierge 7 APPROVE_APPOINTMENT Терапевт R1 null",
            route(ChatType.MED_PACKAGE_MEDICAL_CONCIERGE_FOR_REFERRAL_APPOINTMENT, info)
        )
        assertEquals(
            "concierge 7 CANCEL_APPOINTMENT null null A1",
            route(ChatType.MED_PACKAGE_MEDICAL_CONCIERGE_FOR_APPOINTMENT_CANCEL, info)
        )
        assertEquals(
            "concierge 7 null null null null",
            route(ChatType.MED_PACKAGE_MEDICAL_CONCIERGE_FOR_REFERRAL_APPOINTMENT, info, before = "m1")
        )
    }
}
