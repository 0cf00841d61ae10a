package ru.briratec.superapp.domain.dashboard

import ru.briratec.superapp.domain.dashboard.model.DashboardHealthServices
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

// Получить список рекомендуемых услуг
interface GetDashboardHealthServicesUseCase : CoroutineUseCase<Unit, DashboardHealthServices>
