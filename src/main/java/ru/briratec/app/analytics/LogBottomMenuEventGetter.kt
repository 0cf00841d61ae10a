package ru.briratec.app.analytics

interface LogBottomMenuEventGetter {
    /**
     * Builds the event to log for the tapped bottom menu item id.
     */
    fun getEvent(menuId: Int): AnalyticsEvent
}
