/*
 * Logs an analytics event for a tap on a PSP, choosing the first-tap variant when the preference
 * flag for that tag is set.
 */
package ru.briratec.superapp.ui.common.analytics

import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.app.analytics.AnalyticsLogger
import ru.briratec.superapp.domain.appprefs.AppPrefsManager

class TapOnPspEventManager(
    private val appPrefsManager: AppPrefsManager,
    private val analyticsLogger: AnalyticsLogger
) {
    fun resolve(pspTag: String) {
        val event = if (firstTapOnPsp(pspTag)) {
            AnalyticsEvent.AnalyticsEventMainPspFirstTapped(pspTag)
        } else {
            AnalyticsEvent.AnalyticsEventMainPspTapped(pspTag)
        }
        analyticsLogger.logEvent(event)
    }

    /**
     * Only four tags have a flag; any other tag returns false and is logged as an ordinary tap.
     * The flags are only read here, so the first-tap event repeats until something else clears
     * them.
     */
    private fun firstTapOnPsp(pspTag: String) =
        (pspTag == "skintoxicity" && appPrefsManager.isFirstSkinToxicityPspTapped) ||
                (pspTag == "activelongevity" && appPrefsManager.isFirstHealthFormulaPspTapped) ||
                (pspTag == "breastcancer" && appPrefsManager.isFirstBreastCancerPspTapped) ||
                (pspTag == "lungcancer" && appPrefsManager.isFirstRoshPspTapped)
}
