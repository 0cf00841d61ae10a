/*
 * Resolves a chat's dialog id and a page of its messages by choosing one of three data sources
 * (chat, med package, light PSP) from the chat type of param.source. It returns null without any
 * request when the source has no id or the type is UNKNOWN. For the three medical concierge
 * appointment types, the first page (beforeMessageId is null) also sends a ChatUriMessageType and
 * appointment details from additionalChatInfo. Later pages send only the id, limit and
 * beforeMessageId. Every other type forwards those three values as they are.
 */
package ru.briratec.superapp.domain.chat

import ru.briratec.superapp.domain.chat.model.ChatDialogIdInfo
import ru.briratec.superapp.domain.chat.model.ChatPagination
import ru.briratec.superapp.domain.chat.model.ChatType
import ru.briratec.superapp.domain.chat.model.ChatUriMessageType
import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.medpacs.MedPacsDataSource
import ru.briratec.superapp.ui.utils.snakeToLowerCamelCase

class GetChatDialogIdUseCaseImpl(
    private val chatDataSource: ChatDataSource,
    private val medPacDataSource: MedPacsDataSource,
    private val lightPspDataSource: LightPspDataSource
) : GetChatDialogIdUseCase {
    override suspend fun execute(param: ChatPagination): ChatDialogIdInfo? {
        // A missing id ends the call early with null, so no data source is contacted.
        val id = param.source.id ?: return null
        // This may be null; every read below uses safe calls, so missing details reach the data
        // source as null instead of throwing.
        val additionalChatInfo = param.source.additionalChatInfo
        // The when is used as an expression over an enum and has no else, so adding a ChatType
        // constant will not compile until it gets a branch here.
        return when (param.source.chatType) {
            ChatType.ONLINE_CONSULTATION_COMPLETED -> {
                // The second argument is passed positionally as false. The ONLINE_CONSULTATION
                // branch below leaves it out and gets the default declared by ChatDataSource.
                chatDataSource.getChatDialogId(
                    id,
                    false,
                    param.limit,
                    param.beforeMessageId
                )
            }
            ChatType.ONLINE_CONSULTATION -> {
                chatDataSource.getChatDialogId(
                    limit = param.limit,
                    beforeMessageId = param.beforeMessageId,
                    id = id
                )
            }

            ChatType.MED_PACKAGE_MEDICAL_CONCIERGE_FOR_DOCTOR_APPOINTMENT -> {
                // Only the first page sends SCHEDULE_APPOINTMENT with speciality and doctor name,
                // so beforeMessageId is always null inside this call.
                if (param.beforeMessageId == null) {
                    medPacDataSource.getMedConciergeChatDialogId(
                        id,
                        ChatUriMessageType.SCHEDULE_APPOINTMENT,
                        additionalChatInfo?.doctorSpeciality,
                        additionalChatInfo?.doctorFio,
                        limit = param.limit,
                        beforeMessageId = param.beforeMessageId
                    )
                } else {
                    // Pages loaded with a beforeMessageId skip the message type and appointment
                    // details.
                    medPacDataSource.getMedConciergeChatDialogId(
                        id,
                        limit = param.limit,
                        beforeMessageId = param.beforeMessageId
                    )
                }
            }

            ChatType.MED_PACKAGE_MEDICAL_CONCIERGE_FOR_REFERRAL_APPOINTMENT -> {
                if (param.beforeMessageId == null) {
                    // Follows the same first-page rule with APPROVE_APPOINTMENT. The details are
                    // passed by name, so referralName is filled from
                    // additionalChatInfo.referralId.
                    medPacDataSource.getMedConciergeChatDialogId(
                        id,
                        ChatUriMessageType.APPROVE_APPOINTMENT,
                        doctorFio = additionalChatInfo?.doctorFio,
                        speciality = additionalChatInfo?.doctorSpeciality,
                        referralName = additionalChatInfo?.referralId,
                        appointmentPlanDateText = additionalChatInfo?.appointmentPlanDateText,
                        appointmentPlanTimeText = additionalChatInfo?.appointmentPlanTimeText,
                        appointmentPlanAddressText = additionalChatInfo?.appointmentPlanAddressText,
                        limit = param.limit,
                        beforeMessageId = param.beforeMessageId
                    )
                } else {
                    medPacDataSource.getMedConciergeChatDialogId(
                        id,
                        limit = param.limit,
                        beforeMessageId = param.beforeMessageId
                    )
                }
            }

            ChatType.MED_PACKAGE_MEDICAL_CONCIERGE_FOR_APPOINTMENT_CANCEL -> {
                if (param.beforeMessageId == null) {
                    // On the first page, CANCEL_APPOINTMENT carries only the appointmentId as
                    // extra detail.
                    medPacDataSource.getMedConciergeChatDialogId(
                        id,
                        ChatUriMessageType.CANCEL_APPOINTMENT,
                        appointmentId = additionalChatInfo?.appointmentId,
                        limit = param.limit,
                        beforeMessageId = param.beforeMessageId
                    )
                } else {
                    medPacDataSource.getMedConciergeChatDialogId(
                        id,
                        limit = param.limit,
                        beforeMessageId = param.beforeMessageId
                    )
                }
            }

            // The plain concierge chat never sends a message type, whatever the page.
            ChatType.MED_PACKAGE_MEDICAL_CONCIERGE -> {
                medPacDataSource.getMedConciergeChatDialogId(
                    id,
                    limit = param.limit,
                    beforeMessageId = param.beforeMessageId
                )
            }

            // The therapist chat goes through getDoctorChatDialogId instead of the concierge call.
            ChatType.MED_PACKAGE_THERAPIST -> medPacDataSource.getDoctorChatDialogId(
                id,
                limit = param.limit,
                beforeMessageId = param.beforeMessageId
            )

            // dashboardElementType is turned into a string and passed through
            // snakeToLowerCamelCase. When it or additionalChatInfo is null, "" is sent instead.
            ChatType.LIGHT_PSP -> lightPspDataSource.getChatDialogId(
                limit = param.limit,
                beforeMessageId = param.beforeMessageId,
                id = id,
                dashboardElementType =
                    additionalChatInfo?.dashboardElementType?.toString()?.
                    let { ct -> ct.snakeToLowerCamelCase() } ?: ""
            )

            // Dentistry appointments use the plain concierge call with no message type, unlike the
            // other appointment types.
            ChatType.MED_PACKAGE_MEDICAL_CONCIERGE_FOR_DOCTOR_APPOINTMENT_DENTISTRY ->
                medPacDataSource.getMedConciergeChatDialogId(
                    id,
                    limit = param.limit,
                    beforeMessageId = param.beforeMessageId
                )

            // The pediatrist chat has its own data source method.
            ChatType.WITH_MED_PACKAGE_PEDIATRIST ->
                medPacDataSource.getMedPackChatPediatristInfo(
                    id,
                    limit = param.limit,
                    beforeMessageId = param.beforeMessageId
                )
            // No request is made for UNKNOWN.
            ChatType.UNKNOWN -> null
        }
    }
}
