/*
 * Builds the five pages of the skin toxicity onboarding pager. ViewPager2 reads getItemCount and
 * then calls createFragment for positions 0 through 4. Each call returns a
 * CustomPspOnboardingItemFragment built only from string and drawable resource ids. The adapter
 * also exposes a fixed background colour resource through CustomPspBackgroundColorProvider.
 */
package ru.briratec.superapp.custompsp.presentation.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import ru.briratec.superapp.R

class CustomPspSkinToxicityOnboardingItemAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity), CustomPspBackgroundColorProvider {

    /**
     * The value is a colour resource id, not an ARGB colour, so whoever reads it has to resolve it
     * through resources first.
     */
    override val backgroundColor: Int get() = R.color.deprecated_app_base_blue

    override fun getItemCount(): Int = NUM_PAGES

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> {
            // Only the first page passes five resources positionally, adding a second title string
            // and an extra drawable to the title, image and description that the other pages pass
            // by name.
            CustomPspOnboardingItemFragment.newInstance(
                R.string.psp_onboarding_skin_toxicity_title0,
                R.string.psp_onboarding_skin_toxicity_title5,
                R.drawable.ic_onboarding_skin_toxicity_programm_name,
                R.drawable.ic_onboarding_skin_toxicity_0,
                R.string.psp_onboarding_skin_toxicity_desc0
            )
        }
        1 -> {
            CustomPspOnboardingItemFragment.newInstance(
                title = R.string.psp_onboarding_skin_toxicity_title1,
                image = R.drawable.ic_onboarding_skin_toxicity_1,
                description = R.string.psp_onboarding_skin_toxicity_desc1
            )
        }
        2 -> {
            CustomPspOnboardingItemFragment.newInstance(
                title = R.string.psp_onboarding_skin_toxicity_title2,
                image = R.drawable.ic_onboarding_skin_toxicity_2,
                description = R.string.psp_onboarding_skin_toxicity_desc2
            )
        }
        3 -> {
            CustomPspOnboardingItemFragment.newInstance(
                title = R.string.psp_onboarding_skin_toxicity_title3,
                image = R.drawable.ic_onboarding_skin_toxicity_3,
                description = R.string.psp_onboarding_skin_toxicity_desc3
            )
        }
        else -> {
            // Handles position 4, the last page. Any position outside 0 to 3 also ends up here, so
            // raising NUM_PAGES without adding branches repeats this page.
            CustomPspOnboardingItemFragment.newInstance(
                title = R.string.psp_onboarding_skin_toxicity_title4,
                image = R.drawable.ic_onboarding_skin_toxicity_4,
                description = R.string.psp_onboarding_skin_toxicity_desc4
            )
        }
    }

    companion object {
        /**
         * Must equal the number of distinct pages that createFragment builds.
         */
        private const val NUM_PAGES = 5
    }
}
