/*
 * Extension helpers that let a fragment read its arguments lazily, find a parent fragment or host
 * activity implementing a listener type, forward window and system-bar settings to same-named
 * extensions on its activity, and show info or error snackbars through SnackBarHelper. The
 * argument readers return lazy delegates, so the bundle is read on first access, not when the
 * property is declared. Helpers using requireActivity throw when the fragment is detached, while
 * the activity?. ones do nothing then.
 */
package ru.briratec.superapp.ui.utils.extensions

import android.os.Parcelable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import ru.briratec.superapp.ui.utils.helpers.ErrorHelper
import ru.briratec.superapp.ui.utils.helpers.SnackBarHelper

/**
 * Checks the parent fragment before the host activity, so a parent that implements T wins over the
 * activity; returns null when neither implements it.
 */
inline fun <reified T : Any> Fragment.getParentAsListener(): T? {
    val parent = parentFragment
    val activity = activity
    if (parent is T) {
        return parent
    }
    if (activity is T) {
        return activity
    }
    return null
}

inline fun <reified T : Any> Fragment.getParentAsListenerOrThrow(): T {
    val parent = parentFragment
    val activity = activity
    val result = when {
        parent is T -> parent
        activity is T -> activity
        else -> null
    }
    // Uses the same lookup order as getParentAsListener, but a missing listener throws a plain
    // Exception that names the expected type's simple class name.
    return result ?: throw Exception("You should provide listener: ${T::class.java.simpleName}")
}

inline fun <reified T> Fragment.extra(key: String) = lazy {
    // The safe cast gives null for a missing key, a missing bundle or a stored value of another
    // type.
    arguments?.get(key) as? T
}

inline fun <reified T : Parcelable> Fragment.extraArrayList(key: String) = lazy {
    arguments?.getParcelableArrayList<T>(key)
}

fun <T> Fragment.extraStringList(key: String) = lazy {
    arguments?.getStringArrayList(key)
}

inline fun <reified T> Fragment.extra(key: String, default: T) = lazy {
    // Falls back to default when the key is absent, is stored as null, or holds another type.
    arguments?.get(key) as? T ?: default
}

inline fun <reified T> Fragment.requireExtra(key: String) = lazy {
    // requireArguments throws when no bundle is set, and the cast throws on a wrong type or, for
    // non-null T, a missing value, both on first access.
    requireArguments().get(key) as T
}

inline fun <reified T : Any> generateFragmentTag(): String? {
    // Returns null for classes without a qualified name, such as anonymous or local ones.
    return T::class.qualifiedName
}

fun Fragment.getWindowInsetsControllerCompat(): WindowInsetsControllerCompat {
    val activity = requireActivity()
    return WindowInsetsControllerCompat(activity.window, activity.window.decorView)
}

fun Fragment.enableDrawUnderStatusbar(isLightStatus: Boolean) {
    val activity = requireActivity()
    activity.enableDrawUnderStatusbar(isLightStatus)
}

fun Fragment.setSoftwareKeyboardVisibility(isVisible: Boolean) {
    activity?.setSoftwareKeyboardVisibility(isVisible)
}

/**
 * Reports false when the fragment is not attached to an activity.
 */
fun Fragment.isKeyboardVisible() = when (val activity = this.activity) {
    null -> false
    else -> activity.isKeyboardVisible()
}

fun Fragment.setDecorFitsSystemWindows(decorFitsSystemWindows: Boolean) {
    activity?.window?.let {
        WindowCompat.setDecorFitsSystemWindows(it, decorFitsSystemWindows)
    }
}

fun Fragment.setSystemBarsVisibility(isVisible: Boolean) {
    activity?.setSystemBarsVisibility(isVisible)
}

fun Fragment.setStatusBarColorRes(@ColorRes colorRes: Int, isLightStatus: Boolean) {
    activity?.setStatusBarColorRes(colorRes, isLightStatus)
}

fun Fragment.setStatusBarColor(@ColorInt color: Int, isLightStatus: Boolean) {
    activity?.setStatusBarColor(color, isLightStatus)
}

fun Fragment.setNavigationBarColor(
    @ColorInt colorInt: Int,
    isLightNavigationBar: Boolean
) {
    activity?.setNavigationBarColor(colorInt, isLightNavigationBar)
}

fun Fragment.setNavigationBarColorRes(
    @ColorRes colorRes: Int,
    isLightNavigationBar: Boolean
) {
    activity?.setNavigationBarColorRes(colorRes, isLightNavigationBar)
}

fun Fragment.showInfoSnackBar(messageRes: Int?) {
    // A null resource id shows nothing; otherwise the resolved text goes to the String overload.
    messageRes?.let {
        showInfoSnackBar(getString(it))
    }
}

fun Fragment.showInfoSnackBar(message: String?) {
    // Info snacks are short, carry no action and need the fragment's view, so calling after the
    // view is destroyed throws.
    if (message == null) return
    SnackBarHelper.showSnack(
        view = requireView(),
        message = message,
        textColor = requireContext().getColor(SnackBarHelper.info_snack_text_color_res),
        bgColor = requireContext().getColor(SnackBarHelper.info_snack_bg_color_res),
        action = null,
        actionButtonText = null,
        durationMs = Snackbar.LENGTH_SHORT
    )
}

fun Fragment.showErrorSnack(
    @StringRes messageRes: Int?,
) {
    messageRes?.let {
        showErrorSnack(getString(it))
    }
}

fun Fragment.showErrorSnack(
    message: String?,
    durationMs: Int = Snackbar.LENGTH_LONG
) {
    // Passes LENGTH_LONG unless told otherwise, overriding the indefinite default of
    // showErrorSnackWithAction.
    showErrorSnackWithAction(message, null, null, durationMs)
}

fun Fragment.showErrorSnack(
    throwable: Throwable?,
    durationMs: Int = Snackbar.LENGTH_LONG
) {
    if (throwable == null) return
    // ErrorHelper turns the throwable into display text using the fragment's resources.
    showErrorSnack(
        ErrorHelper.handleError(resources, throwable),
        durationMs
    )
}

fun Fragment.showErrorSnackWithAction(
    message: String?,
    action: View.OnClickListener? = null,
    actionButtonTitle: String? = null,
    durationMs: Int = Snackbar.LENGTH_INDEFINITE
) {
    // Without an explicit duration this snack stays until dismissed.
    if (message == null) return
    SnackBarHelper.showSnack(
        view = requireView(),
        message = message,
        textColor = requireContext().getColor(SnackBarHelper.error_snack_text_color_res),
        bgColor = requireContext().getColor(SnackBarHelper.error_snack_bg_color_res),
        action = action,
        actionButtonText = actionButtonTitle,
        durationMs = durationMs
    )
}

fun Fragment.getWindowHeight() = requireActivity().getWindowHeight()
fun Fragment.getWindowWidth() = requireActivity().getWindowWidth()
