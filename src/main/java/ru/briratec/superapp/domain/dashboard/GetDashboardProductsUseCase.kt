package ru.briratec.superapp.domain.dashboard

import ru.briratec.superapp.domain.dashboard.model.DashboardProducts
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

// Получить список рекомендуемых продуктов
interface GetDashboardProductsUseCase : CoroutineUseCase<Unit, DashboardProducts>
