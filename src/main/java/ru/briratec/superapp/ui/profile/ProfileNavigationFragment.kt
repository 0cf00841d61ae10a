/*
 * Hosts the profile tab's own Cicerone navigation stack inside a child container and answers
 * ProfileFragment's menu callbacks. On first creation it sets ProfileFragment as the root screen.
 * Each of the five menu callbacks pushes the same activity screen and changes only the
 * ProfileRoute passed along. The navigator puts fragments into the binding's container through
 * childFragmentManager, so these screens nest inside this fragment rather than the activity.
 */
package ru.briratec.superapp.ui.profile

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Screen

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentMainNavigationBinding
import ru.briratec.superapp.ui.base.AppNavigationFragment
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.profile.mainprofile.ProfileFragment

class ProfileNavigationFragment : AppNavigationFragment(R.layout.fragment_main_navigation),
    ProfileFragment.Listener {

    private val binding by viewBinding(FragmentMainNavigationBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After recreation the child fragment manager has already restored its stack, and
        // newRootScreen would wipe that restored chain.
        if (savedInstanceState == null) {
            router.newRootScreen(screen = ProfileScreens.ProfileScreen())
        }
    }

    override fun onEditClicked() {
        router.navigateTo(ProfileScreens.ProfileFlowActivityScreen(ProfileRoute.EDIT_PROFILE_ROUTE))
    }

    override fun onAgreementsClicked() {
        router.navigateTo(ProfileScreens.ProfileFlowActivityScreen(ProfileRoute.AGREEMENT_ROUTE))
    }

    override fun onSettingsClicked() {
        router.navigateTo(ProfileScreens.ProfileFlowActivityScreen(ProfileRoute.SETTINGS_ROUTE))
    }

    override fun onSupportClicked() {
        router.navigateTo(ProfileScreens.ProfileFlowActivityScreen(ProfileRoute.TECH_SUPPORT_ROUTE))
    }

    override fun onDocumentsClicked() {
        router.navigateTo(ProfileScreens.ProfileFlowActivityScreen(ProfileRoute.DOCUMENTS))
    }

    /**
     * This is a getter, so each read builds a new AppNavigator. It reads binding, so it can only
     * be used while the view exists.
     */
    override val navigator: Navigator
        get() = AppNavigator(
            activity = requireActivity(),
            containerId = binding.fragmentContainerView.id,
            fragmentManager = childFragmentManager,
            shouldUseDefaultAnimationFirstTime = false,
        )

    override fun provideMainScreen(): Screen {
        return ProfileScreens.ProfileScreen()
    }

    override fun onBack() {
        router.exit()
    }

    companion object {
        val TAG: String = ProfileNavigationFragment::class.java.simpleName

        fun newInstance() = ProfileNavigationFragment()
    }
}
