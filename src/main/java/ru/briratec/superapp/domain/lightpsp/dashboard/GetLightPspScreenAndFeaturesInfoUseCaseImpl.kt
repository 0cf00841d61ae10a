package ru.briratec.superapp.domain.lightpsp.dashboard

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.model.LightPspScreenAndFeaturesInfo

/**
 * Класс, реализующий UseCase для получения информации об экране и функциях для LightPspFragment
 */
class GetLightPspScreenAndFeaturesInfoUseCaseImpl(
    private val pspDataSource: LightPspDataSource
) : GetLightPspScreenAndFeaturesInfoUseCase {

    /**
     * Функция получения информации об экране и функциях для LightPspFragment
     *
     * @param param - id программы здоровья
     *
     * @return - информация об экране и функциях для LightPspFragment
     */
    override suspend fun execute(param: String): LightPspScreenAndFeaturesInfo {
        // This makes the same data source call as GetLightPspFeaturesInfoUseCaseImpl, with the id
        // passed through and no dispatcher switch.
        return pspDataSource.getScreenAndFeaturesInfo(param)
    }
}
