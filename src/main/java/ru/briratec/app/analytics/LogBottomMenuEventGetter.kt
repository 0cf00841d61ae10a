package ru.briratec.app.analytics

interface LogBottomMenuEventGetter {
    /**
     * Builds the event to log for the tapped bottom menu item id; null when the item has none.
     */
    fun getEvent(menuId: Int): AnalyticsEvent?
}
