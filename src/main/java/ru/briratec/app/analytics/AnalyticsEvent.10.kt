package ru.briratec.app.analytics

import ru.briratec.app.analytics.eventtypes.ScreenType
import ru.briratec.app.analytics.yandexmetrica.YaMetricaEventName
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.ui.consultation.model.ConsultationFlowType

/**
 * Base for every tracked event. analyticsSystemNameMap pairs each analytics system with the event
 * name used there; every subclass here registers only YANDEXMETRICA. eventPropertyList stays null
 * for events without parameters, so consumers must handle null as well as a populated map.
 */
abstract class AnalyticsEvent(
    val analyticsSystemNameMap: Map<AnalyticsSystemType, String>,
    val pushedViewedList: List<AnalyticsSystemType>? = null,
    val eventPropertyList: Map<String, Any>? = null
) {
    companion object {
        /**
         * isChecked true reports the continue button and false reports the skip button.
         */
        fun getBiometryEvent(isChecked: Boolean): AnalyticsEvent {
            return if (isChecked)
                AnalyticsEventBiometryTouchIdNextPressed()
            else
                AnalyticsEventBiometryTouchIdSkipPressed()
        }

        fun getCallMuteState(isMuted: Boolean): AnalyticsEvent =
            if (isMuted) AnalyticsEventCallMuteOff() else AnalyticsEventCallMuteOn()

        fun getVideoState(isVideoEnabled: Boolean): AnalyticsEvent =
            if (isVideoEnabled) AnalyticsEventCallVideoOff() else AnalyticsEventCallVideoOn()

        /**
         * sectionName is sent only when the section is expanded. The hide event carries no
         * properties, so there is no name to report on collapse.
         */
        fun getEndedAppointmentResultSectionEvent(
            isExpanded: Boolean,
            sectionName: String
        ): AnalyticsEvent =
            if (isExpanded) AnalyticsEventEndedAppointmentResultSectionShow(sectionName)
            else AnalyticsEventEndedAppointmentResultSectionHide()

        fun getAppointmentModalCancelConfirmEvent(
            consultationType: ConsultationType,
            doctorName: String,
            id: Int,
            pspTag: String? = null,
        ): AnalyticsEvent {
            // Only ConsultationType.ONLINE leads to the telemed events; every other consultation
            // type falls through to the offline event. The offline event carries no properties, so
            // doctorName, id and pspTag are dropped on that path.
            return if (consultationType == ConsultationType.ONLINE) {
                // `!==` against null behaves like `!=` here. Any non-null pspTag, including an
                // empty string, selects the Psp variant, which adds the tag as a "pspTag"
                // property.
                if (pspTag !== null) {
                    AnalyticsEventPspTelemedAppointmentModalCancelConfirm(
                        doctorName,
                        id,
                        pspTag
                    )
                } else {
                    AnalyticsEventTelemedAppointmentModalCancelConfirm(doctorName, id)
                }
            } else {
                AnalyticsEventOfflineAppointmentModalCancelConfirm()
            }
        }

        /**
         * Only ONLINE maps to the telemed event; every other consultation type reports the offline
         * event. The same split applies to the other modal and filter factories below.
         */
        fun getAnalyticsEventAppointmentModalCancelReturn(consultationType: ConsultationType): AnalyticsEvent {
            return if (consultationType == ConsultationType.ONLINE) {
                AnalyticsEventTelemedAppointmentModalCancelReturn()
            } else {
                AnalyticsEventOfflineAppointmentModalCancelReturn()
            }
        }

        fun getAnalyticsEventAppointmentModalCancelClosed(consultationType: ConsultationType): AnalyticsEvent {
            return if (consultationType == ConsultationType.ONLINE) {
                AnalyticsEventTelemedAppointmentModalCancelClosed()
            } else {
                AnalyticsEventOfflineAppointmentModalCancelClosed()
            }
        }

        fun getAnalyticsEventAppointmentModalReasonClosed(consultationType: ConsultationType): AnalyticsEvent {
            return if (consultationType == ConsultationType.ONLINE) {
                AnalyticsEventTelemedAppointmentModalReasonClosed()
            } else {
                AnalyticsEventOfflineAppointmentModalReasonClosed()
            }
        }

        /**
         * Same routing as the cancel-confirm factory. ONLINE with a non-null pspTag gives the Psp
         * variant, and every non-ONLINE type ignores pspTag.
         */
        fun getAnalyticsEventAppointmentModalReasonSend(
            consultationType: ConsultationType,
            pspTag: String? = null
        ): AnalyticsEvent {
            return if (consultationType == ConsultationType.ONLINE) {
                if (pspTag !== null) {
                    AnalyticsEventPspTelemedAppointmentModalReasonSend(pspTag)
                } else {
                    AnalyticsEventTelemedAppointmentModalReasonSend()
                }
            } else {
                AnalyticsEventOfflineAppointmentModalReasonSend()
            }
        }

        /**
         * The reasons list is forwarded to every variant, so it is reported for offline
         * appointments as well as telemed ones.
         */
        fun getAnalyticsEventAppointmentModalReasonCheck(
            consultationType: ConsultationType,
            reasons: List<String>,
            pspTag: String? = null
        ): AnalyticsEvent {
            return if (consultationType == ConsultationType.ONLINE) {
                if (pspTag !== null) {
                    AnalyticsEventPspTelemedAppointmentModalReasonCheck(reasons, pspTag)
                } else {
                    AnalyticsEventTelemedAppointmentModalReasonCheck(reasons)
                }
            } else {
                AnalyticsEventOfflineAppointmentModalReasonCheck(reasons)
            }
        }

        /**
         * Returns null when fragmentType is null or matches neither ONLINE nor OFFLINE. Callers
         * must treat null as "nothing to report". screenType is used only on the online path.
         */
        fun getAnalyticsEventSpecializationChosen(
            fragmentType: ConsultationFlowType?,
            name: String,
            screenType: ScreenType?
        ): AnalyticsEvent? = when (fragmentType) {
            ConsultationFlowType.ONLINE ->
                AnalyticsEventOnlineSpecializationChosen(
                    name = name,
                    screenName = screenType?.toAnalyticsName() ?: "",
                )
            ConsultationFlowType.OFFLINE -> AnalyticsEventOfflineSpecializationChosen(name)
            else -> null
        }

        /**
         * Same null contract as getAnalyticsEventSpecializationChosen. There is no event for a
         * null or unknown flow type.
         */
        fun getAnalyticsEventConsultationReturnBtnPressed(fragmentType: ConsultationFlowType?): AnalyticsEvent? =
            when (fragmentType) {
                ConsultationFlowType.ONLINE -> AnalyticsEventOnlineReturnBtnPressed()
                ConsultationFlowType.OFFLINE -> AnalyticsEventOfflineReturnBtnPressed()
                else -> null
            }

        fun getAnalyticsEventDoctorsFiltersCleanBtnPressed(consultationType: ConsultationType): AnalyticsEvent {
            return if (consultationType == ConsultationType.ONLINE) {
                AnalyticsEventOnlineDoctorsFiltersCleanBtnPressed()
            } else {
                AnalyticsEventOfflineDoctorsFiltersCleanBtnPressed()
            }
        }

        /**
         * The filters list is forwarded unchanged. Only the event name differs between online and
         * offline.
         */
        fun getAnalyticsEventDoctorsFiltersChosen(
            consultationType: ConsultationType,
            filters: List<String>
        ): AnalyticsEvent {
            return if (consultationType == ConsultationType.ONLINE) {
                AnalyticsEventOnlineDoctorsFiltersChosen(filters)
            } else {
                AnalyticsEventOfflineDoctorsFiltersChosen(filters)
            }
        }

        fun getAnalyticsEventDoctorsFiltersApplyBtnPressed(consultationType: ConsultationType): AnalyticsEvent {
            return if (consultationType == ConsultationType.ONLINE) {
                AnalyticsEventOnlineDoctorsFiltersApplyBtnPressed()
            } else {
                AnalyticsEventOfflineDoctorsFilterApplyBtnPressed()
            }
        }

        fun getAnalyticsEventAppointmentCancelBtnPressed(consultationType: ConsultationType): AnalyticsEvent {
            return if (consultationType == ConsultationType.ONLINE) {
                AnalyticsEventTelemedAppointmentCancelBtnPressed()
            } else {
                AnalyticsEventOfflineAppointmentCancelPressed()
            }
        }

        /**
         * The offline branch ignores pspTag but still reports doctorName and appointmentId. Both
         * telemed branches report them too, so these two properties appear whatever the
         * consultation type.
         */
        fun getAnalyticsEventModalSuccessShown(
            consultationType: ConsultationType,
            doctorName: String,
            appointmentId: Int,
            pspTag: String? = null
        ): AnalyticsEvent =
            if (consultationType == ConsultationType.ONLINE) {
                if (pspTag !== null) {
                    AnalyticsEventPspTelemedPaymentModalSuccessShown(
                        doctorName,
                        appointmentId,
                        pspTag
                    )
                } else {
                    AnalyticsEventTelemedPaymentModalSuccessShown(doctorName, appointmentId)
                }
            } else {
                AnalyticsEventOfflineSuccessModalSuccessShown(doctorName, appointmentId)
            }

        fun getAnalyticsEventCheckupResultSection(isExpanded: Boolean): AnalyticsEvent =
            if (isExpanded) AnalyticsEventCheckupResultSectionShow()
            else AnalyticsEventCheckupResultSectionHide()

        /**
         * There is no consultation-type switch here; pspTag alone decides between the two booking
         * events.
         */
        fun getAnalyticsEventDoctorBookBtnPressed(
            doctorName: String,
            specialization: String,
            cost: String,
            clinicName: String,
            pspTag: String? = null
        ): AnalyticsEvent =
            if (pspTag !== null) {
                AnalyticsEventPspDoctorBookBtnPressed(
                    doctorName,
                    specialization,
                    cost,
                    clinicName,
                    pspTag
                )
            } else {
                AnalyticsEventDoctorBookBtnPressed(doctorName, specialization, cost, clinicName)
            }

        fun getAnalyticsEventTelemedAppointmentOpenChatBtnPressed(pspTag: String? = null): AnalyticsEvent =
            if (pspTag !== null) {
                AnalyticsEventPspTelemedAppointmentOpenChatBtnPressed(pspTag)
            } else {
                AnalyticsEventTelemedAppointmentOpenChatBtnPressed()
            }

        fun getAnalyticsEventTelemedChatJoinCallBtnPressed(pspTag: String? = null): AnalyticsEvent =
            if (pspTag !== null) {
                AnalyticsEventPspTelemedChatJoinCallBtnPressed(pspTag)
            } else {
                AnalyticsEventTelemedChatJoinCallBtnPressed()
            }
    }

    /**
     * Parameterless event. eventPropertyList and pushedViewedList keep their null defaults, and
     * the same holds for every subclass below that passes only analyticsSystemNameMap.
     */
    class AnalyticsEventBiometryTouchIdNextPressed : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.BIOMETRY_TOUCHIDCONTBTTN_PRESSED
        ),
    )

    class AnalyticsEventBiometryTouchIdSkipPressed : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.BIOMETRY_TOUCHIDSKIPBTTN_PRESSED
        ),
    )

    class AnalyticsEventCallMuteOff : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.CALL_MUTE_OFF
        ),
    )

    class AnalyticsEventCallMuteOn : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.CALL_MUTE_ON
        ),
    )

    class AnalyticsEventCallVideoOff : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.CALL_VIDEO_OFF
        ),
    )

    class AnalyticsEventCallVideoOn : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.CALL_VIDEO_ON
        ),
    )

    class AnalyticsEventCheckupResultSectionHide : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.CHECKUP_RESULTSSECTION_HIDE
        ),
    )

    class AnalyticsEventCheckupResultSectionShow : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.CHECKUP_RESULTSSECTION_SHOW
        ),
    )

    /**
     * cost is a String and is sent as given; no number formatting or parsing happens here.
     */
    class AnalyticsEventDoctorBookBtnPressed(
        doctorName: String,
        specialization: String,
        cost: String,
        clinicName: String
    ) : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.DOCTOR_BOOKBTTN_PRESSED
        ),
        eventPropertyList = mapOf(
            "doctorName" to doctorName,
            "specialization" to specialization,
            "cost" to cost,
            "clinic" to clinicName
        )
    )

    class AnalyticsEventEndedAppointmentResultSectionHide : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ENDEDAPPOINTMENT_RESULTSSECTION_HIDE
        ),
    )

    class AnalyticsEventTermsLinkPressed : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.TERMS_TERMSLINK_PRESSED
        ),
    )

    class AnalyticsEventTermsModalAccepted : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.TERMS_TERMSMODAL_ACCEPTED
        ),
    )

    class AnalyticsEventTermsModalClosed : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.TERMS_TERMSMODAL_CLOSED
        ),
    )

    class AnalyticsEventTermsModalScrollToEnd : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.TERMS_TERMSMODAL_SCROLLEDTOEND
        ),
    )

    /**
     * The flag is converted to its string form, so the property value is "true" or "false" rather
     * than a Boolean.
     */
    class AnalyticsEventTermsNextBtnPressed(
        signingVoluntaryAgreement: Boolean
    ) : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.TERMS_CONTINUEBTTN_PRESSED
        ),
        eventPropertyList = mapOf(
            "signingVoluntaryAgreement" to signingVoluntaryAgreement.toString()
        )
    )

    class AnalyticsEventTermsReturnBtnPressed : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.TERMS_RETURNBTTN_PRESSED
        ),
    )

    class AnalyticsEventWelcomeButtonPressed : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.WELCOME_BUTTON_PRESSED
        ),
    )

    class AnalyticsSettingsLogoutTapped : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.SETTINGS_LOGOUT_TAPPED
        ),
    )

    /**
     * "id" stays an Int inside the Map<String, Any>, unlike the string-valued properties of other
     * events. Whatever reads eventPropertyList has to accept mixed value types.
     */
    class AnalyticsEventTelemedAppointmentModalCancelConfirm(
        doctorName: String,
        id: Int
    ) : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.TELEMED_APPOINTMENT_MODALCANCEL_CONFIRM
        ),
        eventPropertyList = mapOf(
            "doctorName" to doctorName,
            "id" to id
        )
    )

    /**
     * Same payload as AnalyticsEventTelemedAppointmentModalCancelConfirm plus "pspTag", reported
     * under the separate PSPTELEMED event name.
     */
    class AnalyticsEventPspTelemedAppointmentModalCancelConfirm(
        doctorName: String,
        id: Int,
        pspTag: String
    ) : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSPTELEMED_APPOINTMENT_MODALCANCEL_CONFIRM
        ),
        eventPropertyList = mapOf(
            "doctorName" to doctorName,
            "id" to id,
            "pspTag" to pspTag
        )
    )

    class AnalyticsEventOfflineAppointmentModalCancelConfirm() : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINE_APPOINTMENT_MODALCANCEL_CONFIRM
        ),
    )

    class AnalyticsEventTelemedAppointmentModalCancelReturn() : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.TELEMED_APPOINTMENT_MODALCANCEL_RETURN
        ),
    )

    class AnalyticsEventOfflineAppointmentModalCancelReturn() : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINE_APPOINTMENT_MODALCANCEL_RETURN
        ),
    )

    class AnalyticsEventTelemedAppointmentModalCancelClosed() : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.TELEMED_APPOINTMENT_MODALCANCEL_CLOSED
        ),
    )

    class AnalyticsEventOfflineAppointmentModalCancelClosed() : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINE_APPOINTMENT_MODALCANCEL_CLOSED
        ),
    )

    class AnalyticsEventTelemedAppointmentModalReasonClosed() : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.TELEMED_APPOINTMENT_MODALREASON_CLOSED
        ),
    )

    class AnalyticsEventOfflineAppointmentModalReasonClosed() : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINE_APPOINTMENT_MODALREASON_CLOSED
        ),
    )

    class AnalyticsEventPspTelemedAppointmentModalReasonSend(
        pspTag: String
    ) : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSPTELEMED_APPOINTMENT_MODALREASON_SEND
        ),
        eventPropertyList = mapOf(
            "pspTag" to pspTag
        )
    )

    class AnalyticsEventTelemedAppointmentModalReasonSend() : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.TELEMED_APPOINTMENT_MODALREASON_SEND
        ),
    )

    class AnalyticsEventOfflineAppointmentModalReasonSend() : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINE_APPOINTMENT_MODALREASON_SEND
        ),
    )

    /**
     * All selected reasons go into one "checkboxName" property built from the whole list, not one
     * property per reason. For example, three checked boxes still produce one map entry.
     */
    class AnalyticsEventPspTelemedAppointmentModalReasonCheck(
        reasons: List<String>,
        pspTag: String
    ) : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSPTELEMED_APPOINTMENT_MODALREASON_CHECK
        ),
        eventPropertyList = mapOf(
            "checkboxName" to getJsonList(reasons),
            "pspTag" to pspTag
        )
    )

    class AnalyticsEventTelemedAppointmentModalReasonCheck(
        reasons: List<String>
    ) : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.TELEMED_APPOINTMENT_MODALREASON_CHECK
        ),
        eventPropertyList = mapOf(
            "checkboxName" to getJsonList(reasons)
        )
    )

    class AnalyticsEventOfflineAppointmentModalReasonCheck(
        reasons: List<String>
    ) : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINE_APPOINTMENT_MODALREASON_CHECK
        ),
        eventPropertyList = mapOf(
            "checkboxname" to getJsonList(reasons)
        )
    )

    class AnalyticsEventTelemedAppointmentOpenChatBtnPressed() : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.TELEMED_APPOINTMENT_OPENCHATBTN_PRESSED
        ),
    )

    /**
     * Carries only the tag as its property. The non-Psp counterpart sends no properties at all.
     */
    class AnalyticsEventPspTelemedAppointmentOpenChatBtnPressed(pspTag: String) : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSPTELEMED_APPOINTMENT_OPENCHATBTN_PRESSED
        ),
        eventPropertyList = mapOf(
            "pspTag" to pspTag
        )
    )

    class AnalyticsEventPspTelemedChatJoinCallBtnPressed(pspTag: String) : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSPTELEMED_CHAT_JOINCALLBTN_PRESSED
        ),
        eventPropertyList = mapOf(
            "pspTag" to pspTag
        )
    )

    class AnalyticsEventTelemedChatJoinCallBtnPressed : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.TELEMED_CHAT_JOINCALLBTN_PRESSED
        ),
    )

    /**
     * Both keys are always present. screenName may be an empty string when the caller had no
     * screen type.
     */
    class AnalyticsEventOnlineSpecializationChosen(
        name: String,
        screenName: String,
    ) : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_SPECIALIZATION_CHOSEN
        ),
        eventPropertyList = mapOf(
            "name" to name,
            "nameScreen" to screenName
        )
    )


    class AnalyticsEventOfflineSpecializationChosen(
        name: String
    ) : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINE_SPECIALIZATION_CHOSEN
        ),
        eventPropertyList = mapOf(
            "name" to name
        )
    )

    class AnalyticsEventOnlineReturnBtnPressed() : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_RETURNBTTN_PRESSED
        ),
    )

    class AnalyticsEventOfflineReturnBtnPressed() : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINE_RETURNBTTN_PRESSED
        ),
    )

    class AnalyticsEventOnlineDoctorsFiltersCleanBtnPressed() : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_SPEC_FILTERS_CLEANBTTN_PRESSED
        ),
    )

    class AnalyticsEventOfflineDoctorsFiltersCleanBtnPressed() : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINE_SPEC_FILTERS_CLEANBTTN_PRESSED
        ),
    )

    /**
     * The chosen filters are reported under the key "name", built from the whole list as a single
     * value.
     */
    class AnalyticsEventOnlineDoctorsFiltersChosen(
        filters: List<String>
    ) : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_SPEC_FILTERS_CHOSEN
        ),
        eventPropertyList = mapOf(
            "name" to getJsonList(filters)
        )
    )

    class AnalyticsEventOfflineDoctorsFiltersChosen(
        filters: List<String>
    ) : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINE_SPEC_FILTERS_CHOSEN
        ),
        eventPropertyList = mapOf(
            "name" to getJsonList(filters)
        )
    )

    class AnalyticsEventOnlineDoctorsFiltersApplyBtnPressed() : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.ONLINE_SPEC_FILTERS_APPLYBTTN_PRESSED
        ),
    )

    class AnalyticsEventOfflineDoctorsFilterApplyBtnPressed() : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINE_SPEC_FILTERS_APPLYBTTN_PRESSED
        ),
    )

    class AnalyticsEventTelemedAppointmentCancelBtnPressed() : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.TELEMED_APPOINTMENT_CANCELBTTN_PRESSED
        ),
    )

    class AnalyticsEventOfflineAppointmentCancelPressed() : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINE_APPOINTMENT_CANCELBTTN_PRESSED
        ),
    )

    /**
     * Same payload shape as the telemed success event plus "pspTag", under the PSPTELEMED event
     * name.
     */
    class AnalyticsEventPspTelemedPaymentModalSuccessShown(
        doctorName: String,
        id: Int,
        pspTag: String
    ) : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.PSPTELEMED_PAYMENT_MODALSUCCESS_SHOWN
        ),
        eventPropertyList = mapOf(
            "doctorName" to doctorName,
            "id" to id,
            "pspTag" to pspTag
        )
    )

    class AnalyticsEventTelemedPaymentModalSuccessShown(
        doctorName: String,
        id: Int
    ) : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.TELEMED_PAYMENT_MODALSUCCESS_SHOWN
        ),
        eventPropertyList = mapOf(
            "doctorName" to doctorName,
            "id" to id
        )
    )

    class AnalyticsEventOfflineSuccessModalSuccessShown(
        doctorName: String,
        id: Int
    ) : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.OFFLINE_PAYMENT_MODALSUCCESS_SHOWN
        ),
        eventPropertyList = mapOf(
            "doctorName" to doctorName,
            "id" to id
        )
    )

    /**
     * Sends the same event name as AnalyticsEventDoctorBookBtnPressed. The extra "pspTag" property
     * is the only thing that tells the two apart in reports.
     */
    class AnalyticsEventPspDoctorBookBtnPressed(
        doctorName: String,
        specialization: String,
        cost: String,
        clinicName: String,
        pspTag: String
    ) : AnalyticsEvent(
        analyticsSystemNameMap = mapOf(
            AnalyticsSystemType.YANDEXMETRICA to YaMetricaEventName.DOCTOR_BOOKBTTN_PRESSED
        ),
        eventPropertyList = mapOf(
            "doctorName" to doctorName,
            "specialization" to specialization,
            "cost" to cost,
            "clinic" to clinicName,
            "pspTag" to pspTag
        )
    )
}
