package ru.briratec.superapp.ui_modules.pillbox.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentPillboxMainTodayBinding
import ru.briratec.superapp.domain.userflow.model.UserFlow
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui_modules.pillbox.ui.PillboxMainViewModel
import ru.briratec.superapp.ui_modules.pillbox.ui.main.adapter.recyclerview.PillboxAllDrugsForDayAdapter
import ru.briratec.superapp.ui_modules.pillbox.ui.main.adapter.recyclerview.PillboxListDaysDateAdapter
import ru.briratec.superapp.ui_modules.pillbox.ui.main.adapter.recyclerview.PillboxListMonthsDateAdapter
import ru.briratec.superapp.ui_modules.pillbox.ui.main.dialog.PillboxMarkTheDrugBottomSheetDialog
import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.PillboxAllDrugsForDayInfoUi
import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.PillboxMonthDateUi
import ru.briratec.superapp.ui_modules.pillbox.ui.model.PillboxIntakesInfoUi

class PillboxMainTodayFragment : AppFragment(R.layout.fragment_pillbox_main_today),
    PillboxMarkTheDrugBottomSheetDialog.Listener {

    private var listener: Listener? = null
    private val binding by viewBinding { FragmentPillboxMainTodayBinding.bind(it.requireView()) }
    /**
     * This is shared with the host's scope, so sibling pillbox screens see the same selected
     * month, day and intakes.
     */
    private val viewModel: PillboxMainViewModel by sharedViewModel()

    private val pillboxMonthDateAdapter by lazy {
        PillboxListMonthsDateAdapter(::onMonthSelected)
    }
    private val pillboxDayDateAdapter by lazy {
        PillboxListDaysDateAdapter(::onDaySelected)
    }
    private val pillboxAllDrugsForDayAdapter by lazy {
        PillboxAllDrugsForDayAdapter(
            onMarkTheDrugClick = ::onMarkTheDrugClick,
            onNextIntakeClick = ::onNextIntakeClick,
            onPreviousIntakeClick = ::onPreviousIntakeClick
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred over the activity as the host. Attaching under a host
        // that implements neither fails at once rather than ignoring the add and archive buttons.
        listener = if (parentFragment is Listener) parentFragment as Listener
        else if (activity is Listener) activity as Listener
        else throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    override fun initViews() {
        binding.run {
            viewModel.setupMonthAndDayLists()

            monthPages.apply {
                adapter = pillboxMonthDateAdapter
            }

            dayPages.apply {
                adapter = pillboxDayDateAdapter
            }

            // With autoRefresh on, tabs are rebuilt whenever the day adapter's data changes. The
            // configure block is empty, so the tabs only mirror the page position.
            TabLayoutMediator(dayTabs, dayPages, true) { _, _ -> }.attach()

            allDrugsRv.apply {
                adapter = pillboxAllDrugsForDayAdapter
                // With no item animator, resubmitting the intakes list after a status change
                // updates rows without change animations.
                itemAnimator = null
            }

            addDrugBt.setOnClickListener {
                listener?.openAddDrugs()
            }

            openArchiveBt.setOnClickListener {
                listener?.openArchiveDrugs()
            }

            buyDrugsMb.setOnClickListener {
                viewModel.analyticsPillboxZdravcityOpen()
                val zdravcityUri = Uri.parse("https://pharmacy.example/")
                val intent = Intent(Intent.ACTION_VIEW, zdravcityUri).apply {
                    // The link opens in a new task, so the browser or app handling it does not
                    // stack onto this app's task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent)
            }
            // This first retry action holds only until the first content state arrives, since
            // every handler then replaces it through setDrugsError.
            drugsErrorEv.setUpdateClickListener { viewModel.updateAllDrugsForSelectedDay() }

            previousIntakeDate.setOnClickListener { viewModel.selectPreviousIntakeDate() }

            nextIntakeDate.setOnClickListener { viewModel.selectNextIntakeDate() }
        }
    }

    override fun subscribeViewModel() {
        viewModel.fullListOfMonthsLiveData.observe(viewLifecycleOwner) {
            pillboxMonthDateAdapter.setItems(it)
        }
        viewModel.fullListOfDayLiveData.observe(viewLifecycleOwner) {
            pillboxDayDateAdapter.setItems(it)
        }
        viewModel.selectedDayPagePositionLiveData.observe(viewLifecycleOwner) {
            onDayPagePositionChanged(it)
        }
        viewModel.intakesInfoForDayLiveData.observe(viewLifecycleOwner) {
            it?.let(::setIntakesInfo)
        }
        viewModel.userFlowLiveData.observe(viewLifecycleOwner) {
            handleUserFlow(it)
        }
        viewModel.todayPageDaysContentStateLiveData.observe(viewLifecycleOwner) {
            handleDaysContent(it)
        }
        viewModel.todayPageDrugsContentStateLiveData.observe(viewLifecycleOwner) {
            handleDrugsContent(it)
        }
        viewModel.todayPageSendDrugContentStateLiveData.observe(viewLifecycleOwner) {
            handleSendDrugsContent(it)
        }
        viewModel.selectedMonthPagePositionLiveData.observe(viewLifecycleOwner){
            onMonthPagePositionChanged(it)
        }
    }

    private fun handleUserFlow(userFlow: UserFlow) {
        when (userFlow) {
            is UserFlow.SingleExclusivePspMini -> {
                binding.run {
                    zdravcityBasketCv.isVisible = false
                    addDrugBt.isVisible = false
                    openArchiveBt.isVisible = false
                }
            }

            UserFlow.Default -> {
                binding.run {
                    zdravcityBasketCv.isVisible = true
                    addDrugBt.isVisible = true
                    openArchiveBt.isVisible = true
                }
            }
        }
    }

    private fun handleDaysContent(contentState: ContentState) {
        binding.run {
            // isInvisible keeps the group's space in the layout while loading or failing, so the
            // screen does not jump when content returns.
            daysContentGroup.isInvisible = contentState !is ContentState.Content
            daysProgress.isVisible = contentState == ContentState.Loading
            val isError = contentState is ContentState.Error
            drugsErrorEv.isVisible = isError
            drugsErrorEv.setError(if (contentState is ContentState.Error) contentState.th else null)
            // on a days error the retry button reloads the month's day statuses
            setDrugsError(isError)
        }
    }

    private fun handleDrugsContent(contentState: ContentState) {
        binding.run {
            allDrugsNs.isInvisible = contentState !is ContentState.Content
            drugsProgress.isVisible = contentState == ContentState.Loading
            drugsErrorEv.isVisible = contentState is ContentState.Error
            drugsErrorEv.setError(if (contentState is ContentState.Error) contentState.th else null)
            setDrugsError()
        }
    }

    private fun handleSendDrugsContent(contentState: ContentState) {
        binding.run {
            allDrugsNs.isInvisible = contentState !is ContentState.Content
            // While a status change is being sent, both progress indicators show and the drugs
            // list hides until the result arrives.
            daysProgress.isVisible = contentState == ContentState.Loading
            drugsProgress.isVisible = contentState == ContentState.Loading
            drugsErrorEv.isVisible = contentState is ContentState.Error
            drugsErrorEv.setError(if (contentState is ContentState.Error) contentState.th else null)
            setDrugsError()
        }
    }

    /**
     * The error view is shared by the days, drugs and send states, so its retry action is replaced
     * on every state change. The handler that ran last decides whether retry reloads the month's
     * day statuses or the selected day's drugs.
     */
    private fun setDrugsError(shouldUpdateDays: Boolean = false) {
        binding.drugsErrorEv.setUpdateClickListener {
            if (shouldUpdateDays) viewModel.updateDaysStatusInMonth()
            else viewModel.updateAllDrugsForSelectedDay()
        }
    }

    private fun setIntakesInfo(intakesInfoUi: PillboxIntakesInfoUi) {
        // The button is enabled whenever the field holds a value, whatever that value is, and
        // disabled when it is null.
        binding.previousIntakeDate.isEnabled = intakesInfoUi.previousIntakeDate != null
        binding.nextIntakeDate.isEnabled = intakesInfoUi.nextIntakeDate != null
        pillboxAllDrugsForDayAdapter.submitList(intakesInfoUi.intakes)
    }

    internal fun onMonthSelected(selectedMonth: PillboxMonthDateUi) {
        viewModel.setSelectedMonth(selectedMonth.monthDate)
    }

    internal fun onDaySelected(selectedDayDate: String) {
        viewModel.setSelectedDay(selectedDayDate)
    }

    internal fun onMarkTheDrugClick(pillboxDrugInfo: PillboxAllDrugsForDayInfoUi) {
        PillboxMarkTheDrugBottomSheetDialog.create(pillboxDrugInfo)
            .show(childFragmentManager, PillboxMarkTheDrugBottomSheetDialog.TAG)
    }

    internal fun onNextIntakeClick(nextDate: String) {
        viewModel.selectSpecificDrugNextIntakeDate(nextDate)
    }

    internal fun onPreviousIntakeClick(previousDate: String) {
        viewModel.selectSpecificDrugPreviousIntakeDate(previousDate)
    }

    /**
     * Applies the index on the next layout pass, not at once, so the pager has laid out the pages
     * set in fullListOfDayLiveData before it jumps. The listener removes itself, so each emitted
     * index is applied once; jumping only when the index differs avoids extra page-change
     * callbacks.
     */
    private fun onDayPagePositionChanged(selectedPageIndex: Int) {
        with(binding.dayPages) {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    if (currentItem != selectedPageIndex) {
                        setCurrentItem(selectedPageIndex, false)
                    }
                }
            })
        }
    }

    /**
     * Same deferred, one-shot jump as for the day pages, applied to the month pager.
     */
    private fun onMonthPagePositionChanged(selectedPageIndex: Int) {
        with(binding.monthPages) {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    if (currentItem != selectedPageIndex) {
                        setCurrentItem(selectedPageIndex, false)
                    }
                }
            })
        }
    }

    override fun onDrugStatusChangeClick(drugId: String, isDrugTaken: Boolean) {
        // Analytics records the status before it is sent, so the event is logged even if sending
        // later fails.
        viewModel.analyticsPillboxPillStatusChanged(if (isDrugTaken) PILLBOX_DRUG_TAKEN else PILLBOX_DRUG_SKIPPED)
        viewModel.sendPillboxDrugStatus(drugId, isDrugTaken)
    }

    interface Listener {
        fun openAddDrugs()
        fun openArchiveDrugs()
    }

    companion object {
        /**
         * qualifiedName is nullable in Kotlin, so TAG is a String?.
         */
        val TAG = PillboxMainTodayFragment::class.qualifiedName
        private const val PILLBOX_DRUG_TAKEN = "TAKEN"
        private const val PILLBOX_DRUG_SKIPPED = "SKIPPED"
        fun newInstance() = PillboxMainTodayFragment()
    }
}
