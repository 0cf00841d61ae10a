/*
 * Routes app navigation on top of Cicerone's BaseRouter and logs every move. Each public method
 * first records a breadcrumb through LogsManager describing the call and its flags, then passes a
 * fixed sequence of Cicerone commands to executeCommands, so the log entry comes before the
 * navigation it describes. Forward commands go through the private forward helper, which
 * reconciles the requested container flag with the screen's own.
 */
package ru.briratec.superapp.ui.router

import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.BaseRouter
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.briratec.app.logs.LogsManager
import ru.briratec.app.logs.models.breadcrumb.sources.BackToBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.ExitBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.FinishChainBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.NavigateToBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.NewChainBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.NewRootChainBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.NewRotScreenBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.ReplaceScreenBreadcrumbSource

class AppRouter(private val logsManager: LogsManager): BaseRouter() {

    /**
     * JvmOverloads gives Java callers a navigateTo(screen) overload that uses the default
     * clearContainer of true.
     */
    @JvmOverloads
    fun navigateTo(screen: Screen, clearContainer: Boolean = true) {
        logsManager.addAppBreadcrumb(
            NavigateToBreadcrumbSource(
                screen = screen,
                additionalData = mapOf("clearContainer" to clearContainer),
            )
        )
        executeCommands(forward(screen, clearContainer))
    }

    fun newRootScreen(screen: Screen) {
        logsManager.addAppBreadcrumb(NewRotScreenBreadcrumbSource(screen))
        // BackTo(null) returns to the root of the stack, then Replace swaps that root for the new
        // screen, leaving one screen.
        executeCommands(BackTo(null), Replace(screen))
    }

    fun replaceScreen(screen: Screen) {
        logsManager.addAppBreadcrumb(ReplaceScreenBreadcrumbSource(screen))
        executeCommands(Replace(screen))
    }

    fun backTo(screen: Screen?) {
        logsManager.addAppBreadcrumb(BackToBreadcrumbSource(screen))
        executeCommands(BackTo(screen))
    }

    @JvmOverloads
    fun newChain(vararg screens: Screen, showOnlyTopScreenView: Boolean = true) {
        logsManager.addAppBreadcrumb(
            NewChainBreadcrumbSource(
                screens = screens.asList(),
                additionalData = mapOf("showOnlyTopScreenView" to showOnlyTopScreenView),
            )
        )
        // Each screen becomes its own Forward in order, so A and B push A then B, each with the
        // flag as its clearContainer.
        executeCommands(*screens.map { forward(it, showOnlyTopScreenView) }.toTypedArray())
    }

    @JvmOverloads
    fun newRootChain(vararg screens: Screen, showOnlyTopScreenView: Boolean = true) {
        logsManager.addAppBreadcrumb(
            NewRootChainBreadcrumbSource(
                screens = screens.asList(),
                additionalData = mapOf("showOnlyTopScreenView" to showOnlyTopScreenView),
            )
        )
        // For screens A, B and C this runs BackTo(null), Replace(A), Forward(B), Forward(C); the
        // first screen ignores showOnlyTopScreenView, and with no screens only BackTo(null) runs.
        executeCommands(
            BackTo(null),
            *screens.mapIndexed { index, screen ->
                if(index == 0) Replace(screen)
                else forward(screen, showOnlyTopScreenView)
            }.toTypedArray()
        )
    }

    fun finishChain() {
        logsManager.addAppBreadcrumb(FinishChainBreadcrumbSource())
        // Back after returning to the root leaves the root screen too, closing the whole chain.
        executeCommands(BackTo(null), Back())
    }

    fun exit() {
        logsManager.addAppBreadcrumb(ExitBreadcrumbSource())
        executeCommands(Back())
    }

    /**
     * Cicerone 7 reads the container flag from the fragment screen, not from Forward, so a flag
     * that differs from the screen's own goes to a copy of the screen.
     */
    private fun forward(screen: Screen, clearContainer: Boolean) = Forward(
        if (screen is FragmentScreen && screen.clearContainer != clearContainer) {
            // The copy keeps the screen key and delegates fragment creation to the original
            // screen.
            FragmentScreen(screen.screenKey, clearContainer) { screen.createFragment(it) }
        } else {
            screen
        }
    )

}
