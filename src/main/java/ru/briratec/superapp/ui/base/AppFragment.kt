/*
 * Base fragment that logs its creation, resume and pause with its instance address and name,
 * routes the back button to an overridable hook, and calls initViews then subscribeViewModel once
 * the view exists. Subclasses can watch keyboard visibility through one global layout listener at
 * a time, which is detached in onDestroyView. They can also draw the root under the status bar.
 * Analytics events go through a logger injected on first use.
 */
package ru.briratec.superapp.ui.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.app.analytics.AnalyticsLogger
import ru.briratec.superapp.ui.utils.extensions.addressAndName
import ru.briratec.superapp.ui.utils.extensions.enableDrawUnderStatusbar
import ru.briratec.superapp.ui.utils.extensions.fitStatusBar
import ru.briratec.superapp.ui.utils.extensions.isKeyboardVisible
import ru.briratec.superapp.ui.utils.print

/**
 * Класс-прослойка между экранами Fragment и другими стандартными Fragment
 */
abstract class AppFragment(@LayoutRes layoutRes: Int = 0) : Fragment(layoutRes) {

    init {
        print("init fragment instance = ${addressAndName()}")
    }

    private val analyticsLogger: AnalyticsLogger by inject()
    /**
     * Holds the last keyboard state reported to the subscriber. It starts false, so the first
     * callback fires only when the keyboard opens.
     */
    private var isKeyboardVisible: Boolean = false
    private var globalLayoutKeyboardVisibilityListener: ViewTreeObserver.OnGlobalLayoutListener? =
        null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        print("fragment instance = ${addressAndName()}")
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to viewLifecycleOwner, so it is dropped with the view and added
        // again for each new view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            if (isEnabled) {
                isEnabled = onBackPressed()
            }
            // When onBackPressed returns false, the callback turns itself off and sends the press
            // to the activity again. The next enabled callback or the activity default then
            // handles it, and nothing here turns this callback back on.
            if (!isEnabled) {
                activity?.onBackPressed()
            }
        }
        initViews()
        subscribeViewModel()
    }

    override fun onResume() {
        print("fragment instance = ${addressAndName()}")
        super.onResume()
    }

    override fun onPause() {
        print("fragment instance = ${addressAndName()}")
        super.onPause()
    }


    /**
     * Логика инициализации UI фрагмента, базовые настройки
     */
    open fun initViews() {}

    open fun subscribeViewModel() {}

    /**
     * Обработка нажатия "назад"; false передаёт нажатие активности
     */
    protected open fun onBackPressed(): Boolean = false

    protected fun analyticsLog(event: AnalyticsEvent) {
        analyticsLogger.logEvent(event)
    }

    protected fun setOnKeyboardVisibilityListener(block: ((isKeyboardVisible: Boolean) -> Unit)?) {
        // The previous listener is detached first so that at most one stays attached. Passing null
        // only removes it.
        globalLayoutKeyboardVisibilityListener?.let {
            view?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }

        block?.let {
            globalLayoutKeyboardVisibilityListener =
                ViewTreeObserver.OnGlobalLayoutListener {
                    // Global layout fires on every layout pass, so the block is called only when
                    // visibility actually changes.
                    if (isKeyboardVisible != this@AppFragment.isKeyboardVisible()) {
                        isKeyboardVisible = this@AppFragment.isKeyboardVisible()
                        it.invoke(isKeyboardVisible)
                    }
                }
            // If the view does not exist yet, the listener is stored but not attached.
            view?.viewTreeObserver?.addOnGlobalLayoutListener(
                globalLayoutKeyboardVisibilityListener
            )
        }
    }

    /**
     * Включить Edge to Edge и добавить иммитацию статус бара
     */
    protected fun placeRootBackgroundUnderStatusBar(
        isLightStatusBar: Boolean,
        layout: ViewGroup
    ) {
        enableDrawUnderStatusbar(isLightStatusBar)
        layout.fitStatusBar()
    }

    override fun onDestroyView() {
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutKeyboardVisibilityListener)
        super.onDestroyView()
    }
}
