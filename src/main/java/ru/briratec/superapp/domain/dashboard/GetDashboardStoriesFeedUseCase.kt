package ru.briratec.superapp.domain.dashboard

import ru.briratec.superapp.domain.dashboard.model.StoriesFeed
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

// Получить список всех сторис и видео для дашборда
interface GetDashboardStoriesFeedUseCase : CoroutineUseCase<Unit, StoriesFeed>
