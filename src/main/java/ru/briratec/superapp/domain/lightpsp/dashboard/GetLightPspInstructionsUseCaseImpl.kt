package ru.briratec.superapp.domain.lightpsp.dashboard

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.model.LightPspInstructionsData

/**
 * Класс, реализующий UseCase для получения инструкций для просмотра пользователем
 */
class GetLightPspInstructionsUseCaseImpl(
    private val pspDataSource: LightPspDataSource
) : GetLightPspInstructionsUseCase {

    /**
     * Функция получения инструкций для просмотра пользователем
     *
     * @param param - id программы здоровья
     *
     * @return - данные с инструкциями для просмотра пользователем
     */
    override suspend fun execute(param: String): LightPspInstructionsData {
        // The id is passed through unchanged. The call stays in the caller's coroutine context,
        // because no withContext is applied here.
        return pspDataSource.getInstructions(param)
    }
}
