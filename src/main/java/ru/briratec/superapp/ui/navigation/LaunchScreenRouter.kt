/*
 * Chooses the Cicerone screen that should open first from the push notification data carried by a
 * launch intent. A caller first gets a NotificationDataType from the intent extras with
 * getNotificationDataTypeFromIntent, then passes it to getLaunchScreenFromNotificationData, which
 * hands it to one large when over the notification subtypes. Some branches also write a PSP tag or
 * PSP id into the shared LightPspPspTagContainer or CustomPspBaseUrlContainer holders before
 * building the screen, so choosing a screen can change global state. Null input, an unhandled
 * subtype, an unknown dialog type or an unmatched tag all yield null.
 */
package ru.briratec.superapp.ui.navigation

import android.content.Intent
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen
import org.koin.core.component.KoinComponent
import ru.briratec.superapp.R
import ru.briratec.superapp.custompsp.data.CustomPspBaseUrlContainer
import ru.briratec.superapp.custompsp.presentation.dashboard.CustomPspDashboardScreens
import ru.briratec.superapp.data.net.lightpsp.LightPspPspTagContainer
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.auth.AuthScreens
import ru.briratec.superapp.ui.dashboard.MainDashboardScreens
import ru.briratec.superapp.ui.dashboard.maindashboard.model.MainDashboardPushEvent
import ru.briratec.superapp.ui.medcard.medicaleventscreen.MedicalEventScreens
import ru.briratec.superapp.ui.medpacs.MedPackScreens
import ru.briratec.superapp.ui.notifications.NotificationDataType
import ru.briratec.superapp.ui.notifications.PushDialogType
import ru.briratec.superapp.ui.psplight.dashboard.LightPspDashboardScreenParam
import ru.briratec.superapp.ui.psplight.dashboard.LightPspDashboardScreens
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.results.LightPspSelfDiagnosisTestsResultsActivity
import ru.briratec.superapp.ui.referrals.ReferralsScreens
import ru.briratec.superapp.ui.utils.extensions.getString
import ru.briratec.superapp.ui_modules.course.ui.CourseScreenParam
import ru.briratec.superapp.ui_modules.course.ui.CoursesFlowScreens
import ru.briratec.superapp.ui_modules.stepcounter.ui.StepCounterScreen

/**
 * Роутер для стартового экрана. Определяет стартовый экран по данным уведомления.
 */
object LaunchScreenRouter : KoinComponent {

    /**
     * Returns null both for a null argument and for any data type, tag or dialog type that maps to
     * no screen.
     */
    fun getLaunchScreenFromNotificationData(notificationDataType: NotificationDataType?): Screen? {
        return getScreenByNotificationDataType(notificationDataType)
    }

    fun getNotificationDataTypeFromIntent(appLaunchIntent: Intent): NotificationDataType? {
        // An intent without extras returns null at once, and getDataType is never called.
        val extras = appLaunchIntent.extras ?: return null
        // Turning the extras bundle into a concrete subtype is left entirely to
        // NotificationDataType.getDataType.
        return NotificationDataType.getDataType(extras)
    }

    /**
     * Only builds a Screen and never navigates, so applying the result is up to the caller; side
     * effects are limited to the tag and id holders written in some branches.
     */
    private fun getScreenByNotificationDataType(dataType: NotificationDataType?): Screen? {
        // A null dataType matches no is-branch and falls through to the final else, which returns
        // null.
        return when (dataType) {
            // открытие данных о заявке (приеме)
            is NotificationDataType.OfflineAppointmentProtocol -> {
                // Passes empty RequestAttributes, so the only data taken from the push is the
                // event id.
                MedicalEventScreens.medicalEventScreen(
                    attributes = RequestAttributes(),
                    eventId = dataType.appointmentId
                )
            }

            is NotificationDataType.MedicalAppointmentProtocolData -> {
                // Opens the same medical event screen as the offline protocol case, but keyed by
                // eventId instead of appointmentId.
                MedicalEventScreens.medicalEventScreen(
                    attributes = RequestAttributes(),
                    eventId = dataType.eventId
                )
            }

            // открытие данных о заявке (приеме)
            is NotificationDataType.OnlineAppointmentReminder -> {
                // Reminder pushes reuse the medical event screen, this time keyed by
                // medicalEventId.
                MedicalEventScreens.medicalEventScreen(
                    attributes = RequestAttributes(),
                    eventId = dataType.medicalEventId
                )
            }

            // в интернет-браузере отображается нужная страница
            is NotificationDataType.PromoContent -> {
                // The whole promo payload is handed to the browser screen, not one URL field.
                AuthScreens.BrowserScreen(dataType)
            }

            // открытие чата по сообщению от ассистента
            is NotificationDataType.AssistantChatMessageContent -> {
                // The exact tag "medpackages" routes to MedPack chats, and any other tag is
                // treated as a light PSP tag. For example, chatTag "medpackages" with
                // WITH_MEDPACKAGE_ASSISTANT opens the concierge chat for chatTypeDialogId.
                if (dataType.chatTag == "medpackages") {
                    // Only the three MedPack dialog types map to a screen here; a light PSP dialog
                    // type paired with the "medpackages" tag gives null.
                    when (dataType.dialogType) {
                        PushDialogType.WITH_MEDPACKAGE_DOCTOR_ASSISTANT -> {
                            MedPackScreens.openDoctorChat(
                                dataType.chatTypeDialogId
                            )
                        }
                        PushDialogType.WITH_MEDPACKAGE_ASSISTANT -> {
                            MedPackScreens.openConciergeChat(
                                dataType.chatTypeDialogId
                            )
                        }
                        PushDialogType.WITH_MEDPACKAGE_PEDIATRIST -> {
                            MedPackScreens.openPediatristChat(
                                dataType.chatTypeDialogId
                            )
                        }

                        else -> null
                    }
                } else {
                    // The holder is written before the dialog type is checked, so it is updated
                    // even when the dialog type matches no case and the branch returns null.
                    LightPspPspTagContainer.pspTag = dataType.chatTag
                    // Tag and title are also passed directly to each chat screen alongside the
                    // dialog id.
                    when (dataType.dialogType) {
                        // A therapist online chat push opens the online assistant chat screen.
                        PushDialogType.WITH_ONLINE_CHAT_THERAPIST -> {
                            LightPspDashboardScreens.lightPspOnlineAssistantChatScreen(
                                lightPspId = dataType.chatTypeDialogId,
                                pspTag = dataType.chatTag,
                                pspName = dataType.chatTitle,
                            )
                        }

                        // A personal assistant push opens the personal assistant chat screen for
                        // the same id, tag and title.
                        PushDialogType.WITH_ASSISTANT -> {
                            LightPspDashboardScreens.lightPspPersonalAssistantChatScreen(
                                lightPspId = dataType.chatTypeDialogId,
                                pspTag = dataType.chatTag,
                                pspName = dataType.chatTitle
                            )
                        }

                        // A pediatrician push opens the pediatrician chat screen variant.
                        PushDialogType.WITH_PSP_CHAT_PEDIATRIST -> {
                            LightPspDashboardScreens.lightPspOnlinePediatristChatScreen(
                                lightPspId = dataType.chatTypeDialogId,
                                pspTag = dataType.chatTag,
                                pspName = dataType.chatTitle
                            )
                        }

                        else -> null
                    }
                }
            }

            // открыть чат с предложением начать видеозвонок после нажатия на уведомления
            is NotificationDataType.ChatInviteToVideoCallContent -> {
                // Same tag test, dialog type mapping and holder write as the assistant message
                // branch above; the two branches differ only in the notification subtype they
                // match, so any change to one should be mirrored in the other.
                if (dataType.chatTag == "medpackages") {
                    when (dataType.dialogType) {
                        PushDialogType.WITH_MEDPACKAGE_DOCTOR_ASSISTANT -> {
                            MedPackScreens.openDoctorChat(
                                dataType.chatTypeDialogId
                            )
                        }
                        PushDialogType.WITH_MEDPACKAGE_ASSISTANT -> {
                            MedPackScreens.openConciergeChat(
                                dataType.chatTypeDialogId
                            )
                        }
                        PushDialogType.WITH_MEDPACKAGE_PEDIATRIST -> {
                            MedPackScreens.openPediatristChat(
                                dataType.chatTypeDialogId
                            )
                        }

                        else -> null
                    }
                } else {
                    // Same side effect as in the assistant branch: the tag is stored even if no
                    // dialog type matches.
                    LightPspPspTagContainer.pspTag = dataType.chatTag
                    when (dataType.dialogType) {
                        PushDialogType.WITH_ONLINE_CHAT_THERAPIST -> {
                            LightPspDashboardScreens.lightPspOnlineAssistantChatScreen(
                                lightPspId = dataType.chatTypeDialogId,
                                pspTag = dataType.chatTag,
                                pspName = dataType.chatTitle,
                            )
                        }

                        PushDialogType.WITH_ASSISTANT -> {
                            LightPspDashboardScreens.lightPspPersonalAssistantChatScreen(
                                lightPspId = dataType.chatTypeDialogId,
                                pspTag = dataType.chatTag,
                                pspName = dataType.chatTitle
                            )
                        }

                        PushDialogType.WITH_PSP_CHAT_PEDIATRIST -> {
                            LightPspDashboardScreens.lightPspOnlinePediatristChatScreen(
                                lightPspId = dataType.chatTypeDialogId,
                                pspTag = dataType.chatTag,
                                pspName = dataType.chatTitle
                            )
                        }

                        else -> null
                    }
                }
            }

            // открытие дневника здоровья
            is NotificationDataType.FillHealthDiaryContent -> {
                // The tag is stored before the dashboard screen is built, so the holder matches
                // the PSP passed in pspInfo.
                LightPspPspTagContainer.pspTag = dataType.pspTag
                // For push launches isPspProgramLaunchedFirstTime is always false, and the
                // dashboard opens on the health diary section.
                LightPspDashboardScreens.lightPspDashboardMainScreen(
                    screenParam = LightPspDashboardScreenParam.HealthDiary(
                        pspInfo = dataType.toPspInfo(),
                        isPspProgramLaunchedFirstTime = false
                    )
                )
            }
            //name PROM: рак молочной железы (breastcancer)
            is NotificationDataType.FillHealthIndicatorsContent -> {
                // Only the "breastcancer" tag opens health indicators; any other tag gives null
                // and leaves the tag holder untouched.
                when (dataType.pspTag) {
                    "breastcancer" -> {
                        // Unlike the chat branches, the tag is stored only after it has matched.
                        LightPspPspTagContainer.pspTag = dataType.pspTag
                        LightPspDashboardScreens.lightPspDashboardMainScreen(
                            screenParam = LightPspDashboardScreenParam.HealthIndicators(
                                pspInfo = dataType.toPspInfo(),
                                isPspProgramLaunchedFirstTime = false
                            )
                        )
                    }

                    else -> null
                }
            }

            //name PROM: кожная токсичность (skintoxicity)
            is NotificationDataType.PushGoToMainPspScreen -> {
                // Only the "skintoxicity" tag is routed, and its screen is keyed by pspId rather
                // than by tag.
                when (dataType.pspTag) {
                    "skintoxicity" -> {
                        // The custom PSP holder receives the id, while LightPspPspTagContainer is
                        // not changed on this path.
                        CustomPspBaseUrlContainer.pspId = dataType.pspId
                        CustomPspDashboardScreens.getRootActivityScreen(
                            pspId = dataType.pspId,
                            isPspProgramLaunchedFirstTime = false,
                        )
                    }

                    else -> null
                }
            }

            // открытие таблетницы
            is NotificationDataType.DrugScheduleTakePills, NotificationDataType.DrugScheduleUserInvite -> {
                // Both drug schedule types open the same pillbox screen; the second condition has
                // no is, so DrugScheduleUserInvite is matched by equality, not by type.
                MainDashboardScreens.PillboxScreen()
            }

            is NotificationDataType.TrainingCourseContent -> {
                // Course pushes open the course flow with PUSH as the discovery source and the
                // push's source string as sourceName.
                CoursesFlowScreens.courseRootActivity(
                    screenParam = CourseScreenParam.Course(
                        sourceName = dataType.source,
                        discoverySource = CourseScreenParam.DiscoverySource.PUSH,
                        courseId = dataType.courseId
                    )
                )
            }

            is NotificationDataType.CourseReadReminder -> {
                // Reminders open the main screen of the course flow instead of a specific course;
                // the first positional argument is the push source.
                CoursesFlowScreens.courseRootActivity(
                    CourseScreenParam.Main(
                        dataType.source,
                        discoverySource = CourseScreenParam.DiscoverySource.PUSH
                    )
                )
            }

            // открыть экран ДМС
            is NotificationDataType.OpenMedPackScreenNotification -> {
                // Opens the voluntary health insurance screen for the policy number carried by the
                // push.
                MainDashboardScreens.MedPackScreen(policyNumber = dataType.policyNumber)
            }

            // открыть экран направления
            is NotificationDataType.OpenMedPackReferralScreenNotification -> {
                // A referral needs both the policy number and the referral id to open its details.
                ReferralsScreens.openReferralDetailsActivityScreen(
                    policyNumber = dataType.policyNumber,
                    referralId = dataType.referralId,
                )
            }

            // открытие главного дашборда после пуша
            is NotificationDataType.OpenMainAppDashboard -> {
                // Opens the main dashboard activity, with no data taken from the push.
                MainDashboardScreens.MainActivityScreen()
            }

            // открытие результатов самодиагностики после пуша
            is NotificationDataType.LightPspOpenTestResultsScreen -> {
                // The tag goes into the holder, while the results activity intent itself is built
                // from pspId only.
                LightPspPspTagContainer.pspTag = dataType.pspTag
                // The intent factory is deferred, and Cicerone supplies the context when the
                // screen is applied.
                ActivityScreen { context ->
                    LightPspSelfDiagnosisTestsResultsActivity.newIntent(
                        context,
                        dataType.pspId
                    )
                }
            }

            // открытие активного долголетия после пуша
            is NotificationDataType.PspInviteToNewActiveLongevityContent -> {
                // Opens the main activity with an empty Intent and a push event that carries the
                // story id.
                AuthScreens.MainActivityScreen(
                    Intent(),
                    pushEvent = MainDashboardPushEvent.OpenInAppStoryPushEvent(dataType.storyId)
                )
            }

            // открытие экрана с шагомером после пуша
            is NotificationDataType.StepCounterInviteContent -> {
                // The scroll event is a fixed object, so no data from the push is used.
                AuthScreens.MainActivityScreen(
                    Intent(),
                    pushEvent = MainDashboardPushEvent.ScrollToStepCounterPushEvent
                )
            }

            // открытие веб-вью с сурвеем после пуша
            is NotificationDataType.WebViewFeedbackPushContent -> {
                // The title is resolved from string resources at the moment the screen is chosen,
                // not when it is shown.
                MainDashboardScreens.WebViewActivity(
                    link = dataType.surveyUrl,
                    title = R.string.consultation_quality_assessment.getString(),
                )
            }

            // открытие приложения Здравсити после пуша
            is NotificationDataType.BuyDrugZdravcityContent -> {
                // Same main activity route as above, with the Zdravcity push event and no payload.
                AuthScreens.MainActivityScreen(
                    Intent(),
                    pushEvent = MainDashboardPushEvent.OpenZdravcityAppPushEvent
                )
            }

            // открытие экрана с диаграммой шагов
            is NotificationDataType.StepCounterStatisticsContent -> {
                // Opens the step diagram with no data taken from the push.
                StepCounterScreen.openStepsDiagramActivity()
            }

            // открытие курса с карточкой после пуша
            is NotificationDataType.TrainingCourseBlockContent -> {
                // The most specific course target: the course id plus the block id inside it.
                CoursesFlowScreens.courseRootActivity(
                    screenParam = CourseScreenParam.CourseArticleListDetails(
                        sourceName = dataType.source,
                        discoverySource = CourseScreenParam.DiscoverySource.PUSH,
                        courseId = dataType.courseId,
                        blockId = dataType.courseBlockId
                    )
                )
            }

            // диплинки здесь не обрабатываются
            is NotificationDataType.DeeplinkNotificationDataType -> {
                // Deeplink notifications deliberately yield null here, so they open no launch
                // screen.
                null
            }

            else -> null
        }
    }
}
