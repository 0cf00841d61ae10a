/*
 * Turns the string key-value payload of a push notification into a typed, parcelable description
 * of what the app should open. getDataType accepts either a Map or a Bundle and wraps both in
 * NotificationDataWrapper, so all parsing goes through its getString. The dispatcher checks for a
 * deeplink first, then picks a subtype by the template name and calls that subtype's companion
 * fromData. Each fromData reads its own keys and returns Undefined when a required key is absent.
 * Chat subtypes also run the dialog type through parsePushDialogType, which matches enum constants
 * in three ways before falling back to UNKNOWN.
 */
package ru.briratec.superapp.ui.notifications

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.domain.psp.model.PspInfoName
import ru.briratec.superapp.domain.psp.model.PspStatus
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

    sealed class NotificationDataType : Parcelable {

        /**
         * Common fallback: every fromData returns it when a required key is missing, and the
         * dispatcher returns it for an unknown or absent template name.
         */
        @Parcelize
        object Undefined : NotificationDataType()

        /**
         * Carries no payload; the dispatcher maps "online_appointment_reminder_24h" here without
         * reading any other key.
         */
        @Parcelize
        object OpenMainAppDashboard : NotificationDataType()

        /**
         * Chosen for "aurora_default_drug_schedule_push_notification"; no payload keys are read.
         */
        @Parcelize
        object SinglePspMini : NotificationDataType()

        @Parcelize
        object StepCounterInviteContent : NotificationDataType()

        @Parcelize
        object StepCounterStatisticsContent : NotificationDataType()

        @Parcelize
        object BuyDrugZdravcityContent : NotificationDataType()

        /**
         * Chosen for "medhistory_data_push"; no payload keys are read.
         */
        @Parcelize
        object NewMedicalHistoryData : NotificationDataType()

        @Parcelize
        object DrugScheduleUserInvite : NotificationDataType()

        @Parcelize
        object DrugScheduleCompleted : NotificationDataType()

        @Parcelize
        object DrugScheduleTakePills : NotificationDataType()

        @Parcelize
        data class OnlineAppointmentReminder(
            val medicalEventId: Int,
        ) : NotificationDataType() {
            companion object {
                fun fromData(data: NotificationDataWrapper): NotificationDataType {
                    // A missing "id" gives Undefined. A present value goes through toInt, so "42"
                    // yields OnlineAppointmentReminder(42), but a non-numeric value throws
                    // NumberFormatException, which this method does not catch.
                    return data.getString("id")?.toInt()?.let {
                        OnlineAppointmentReminder(it)
                    } ?: Undefined
                }
            }
        }

        @Parcelize
        data class OfflineAppointmentProtocol(
            val appointmentId: Int,
        ) : NotificationDataType() {
            companion object {
                fun fromData(data: NotificationDataWrapper): NotificationDataType {
                    // Same rule as the online reminder and the same "id" key: missing gives
                    // Undefined, and a non-numeric value makes toInt throw out of this method.
                    return data.getString("id")?.toInt()?.let {
                        OfflineAppointmentProtocol(it)
                    } ?: Undefined
                }
            }
        }

        @Parcelize
        data class MedicalAppointmentProtocolData(
            val eventId: Int,
        ) : NotificationDataType() {
            companion object {
                fun fromData(data: NotificationDataWrapper): NotificationDataType {
                    // Reads "eventId" rather than "id". The dispatcher sends both
                    // "lab_protocol_push" and "diagnostic_protocol_push" here, so both templates
                    // must carry a numeric eventId.
                    return data.getString("eventId")?.toInt()?.let {
                        MedicalAppointmentProtocolData(it)
                    } ?: Undefined
                }
            }
        }

        @Parcelize
        data class LightPspOpenTestResultsScreen(
            val pspId: String,
            val baseUri: String,
            val pspName: String,
            val pspTag: String,
        ) : NotificationDataType() {
            companion object {
                fun fromData(data: NotificationDataWrapper): NotificationDataType {

                    // Only "supportProgramTag" is required. Constructor arguments are evaluated
                    // left to right, and the elvis return leaves fromData before the constructor
                    // runs. A payload holding just a tag gives an instance with id, base URI and
                    // name all empty strings.
                    return LightPspOpenTestResultsScreen(
                        pspId = (data.getString("supportProgramId") ?: ""),
                        baseUri = (data.getString("baseUri") ?: ""),
                        pspName = (data.getString("supportProgramName") ?: ""),
                        pspTag = data.getString("supportProgramTag") ?: return Undefined,
                    )
                }
            }
        }

        @Parcelize
        data class WebViewFeedbackPushContent(
            val surveyUrl: String,
        ) : NotificationDataType() {
            companion object {
                fun fromData(data: NotificationDataWrapper): NotificationDataType {
                    // "surveyUrl" is required. Both the doctor and the assistant chat feedback
                    // templates are dispatched here, so they share this key.
                    return WebViewFeedbackPushContent(
                        surveyUrl = data.getString("surveyUrl") ?: return Undefined
                    )
                }
            }
        }

        @Parcelize
        data class NewPSPContent(
            val pspId: Long,
            val newCourseId: Long,
            val backgroundColor: String,
            val pspTag: String,
            val pspName: String,
        ) : NotificationDataType() {
            companion object {
                fun fromData(data: NotificationDataWrapper): NotificationDataType {
                    // All five keys are required, and the first missing one returns Undefined. The
                    // two ids are parsed with toLong, so "supportProgramId"="17" becomes 17L. A
                    // non-numeric id throws NumberFormatException, which is not caught here.
                    return NewPSPContent(
                        pspId = data.getString("supportProgramId")?.toLong() ?: return Undefined,
                        newCourseId = data.getString("newCourseId")?.toLong() ?: return Undefined,
                        backgroundColor = data.getString("backgroundColor") ?: return Undefined,
                        pspTag = data.getString("supportProgramTag") ?: return Undefined,
                        pspName = data.getString("supportProgramName") ?: return Undefined
                    )
                }
            }
        }

        @Parcelize
        data class PSPContent(
            val pspId: Long,
            val newCourseId: Long,
            val backgroundColor: String,
            val pspTag: String,
            val pspName: String,
        ) : NotificationDataType() {
            companion object {
                fun fromData(data: NotificationDataWrapper): NotificationDataType {
                    return PSPContent(
                        pspId = data.getString("supportProgramId")?.toLong() ?: return Undefined,
                        newCourseId = data.getString("newCourseId")?.toLong() ?: return Undefined,
                        backgroundColor = data.getString("backgroundColor") ?: return Undefined,
                        pspTag = data.getString("supportProgramTag") ?: return Undefined,
                        pspName = data.getString("supportProgramName") ?: return Undefined
                    )
                }
            }
        }

        @Parcelize
        data class PushGoToMainPspScreen(
            val backgroundColor: String,
            val pspId: String,
            val pspTag: String,
            val pspName: String,
            val baseUri: String,
        ) : NotificationDataType() {
            companion object {
                fun fromData(data: NotificationDataWrapper): NotificationDataType {
                    // Only "supportProgramTag" is required; color, id, name and base URI default
                    // to empty strings. Both "psp_diagnostic_test_available" and
                    // "psp_health_formula_treatment_scheme_ended" reach this builder.
                    return PushGoToMainPspScreen(
                        backgroundColor = data.getString("backgroundColor") ?: "",
                        pspId = data.getString("supportProgramId") ?: "",
                        pspTag = data.getString("supportProgramTag") ?: return Undefined,
                        pspName = data.getString("supportProgramName") ?: "",
                        baseUri = data.getString("baseUri") ?: ""
                    )
                }
            }
        }

        @Parcelize
        data class CourseReadReminder(
            val source: String,
        ) : NotificationDataType() {
            companion object {
                fun fromData(data: NotificationDataWrapper): NotificationDataType {
                    // "source" is required and is the only payload field.
                    return CourseReadReminder(
                        source = data.getString("source") ?: return Undefined,
                    )
                }
            }
        }

        @Parcelize
        data class TrainingCourseContent(
            val source: String,
            val courseTitle: String,
            val courseId: String,
            val courseBlockId: String,
            val backgroundColor: String,
        ) : NotificationDataType() {
            companion object {
                fun fromData(data: NotificationDataWrapper): NotificationDataType {
                    // "source" and "courseId" are required. The title, the block id (read from the
                    // "blockId" key) and the color default to "". A payload with only source and
                    // courseId gives TrainingCourseContent(source, "", courseId, "", ""). Three
                    // different templates reach this builder.
                    return TrainingCourseContent(
                        source = data.getString("source") ?: return Undefined,
                        courseTitle = data.getString("courseTitle") ?: "",
                        courseId = data.getString("courseId") ?: return Undefined,
                        courseBlockId = data.getString("blockId") ?: "",
                        backgroundColor = data.getString("backgroundColor") ?: ""
                    )
                }
            }
        }

        @Parcelize
        data class TrainingCourseBlockContent(
            val source: String,
            val courseId: String,
            val courseBlockId: String,
        ) : NotificationDataType() {
            companion object {
                fun fromData(data: NotificationDataWrapper): NotificationDataType {
                    // Unlike TrainingCourseContent, "blockId" is required here too, so a payload
                    // without it gives Undefined.
                    return TrainingCourseBlockContent(
                        source = data.getString("source") ?: return Undefined,
                        courseId = data.getString("courseId") ?: return Undefined,
                        courseBlockId = data.getString("blockId") ?: return Undefined
                    )
                }
            }
        }

        @Parcelize
        data class OpenMedPackScreenNotification(
            val policyNumber: String,
        ) : NotificationDataType() {
            companion object {
                fun fromData(data: NotificationDataWrapper): NotificationDataType {
                    // "policyNumber" is required. It is reached for the
                    // appointment-cancelled-by-assistant template.
                    return OpenMedPackScreenNotification(
                        policyNumber = data.getString("policyNumber") ?: return Undefined,
                    )
                }
            }
        }

        @Parcelize
        data class OpenMedPackReferralScreenNotification(
            val policyNumber: String,
            val referralId: String,
            val referralType: String,
        ) : NotificationDataType() {
            companion object {
                fun fromData(data: NotificationDataWrapper): NotificationDataType {
                    // "policyNumber" and "referralId" are required and "referralType" defaults to
                    // "". Both referral templates reach this builder.
                    return OpenMedPackReferralScreenNotification(
                        policyNumber = data.getString("policyNumber") ?: return Undefined,
                        referralId = data.getString("referralId") ?: return Undefined,
                        referralType = data.getString("referralType") ?: ""
                    )
                }
            }
        }

        @Parcelize
        data class PspPillsNeedToTakeContent(
            val backgroundColor: String,
            val pspId: String,
            val pspTag: String,
            val pspName: String,
        ) : NotificationDataType() {
            companion object {
                fun fromData(data: NotificationDataWrapper): NotificationDataType {
                    // Only "supportProgramTag" is required. The other three fields default to
                    // empty strings, the same pattern PushGoToMainPspScreen uses.
                    return PspPillsNeedToTakeContent(
                        backgroundColor = data.getString("backgroundColor") ?: "",
                        pspId = data.getString("supportProgramId") ?: "",
                        pspTag = data.getString("supportProgramTag") ?: return Undefined,
                        pspName = data.getString("supportProgramName") ?: "",
                    )
                }
            }
        }

        @Parcelize
        data class PspStepCounterContent(
            val backgroundColor: String,
            val pspId: String,
            val pspTag: String,
            val pspName: String,
        ) : NotificationDataType() {
            companion object {
                fun fromData(data: NotificationDataWrapper): NotificationDataType {
                    return PspStepCounterContent(
                        backgroundColor = data.getString("backgroundColor") ?: "",
                        pspId = data.getString("supportProgramId") ?: "",
                        pspTag = data.getString("supportProgramTag") ?: return Undefined,
                        pspName = data.getString("supportProgramName") ?: ""
                    )
                }
            }
        }


        @Parcelize
        data class AssistantChatMessageContent(
            val chatTag: String,
            val chatTypeDialogId: String,
            val backgroundColor: String,
            val baseUri: String? = null,
            val dialogType: PushDialogType,
            val chatTitle: String,
        ) : NotificationDataType() {

            companion object {
                fun fromData(data: NotificationDataWrapper): NotificationDataType {

                    // Every field except baseUri is required. baseUri is passed through as-is, so
                    // a missing key stays null, which the nullable parameter allows.
                    return AssistantChatMessageContent(
                        chatTag = data.getString("chatTag") ?: return Undefined,
                        chatTypeDialogId = data.getString("chatTypeDialogId")
                            ?: return Undefined,
                        backgroundColor = data.getString("backgroundColor")
                            ?: return Undefined,
                        baseUri = data.getString("baseUri"),
                        dialogType = try {
                            // A missing "dialogType" triggers the elvis return. That is a normal
                            // return, not an exception, so the catch does not intercept it. Any
                            // exception thrown inside parsePushDialogType becomes Undefined. An
                            // unrecognised but present value does not throw and yields
                            // PushDialogType.UNKNOWN instead.
                            parsePushDialogType(data.getString("dialogType") ?: return Undefined)
                        } catch (e: Exception) {
                            return Undefined
                        },
                        chatTitle = data.getString("chatTitle") ?: return Undefined
                    )
                }
            }


        }

        @Parcelize
        data class ChatInviteToVideoCallContent(
            val chatTag: String,
            val chatTypeDialogId: String,
            val backgroundColor: String? = null,
            val baseUri: String? = null,
            val dialogType: PushDialogType,
            val chatTitle: String? = null,
        ) : NotificationDataType() {

            companion object {
                fun fromData(data: NotificationDataWrapper): NotificationDataType {

                    // Looser than the assistant message: only "chatTag", "chatTypeDialogId" and a
                    // present "dialogType" are required. Color, base URI and title stay null when
                    // their keys are missing. Dialog type parsing follows the same try/catch rule
                    // as AssistantChatMessageContent.
                    return ChatInviteToVideoCallContent(
                        chatTag = data.getString("chatTag") ?: return Undefined,
                        chatTypeDialogId = data.getString("chatTypeDialogId")
                            ?: return Undefined,
                        backgroundColor = data.getString("backgroundColor"),
                        baseUri = data.getString("baseUri"),
                        dialogType = try {
                            parsePushDialogType(data.getString("dialogType") ?: return Undefined)
                        } catch (e: Exception) {
                            return Undefined
                        },
                        chatTitle = data.getString("chatTitle")
                    )
                }
            }

        }

        @Parcelize
        data class PspInviteToNewActiveLongevityContent(
            val storyId: String,
        ) : NotificationDataType() {
            companion object {
                fun fromData(data: NotificationDataWrapper): NotificationDataType {
                    // "storyId" is required. It is reached for "psp_invite_to_active_longevity".
                    return PspInviteToNewActiveLongevityContent(
                        storyId = data.getString("storyId") ?: return Undefined
                    )
                }
            }
        }

        @Parcelize
        data class DeeplinkNotificationDataType(
            val deeplink: String,
        ) : NotificationDataType() {
            companion object {
                fun fromData(data: NotificationDataWrapper): NotificationDataType {
                    // "deeplink" is required here. The dispatcher only calls this after checking
                    // that the key is non-null, so on that path it always builds an instance.
                    return DeeplinkNotificationDataType(
                        deeplink = data.getString("deeplink") ?: return Undefined
                    )
                }
            }
        }

        @Parcelize
        data class PromoContent(
            val body: String,
            val redirectUrl: Uri,
        ) : NotificationDataType() {
            companion object {
                fun fromData(data: NotificationDataWrapper): NotificationDataType {
                    // Neither key is required, so this builder never returns Undefined. A missing
                    // "redirectUrl" hands Uri.parse an empty string rather than null.
                    return PromoContent(
                        body = data.getString("body") ?: "",
                        redirectUrl = Uri.parse(data.getString("redirectUrl") ?: "")
                    )
                }
            }
        }

        @Parcelize
        data class FillHealthIndicatorsContent(
            val backgroundColor: String,
            val pspId: String,
            val pspTag: String,
            val pspName: String,
            val baseUri: String
        ) : NotificationDataType() {

            companion object {
                /**
                 * All five keys, including "baseUri", are required. The first one missing returns
                 * Undefined from this function before the constructor runs.
                 */
                fun fromData(data: NotificationDataWrapper): NotificationDataType {
                    return FillHealthIndicatorsContent(
                        backgroundColor = data.getString("backgroundColor") ?: return Undefined,
                        pspId = data.getString("supportProgramId") ?: return Undefined,
                        pspTag = data.getString("supportProgramTag") ?: return Undefined,
                        pspName = data.getString("supportProgramName") ?: return Undefined,
                        baseUri = data.getString("baseUri") ?: return Undefined,
                    )
                }
            }

            /**
             * Builds a PspInfo positionally from this payload. The tag and color come first, then
             * PspStatus.ELSE, then fixed null, "" and true values. After that come the id, a
             * PspInfoName made from the name and the same background color, and a final null.
             * baseUri is not passed on.
             */
            fun toPspInfo(): PspInfo = PspInfo(
                this.pspTag,
                backgroundColor,
                PspStatus.ELSE,
                null,
                "",
                true,
                pspId,
                PspInfoName(pspName, backgroundColor),
                null
            )
        }

        @Parcelize
        data class FillHealthDiaryContent(
            val backgroundColor: String,
            val pspId: String,
            val pspTag: String,
            val pspName: String,
        ) : NotificationDataType() {
            companion object {
                /**
                 * All four keys are required. It is the same pattern as
                 * FillHealthIndicatorsContent without "baseUri".
                 */
                fun fromData(data: NotificationDataWrapper): NotificationDataType {
                    return FillHealthDiaryContent(
                        backgroundColor = data.getString("backgroundColor") ?: return Undefined,
                        pspId = data.getString("supportProgramId") ?: return Undefined,
                        pspTag = data.getString("supportProgramTag") ?: return Undefined,
                        pspName = data.getString("supportProgramName") ?: return Undefined,
                    )
                }
            }

            /**
             * Same positional mapping as FillHealthIndicatorsContent.toPspInfo: tag, color,
             * PspStatus.ELSE, fixed null/""/true, id, PspInfoName(name, color), null.
             */
            fun toPspInfo(): PspInfo = PspInfo(
                this.pspTag,
                backgroundColor,
                PspStatus.ELSE,
                null,
                "",
                true,
                pspId,
                PspInfoName(pspName, backgroundColor),
                null
            )
        }

        /**
         * The two public overloads only differ in input container. Both wrap their input and
         * delegate to the private dispatcher, so parsing rules are identical for a Map and a
         * Bundle payload.
         */
        companion object {
            fun getDataType(data: Map<String, String>): NotificationDataType {
                // Map input is wrapped so that getString reads from the map through the common
                // wrapper.
                return getDataType(NotificationDataWrapper.wrapMap(data))
            }

            fun getDataType(data: Bundle): NotificationDataType {
                // Bundle input is wrapped the same way, so the dispatcher and every fromData stay
                // independent of the container type.
                return getDataType(NotificationDataWrapper.wrapBundle(data))
            }

            /**
             * Returns exactly one subtype and never null. Unknown input becomes Undefined, and
             * payload subtypes are delegated to their own fromData, which applies its own
             * required-key rules.
             */
            private fun getDataType(data: NotificationDataWrapper): NotificationDataType {
                return when {
                    // A "deeplink" key wins over any template. A payload with both "deeplink" and
                    // "templateName"="lab_protocol_push" yields DeeplinkNotificationDataType, and
                    // the template is ignored.
                    data.getString("deeplink") != null -> DeeplinkNotificationDataType.fromData(data)
                    else -> {
                        // "templateName" is used when present, otherwise "type". Matching is exact
                        // and case-sensitive, so "EXTERNAL_PROMO_PUSH" must arrive in upper case.
                        // When both keys are missing the subject is null, which matches no branch
                        // and falls to Undefined.
                        when (data.getString("templateName") ?: data.getString("type")) {
                            "online_appointment_reminder_24h" -> OpenMainAppDashboard
                            "offline_appointment_protocol_push" -> OfflineAppointmentProtocol.fromData(data)
                            "lab_protocol_push" -> MedicalAppointmentProtocolData.fromData(data)
                            "diagnostic_protocol_push" -> MedicalAppointmentProtocolData.fromData(data)

                            "psp_diagnostic_test_available" -> PushGoToMainPspScreen.fromData(data)
                            "psp_health_formula_treatment_scheme_ended" -> PushGoToMainPspScreen.fromData(data)

                            "medhistory_data_push" -> NewMedicalHistoryData
                            "aurora_default_drug_schedule_push_notification" -> SinglePspMini
                            "doctor_chat_feedback_push" -> WebViewFeedbackPushContent.fromData(data)
                            "assistant_chat_feedback_push" -> WebViewFeedbackPushContent.fromData(data)
                            "invite_to_unfinished_course" -> TrainingCourseContent.fromData(data)
                            "course_block_added" -> TrainingCourseContent.fromData(data)
                            "invite_to_research_course_article" -> TrainingCourseBlockContent.fromData(data)
                            "course_block_available" -> TrainingCourseContent.fromData(data)

                            "med_packages_referral_push" -> OpenMedPackReferralScreenNotification.fromData(data)
                            "med_packages_referral_not_used_reminder" -> OpenMedPackReferralScreenNotification.fromData(data)
                            "med_packages_appointment_cancelled_by_assistant_push" -> OpenMedPackScreenNotification.fromData(data)

                            "chat_new_message_from_assistant" -> AssistantChatMessageContent.fromData(data)
                            "chat_invite_to_videocall_push" -> ChatInviteToVideoCallContent.fromData(data)

                            "new_psp_content" -> NewPSPContent.fromData(data)
                            "psp_target_complete" -> PSPContent.fromData(data)
                            "course_read_reminder" -> CourseReadReminder.fromData(data)
                            "psp_pills_need_to_take" -> PspPillsNeedToTakeContent.fromData(data)
                            "psp_step_reminder" -> PspStepCounterContent.fromData(data)
                            "psp_invite_to_active_longevity" -> PspInviteToNewActiveLongevityContent.fromData(data)

                            "EXTERNAL_PROMO_PUSH" -> PromoContent.fromData(data) // promo data


                            else -> Undefined
                        }
                    }
                }
            }
        }


    }

// Resolves the raw value by @SerialName first, then by constant name, then by the
// camelCase value converted to UPPER_SNAKE_CASE; falls back to UNKNOWN.
private fun parsePushDialogType(raw: String): PushDialogType {
    // Reflects over PushDialogType's fields, keeps only enum constants, and pairs each with the
    // value findSerialNameValue reads from its annotations. Constants without such a value are
    // dropped. The first pair whose value equals raw gives the constant name, otherwise null.
    val constantName = PushDialogType::class.java.declaredFields
        .filter { it.isEnumConstant }
        .map { it.declaredAnnotations.findSerialNameValue() to it.name }
        .mapNotNull { (serialName, name) -> serialName?.let { it to name } }
        .firstOrNull { it.first == raw }
        ?.second
    // When no serial name matched, constantName is null and the non-null assertion throws. The
    // catch treats that like a failed lookup and moves on to the next attempt. enumValueOf also
    // throws IllegalArgumentException for a name that is not a constant.
    val parsed = try {
        enumValueOf<PushDialogType>(constantName!!)
    } catch (e: Exception) {
        try {
            // Second attempt: raw is treated as the exact constant name. It only succeeds when the
            // payload already sends the constant spelling.
            enumValueOf<PushDialogType>(raw)
        } catch (e: Exception) {
            try {
                // Third attempt uses camelToUpperSnakeCase on raw. Any failure here ends the chain
                // with null instead of propagating.
                enumValueOf<PushDialogType>(raw.camelToUpperSnakeCase())
            } catch (e: Exception) {
                null
            }
        }
    }
    // Never returns null: an unmatched raw value becomes PushDialogType.UNKNOWN. An unknown dialog
    // type therefore still produces a chat subtype rather than Undefined.
    return parsed ?: PushDialogType.UNKNOWN
}
