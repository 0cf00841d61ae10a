/*
 * Turns a raw deeplink string into a typed DeeplinkDataType by asking an ordered list of resolvers
 * in turn. Each resolver first says through validateDeeplink whether it accepts the string, and
 * only the first one that accepts it is asked to build the result with resolveDeeplinkDataType.
 * The object holds no mutable state. Its only shared data is the fixed resolver list, which is
 * created once when the object is first accessed.
 */
package ru.briratec.superapp.ui.deeplink

import ru.briratec.superapp.ui.deeplink.models.DeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.UndefinedDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.resolvers.ChatDialogDeeplinkTypeResolver
import ru.briratec.superapp.ui.deeplink.resolvers.CustomPspHealthDiaryDeeplinkTypeResolver
import ru.briratec.superapp.ui.deeplink.resolvers.DeeplinkTypeResolver
import ru.briratec.superapp.ui.deeplink.resolvers.DrugChoiceDeeplinkTypeResolver
import ru.briratec.superapp.ui.deeplink.resolvers.DrugSchedulesDeeplinkTypeResolver
import ru.briratec.superapp.ui.deeplink.resolvers.LightPspDeeplinkTypeResolver
import ru.briratec.superapp.ui.deeplink.resolvers.LightPspHealthDiaryDeeplinkTypeResolver
import ru.briratec.superapp.ui.deeplink.resolvers.LightPspHealthIndicatorsDeeplinkTypeResolver
import ru.briratec.superapp.ui.deeplink.resolvers.LightPspOnlineAssistantDeeplinkTypeResolver
import ru.briratec.superapp.ui.deeplink.resolvers.LightPspPersonalAssistantDeeplinkTypeResolver
import ru.briratec.superapp.ui.deeplink.resolvers.LightPspSelfDiagnosisTestDeeplinkTypeResolver
import ru.briratec.superapp.ui.deeplink.resolvers.MainStoryDeeplinkTypeResolver
import ru.briratec.superapp.ui.deeplink.resolvers.MedPackDeeplinkTypeResolver
import ru.briratec.superapp.ui.deeplink.resolvers.MedPackageDeeplinkTypeResolver
import ru.briratec.superapp.ui.deeplink.resolvers.MedicalEventDeeplinkResolver
import ru.briratec.superapp.ui.deeplink.resolvers.SkinToxicityHealthDiaryDeeplinkTypeResolver
import ru.briratec.superapp.ui.deeplink.resolvers.SpecificCourseDeeplinkTypeResolver
import ru.briratec.superapp.ui.deeplink.resolvers.SpecificCourseLessonArticleDeeplinkTypeResolver
import ru.briratec.superapp.ui.deeplink.resolvers.SpecificCourseLessonDeeplinkTypeResolver
import ru.briratec.superapp.ui.deeplink.resolvers.SpecificUsefulArticleDeeplinkTypeResolver
import ru.briratec.superapp.ui.deeplink.resolvers.StepCounterDeeplinkTypeResolver
import ru.briratec.superapp.ui.deeplink.resolvers.TelemedicineConsultationDeeplinkResolver
import ru.briratec.superapp.ui.deeplink.resolvers.ZdravcityDeeplinkTypeResolver

/**
 * A stateless singleton, so callers such as DeeplinkScreenRouter reach it directly without
 * creating or injecting an instance.
 */
object DeeplinkDataTypeManager {

    /**
     * Position in this list is the matching priority. A link that more than one resolver would
     * accept is always handled by the one nearer the top, so inserting a new resolver above a
     * broader one changes which data type such links produce.
     */
    private val deeplinkTypes = listOf<DeeplinkTypeResolver>(
        DrugChoiceDeeplinkTypeResolver,
        DrugSchedulesDeeplinkTypeResolver,
        LightPspDeeplinkTypeResolver,
        LightPspOnlineAssistantDeeplinkTypeResolver,
        LightPspPersonalAssistantDeeplinkTypeResolver,
        CustomPspHealthDiaryDeeplinkTypeResolver,
        MedPackageDeeplinkTypeResolver,
        SpecificCourseDeeplinkTypeResolver,
        SpecificCourseLessonArticleDeeplinkTypeResolver,
        SpecificCourseLessonDeeplinkTypeResolver,
        StepCounterDeeplinkTypeResolver,
        LightPspHealthIndicatorsDeeplinkTypeResolver,
        TelemedicineConsultationDeeplinkResolver,
        SpecificUsefulArticleDeeplinkTypeResolver,
        LightPspSelfDiagnosisTestDeeplinkTypeResolver,
        ZdravcityDeeplinkTypeResolver,
        SkinToxicityHealthDiaryDeeplinkTypeResolver,
        LightPspHealthDiaryDeeplinkTypeResolver,
        LightPspHealthIndicatorsDeeplinkTypeResolver,
        MedPackDeeplinkTypeResolver,
        ChatDialogDeeplinkTypeResolver,
        MainStoryDeeplinkTypeResolver,
        MedicalEventDeeplinkResolver,
        MedPackDeeplinkTypeResolver,
        ChatDialogDeeplinkTypeResolver,
        MainStoryDeeplinkTypeResolver,
    )

    /**
     * Walks the list until validateDeeplink returns true, then calls resolveDeeplinkDataType on
     * that resolver alone, and later resolvers are not consulted. For example, if the second and
     * fifth resolvers both accept a link, only the second one builds the result. If nothing
     * accepts the string, or the chosen resolver returns null, the elvis fallback yields
     * UndefinedDeeplinkDataType, so this method never returns null.
     */
    fun getDeeplinkDataType(deeplink: String): DeeplinkDataType =
        deeplinkTypes.firstOrNull { it.validateDeeplink(deeplink) }
            ?.resolveDeeplinkDataType(deeplink)
            ?: UndefinedDeeplinkDataType
}
