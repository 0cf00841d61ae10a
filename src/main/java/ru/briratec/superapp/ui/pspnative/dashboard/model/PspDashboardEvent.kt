/*
 * Closed set of one-off dashboard events: three are singletons, and two carry data, a discount
 * product URL or discount info.
 */
package ru.briratec.superapp.ui.pspnative.dashboard.model

import ru.briratec.superapp.domain.psp.nativerealization.discount.PspDiscountInfo

sealed class PspDashboardEvent {
    object CloseInfoBanner : PspDashboardEvent()
    object ChangeReminderError : PspDashboardEvent()
    data class OpenBrowserWithDiscountProduct(val url: String) : PspDashboardEvent()
    data class ShowDiscountDialog(val data: PspDiscountInfo) : PspDashboardEvent()
    object ShowTurnOffBackgroundRestrictionsDialog : PspDashboardEvent()
}
