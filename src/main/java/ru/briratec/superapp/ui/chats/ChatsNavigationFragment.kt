/*
 * Hosts a separate navigation stack for the chats section inside this fragment, with the chat list
 * as its root screen. An AppNavigator draws screens into the layout's fragment container through
 * the child fragment manager, so nested screens stay inside this fragment. As
 * ChatsFragment.Listener, it takes requests from the chat list to open a med-pack chat or a PSP
 * chat and pushes them onto the inherited router.
 */
package ru.briratec.superapp.ui.chats

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Screen
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentMainNavigationBinding
import ru.briratec.superapp.ui.base.AppNavigationFragment
import ru.briratec.superapp.ui.chats.chatsscreen.ChatsFragment
import ru.briratec.superapp.ui.medpacs.MedPackScreens
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.psplight.dashboard.LightPspDashboardScreens

class ChatsNavigationFragment : AppNavigationFragment(R.layout.fragment_main_navigation), ChatsFragment.Listener {
    private val binding by viewBinding(FragmentMainNavigationBinding::bind)
    /**
     * Built lazily on first access because it reads the binding, which needs the view to exist.
     */
    override val navigator: Navigator by lazy {
        AppNavigator(
            activity = requireActivity(),
            containerId = binding.fragmentContainerView.id,
            fragmentManager = childFragmentManager,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root is set only on a fresh start; after recreation the child fragment manager's
        // restored stack is kept instead of being reset.
        if (savedInstanceState == null) router.newRootScreen(ChatsScreens.ChatsScreen())
    }

    override fun provideMainScreen(): Screen = ChatsScreens.ChatsScreen()

    override fun openMedpackChat(
        policyNumber: String,
        chatDialogId: String,
    ) {
        // navigateTo adds the chat on top of the list, so going back returns to the chat list.
        router.navigateTo(
            MedPackScreens.openMedPackChat(
                policyNumber = policyNumber,
                chatDialogId = chatDialogId
            )
        )
    }

    override fun openPspChat(
        lightPspId: String,
        chatDialogId: String,
    ) {
        // Same push behaviour as the med-pack chat, but opens the PSP online chat for the given
        // PSP id.
        router.navigateTo(
            LightPspDashboardScreens.lightPspOnlineChatScreen(
                lightPspId = lightPspId,
                chatDialogId = chatDialogId
            )
        )
    }

    companion object {
        /**
         * The tag is the class's simple name.
         */
        val TAG: String = ChatsNavigationFragment::class.java.simpleName
        fun newInstance(): ChatsNavigationFragment = ChatsNavigationFragment()
    }
}
