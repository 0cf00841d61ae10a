package ru.briratec.superapp.ui.psplight.dashboard.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.github.terrakok.cicerone.Navigator

import ru.briratec.superapp.R
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.navigation.AppNavigator

class LightPspProfileActivity : AppActivity(R.layout.activity_light_psp_profile) {

    override val navigator: Navigator =
        AppNavigator(this, R.id.fragment_container_view, supportFragmentManager, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on first creation, not on recreation with saved state; newRootScreen clears the
        // stack and leaves the profile screen as its only entry.
        if (savedInstanceState == null) {
            router.newRootScreen(LightPspProfileScreens.profileScreen)
        }
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, LightPspProfileActivity::class.java)
    }
}
