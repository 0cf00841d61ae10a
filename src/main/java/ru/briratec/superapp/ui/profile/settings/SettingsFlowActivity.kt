/*
 * Runs a profile settings flow inside one activity. It picks the first screen from the route
 * passed in its launch intent, then moves a Cicerone router between fragments as they report back
 * through listener callbacks. Changing the passcode goes current, new, confirm, completed, and
 * then back to settings. The activity also opens a birth date picker limited to ages 18 to 105 and
 * returns the chosen date as formatted text.
 */
package ru.briratec.superapp.ui.profile.settings

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import java.io.Serializable
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import ru.briratec.superapp.R
import ru.briratec.superapp.ui.auth.complete.CompletedFragment
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.profile.ProfileRoute
import ru.briratec.superapp.ui.profile.ProfileScreens
import ru.briratec.superapp.ui.profile.editprofile.EditProfileFragment
import ru.briratec.superapp.ui.security.ChangePasscodeFlowScreens
import ru.briratec.superapp.ui.security.passcode.PasscodeFragment
import ru.briratec.superapp.ui.utils.extensions.setFullScreen
import ru.briratec.superapp.ui.utils.extensions.toMilliSeconds
import ru.briratec.superapp.ui.utils.helpers.IntentHelper
import com.github.terrakok.cicerone.Navigator

/*  В рамках одной активити объединены несколько экранов (фрагментов):
*   Settings (настройки), Edit profile (редактирование профиля),
*   Completed (завершено) -> возврат в Settings
*   +    изменение Pin-кода в четыре экрана
*       Current passcode -> New passcode -> Save New Passcode -> Changed passcode completed
*
*   Также работаем с callback'ами для связи из фрагмента -> активити -> фрагмент ...
* */

class SettingsFlowActivity : AppActivity(R.layout.activity_flow),
    SettingsFragment.Listener,
    PasscodeFragment.OnPasscodeNegativeButtonPressedListener,
    PasscodeFragment.OnPasscodeLoginSuccessListener,
    PasscodeFragment.OnNewPasscodeCreatedListener,
    PasscodeFragment.OnPasscodeSavedListener,
    CompletedFragment.Listener,
    EditProfileFragment.Listener {

    companion object {
        /**
         * The same key is used to write the route in newIntent and to read it in profileRoute.
         */
        private const val KEY_ROUTE_EXTRA = "KEY_ROUTE_EXTRA"

        /**
         * The route is stored as a Serializable extra, so any ProfileRoute value passed here comes
         * back through profileRoute.
         */
        fun newIntent(context: Context, route: ProfileRoute) =
            Intent(context, SettingsFlowActivity::class.java).apply {
                putExtra(KEY_ROUTE_EXTRA, route)
            }

        /**
         * This value serves as both the day and the month of the oldest selectable date, which
         * makes it January 1.
         */
        private const val FIRST_DAY_OR_MONTH = 1
        private const val EIGHTEEN_YEARS = 18L
        private const val HUNDRED_FIVE_YEARS = 105
        /**
         * The pattern uses the full month name and is applied with a Russian locale, so month
         * names come out in Russian.
         */
        private const val DD_MMMM_YYYY_FORMATTER = "dd MMMM yyyy"
    }

    /**
     * Every screen the router opens is placed into container_layout.
     */
    override val navigator: Navigator = AppNavigator(this, containerId = R.id.container_layout)

    /**
     * The extra is read once, on first access, and is null when the intent carries no route. A
     * null route falls to the else branches below, which means full screen and the settings
     * screen.
     */
    private val profileRoute: Serializable? by lazy {
        intent.getSerializableExtra(KEY_ROUTE_EXTRA)
    }

    /**
     * Only EDIT_PROFILE_ROUTE skips full screen mode; every other route, including null, calls
     * setFullScreen.
     */
    override fun initViews() {
        when (profileRoute) {
            ProfileRoute.EDIT_PROFILE_ROUTE -> {

            }
            else -> {
                setFullScreen()
            }
        }

        val screen = when (profileRoute) {
            ProfileRoute.AGREEMENT_ROUTE -> ProfileScreens.AgreementScreen()
            ProfileRoute.EDIT_PROFILE_ROUTE -> ProfileScreens.EditProfileScreen()
            ProfileRoute.TECH_SUPPORT_ROUTE -> ProfileScreens.TechSupportScreen()
            ProfileRoute.DOCUMENTS -> ProfileScreens.UserDocumentsScreen()
            else -> ProfileScreens.SettingsScreen()
        }
        // The stack is reset so the chosen screen is the only root; a stack restored after
        // recreation is kept.
        if (supportFragmentManager.findFragmentById(R.id.container_layout) == null) router.newRootScreen(screen)
    }

    /**
     * The current passcode screen is pushed on top of settings, so going back returns to settings.
     */
    override fun onPinCodeClicked() {
        router.navigateTo(
            ChangePasscodeFlowScreens.CurrentPasscodeScreen(
                getString(R.string.profile_change_passcode_current_title),
                getString(R.string.common_cancel)
            )
        )
    }

    override fun onOpenApplicationSettingsClicked() {
        startActivity(IntentHelper.getApplicationSettingsIntent(this))
    }

    /**
     * The passcode entered on the new passcode screen goes to the confirm screen, which is pushed,
     * so going back returns to entering a new code.
     */
    override fun onNewPasscodeCreated(passcode: String) {
        router.navigateTo(
            ChangePasscodeFlowScreens.SavePasscodeScreen(
                getString(R.string.profile_change_passcode_confirm_title),
                getString(R.string.common_cancel),
                passcode
            )
        )
    }

    /**
     * At this point the stack is settings, new passcode, confirm. exit removes confirm, and
     * replaceScreen then swaps the new passcode screen for the completed screen, leaving settings,
     * completed. If replaceScreen ran alone, the new passcode screen would stay under the
     * completed screen.
     */
    override fun onPasscodeSaved() {
        router.exit()
        router.replaceScreen(
            ProfileScreens.PasscodeChangeCompletedScreen(
                title = getString(R.string.profile_change_passcode_completed_title),
                description = getString(R.string.profile_change_passcode_completed_description),
                buttonName = getString(R.string.ok)
            )
        )
    }

    /**
     * replaceScreen is used so that going back from the new passcode screen cannot return to the
     * current passcode check.
     */
    override fun onPasscodeLoginSuccess() {
        router.replaceScreen(
            ChangePasscodeFlowScreens.NewPasscodeScreen(
                getString(R.string.profile_change_passcode_new_title),
                getString(R.string.common_cancel)
            )
        )
    }

    override fun onPasscodeNegativeButtonPressed() {
        router.backTo(ProfileScreens.SettingsScreen())
    }

    /**
     * transitionData is ignored, and every completion returns to settings.
     */
    override fun onCompleted(transitionData: Serializable?) {
        router.backTo(ProfileScreens.SettingsScreen())
    }

    /**
     * DatePicker months are zero-based. The initial month is therefore passed as monthValue − 1,
     * and the callback adds 1 before building the LocalDate.
     */
    override fun openDateOfBirthPickerDialog(onDateChosen: (String) -> Unit) {
        val date = LocalDate.now()
        val datePickerDialog = DatePickerDialog(
            this,
            R.style.DatePickerDialogTheme,
            { _, year, month, dayOfMonth ->
                LocalDate.of(year, month + 1, dayOfMonth)
                    .format(DateTimeFormatter.ofPattern(DD_MMMM_YYYY_FORMATTER, Locale("ru")))
                    ?.let(onDateChosen)
            },
            date.year,
            date.monthValue - 1,
            date.dayOfMonth
        )

        datePickerDialog.datePicker.apply {
            // For a current year Y, the oldest allowed date is January 1 of Y − 105, and the
            // youngest is today's day and month in Y − 18.
            val oldestDate = LocalDate.of(date.year - HUNDRED_FIVE_YEARS, FIRST_DAY_OR_MONTH, FIRST_DAY_OR_MONTH)
            minDate = oldestDate.toMilliSeconds()
            val youngestDate = date.minusYears(EIGHTEEN_YEARS)
            maxDate = youngestDate.toMilliSeconds()
        }

        datePickerDialog.show()
    }

    /**
     * This pops only the top screen from the router.
     */
    override fun openSettings() {
        router.exit()
    }
}
