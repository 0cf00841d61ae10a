/*
 * Builds Cicerone navigation screens for the light PSP dashboard: each function wraps a lambda in
 * a FragmentScreen or ActivityScreen, and the fragment or Intent is created only when the router
 * executes the command, with the ActivityScreen lambda receiving the Context as it. The object
 * holds no state, so the factories can be called in any order. Arguments are captured by the
 * lambdas and forwarded unchanged to the target's newInstance or newIntent. Several targets are
 * shared: ChatDialogActivity serves four chat variants and ConsultationActivity serves two, told
 * apart only by the arguments passed.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.briratec.superapp.custompsp.presentation.freeconsultations.ConsultationActivity
import ru.briratec.superapp.domain.chat.model.AdditionalChatInfo
import ru.briratec.superapp.domain.chat.model.ChatSource
import ru.briratec.superapp.domain.chat.model.ChatType
import ru.briratec.superapp.domain.lightpsp.model.ElementType
import ru.briratec.superapp.domain.lightpsp.model.LightPspAboutCompanyInfo
import ru.briratec.superapp.domain.lightpsp.model.LightPspArticleData
import ru.briratec.superapp.domain.lightpsp.model.LightPspInstructionsData
import ru.briratec.superapp.domain.lightpsp.model.LightPspRecommendationsData
import ru.briratec.superapp.domain.med.doctor.model.common.toPspIdAttributes
import ru.briratec.superapp.domain.psp.model.ConsultationScreenType
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.ui.chat.ChatDialogActivity
import ru.briratec.superapp.ui.psplight.dashboard.drugchoice.DrugChoiceActivity
import ru.briratec.superapp.ui.psplight.dashboard.fragment.LightPspAboutCompanyFragment
import ru.briratec.superapp.ui.psplight.dashboard.fragment.LightPspRecommendationsFragment
import ru.briratec.superapp.ui.psplight.dashboard.healthindicators.LightPspHealthIndicatorsFragment
import ru.briratec.superapp.ui.psplight.dashboard.healthmonitorstatistics.LightPspHealthMonitorStatisticsActivity
import ru.briratec.superapp.ui.psplight.dashboard.instruction.LightPspInstructionActivity
import ru.briratec.superapp.ui.psplight.dashboard.profile.LightPspProfileActivity
import ru.briratec.superapp.ui.psplight.selfdiagnosistests.results.LightPspSelfDiagnosisTestsResultsActivity
import ru.briratec.superapp.ui.psplight.survey.LightPspOnboardingSurveyActivity
import ru.briratec.superapp.ui.psplight.survey.model.SurveyType
import ru.briratec.superapp.ui.webview.WebViewActivity
import ru.briratec.superapp.ui_modules.pillbox.ui.PillboxMainActivity
import ru.briratec.superapp.ui_modules.pillbox.ui.model.PillboxAdditionalData

object LightPspDashboardScreens {

    /**
     * The key is the fragment's TAG, so the dashboard is registered under a known name that
     * navigation can find again. Most other fragment screens here pass no key and get Cicerone's
     * default.
     */
    fun getDashboardScreen(pspInfo: PspInfo, isPspProgramLaunchedFirstTime: Boolean) =
        FragmentScreen(LightPspDashboardFragment.TAG) {
            LightPspDashboardFragment.newInstance(pspInfo, isPspProgramLaunchedFirstTime)
        }

    /**
     * Takes no arguments, so the profile Intent carries only the Context.
     */
    fun getProfileScreen() = ActivityScreen { LightPspProfileActivity.newIntent(it) }

    /**
     * The personal, online and pediatrist assistant chats differ only in dashboardElementType. All three
     * use ChatType.LIGHT_PSP with the program id as id.
     */
    fun lightPspPersonalAssistantChatScreen(
        lightPspId: String,
        pspTag: String,
        pspName: String?,
    ) = ActivityScreen {
        ChatDialogActivity.newIntent(
            it,
            ChatSource(
                id = lightPspId,
                additionalChatInfo = AdditionalChatInfo(
                    pspTag = pspTag,
                    pspName = pspName,
                    dashboardElementType = ElementType.PERSONAL_ASSISTANT
                ),
                chatType = ChatType.LIGHT_PSP
            )
        )
    }

    fun lightPspOnlineAssistantChatScreen(
        lightPspId: String,
        pspTag: String,
        pspName: String?,
    ) = ActivityScreen {
        ChatDialogActivity.newIntent(
            it,
            ChatSource(
                id = lightPspId,
                additionalChatInfo = AdditionalChatInfo(
                    pspTag = pspTag,
                    pspName = pspName,
                    dashboardElementType = ElementType.ONLINE_ASSISTANT
                ),
                chatType = ChatType.LIGHT_PSP
            )
        )
    }

    fun lightPspOnlinePediatristChatScreen(
        lightPspId: String,
        pspTag: String,
        pspName: String?,
    ) = ActivityScreen {
        ChatDialogActivity.newIntent(
            it,
            ChatSource(
                id = lightPspId,
                additionalChatInfo = AdditionalChatInfo(
                    pspTag = pspTag,
                    pspName = pspName,
                    dashboardElementType = ElementType.ONLINE_PEDIATRIST
                ),
                chatType = ChatType.LIGHT_PSP
            )
        )
    }

    /**
     * Unlike the three assistant chats, this omits additionalChatInfo and opens a specific
     * existing dialog by chatDialogId. No pspTag, pspName or element type is sent.
     */
    fun lightPspOnlineChatScreen(
        lightPspId: String,
        chatDialogId: String,
    ) = ActivityScreen {
        ChatDialogActivity.newIntent(
            it,
            ChatSource(
                id = lightPspId,
                chatType = ChatType.LIGHT_PSP,
                chatDialogId = chatDialogId
            )
        )
    }

    /**
     * Keyed by TAG like the dashboard. The recommendations data object goes to the fragment whole.
     */
    fun getRecommendationsScreen(
        lightPspRecommendationsData: LightPspRecommendationsData
    ) = FragmentScreen(LightPspRecommendationsFragment.TAG) {
        LightPspRecommendationsFragment.newInstance(lightPspRecommendationsData)
    }

    /**
     * Opens the article in the general WebViewActivity rather than a PSP-specific screen. Only
     * contentUrl and title are taken from the article, and neither is checked here.
     */
    fun articleScreen(article: LightPspArticleData) =
        ActivityScreen {
            WebViewActivity.newIntent(
                it,
                article.contentUrl,
                article.title
            )
        }

    fun instructionScreen(
        lightPspInstructionsData: LightPspInstructionsData
    ) = ActivityScreen {
        LightPspInstructionActivity.newIntent(it, lightPspInstructionsData)
    }

    /**
     * pspTag is nullable here, while the chat screens require it. The plain id string is turned
     * into attributes by toPspIdAttributes before being handed to the consultation screen.
     */
    fun chooseDoctorOnlineScreen(
        pspId: String,
        pspTag: String?,
        pspName: String?,
        hasMedicalConcierge: Boolean,
    ): ActivityScreen {
        return ActivityScreen {
            ConsultationActivity.newIntent(
                context = it,
                attributes = pspId.toPspIdAttributes(),
                screenType = ConsultationScreenType.CHOOSE_DOCTOR_ONLINE,
                pspTag = pspTag,
                pspName = pspName,
                hasMedicalConcierge = hasMedicalConcierge
            )
        }
    }

    /**
     * Shares ConsultationActivity with chooseDoctorOnlineScreen and differs by the MED_CARD screen
     * type. No tag, name or concierge flag is passed, so the activity gets its defaults.
     */
    fun pspMedcardScreen(pspId: String): ActivityScreen {
        return ActivityScreen {
            ConsultationActivity.newIntent(it, pspId.toPspIdAttributes(), ConsultationScreenType.MED_CARD)
        }
    }

    /**
     * No key is given, unlike the dashboard and recommendations fragments.
     */
    fun pspHealthIndicators(pspInfo: PspInfo): FragmentScreen {
        return FragmentScreen {
            LightPspHealthIndicatorsFragment.newInstance(pspInfo)
        }
    }

    /**
     * Reuses the onboarding survey activity, and the fixed HEALTH_DIARY_SURVEY type selects which
     * survey runs.
     */
    fun healthDiarySurveyScreen(pspInfo: PspInfo) =
        ActivityScreen {
            LightPspOnboardingSurveyActivity.newIntent(it, pspInfo, SurveyType.HEALTH_DIARY_SURVEY)
        }

    fun healthMonitorStatisticsScreen(pspInfo: PspInfo): ActivityScreen {
        return ActivityScreen {
            LightPspHealthMonitorStatisticsActivity.newIntent(it, pspInfo)
        }
    }

    /**
     * Starts the dashboard as its own activity, configured by screenParam. getDashboardScreen
     * instead builds the dashboard fragment inside an existing container.
     */
    fun lightPspDashboardMainScreen(screenParam: LightPspDashboardScreenParam): ActivityScreen {
        return ActivityScreen {
            LightPspDashboardActivity.newIntent(it, screenParam)
        }
    }

    /**
     * drugNames may be null and is passed through as is. It is bundled with pspTag into one
     * PillboxAdditionalData for the pillbox module.
     */
    fun pillboxScreen(drugNames: List<String>?, pspTag: String): ActivityScreen {
        return ActivityScreen {
            PillboxMainActivity.newIntent(it, PillboxAdditionalData(drugNames = drugNames, pspTag = pspTag))
        }
    }

    /**
     * The company info object is passed to the fragment unchanged, with no screen key.
     */
    fun aboutCompany(
        aboutCompanyInfo: LightPspAboutCompanyInfo,
    ): FragmentScreen {
        return FragmentScreen {
            LightPspAboutCompanyFragment.newInstance(aboutCompanyInfo)
        }
    }

    /**
     * Only the program id goes to the results activity.
     */
    fun selfDiagnosisTestsResults(lightPspId: String): ActivityScreen {
        return ActivityScreen {
            LightPspSelfDiagnosisTestsResultsActivity.newIntent(it, lightPspId)
        }
    }

    /**
     * The fourth argument to DrugChoiceActivity is always the literal true, so callers of this
     * factory cannot change it.
     */
    fun drugChoiceScreen (pspId: String, pspName: String): ActivityScreen {
        return ActivityScreen {
            DrugChoiceActivity.newIntent(it, pspId, pspName, true)
        }
    }
}
