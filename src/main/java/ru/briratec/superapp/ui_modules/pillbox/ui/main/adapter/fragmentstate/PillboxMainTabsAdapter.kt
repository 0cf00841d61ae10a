/*
 * Supplies the two pages of the pillbox main screen to a ViewPager2: position 0 creates the today
 * fragment and position 1 the all-drugs fragment, each built fresh through newInstance.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.main.adapter.fragmentstate

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.briratec.superapp.ui_modules.pillbox.ui.main.PillboxMainAllDrugsFragment
import ru.briratec.superapp.ui_modules.pillbox.ui.main.PillboxMainTodayFragment

class PillboxMainTabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    companion object {
        private const val PILLBOX_TODAY_SCREEN = 0
        private const val NUM_PAGES = 2
        private const val PILLBOX_ALL_PILLS_SCREEN = 1
    }
    /**
     * The count is fixed at two, so only positions 0 and 1 are requested, and the else branch in
     * createFragment falls back to the today page.
     */
    override fun getItemCount(): Int = NUM_PAGES

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            PILLBOX_TODAY_SCREEN -> PillboxMainTodayFragment.newInstance()
            PILLBOX_ALL_PILLS_SCREEN -> PillboxMainAllDrugsFragment.newInstance()
            else -> PillboxMainTodayFragment.newInstance()
        }
    }
}
