/*
 * Defines two Cicerone screens for the step diagram: one starts it as a separate activity, the
 * other creates the fragment under its tag.
 */
package ru.briratec.superapp.ui_modules.stepcounter.ui

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

object StepCounterScreen {

    fun openStepsDiagramActivity() = ActivityScreen {
        StepsDiagramActivity.newIntent(it)
    }
    fun openStepsDiagramFragment() = FragmentScreen(StepsDiagramFragment.getTAG()) {
        StepsDiagramFragment.newInstance()
    }

}
