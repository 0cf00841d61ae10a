package ru.briratec.superapp.ui_modules.pillbox.domain.card

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.card.model.PillboxCardInfo

/**
 * UseCase для получения информации по состоянию блока "Таблетницы".
 */
interface GetPillboxCardInfoUseCase : CoroutineUseCase<Boolean, PillboxCardInfo>
