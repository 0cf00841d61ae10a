/*
 * Runs a two-tab pillbox screen: a pager fed by PillboxMainTabsAdapter, linked to a TabLayout
 * whose titles come from the pillbox_main_tabs string array. The selected tab's title gets the
 * medium font and unselected ones the regular font, by changing the title view's typeface
 * directly. An activity-shared view model supplies the first tab's title, the page to switch to
 * and the loading, content or error state, and the error view's update button calls back into it.
 * The observers look tabs up with getTabAt, so they need the mediator attached in initViews first.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.main

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentPillboxMainBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui_modules.pillbox.ui.PillboxMainViewModel
import ru.briratec.superapp.ui_modules.pillbox.ui.main.adapter.fragmentstate.PillboxMainTabsAdapter

class PillboxMainFragment : AppFragment(R.layout.fragment_pillbox_main) {
    /**
     * Koin's sharedViewModel scopes this to the activity, so other fragments of that activity get
     * the same instance.
     */
    private val viewModel: PillboxMainViewModel by sharedViewModel()

    private val binding: FragmentPillboxMainBinding by viewBinding(FragmentPillboxMainBinding::bind)

    override fun initViews() {
        binding.contentPager.adapter = PillboxMainTabsAdapter(this)
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Reselecting applies the medium font just as selecting does.
                tab?.position?.let {changeSelectedTabItemFontFamily(it, R.font.effra_medium)}
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
               tab?.position?.let {changeSelectedTabItemFontFamily(it, R.font.effra_regular)}
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.position?.let {changeSelectedTabItemFontFamily(it, R.font.effra_medium)}
            }
        })
        // The title is picked by page index, so the string array needs at least as many entries as
        // the adapter has pages.
        TabLayoutMediator(binding.tabs, binding.contentPager, true) { tab, position ->
            tab.text = requireContext().resources.getStringArray(R.array.pillbox_main_tabs)[position]
        }.attach()
        // With swiping off, pages change only through tab taps or changeTabPagePositionLiveData.
        binding.contentPager.isUserInputEnabled = false

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.fullscreenEv.setUpdateClickListener { viewModel.updateUserFlow() }
    }

    companion object {
        val TAG = PillboxMainFragment::class.qualifiedName

        fun newInstance(): PillboxMainFragment {
            return PillboxMainFragment()
        }

        /**
         * These indices follow the order of the titles in pillbox_main_tabs.
         */
        private const val PILLBOX_TODAY_SCREEN = 0
        private const val PILLBOX_ALL_PILLS_SCREEN = 1
    }

    override fun subscribeViewModel() {
        // A null name falls back to the array's first entry. The medium font is then applied to
        // tab 0 whether or not it is selected.
        viewModel.selectedTabNameLiveData.observe(viewLifecycleOwner) { todayTabName ->
            val tabName = todayTabName
                ?: requireContext().resources.getStringArray(R.array.pillbox_main_tabs)[PILLBOX_TODAY_SCREEN]
            binding.tabs.getTabAt(PILLBOX_TODAY_SCREEN)?.let {
                it.text = tabName
                changeSelectedTabItemFontFamily(PILLBOX_TODAY_SCREEN, R.font.effra_medium)
            }
        }
        viewModel.changeTabPagePositionLiveData.observe(viewLifecycleOwner) { position ->
            binding.contentPager.doOnLayout {
                binding.contentPager.setCurrentItem(position!!, true)
            }
        }
        viewModel.todayPageUserFlowStateLiveData.observe(viewLifecycleOwner) { state ->
            handleUserFlowState(state!!)
        }

    }

    // Tab title is the second child of the tab view inside the TabLayout's strip
    private fun changeSelectedTabItemFontFamily(tabPosition: Int, fontFamilyRes: Int) {
        ((binding.tabs.getChildAt(0) as ViewGroup).getChildAt(tabPosition) as LinearLayout).getChildAt(1)
            .let { (it as TextView).typeface = ResourcesCompat.getFont(requireContext(), fontFamilyRes) }
    }

    private fun handleUserFlowState(state: ContentState) {
        // Content, Loading and Error each show exactly one of the three views. Setting the error
        // to null clears an earlier error once the state leaves Error.
        binding.contentGroup.isVisible = state == ContentState.Content
        binding.progress.isVisible = state == ContentState.Loading
        binding.fullscreenEv.isVisible = state is ContentState.Error
        if (state is ContentState.Error) {
            binding.fullscreenEv.setError(state.th)
        } else {
            binding.fullscreenEv.setError(null)
        }
    }

}
