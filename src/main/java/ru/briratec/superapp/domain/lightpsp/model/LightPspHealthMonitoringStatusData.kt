package ru.briratec.superapp.domain.lightpsp.model

/**
 * Статус Медицинского мониторинга
 */
sealed class LightPspHealthMonitoringStatusData
