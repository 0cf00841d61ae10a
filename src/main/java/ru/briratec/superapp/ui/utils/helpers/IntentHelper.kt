/*
 * Builds intents that leave the app: URL views, store pages, system settings screens, a support
 * mail draft and the dialer. Methods that take a Context and return Unit start the intent
 * themselves. The others only return it for the caller to start.
 */
package ru.briratec.superapp.ui.utils.helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import ru.briratec.superapp.ui.utils.Constants

/**
 * Intents to other apps and to the system settings.
 */
object IntentHelper {

    private const val SUPPORT_EMAIL = "support@helpdesk.example"

    /**
     * startActivity is called directly, so an ActivityNotFoundException reaches the caller when
     * nothing can handle the URI.
     */
    fun openZdravcityApp(context: Context) {
        context.startActivity(getOpenUrlIntent(Constants.ZDRAVCITY_MAIN_URI))
    }

    /**
     * Opens the store app page, or the store web page when no store app is installed.
     */
    fun openPlayStore(context: Context, packageName: String) {
        // The market scheme is tried first. Only ActivityNotFoundException falls back to the https
        // page, and a failure there is not caught.
        try {
            context.startActivity(getOpenUrlIntent("market://details?id=$packageName"))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(getOpenUrlIntent("https://play.google.com/store/apps/details?id=$packageName"))
        }
    }

    /**
     * Uri.parse does not validate, so a malformed url only fails once an activity is resolved for
     * the intent.
     */
    fun getOpenUrlIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    /**
     * System screen where the user enrols a fingerprint or face.
     */
    fun getSettingsIntent(): Intent =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Intent(Settings.ACTION_BIOMETRIC_ENROLL)
        else Intent(Settings.ACTION_SECURITY_SETTINGS)

    /**
     * The package URI built from the app's own package name points the details screen at this app.
     */
    fun getApplicationSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    /**
     * ACTION_SENDTO with a mailto URI is handled by mail apps. The text extra is added only when
     * body is non-null.
     */
    fun getWriteToSupportEmailIntent(subject: String, body: String? = null): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$SUPPORT_EMAIL")).apply {
            putExtra(Intent.EXTRA_SUBJECT, subject)
            body?.let { putExtra(Intent.EXTRA_TEXT, it) }
        }

    /**
     * phone is inserted into the tel URI as given. ACTION_DIAL only prefills the dialer and places
     * no call.
     */
    fun getOpenDialerIntent(phone: String): Intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))

    /**
     * EXTRA_APP_PACKAGE tells the settings screen which app's notification settings to show.
     */
    fun displayNotificationSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        )
    }
}
