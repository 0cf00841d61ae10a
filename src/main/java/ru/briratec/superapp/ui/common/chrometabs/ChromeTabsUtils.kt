/*
 * Checks that a string is an openable URL and opens URLs in a Custom Tab with a hiding URL bar, a
 * custom close icon and a themed toolbar.
 */
package ru.briratec.superapp.ui.common.chrometabs

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import ru.briratec.superapp.R

object ChromeTabsUtils {

    /**
     * Проверяет, что строка валидный URL для Chrome Tabs
     * Проверяет только наличие scheme и host
     */
    fun canOpenUrl(url: String?): Boolean {
        // Null or blank input returns false before parsing, and a parse exception also gives
        // false. A string such as mailto:x has a scheme but no host, so it is rejected.
        return url?.let { urlString ->
            urlString.isNotBlank() && try {
                val uri = Uri.parse(urlString)
                uri.scheme?.isNotEmpty() == true && uri.host?.isNotEmpty() == true
            } catch (_: Exception) {
                false
            }
        } ?: false
    }

    /**
     * toolbarColor is a color resource id, resolved through ContextCompat.getColor, not a color
     * value.
     */
    fun openUrl(context: Context, url: String, toolbarColor: Int = R.color.deprecated_app_base_blue) {
    val uri = Uri.parse(url)
    // The close icon drawable is asserted non-null with !!, so a null result from getDrawable
    // throws NullPointerException.
    val customTabsIntent = CustomTabsIntent.Builder()
        .setUrlBarHidingEnabled(true)
        .setCloseButtonIcon(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_back_in_circle, null)!!.toBitmap())
        .setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(context, toolbarColor))
                .build()
        ).build()
    // launchUrl starts an activity from the given context.
    customTabsIntent.launchUrl(context, uri)
}
}
