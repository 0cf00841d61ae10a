/*
 * Base dialog fragment that shows its layout full-screen, calls initViews then subscribeViewModel
 * once the view exists, passes dialog back presses to an overridable hook, and sends analytics
 * events through an injected logger.
 */
package ru.briratec.superapp.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import org.koin.android.ext.android.inject
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.app.analytics.AnalyticsLogger
import ru.briratec.superapp.R

abstract class AppDialogFragment(@LayoutRes layoutRes: Int = 0) : DialogFragment(layoutRes) {

    private val analyticsLogger: AnalyticsLogger by inject()

    /**
     * onCreateDialog reads this through theme, so every subclass dialog gets the full-screen
     * style.
     */
    override fun getTheme(): Int = R.style.FullScreenDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        subscribeViewModel()
    }

    open fun subscribeViewModel() {}

    open fun initViews() {}

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                // The hook runs first, then super applies the dialog's default back handling, so
                // the hook cannot stop it.
                this@AppDialogFragment.onBackPressed()
                super.onBackPressed()
            }
        }

    open fun onBackPressed() {}

    protected fun analyticsLog(event: AnalyticsEvent) {
        analyticsLogger.logEvent(event)
    }
}
