/*
 * Forwards analytics events to YandexMetrica and keeps the user's creation date in step with the
 * stored user. The constructor starts a main-thread coroutine that collects the user stream for
 * the object's lifetime. Each non-null user overwrites userCreatedAt, which holds the construction
 * time until the first one arrives.
 */
package ru.briratec.app.analytics.yandexmetrica

import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import ru.briratec.app.analytics.AnalyticsSystem
import ru.briratec.app.analytics.AnalyticsSystemType
import ru.briratec.superapp.domain.user.ObserveDbUserUseCase
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.launch

class YaMetricaLogger(
    observeDbUserUseCase: ObserveDbUserUseCase
) : AnalyticsSystem {

    var userCreatedAt: UtcDate = UtcDate.now()

    private val scope = CoroutineScope(Dispatchers.Main)

    init {
        scope.launch(
            handler = { it.printStackTrace() }
        ) {
            observeDbUserUseCase.execute(Unit).collect {
                it?.let { user -> userCreatedAt = user.profile.createdAt }
            }
        }
    }

    override fun logEvent(name: String, data: Map<String, String>) {
        YandexMetrica.reportEvent(name, data)
    }

    /**
     * User properties are dropped for this analytics system.
     */
    override fun setUserProperties(properties: Map<String, String?>) = Unit

    override val analyticsType = AnalyticsSystemType.YANDEXMETRICA
}
