/*
 * Builds the Cicerone navigation targets for the pillbox feature: one activity screen and three
 * fragment screens. Each fragment screen is keyed by its fragment's TAG, so the router can find it
 * by that key.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.PillboxAddDrugsFragment
import ru.briratec.superapp.ui_modules.pillbox.ui.archive.PillboxArchiveDrugsFragment
import ru.briratec.superapp.ui_modules.pillbox.ui.main.PillboxMainFragment
import ru.briratec.superapp.ui_modules.pillbox.ui.model.PillboxAdditionalData

object PillboxScreens {
    /**
     * The lambda receives the Context from the navigator and builds the activity intent only when
     * the screen is opened.
     */
    fun pillboxRootActivity() = ActivityScreen { context ->
        PillboxMainActivity.newIntent(context)
    }

    fun pillboxMainScreen() = FragmentScreen(fragmentCreator = {
        PillboxMainFragment.newInstance()
    }, key = PillboxMainFragment.TAG)

    /**
     * The nullable data is captured by the lambda and handed to the fragment each time the
     * navigator creates it, so the same screen object always carries the same data.
     */
    fun pillboxAddDrugsScreen(pillboxAdditionalData: PillboxAdditionalData?) =
        FragmentScreen(
            fragmentCreator = {
                PillboxAddDrugsFragment.newInstance(pillboxAdditionalData)
            },
            key = PillboxAddDrugsFragment.TAG
        )

    fun pillboxArchiveDrugsScreen() =
        FragmentScreen(fragmentCreator = {
            PillboxArchiveDrugsFragment.newInstance()
        }, key = PillboxArchiveDrugsFragment.TAG)
}
