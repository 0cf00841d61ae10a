package ru.briratec.superapp.domain.dashboard

import ru.briratec.superapp.domain.dashboard.model.CheckupInfo
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

// Получить информацию об одной проверке
interface GetCheckupInfoUseCase : CoroutineUseCase<String, CheckupInfo>
