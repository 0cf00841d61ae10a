/*
 * Base view model that logs its creation with its instance address and name and forwards analytics
 * events to a logger. KoinComponent lets it inject that logger on first use outside Android
 * components.
 */
package ru.briratec.superapp.ui.base

import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.app.analytics.AnalyticsLogger
import ru.briratec.superapp.ui.utils.extensions.addressAndName
import ru.briratec.superapp.ui.utils.print

abstract class AppViewModel : ViewModel(), KoinComponent {

    private val analyticsLogger: AnalyticsLogger by inject()

    init {
        print("init ${addressAndName()}")
    }

    fun analyticsLog(event: AnalyticsEvent) {
        analyticsLogger.logEvent(event)
    }
}
