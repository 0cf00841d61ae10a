/*
 * Parcelable actions that a push can trigger on the main dashboard; because the interface is
 * sealed, a when over it can cover all three cases without an else branch.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface MainDashboardPushEvent : Parcelable {

    @Parcelize
    object OpenZdravcityAppPushEvent : MainDashboardPushEvent

    @Parcelize
    data class OpenInAppStoryPushEvent(
        val storyId: String,
    ) : MainDashboardPushEvent

    @Parcelize
    object ScrollToStepCounterPushEvent : MainDashboardPushEvent
}
