/*
 * Extension helpers for activities that cover intent extras, system bar and keyboard control
 * through WindowInsetsControllerCompat, styled snackbars, window size without system bars, and
 * sharing a file. The extra readers return Lazy delegates, so the intent is read on first access
 * rather than at declaration. Every snackbar helper passes through SnackBarHelper.showSnack on the
 * content root view, with colours taken from SnackBarHelper's info or error resources.
 */
package ru.briratec.superapp.ui.utils.extensions

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import java.io.File
import ru.briratec.superapp.R
import ru.briratec.superapp.ui.utils.helpers.ErrorHelper
import ru.briratec.superapp.ui.utils.helpers.SnackBarHelper

/**
 * The safe cast yields null when the key is missing or the stored value is not a T.
 */
inline fun <reified T> AppCompatActivity.extra(key: String) = lazy {
    intent?.extras?.get(key) as? T
}

inline fun <reified T> AppCompatActivity.extra(key: String, default: T) = lazy {
    (intent?.extras?.get(key) as? T) ?: default
}

/**
 * The unchecked cast throws on first access if the key is missing and T is non-null, or if the
 * stored value has another type.
 */
inline fun <reified T> AppCompatActivity.requireExtra(key: String) = lazy {
    intent?.extras?.get(key) as T
}

inline fun <reified T : Parcelable> AppCompatActivity.extraArrayList(key: String) = lazy {
    intent?.extras?.getParcelableArrayList<T>(key)
}

fun FragmentActivity.getWindowInsetsControllerCompat() = WindowInsetsControllerCompat(window, window.decorView)

fun FragmentActivity.setSoftwareKeyboardVisibility(isVisible: Boolean) {
    getWindowInsetsControllerCompat().apply {
        if (isVisible) {
            show(WindowInsetsCompat.Type.ime())
        } else {
            hide(WindowInsetsCompat.Type.ime())
        }
    }
}

/**
 * Returns false when the decor view has no root insets yet, such as before it is attached.
 */
fun FragmentActivity.isKeyboardVisible() =
    ViewCompat.getRootWindowInsets(window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false

fun FragmentActivity.setSystemBarsVisibility(isVisible: Boolean) {
    getWindowInsetsControllerCompat().apply {
        if (isVisible) {
            show(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
        } else {
            hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
        }
    }
}

fun FragmentActivity.setDecorFitsSystemWindows(decorFitsSystemWindows: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
}

fun FragmentActivity.setStatusBarColor(@ColorInt color: Int, isLightStatus: Boolean) {
    // The light-appearance flag is updated only when the colour changes, so a repeated call with
    // the same colour leaves the icon style as it was.
    if (window.statusBarColor != color) {
        window.statusBarColor = color
        getWindowInsetsControllerCompat().isAppearanceLightStatusBars = isLightStatus
    }
}

fun FragmentActivity.setStatusBarColorRes(@ColorRes colorRes: Int, isLightStatus: Boolean) {
    setStatusBarColor(getColor(colorRes), isLightStatus)
}

fun FragmentActivity.setNavigationBarColor(colorInt: Int, isLightNavigationBar: Boolean) {
    if (window.navigationBarColor != colorInt) {
        window.navigationBarColor = colorInt
        getWindowInsetsControllerCompat().isAppearanceLightNavigationBars = isLightNavigationBar
    }
}

fun FragmentActivity.setNavigationBarColorRes(@ColorRes colorRes: Int, isLightNavigationBar: Boolean) {
    setNavigationBarColor(getColor(colorRes), isLightNavigationBar)
}

/**
 * Lets content draw behind both bars and makes them transparent, but leaves the icon appearance
 * unchanged.
 */
fun FragmentActivity.setFullScreen() {
    setDecorFitsSystemWindows(false)
    window.apply {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = Color.TRANSPARENT
        navigationBarColor = Color.TRANSPARENT
    }
}

fun FragmentActivity.setFullScreen(isLightStatus: Boolean) {
    setDecorFitsSystemWindows(false)
    window.apply {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = Color.TRANSPARENT
        navigationBarColor = Color.TRANSPARENT
    }
    getWindowInsetsControllerCompat().isAppearanceLightStatusBars = isLightStatus
}

/**
 * Only the status bar becomes transparent, and the navigation bar keeps its colour.
 */
fun FragmentActivity.enableDrawUnderStatusbar(isLightStatus: Boolean) {
    setDecorFitsSystemWindows(false)
    window.apply {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = Color.TRANSPARENT
    }
    getWindowInsetsControllerCompat().isAppearanceLightStatusBars = isLightStatus
}

/**
 * A null resource id shows nothing.
 */
fun AppCompatActivity.showInfoSnackBar(@StringRes messageRes: Int?, anchorView: View? = null) {
    if (messageRes == null) return
    showInfoSnackBar(getString(messageRes), anchorView)
}

fun AppCompatActivity.showInfoSnackBar(message: String?, anchorView: View? = null) {
    if (message == null) return
    SnackBarHelper.showSnack(
        view = findViewById(android.R.id.content),
        anchorView = anchorView,
        message = message,
        bgColor = getColor(SnackBarHelper.info_snack_bg_color_res),
        textColor = getColor(SnackBarHelper.info_snack_text_color_res),
        action = null,
        actionButtonText = null,
        durationMs = Snackbar.LENGTH_SHORT
    )
}

/**
 * Long-duration error snack with no action button.
 */
fun AppCompatActivity.showErrorSnack(message: String?, anchorView: View? = null) {
    showErrorSnackWithAction(message, anchorView = anchorView, durationMs = Snackbar.LENGTH_LONG)
}

fun AppCompatActivity.showErrorSnack(@StringRes messageRes: Int?, anchorView: View? = null) {
    if (messageRes == null) return
    showErrorSnack(getString(messageRes), anchorView)
}

/**
 * The text comes from ErrorHelper.handleError.
 */
fun AppCompatActivity.showErrorSnack(throwable: Throwable, anchorView: View? = null) {
    showErrorSnack(ErrorHelper.handleError(resources, throwable), anchorView)
}

/**
 * With no duration given the snack stays until dismissed, which suits an action such as retry.
 */
fun AppCompatActivity.showErrorSnackWithAction(
    message: String?,
    action: View.OnClickListener? = null,
    actionButtonTitle: String? = null,
    anchorView: View? = null,
    durationMs: Int = Snackbar.LENGTH_INDEFINITE
) {
    if (message == null) return
    SnackBarHelper.showSnack(
        view = findViewById(android.R.id.content),
        anchorView = anchorView,
        message = message,
        bgColor = getColor(SnackBarHelper.error_snack_bg_color_res),
        textColor = getColor(SnackBarHelper.error_snack_text_color_res),
        action = action,
        actionButtonText = actionButtonTitle,
        durationMs = durationMs
    )
}

/**
 * On API 30 and above this subtracts the top and bottom system bar insets from the current window
 * bounds, so a height of 2400 with insets of 80 and 48 gives 2272. Older versions use the display
 * metrics height instead.
 */
fun FragmentActivity.getWindowHeight() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        with(windowManager.currentWindowMetrics) {
            val insets = windowInsets.getInsets(WindowInsets.Type.systemBars())
            bounds.height() - insets.bottom - insets.top
        }
    } else {
        val view = window.decorView
        val rootWindowInsets = view.rootWindowInsets
        val systemBars = WindowInsetsCompat.Type.systemBars()

        // Declared outside the try so that the exception message can report how far the conversion
        // got.
        var insetsCompat: WindowInsetsCompat? = null
        val insetsTmp = try {
            insetsCompat =
                WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets, view)
            insetsCompat.getInsets(
                systemBars
            )
        } catch (ex: Throwable) {
            // Wraps any failure, for example from missing root insets, together with the values
            // involved so that the crash report shows them.
            throw IllegalStateException(
                "Wrong view state. params = ${
                    hashMapOf(
                        "view" to view,
                        "rootWindowInsets" to rootWindowInsets,
                        "systemBars" to systemBars,
                        "insetsCompat" to insetsCompat,
                        "insetsTmp" to null
                    )
                }", ex
            )
        }

        resources.displayMetrics.heightPixels -
                insetsTmp.bottom -
                insetsTmp.top
    }

fun FragmentActivity.getWindowWidth() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        with(windowManager.currentWindowMetrics) {
            val insets = windowInsets.getInsets(WindowInsets.Type.systemBars())
            bounds.width() - insets.left - insets.right
        }
    } else {
        val view = window.decorView
        // Unlike the height branch, a failure here is not wrapped and propagates as it is.
        val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(view.rootWindowInsets, view).getInsets(
            WindowInsetsCompat.Type.systemBars()
        )

        resources.displayMetrics.widthPixels -
                insetsCompat.left -
                insetsCompat.right
    }

/**
 * Any failure, including a null file, an unknown authority or no app able to receive the intent,
 * is caught and shown as a generic error snack.
 */
fun AppCompatActivity.sendFile(savedFile: File?, mimeType: String) {
    try {
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws.
        val uri: Uri = FileProvider.getUriForFile(this, "ru.briratec.superapp", savedFile!!)
        val intent = Intent()

        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = mimeType
        // Without this flag the receiving app cannot read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(intent)
    } catch (ex: Throwable) {
        showErrorSnack(R.string.common_oops_error)
    }
}
