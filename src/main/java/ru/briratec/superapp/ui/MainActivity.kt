/*
 * Hosts the bottom-navigation shell, where each menu item maps to a tab container fragment that
 * TabNavigationItemsRouter shows in tabContainerView, and the dashboard opens first. Deeplink and
 * push events come in as intent extras built by newIntent and are handed to the dashboard fragment
 * whenever it is selected. MainViewModel's LiveData drives the chats item's visibility and its
 * unread badge. On first creation the activity also asks for notification permission and warns
 * when background work is restricted. Back presses go first to an active ESIA web fragment.
 */
package ru.briratec.superapp.ui

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.badge.BadgeDrawable
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.app.analytics.LogBottomMenuEventGetter
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityMainBinding
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.auth.esia.EsiaAuthWebFragment
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.chats.ChatsNavigationFragment
import ru.briratec.superapp.ui.common.dialogs.InfoBottomSheetDialogWithButtons
import ru.briratec.superapp.ui.dashboard.MainDashboardNavigationFragment
import ru.briratec.superapp.ui.dashboard.maindashboard.model.MainDashboardDeeplinkEvent
import ru.briratec.superapp.ui.dashboard.maindashboard.model.MainDashboardPushEvent
import ru.briratec.superapp.ui.medcard.MedcardNavigationFragment
import ru.briratec.superapp.ui.navigation.TabNavigationItemsRouter
import ru.briratec.superapp.ui.profile.ProfileNavigationFragment
import ru.briratec.superapp.ui.utils.extensions.getActiveChildFragment
import ru.briratec.superapp.ui.utils.extensions.getActiveFragment

class MainActivity : AppActivity(R.layout.activity_main), InfoBottomSheetDialogWithButtons.Listener {

    /**
     * Read once on first access and then cached, so every dashboard selection passes the same
     * event; yields null when the intent lacks the extra.
     */
    private val deeplinkEvent: MainDashboardDeeplinkEvent? by lazy {
        intent?.extras?.get(KEY_DEEPLINK_EVENT) as MainDashboardDeeplinkEvent?
    }
    private val pushEvent: MainDashboardPushEvent? by lazy {
        intent?.extras?.get(KEY_PUSH_EVENT) as MainDashboardPushEvent?
    }

    private val binding: ActivityMainBinding by viewBinding(ActivityMainBinding::bind)

    private val viewModel: MainViewModel by viewModel()

    /**
     * Lazy so the binding, and with it the container view id, is read only on first use and not
     * during construction, when no view exists yet.
     */
    private val bottomNavRouter by lazy {
        TabNavigationItemsRouter(
            containerId = binding.tabContainerView.id,
            fm = supportFragmentManager,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation; after recreation, such as rotation, the fragment manager
        // restores the tabs itself, and the permission request and warning are not repeated.
        if (savedInstanceState == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestNotificationsPermission()
            }

            showWarningIfBackgroundRestricted()
            selectDashboard()
        }
    }

    private fun showWarningIfBackgroundRestricted() {
        // isBackgroundRestricted exists from API 28, so older devices never see the warning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            if (am.isBackgroundRestricted) {
                InfoBottomSheetDialogWithButtons.create(
                    title = getString(R.string.common_alert_title),
                    description = getString(R.string.backgroung_restriction_description),
                    positiveButton = getString(R.string.common_settings),
                    negativeButton = getString(R.string.common_cancel),
                )
                .show(supportFragmentManager, InfoBottomSheetDialogWithButtons.TAG)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun requestNotificationsPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            REQUEST_CODE_FOR_NOTIFICATION_PERMISSION
        )
    }

    override fun initViews() {
        binding.bottomNvgtn.run {
            // Clearing the tint list lets menu icons keep their own colors instead of a shared
            // selection tint.
            itemIconTintList = null
            setOnItemSelectedListener { item ->
                handleBottomMenuAnalytics(item)
                handleNavbarButtonClick(item)
                true
            }

            // Tapping the current tab again returns that tab's stack to its first screen.
            setOnItemReselectedListener {
                bottomNavRouter.getActiveFragment()?.backToFirstScreen()
            }

            // The item at menu index CHATS_TAB_POSITION carries the badge, which starts hidden
            // until the view model reports new messages.
            binding.bottomNvgtn.menu.getItem(CHATS_TAB_POSITION).let { item ->
                getOrCreateBadge(item.itemId).run {
                    backgroundColor = getColor(ru.briratec.designsystem.R.color.orange)
                    badgeGravity = BadgeDrawable.TOP_END
                    verticalOffset = BADGE_OFFSET
                    horizontalOffset = BADGE_OFFSET
                    isVisible = false
                }
            }
        }
    }

    override fun subscribeViewModel() {
        // Null values are ignored, so the badge and chats item keep their last state until a
        // non-null value arrives.
        viewModel.hasNewMessageLiveData.observe(this) { hasNewMessage ->
            hasNewMessage?. let {
                setBadgeIndicator(it)
            }
        }

        viewModel.hasChatsFeatureLiveData.observe(this) { hasChatsFeature ->
            hasChatsFeature?. let {
                setChatsItemVisibility(it)
            }
        }
    }

    /**
     * Each branch passes a tab tag and a lambda that builds that tab's container fragment; medcard
     * is built with default RequestAttributes.
     */
    private fun handleNavbarButtonClick(menuItem: MenuItem) {
        when (menuItem.itemId) {
            R.id.menu_main -> {
                selectDashboard()
            }

            R.id.menu_chats -> {
                bottomNavRouter.selectItem(ChatsNavigationFragment.TAG) {
                    ChatsNavigationFragment.newInstance()
                }
            }

            R.id.menu_medcard -> {
                bottomNavRouter.selectItem(MedcardNavigationFragment.TAG) {
                    MedcardNavigationFragment.newInstance(RequestAttributes())
                }
            }

            R.id.menu_other -> {
                bottomNavRouter.selectItem(ProfileNavigationFragment.TAG) {
                    ProfileNavigationFragment.newInstance()
                }
            }
        }
    }

    private fun selectDashboard() {
        bottomNavRouter.selectItem(MainDashboardNavigationFragment.TAG) {
            MainDashboardNavigationFragment.newInstance(deeplinkEvent, pushEvent)
        }
    }

    /**
     * getOrCreateBadge returns the badge set up in initViews for the same item id, so only its
     * visibility changes here.
     */
    private fun setBadgeIndicator(isBadgeVisible: Boolean) {
        binding.bottomNvgtn.menu.getItem(CHATS_TAB_POSITION).let { item ->
            binding.bottomNvgtn.getOrCreateBadge(item.itemId).isVisible = isBadgeVisible
        }
    }

    private fun setChatsItemVisibility(isItemVisible: Boolean) {
        binding.bottomNvgtn.menu.getItem(CHATS_TAB_POSITION).isVisible = isItemVisible
    }

    /**
     * Looks two levels deep, at the tab container fragment and then its active child screen, and
     * logs only if that screen implements LogBottomMenuEventGetter and returns a non-null event
     * for the tapped item id.
     */
    private fun handleBottomMenuAnalytics(item: MenuItem) {
        val btmNavigationItemFragment = bottomNavRouter.getActiveFragment()?.let {
            it.childFragmentManager.getActiveFragment()
        }
        if (btmNavigationItemFragment is LogBottomMenuEventGetter) {
            btmNavigationItemFragment.getEvent(item.itemId)?. let {
                analyticsLog(it)
            }
        }
    }

    override fun onBackPressed() {
        val childFragment = supportFragmentManager.getActiveChildFragment()
        // If the web fragment reports that its WebView went back a page, the press is consumed and
        // the default back handling is skipped.
        if (childFragment is EsiaAuthWebFragment && childFragment.webViewGoBack()) {
            return
        }

        super.onBackPressed()
    }

    override fun onSecondaryButtonClicked() {}

    /**
     * Opens this app's system details page, where the user can lift the background restriction the
     * dialog warns about.
     */
    override fun onPrimaryButtonClicked() {
        startActivity(Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:${applicationContext.packageName}")
        ))
    }

    companion object {
        val TAG: String = MainActivity::class.java.simpleName
        private const val KEY_DEEPLINK_EVENT = "KEY_DEEPLINK_EVENT"
        private const val KEY_PUSH_EVENT = "KEY_PUSH_EVENT"
        private const val REQUEST_CODE_FOR_NOTIFICATION_PERMISSION = 0
        private const val CHATS_TAB_POSITION = 2
        private const val BADGE_OFFSET = 12

        /**
         * Both extras are always put, even when null, so the lazy getters above read back null for
         * an absent event.
         */
        fun newIntent(
            context: Context,
            deeplinkEvent: MainDashboardDeeplinkEvent? = null,
            pushEvent: MainDashboardPushEvent? = null,
        ) = Intent(context, MainActivity::class.java)
            .putExtra(KEY_DEEPLINK_EVENT, deeplinkEvent)
            .putExtra(KEY_PUSH_EVENT, pushEvent)
    }
}
