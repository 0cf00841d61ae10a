/*
 * Dashboard push events, each a stateless parcelized singleton, so they can be passed wherever a
 * Parcelable is accepted.
 */
package ru.briratec.superapp.ui.psplight.dashboard.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface LightPspDashboardPushEvent : Parcelable {

    @Parcelize
    object HealthDiaryPush : LightPspDashboardPushEvent

    @Parcelize
    object HealthIndicatorsPush : LightPspDashboardPushEvent
}
