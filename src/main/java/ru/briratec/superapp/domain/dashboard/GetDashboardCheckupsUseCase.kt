package ru.briratec.superapp.domain.dashboard

import ru.briratec.superapp.domain.dashboard.model.DashboardCheckups
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

// Получить список проверок для карусели на дашборде
interface GetDashboardCheckupsUseCase : CoroutineUseCase<Unit, DashboardCheckups>
