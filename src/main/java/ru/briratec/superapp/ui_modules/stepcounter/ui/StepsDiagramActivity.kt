/*
 * Shows the step diagram inside its own activity. The navigator places Cicerone fragment screens
 * into fragment_container_view, and on first creation the router makes the diagram fragment the
 * root. The navigation-bar fit is applied to the binding root when the views are initialised.
 */
package ru.briratec.superapp.ui_modules.stepcounter.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import by.kirich1409.viewbindingdelegate.viewBinding

import com.github.terrakok.cicerone.Navigator

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityStepsDiagramBinding
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.utils.extensions.fitNavigationBar

class StepsDiagramActivity : AppActivity(R.layout.activity_steps_diagram) {

    companion object {
        /**
         * Intent that the activity screen in StepCounterScreen uses to start this activity.
         */
        fun newIntent(context: Context) = Intent(context, StepsDiagramActivity::class.java)
    }

    private val binding by viewBinding(ActivityStepsDiagramBinding::bind)

    override val navigator: Navigator = AppNavigator(
        this,
        R.id.fragment_container_view,
        supportFragmentManager,
        false
    )

    /**
     * newRootScreen clears the stack and makes the diagram the root only on first creation, when
     * savedInstanceState is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Открываем фрагмент сразу при создании
        if (savedInstanceState == null) {
            router.newRootScreen(StepCounterScreen.openStepsDiagramFragment())
        }
    }

    override fun initViews() {
        binding.root.fitNavigationBar()
    }
}
