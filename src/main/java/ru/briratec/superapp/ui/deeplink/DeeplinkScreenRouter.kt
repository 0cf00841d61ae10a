/*
 * Maps a deeplink, once classified into a DeeplinkDataType, to the Cicerone Screen that should
 * open for it. Classification is delegated to DeeplinkDataTypeManager, and the resulting type is
 * then matched branch by branch to a destination. Most types open the main activity through
 * AuthScreens.MainActivityScreen with a MainDashboardDeeplinkEvent that carries the link's data,
 * such as a pspTag or story id, and leaves the rest to the dashboard. Chats, courses, the step
 * counter, the pillbox and medical events get their own screens directly. The router keeps no
 * state, so its two calls can be made from anywhere in any order.
 */
package ru.briratec.superapp.ui.deeplink

import android.content.Intent

import com.github.terrakok.cicerone.Screen

import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.auth.AuthScreens
import ru.briratec.superapp.ui.chats.ChatsScreens
import ru.briratec.superapp.ui.dashboard.maindashboard.model.MainDashboardDeeplinkEvent
import ru.briratec.superapp.ui.deeplink.models.ChatDialogDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.DeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.DrugChoiceDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.DrugSchedulesDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.HealthDiaryDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.LightPspDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.LightPspHealthIndicatorsDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.LightPspOnlineAssistantDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.LightPspPersonalAssistantDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.MainStoryDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.MedPackDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.MedPackageDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.MedicalEventDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.OpenUsefulArticleDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.SelfDiagnosisTestDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.SkinToxicityHealthDiaryDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.SpecificCourseDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.SpecificCourseLessonArticleDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.SpecificCourseLessonDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.StepCounterDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.TelemedicineConsultationDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.ZdravcityDeeplinkDataType
import ru.briratec.superapp.ui.medcard.medicaleventscreen.MedicalEventScreens
import ru.briratec.superapp.ui_modules.course.ui.CourseScreenParam
import ru.briratec.superapp.ui_modules.course.ui.CoursesFlowScreens
import ru.briratec.superapp.ui_modules.pillbox.ui.PillboxScreens
import ru.briratec.superapp.ui_modules.stepcounter.ui.StepCounterScreen

/**
 * Has no fields and performs no navigation itself; it only builds Screen values and returns them
 * for the caller to pass on.
 */
object DeeplinkScreenRouter {

    /**
     * A pass-through to DeeplinkDataTypeManager, so screen code needs only this router. Its
     * non-null result can be handed straight to getScreenByDeeplinkDataType, where a type that has
     * no matching branch produces null instead of a screen.
     */
    fun getDeeplinkDataType(deeplink: String): DeeplinkDataType {
        return DeeplinkDataTypeManager.getDeeplinkDataType(deeplink)
    }

    /**
     * Branches are checked top to bottom, and smart casts expose each type's own fields, such as
     * dialogId, courseId or eventId. Each MainActivityScreen branch receives a freshly created,
     * empty Intent() rather than one from the incoming link, so only the event object carries the
     * link's data. The three course branches all pass sourceTag as sourceName with
     * DiscoverySource.DEEPLINK and differ only by param class: Course takes courseId,
     * CourseArticleListDetails adds blockId, and CourseArticleDetails adds articleId. Telemedicine
     * uses a default RequestAttributes(). A null argument or any unlisted type returns null,
     * meaning there is no screen to open.
     */
    fun getScreenByDeeplinkDataType(dataType: DeeplinkDataType?): Screen? =
        when (dataType) {
            is MedPackageDeeplinkDataType -> AuthScreens.MainActivityScreen(
                Intent(),
                MainDashboardDeeplinkEvent.ActivateMedPackageDeeplinkEvent
            )

            is LightPspDeeplinkDataType -> AuthScreens.MainActivityScreen(
                Intent(),
                MainDashboardDeeplinkEvent.OpenLightPspDeeplinkEvent(dataType.pspTag)
            )

            is LightPspOnlineAssistantDeeplinkDataType -> AuthScreens.MainActivityScreen(
                Intent(),
                MainDashboardDeeplinkEvent.OpenLightPspOnlineAssistantDeeplinkEvent(dataType.pspTag)
            )

            is LightPspPersonalAssistantDeeplinkDataType -> AuthScreens.MainActivityScreen(
                Intent(),
                MainDashboardDeeplinkEvent.OpenLightPspPersonalAssistantDeeplinkEvent(dataType.pspTag)
            )


            is LightPspHealthIndicatorsDeeplinkDataType -> AuthScreens.MainActivityScreen(
                Intent(),
                MainDashboardDeeplinkEvent.OpenLightPspHealthIndicators(dataType.pspTag)
            )

            is MedPackDeeplinkDataType -> AuthScreens.MainActivityScreen(
                Intent(),
                MainDashboardDeeplinkEvent.MedPackDeeplinkEvent
            )

            is ZdravcityDeeplinkDataType -> AuthScreens.MainActivityScreen(
                Intent(),
                MainDashboardDeeplinkEvent.ZdravcityDeeplinkEvent
            )

            is ChatDialogDeeplinkDataType -> ChatsScreens.ChatScreenByDialogId(dataType.dialogId)
            is MainStoryDeeplinkDataType -> AuthScreens.MainActivityScreen(
                Intent(),
                MainDashboardDeeplinkEvent.OpenInAppStoryDeeplinkEvent(dataType.storyId)
            )

            is SpecificCourseDeeplinkDataType -> CoursesFlowScreens.courseRootActivity(
                screenParam = CourseScreenParam.Course(
                    sourceName = dataType.sourceTag,
                    discoverySource = CourseScreenParam.DiscoverySource.DEEPLINK,
                    courseId = dataType.courseId
                )
            )

            is SpecificCourseLessonDeeplinkDataType -> CoursesFlowScreens.courseRootActivity(
                screenParam = CourseScreenParam.CourseArticleListDetails(
                    sourceName = dataType.sourceTag,
                    discoverySource = CourseScreenParam.DiscoverySource.DEEPLINK,
                    courseId = dataType.courseId,
                    blockId = dataType.blockId
                )
            )

            is SpecificCourseLessonArticleDeeplinkDataType -> CoursesFlowScreens.courseRootActivity(
                screenParam = CourseScreenParam.CourseArticleDetails(
                    sourceName = dataType.sourceTag,
                    discoverySource = CourseScreenParam.DiscoverySource.DEEPLINK,
                    courseId = dataType.courseId,
                    articleId = dataType.articleId
                )
            )

            is DrugChoiceDeeplinkDataType -> AuthScreens.MainActivityScreen(
                Intent(), MainDashboardDeeplinkEvent.OpenDrugChoiceDeeplinkEvent(dataType.pspTag)
            )

            is HealthDiaryDeeplinkDataType -> AuthScreens.MainActivityScreen(
                Intent(),
                MainDashboardDeeplinkEvent.OpenHealthDiaryDeeplinkEvent(dataType.pspTag)
            )

            is StepCounterDeeplinkDataType -> StepCounterScreen.openStepsDiagramActivity()

            is DrugSchedulesDeeplinkDataType -> PillboxScreens.pillboxRootActivity()
            is TelemedicineConsultationDeeplinkDataType -> MedicalEventScreens.medicalEventScreen(
                attributes = RequestAttributes(),
                eventId = dataType.eventId
            )
            is MedicalEventDeeplinkDataType -> MedicalEventScreens.RmsMedicalEventScreen(dataType.medicalEventId)
            is OpenUsefulArticleDeeplinkDataType -> AuthScreens.MainActivityScreen(
                Intent(),
                MainDashboardDeeplinkEvent.OpenUsefulArticle(dataType.pspTag, dataType.articleId)
            )

            is SelfDiagnosisTestDeeplinkDataType -> AuthScreens.MainActivityScreen(Intent(), MainDashboardDeeplinkEvent.SelfDiagnosisTestDeeplinkDataType(dataType.pspTag))
            is SkinToxicityHealthDiaryDeeplinkDataType -> AuthScreens.MainActivityScreen(Intent(), MainDashboardDeeplinkEvent.SkinToxicityHealthDiary())
            else -> null
        }
}
