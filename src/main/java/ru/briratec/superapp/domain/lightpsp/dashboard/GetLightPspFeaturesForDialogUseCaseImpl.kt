package ru.briratec.superapp.domain.lightpsp.dashboard

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.model.LightPspFeatureForDialogData

/**
 * Класс, реализующий UseCase для получения функций, которые нужно отображать в dialog для LightPspFragment
 */
class GetLightPspFeaturesForDialogUseCaseImpl(
    private val pspDataSource: LightPspDataSource
) : GetLightPspFeaturesForDialogUseCase {

    /**
     * Функция получения функций, которые нужно отображать в dialog для LightPspFragment
     *
     * @param param - id программы здоровья
     *
     * @return - список с функциями, которые нужно отображать в dialog для LightPspFragment
     */
    override suspend fun execute(param: String): List<LightPspFeatureForDialogData> {
        // The health programme id is passed through unchanged. No dispatcher switch happens here,
        // so the call runs in the caller's coroutine context unless the data source changes it.
        return pspDataSource.getFeaturesForDialog(param)
    }
}
