/*
 * Hosts the medical-card flow in its own child container and navigates through the inherited
 * router, which drives an AppNavigator bound to childFragmentManager. Request attributes come in
 * through the newInstance arguments bundle and are read lazily. They seed both the first root
 * screen and provideMainScreen. Clicks reported by MedcardFragment push a chat screen or the
 * active consultation list onto that same router.
 */
package ru.briratec.superapp.ui.medcard

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import by.kirich1409.viewbindingdelegate.viewBinding

import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Screen

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentMainNavigationBinding
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.activeconsultation.ActiveConsultationListScreens
import ru.briratec.superapp.ui.base.AppNavigationFragment
import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData
import ru.briratec.superapp.ui.medcard.medcardscreen.MedcardFragment
import ru.briratec.superapp.ui.navigation.AppNavigator

class MedcardNavigationFragment : AppNavigationFragment(R.layout.fragment_main_navigation),
    MedcardFragment.Listener {

    private val binding by viewBinding(FragmentMainNavigationBinding::bind)
    private val attributes by lazy {
        // Throws if the fragment was built without newInstance, since requireArguments fails with
        // no bundle and the non-null cast fails on a missing key.
        requireArguments().get(KEY_ATTRIBUTES) as RequestAttributes
    }

    /**
     * Lazy because binding is only usable once the view exists, so the navigator must not be read
     * before the view is created.
     */
    override val navigator: Navigator by lazy {
        AppNavigator(
            requireActivity(),
            binding.fragmentContainerView.id,
            childFragmentManager,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation; after recreation the child fragment manager restores its own
        // stack, and a new root screen would wipe it.
        if (savedInstanceState == null) {
            router.newRootScreen(MedcardScreens.MedcardScreen(attributes))
        }
    }

    /**
     * Builds the same screen as the initial root, from the same attributes.
     */
    override fun provideMainScreen(): Screen = MedcardScreens.MedcardScreen(attributes)

    /**
     * Opens the chat inside this flow's stack, so going back returns to the medical card.
     */
    override fun onActiveConsultationClick(event: ConsultationEventData) {
        router.navigateTo(MedcardScreens.ChatScreen(event))
    }

    override fun onActiveConsultationListClick() {
        router.navigateTo(ActiveConsultationListScreens.ActiveConsultationListScreen())
    }

    companion object {
        val TAG: String = MedcardNavigationFragment::class.java.simpleName

        private const val KEY_ATTRIBUTES = "KEY_ATTRIBUTES"

        fun newInstance(
            attributes: RequestAttributes
        ): MedcardNavigationFragment {
            return MedcardNavigationFragment().apply {
                arguments = bundleOf(KEY_ATTRIBUTES to attributes)
            }
        }
    }
}
