/*
 * Factories for the Cicerone screens of the PSP dashboard: one fragment screen for the dashboard
 * itself, and activity screens that build intents for the dashboard activity, a web view,
 * consultations and instructions. Each intent is built only when the navigator executes the
 * screen, using the context it supplies.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.briratec.superapp.R
import ru.briratec.superapp.custompsp.domain.dashboard.model.CustomPspArticleData
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspInstructionsData
import ru.briratec.superapp.custompsp.presentation.freeconsultations.ConsultationActivity
import ru.briratec.superapp.domain.med.doctor.model.common.toPspIdAttributes
import ru.briratec.superapp.domain.psp.model.ConsultationScreenType
import ru.briratec.superapp.custompsp.presentation.dashboard.instruction.PspInstructionsActivity
import ru.briratec.superapp.ui.webview.WebViewActivity

object CustomPspDashboardScreens {

    /**
     * The tag is fixed to "skintoxicity", the one tag for which the activity sets a dashboard
     * root.
     */
    fun getRootActivityScreen(pspId: String, isPspProgramLaunchedFirstTime: Boolean) =
        ActivityScreen { context ->
            CustomPspDashboardActivity.newIntent(context, pspId, "skintoxicity", isPspProgramLaunchedFirstTime)
        }

    fun getDashboardScreen(pspId: String, pspTag: String, isPspProgramLaunchedFirstTime: Boolean) =
        FragmentScreen(CustomPspDashboardFragment.TAG) {
            CustomPspDashboardFragment.newInstance(pspId, pspTag, isPspProgramLaunchedFirstTime)
        }


    /**
     * Only the article's contentUrl is used; every article gets the same title string resource.
     */
    fun articleScreen(article: CustomPspArticleData) =
        ActivityScreen { context ->
            WebViewActivity.newIntent(context, article.contentUrl, context.getString(R.string.psp_dashboard_article_and_video_title))
        }

    fun chooseDoctorOnlineScreen(pspId: String, pspTag: String?) =
        ActivityScreen {
            // The string id is converted with toPspIdAttributes. This screen type and the
            // forwarded pspTag are what set it apart from the medcard screen, which opens the same
            // activity.
            ConsultationActivity.newIntent(it, pspId.toPspIdAttributes(), ConsultationScreenType.CHOOSE_DOCTOR_ONLINE, pspTag)
        }

    fun pspMedcardScreen(pspId: String) =
        ActivityScreen {
            ConsultationActivity.newIntent(it, pspId.toPspIdAttributes(), ConsultationScreenType.MED_CARD)
        }

    fun getInstructionsScreen(data: PspInstructionsData) =
        ActivityScreen { context ->
            PspInstructionsActivity.newIntent(context, data)
        }
}
