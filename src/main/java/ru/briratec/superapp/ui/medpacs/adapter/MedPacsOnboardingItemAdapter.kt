/*
 * Provides the ViewPager2 pages for the medpack onboarding. The init block builds the screen list
 * once: the preview and online consultation screens come first every time, then up to three
 * optional screens in a fixed order, each controlled by its constructor flag. Each page is a
 * MedPackOnboardingItemFragment built from the title, description and image of its enum constant.
 */
package ru.briratec.superapp.ui.medpacs.adapter

import android.content.res.TypedArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.briratec.superapp.R
import ru.briratec.superapp.ui.medpacs.MedPackOnboardingItemFragment
import ru.briratec.superapp.ui.utils.extensions.getArray

class MedPacsOnboardingItemAdapter(
    fragmentActivity: FragmentActivity,
    val showPersonalVisit: Boolean,
    val showMedConcierge: Boolean,
    val showDrugsInsurance: Boolean,
) : FragmentStateAdapter(fragmentActivity) {

    private val screens: List<OnboardingScreens>

    init {
        val list = mutableListOf(
            OnboardingScreens.MED_PACKAGE_PREVIEW,
            OnboardingScreens.ONLINE_CONSULTATION
        )

        if (showPersonalVisit) list.add(OnboardingScreens.OFFLINE_CONSULTATION)
        if (showMedConcierge) list.add(OnboardingScreens.MED_CONCIERGE)
        if (showDrugsInsurance) list.add(OnboardingScreens.DRUGS_INSURANCE)

        // Copies into a read-only list, so the page count and order stay fixed for the life of the
        // adapter.
        screens = list.toList()
    }

    override fun getItemCount(): Int {
        return screens.size
    }

    override fun createFragment(position: Int): Fragment {
        val screen = screens[position]
        return MedPackOnboardingItemFragment.newInstance(
            title = screen.title,
            description = screen.description,
            image = screen.drawableResId
        )
    }

    /**
     * Each constant's ordinal is the index into the three resource arrays, so the order of
     * constants must match the order of entries in those arrays.
     */
    enum class OnboardingScreens {
        MED_PACKAGE_PREVIEW,
        ONLINE_CONSULTATION,
        OFFLINE_CONSULTATION,
        MED_CONCIERGE,
        DRUGS_INSURANCE,
        ;

        /**
         * Gives 0 when the array has no resource at this index.
         */
        val drawableResId: Int
            get() = drawableArray.getResourceId(ordinal, 0)

        /**
         * A missing string at this index becomes an empty title instead of null.
         */
        val title: String
            get() = titleArray.getString(ordinal) ?: ""

        val description: String
            get() = descriptionArray.getString(ordinal) ?: ""

        /**
         * The arrays are loaded once, when the companion is first used, and all constants share
         * them.
         */
        companion object {
            var drawableArray: TypedArray =
                R.array.medpacs_onboarding_image_array.getArray()

            var titleArray: TypedArray =
                R.array.medpacs_onboarding_title_array.getArray()

            var descriptionArray: TypedArray =
                R.array.medpacs_onboarding_desc_array.getArray()
        }
    }
}
