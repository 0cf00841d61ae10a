/*
 * Registers one shared Koin AnalyticsLogger that forwards to a YaMetricaLogger built from a
 * Koin-resolved dependency.
 */
package ru.briratec.app.analytics.di

import org.koin.dsl.module

import ru.briratec.app.analytics.AnalyticsLogger
import ru.briratec.app.analytics.AnalyticsLoggerImpl
import ru.briratec.app.analytics.yandexmetrica.YaMetricaLogger

val AnalyticsModule = module {
    single<AnalyticsLogger> {
        AnalyticsLoggerImpl(
            YaMetricaLogger(get()),
        )
    }
}
