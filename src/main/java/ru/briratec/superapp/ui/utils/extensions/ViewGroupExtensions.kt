package ru.briratec.superapp.ui.utils.extensions

import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat

/**
 * A view keeps only one insets listener, so a later fit call on the same view replaces this one.
 * Use fitSystemBars for both edges. Example: original top 16 and status bar 24 give 40, and
 * re-dispatch keeps 40, not 64.
 */
fun ViewGroup.fitStatusBar() {
    doOnApplyWindowInsets { view, windowInsets, innerRect ->
        val topInset = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top

        // innerRect - оригинальный padding
        val newTopPadding = innerRect.top + topInset

        view.setPadding(
            view.paddingLeft,                // оставляем текущий left padding
            newTopPadding,                  // применяем новый top padding
            view.paddingRight,              // оставляем текущий right padding
            view.paddingBottom              // оставляем текущий bottom padding
        )

        // Insets are returned unconsumed, so children still receive them.
        windowInsets
    }
}

fun ViewGroup.fitNavigationBar() {
    doOnApplyWindowInsets { view, windowInsets, innerRect ->
        val bottomInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom

        // innerRect - оригинальный padding
        val newBottomPadding = innerRect.bottom + bottomInset

        view.setPadding(
            view.paddingLeft,                // оставляем текущий left padding
            view.paddingTop,                 // оставляем текущий top padding
            view.paddingRight,               // оставляем текущий right padding
            newBottomPadding                   // применяем новый bottom padding
        )
        windowInsets
    }
}

fun ViewGroup.fitSystemBars() {
    doOnApplyWindowInsets { view, windowInsets, innerRect ->
        val bottomInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        val topInset = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top

        val newTopPadding = innerRect.top + topInset
        val newBottomPadding = innerRect.bottom + bottomInset

        view.setPadding(
            view.paddingLeft,                // оставляем текущий left padding
            newTopPadding,                   // применяем новый top padding
            view.paddingRight,               // оставляем текущий right padding
            newBottomPadding                   // применяем новый bottom padding
        )
        windowInsets
    }
}

fun ViewGroup.fitSystemBarsAndKeyboard() {
    doOnApplyWindowInsets { view, windowInsets, innerRect ->
        val bottomInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        val imeInset = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val topInset = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top

        // innerRect - оригинальный padding
        val safeBottomInset = if (imeInset > 0) imeInset else bottomInset
        val newTopPadding = innerRect.top + topInset
        val newBottomPadding = innerRect.bottom + safeBottomInset

        view.setPadding(
            view.paddingLeft,                // оставляем текущий left padding
            newTopPadding,                   // применяем новый top padding
            view.paddingRight,               // оставляем текущий right padding
            newBottomPadding                   // применяем новый bottom padding
        )
        windowInsets
    }
}
