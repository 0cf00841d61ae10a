/*
 * Builds the skin-toxicity program dashboard data from one data source, loading only the blocks
 * that the program's feature list enables. Features are fetched first. Each enabled block except
 * online consultation then starts loading in its own concurrent child coroutine, while the info
 * banners are always fetched on the calling coroutine. The results are awaited and packed into
 * CustomPspScreenData, with null for any block whose feature is absent.
 */
package ru.briratec.superapp.custompsp.domain.dashboard

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.briratec.superapp.custompsp.data.model.ProgramFeatureTypes
import ru.briratec.superapp.custompsp.domain.SkinToxicityPspDataSource
import ru.briratec.superapp.custompsp.domain.dashboard.model.CustomPspScreenData
import ru.briratec.superapp.custompsp.domain.dashboard.model.ProgramFeature
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspCourse
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspInstructionsData
import ru.briratec.superapp.custompsp.domain.healthdiary.model.HealthDiaryInfo

class GetSkinToxicityScreenDataUseCaseImpl(
    private val pspDataSource: SkinToxicityPspDataSource
) : GetSkinToxicityScreenDataUseCase {

    override suspend fun execute(param: Unit): CustomPspScreenData {
        // coroutineScope ties the async loads to this call: if any load throws, the rest are
        // cancelled and execute rethrows. It also returns only after every started child has
        // finished.
        return coroutineScope {
            val features = loadProgramFeatures().filter { it.type != null }

            // A null Deferred means that feature was not listed, so ?.await() gives null for its
            // block. If a type appears twice, the later async replaces the reference and its
            // result is used.
            var coursesInfoRef: Deferred<List<PspCourse>>? = null
            var onlineConsultationInfoRef: Boolean = false
            var healthDiaryInfoRef: Deferred<HealthDiaryInfo>? = null
            var pspInstructionsInfoRef: Deferred<PspInstructionsData>? = null

            // Start loading only the blocks that the program actually enables
            features.forEach { programFeature ->
                when (programFeature.type) {
                    ProgramFeatureTypes.COURSES -> {
                        coursesInfoRef = async { pspDataSource.getCourses() }
                    }
                    ProgramFeatureTypes.ONLINE_CONSULTATION -> {
                        // Consultation needs no loading; the flag only records that the feature is
                        // present.
                        onlineConsultationInfoRef = true
                    }
                    ProgramFeatureTypes.HEALTH_DIARY -> {
                        healthDiaryInfoRef = async { pspDataSource.getHealthDiaryInfo() }
                    }
                    ProgramFeatureTypes.INSTRUCTION -> {
                        pspInstructionsInfoRef = async { pspDataSource.getInstructions() }
                    }
                    else -> Unit
                }
            }

            val pspInfoBanners = pspDataSource.getInfoBanners()
            val healthDiaryInfo = healthDiaryInfoRef?.await()
            val pspCoursesInfo = coursesInfoRef?.await()
            val onlineConsultationInfo = onlineConsultationInfoRef
            val pspInstructionsInfo = pspInstructionsInfoRef?.await()

            CustomPspScreenData(
                healthDiaryInfo = healthDiaryInfo,
                courses = pspCoursesInfo,
                isFreeConsultationEnable = onlineConsultationInfo,
                infoBanners = pspInfoBanners,
                instructions = pspInstructionsInfo
            )
        }
    }

    private suspend fun loadProgramFeatures(): List<ProgramFeature> =
        pspDataSource.getProgramFeatures()

}
