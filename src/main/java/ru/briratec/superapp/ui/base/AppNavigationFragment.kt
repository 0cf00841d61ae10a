/*
 * Adds Cicerone navigation to AppFragment. The subclass navigator is attached to the shared holder
 * only while the fragment is resumed, and in that time back presses go to router.exit().
 * provideMainScreen names the screen that backToFirstScreen returns to.
 */
package ru.briratec.superapp.ui.base

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Screen
import org.koin.android.ext.android.inject
import ru.briratec.superapp.ui.router.AppRouter

/**
 * Логика навигации
 */
abstract class AppNavigationFragment(@LayoutRes layoutRes: Int = 0) : AppFragment(layoutRes) {

    protected open val navigator: Navigator? = null

    private val cicerone: Cicerone<AppRouter> by inject()
    /**
     * Reading cicerone here happens during construction, so Koin must already be running when the
     * fragment is created.
     */
    private val navigatorHolder: NavigatorHolder = cicerone.getNavigatorHolder()
    protected val router = cicerone.router

    protected open val backpressedListener = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            router.exit()
        }
    }

    override fun onResume() {
        super.onResume()

        // Cicerone keeps commands sent while no navigator is set and applies them once one is
        // attached here.
        navigator?.let { navigatorHolder.setNavigator(it) }
        backpressedListener.isEnabled = true
    }

    override fun onPause() {
        navigator?.let { navigatorHolder.removeNavigator() }
        backpressedListener.isEnabled = false
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This callback is added after the one from super.onViewCreated. The dispatcher tries the
        // latest enabled callback first, so router.exit() takes precedence over onBackPressed
        // while the fragment is resumed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backpressedListener
        )
    }

    /**
     * Получить главный экран (точку) навигации фрагмента
     */
    protected abstract fun provideMainScreen(): Screen

    /**
     * Перейти к главной точке навигации фрагмента
     */
    fun backToFirstScreen() {
        router.backTo(provideMainScreen())
    }
}
