/*
 * Hosts the pillbox flow in one activity whose fragments are switched by a Cicerone router, and
 * handles navigation callbacks from the today, all-drugs and add-drugs fragments. Launch options
 * come through the intent from newIntent: optional additional data, which also supplies the view
 * model's pspTag, and an optional open-screen event. On first creation the event, if present,
 * decides the starting screens; on recreation the restored stack is kept.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.github.terrakok.cicerone.Navigator
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityPillboxBinding
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.utils.extensions.fitNavigationBar
import ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.PillboxAddDrugsFragment
import ru.briratec.superapp.ui_modules.pillbox.ui.main.PillboxMainAllDrugsFragment
import ru.briratec.superapp.ui_modules.pillbox.ui.main.PillboxMainTodayFragment
import ru.briratec.superapp.ui_modules.pillbox.ui.model.PillboxAdditionalData
import ru.briratec.superapp.ui_modules.pillbox.ui.model.PillboxOpenScreenEvent

class PillboxMainActivity : AppActivity(R.layout.activity_pillbox),
    PillboxMainTodayFragment.Listener,
    PillboxMainAllDrugsFragment.Listener,
    PillboxAddDrugsFragment.Listener {

    /**
     * Router commands place screens into the fragment_container_view of the activity_pillbox
     * layout.
     */
    override val navigator: Navigator = AppNavigator(this, R.id.fragment_container_view)

    /**
     * Read once, on first access; null when there are no extras or the key holds no value.
     */
    private val pillboxAdditionalData: PillboxAdditionalData? by lazy {
        intent?.extras?.get(PILLBOX_ADDITIONAL_DATA) as PillboxAdditionalData?
    }

    private val openScreenEvent: PillboxOpenScreenEvent? by lazy {
        intent?.extras?.get(PILLBOX_OPEN_SCREEN_EVENT) as PillboxOpenScreenEvent?
    }

    private val binding: ActivityPillboxBinding by viewBinding(ActivityPillboxBinding::bind)

    /**
     * Koin passes pspTag as a parameter, or null when no additional data came with the intent.
     */
    private val viewModel: PillboxMainViewModel by viewModel {
        parametersOf(pillboxAdditionalData?.pspTag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when {
            // нужно при создании Activity открыть соответствующий экран
            openScreenEvent != null && savedInstanceState == null -> {
                // First creation only, so the restored back stack is kept on recreation;
                // return skips the default root.
                handleOpenScreenEvent(openScreenEvent = openScreenEvent!!)
                return
            }

            savedInstanceState == null -> {
                // A plain launch without an event makes the main screen the sole root.
                router.newRootScreen(PillboxScreens.pillboxMainScreen())
            }

            else -> { /* do nothing, Activity recreation happened */ }
        }
    }

    override fun initViews() {
        with(binding) {
            root.fitNavigationBar()
        }
        viewModel.analyticsPillboxTapped()
    }

    /**
     * Обработать соответствующий [PillboxOpenScreenEvent].
     *
     * @param openScreenEvent событие, связанное с необходимым к открытию экраном.
     */
    private fun handleOpenScreenEvent(openScreenEvent: PillboxOpenScreenEvent) {
        // For AddDrugsScreen with shouldOpenDefaultScreenBefore true the list is [main, add
        // drugs], so going back from add drugs lands on main; with false it is only [add drugs].
        // Any other event type adds no screen here.
        val screens = buildList {
            if (openScreenEvent.shouldOpenDefaultScreenBefore) {
                add(PillboxScreens.pillboxMainScreen())
            }
            when (openScreenEvent) {
                is PillboxOpenScreenEvent.AddDrugsScreen -> {
                    val addDrugsScreen = PillboxScreens.pillboxAddDrugsScreen(
                        pillboxAdditionalData = pillboxAdditionalData
                    )
                    add(addDrugsScreen)
                }
            }
        }
        // Replaces the whole stack with the list; the last screen is the one shown.
        router.newRootChain(*screens.toTypedArray())
    }

    override fun openAddDrugs() {
        // Pushes add drugs above the current screen, with the additional data the activity was
        // started with.
        router.navigateTo(PillboxScreens.pillboxAddDrugsScreen(pillboxAdditionalData))
        viewModel.analyticsPillboxCreatePill()
    }

    override fun openArchiveDrugs() {
        router.navigateTo(PillboxScreens.pillboxArchiveDrugsScreen())
    }

    override fun onSuccessfullySavedDrug() {
        router.exit()
        // Close the add-drugs screen first.
        viewModel.changeTabPagePosition(pagePosition = PILLBOX_ALL_DRUGS_SCREEN)
    }

    companion object {

        /**
         * newIntent and the lazy reads above must use the same key strings.
         */
        private const val PILLBOX_ADDITIONAL_DATA: String = "PILLBOX_ADDITIONAL_DATA"
        private const val PILLBOX_OPEN_SCREEN_EVENT: String = "PILLBOX_OPEN_SCREEN_EVENT"

        private const val PILLBOX_TODAY_SCREEN: Int = 0
        /**
         * Tab page index sent to the view model after a drug is saved.
         */
        private const val PILLBOX_ALL_DRUGS_SCREEN: Int = 1

        fun newIntent(
            context: Context,
            pillboxAdditionalData: PillboxAdditionalData? = null,
            openScreenEvent: PillboxOpenScreenEvent? = null
        ) = Intent(context, PillboxMainActivity::class.java).apply {
            putExtra(PILLBOX_ADDITIONAL_DATA, pillboxAdditionalData)
            putExtra(PILLBOX_OPEN_SCREEN_EVENT, openScreenEvent)
            // If an instance already exists in the task, the activities above it are finished and
            // it gets this intent through onNewIntent instead of being recreated. In that case
            // onCreate's screen selection does not run.
            flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
}
