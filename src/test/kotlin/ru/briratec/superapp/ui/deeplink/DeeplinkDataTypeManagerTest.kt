/*
 * Checks how DeeplinkDataTypeManager.getDeeplinkDataType turns links under the app's scheme and
 * main host into data types. Each test builds a link with parse and compares it by equality with
 * the expected type. Types that carry ids must therefore compare by value, while parameterless
 * types are single objects. Unknown paths, a non-numeric id where a number is needed, and a
 * foreign scheme all end as UndefinedDeeplinkDataType.
 */
package ru.briratec.superapp.ui.deeplink

import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.briratec.superapp.ui.deeplink.models.ChatDialogDeeplinkDataType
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
import ru.briratec.superapp.ui.deeplink.models.UndefinedDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.ZdravcityDeeplinkDataType

/**
 * Each myhealth://main/... link pattern resolves to its data type with the ids taken from the link.
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkDataTypeManagerTest {

    @After
    fun tearDown() {
        // Stops the global Koin context so the next test starts without it.
        stopKoin()
    }

    private fun parse(path: String) = DeeplinkDataTypeManager.getDeeplinkDataType("myhealth://main/$path")

    @Test
    fun `light psp links carry the psp tag`() {
        // The second segment is the tag (lungcancer in minipsp/lungcancer/drugs), and the third
        // segment picks the type.
        assertEquals(DrugChoiceDeeplinkDataType("lungcancer"), parse("minipsp/lungcancer/drugs"))
        assertEquals(LightPspDeeplinkDataType("lungcancer"), parse("lightpsp/lungcancer"))
        assertEquals(LightPspOnlineAssistantDeeplinkDataType("lungcancer"), parse("minipsp/lungcancer/onlineAssistant"))
        assertEquals(LightPspPersonalAssistantDeeplinkDataType("lungcancer"), parse("minipsp/lungcancer/personalAssistant"))
        assertEquals(LightPspHealthIndicatorsDeeplinkDataType("lungcancer"), parse("minipsp/lungcancer/indicator"))
        assertEquals(HealthDiaryDeeplinkDataType("lungcancer"), parse("minipsp/lungcancer/diary"))
        // custompsp followed only by a tag gives the same health diary type as
        // minipsp/<tag>/diary.
        assertEquals(HealthDiaryDeeplinkDataType("breastcancer"), parse("custompsp/breastcancer"))
        assertEquals(SelfDiagnosisTestDeeplinkDataType("lungcancer"), parse("minipsp/lungcancer/diagnosticTest"))
        // A content link keeps both the tag and its last segment, a-12, as the article id.
        assertEquals(OpenUsefulArticleDeeplinkDataType("lungcancer", "a-12"), parse("minipsp/lungcancer/content/a-12"))
    }

    @Test
    fun `course links carry source, course and lesson ids`() {
        // medCms/<source>/<course> gives a course, and a following block or article segment plus
        // an id narrows it to a lesson or an article.
        assertEquals(SpecificCourseDeeplinkDataType("myhealth", "c-1"), parse("medCms/myhealth/c-1"))
        assertEquals(SpecificCourseLessonDeeplinkDataType("myhealth", "c-1", "b-2"), parse("medCms/myhealth/c-1/block/b-2"))
        assertEquals(
            SpecificCourseLessonArticleDeeplinkDataType("myhealth", "c-1", "a-3"),
            parse("medCms/myhealth/c-1/article/a-3"),
        )
    }

    @Test
    fun `screen links without parameters`() {
        // Each expected value here is an object, not a constructor call, so these links carry no
        // ids into their type.
        assertEquals(DrugSchedulesDeeplinkDataType, parse("drugSchedules"))
        assertEquals(StepCounterDeeplinkDataType, parse("stepCounter"))
        assertEquals(ZdravcityDeeplinkDataType, parse("zdravcity"))
        assertEquals(MedPackDeeplinkDataType, parse("medpack"))
        assertEquals(MedPackageDeeplinkDataType, parse("activateMedpackage"))
        // This tag under custompsp/.../diary maps to its own parameterless type, not to
        // HealthDiaryDeeplinkDataType with the tag.
        assertEquals(SkinToxicityHealthDiaryDeeplinkDataType, parse("custompsp/skintoxicity/diary"))
    }

    @Test
    fun `links with an id`() {
        // The telemedicine id is an Int, so "42" becomes 42; the other ids stay strings.
        assertEquals(TelemedicineConsultationDeeplinkDataType(42), parse("telemedicine/42"))
        assertEquals(ChatDialogDeeplinkDataType("d-7"), parse("dialog/d-7"))
        assertEquals(MainStoryDeeplinkDataType("s-1"), parse("story/s-1"))
        assertEquals(MedicalEventDeeplinkDataType("e-5"), parse("medpack/events/e-5"))
    }

    @Test
    fun `unknown links are undefined`() {
        assertEquals(UndefinedDeeplinkDataType, parse("nowhere"))
        // "abc" cannot become the Int id, so the whole link is undefined rather than throwing.
        assertEquals(UndefinedDeeplinkDataType, parse("telemedicine/abc"))
        // Same medpack path but over https: the scheme and host must match as well as the path.
        assertEquals(UndefinedDeeplinkDataType, DeeplinkDataTypeManager.getDeeplinkDataType("https://example.org/medpack"))
    }
}
