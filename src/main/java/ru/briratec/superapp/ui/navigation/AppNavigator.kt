/*
 * Extends the Cicerone AndroidX navigator to add slide animations to fragment transactions and to
 * report failed navigation commands. The base navigator calls setupFragmentTransaction for each
 * fragment transaction, and the two constructor flags decide whether animations are applied.
 * errorOnApplyCommand logs the failure with the activity and active fragment class names, and
 * closes the activity when no fragments are left.
 */
package ru.briratec.superapp.ui.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.github.terrakok.cicerone.androidx.AppNavigator as AndroidXAppNavigator
import org.koin.java.KoinJavaComponent
import ru.briratec.app.logs.LogsManager
import ru.briratec.app.logs.models.logs.sources.NavigationErrorLogSource
import ru.briratec.superapp.R
import ru.briratec.superapp.ui.utils.extensions.getActiveFragment
import timber.log.Timber

/**
 * А так же активит / деактивит анимации переходов.
 * @param shouldUseDefaultAnimationFirstTime - нужно использовать анимации переходов при первом переходе
 */
class AppNavigator(
    activity: FragmentActivity,
    containerId: Int,
    fragmentManager: FragmentManager = activity.supportFragmentManager,
    private val shouldUseDefaultAnimationFirstTime: Boolean = true,
    private val disableTransitions: Boolean = false
) : AndroidXAppNavigator(activity, containerId, fragmentManager) {

    /**
     * Cleared only on the first transaction, and only when animation for the first transition is
     * turned off; after that, every transaction is animated.
     */
    private var isFirstAnimation = true

    override fun setupFragmentTransaction(
        screen: FragmentScreen,
        fragmentTransaction: FragmentTransaction,
        currentFragment: Fragment?,
        nextFragment: Fragment
    ) {
        if (disableTransitions) return
        // disableTransitions returns first, so when it is true this one-time flag is never
        // consumed.
        if (!shouldUseDefaultAnimationFirstTime && isFirstAnimation) {
            isFirstAnimation = false
            return
        }
        fragmentTransaction.setCustomAnimations(
            R.anim.enter_right_to_left,
            R.anim.enter_left_to_right,
            R.anim.exit_left_to_right,
            R.anim.exit_right_to_left
        )
    }

    /**
     * Resolved lazily from Koin, so LogsManager is only looked up the first time an error is
     * reported.
     */
    private val logsManager by KoinJavaComponent.inject<LogsManager>(LogsManager::class.java)

    override fun errorOnApplyCommand(command: Command, error: RuntimeException) {
        Timber.e("AppNavigator: $error")

        val fromActivity = activity.javaClass.toString()
        val toFragment = fragmentManager.getActiveFragment()?.javaClass?.toString()

        logsManager.sendAppLog(NavigationErrorLogSource(command, error, fromActivity, toFragment))

        // If no fragment was added, the activity would show an empty container, so it is closed
        // instead.
        if (fragmentManager.fragments.isEmpty()) {
            activity.finish()
        }
    }
}
