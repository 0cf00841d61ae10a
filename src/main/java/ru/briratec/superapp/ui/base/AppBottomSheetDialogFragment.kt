/*
 * Gives bottom sheet dialogs the initViews then subscribeViewModel hooks once the view exists,
 * plus an analytics shortcut and helpers to open the sheet fully expanded.
 */
package ru.briratec.superapp.ui.base

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.app.analytics.AnalyticsLogger
import ru.briratec.superapp.ui.utils.extensions.getWindowHeight

abstract class AppBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val analyticsLogger: AnalyticsLogger by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        subscribeViewModel()
    }

    open fun initViews() = Unit

    open fun subscribeViewModel() = Unit

    protected fun analyticsLog(event: AnalyticsEvent) {
        analyticsLogger.logEvent(event)
    }

    protected fun setFullscreenExpanding() {
        view?.let {
            val layoutParams = it.layoutParams
            // Stretching the root view to the window height lets the expanded sheet cover the
            // whole screen; with no view yet, only the expansion is applied.
            layoutParams.height = getWindowHeight()
            it.layoutParams = layoutParams
        }
        setExpanded()
    }

    protected fun setExpanded() {
        (dialog as? BottomSheetDialog)?.behavior?.let { behavior ->
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
