/*
 * Shows a fixed list of support topics. Tapping a topic logs an analytics event and launches an
 * email intent built from that topic and a string supplied by the view model. If no app on the
 * device can handle the intent, a snackbar error is shown instead. Pressing back also logs an
 * analytics event before the base fragment's handling decides the result.
 */
package ru.briratec.superapp.ui.profile.techsupport

import android.content.ActivityNotFoundException
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentTechSupportBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.utils.extensions.fitSystemBars
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.helpers.IntentHelper

class TechSupportFragment : AppFragment(R.layout.fragment_tech_support) {
    private val binding by viewBinding(FragmentTechSupportBinding::bind)
    private val viewModel: TechSupportViewModel by viewModel()
    /**
     * The adapter is created together with the fragment rather than with its view, so it outlives
     * view recreation. Taps on a row are routed to openEmail with the row's text.
     */
    private val themeAdapter: TechSupportThemeAdapter = TechSupportThemeAdapter(::openEmail)

    override fun initViews() {
        with(binding) {
            rootLayout.fitSystemBars()
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            themesRv.adapter = themeAdapter

            // The order of this list is the order shown on screen. The strings are read from
            // resources each time the views are initialized, so the topic text passed to analytics
            // and to the email is the localized text.
            themeAdapter.submitList(
                listOf(
                    getString(R.string.tech_support_start_and_work),
                    getString(R.string.tech_support_payment_and_return),
                    getString(R.string.tech_support_making_an_appointment),
                    getString(R.string.tech_support_online_consultation),
                    getString(R.string.tech_support_medical_card),
                    getString(R.string.tech_support_visit_history),
                    getString(R.string.tech_support_psp),
                    getString(R.string.tech_support_med_pacs),
                    getString(R.string.tech_support_other),
                )
            )
        }
    }

    /**
     * The analytics event is logged before the launch is attempted, so it is recorded even when no
     * email app is found.
     */
    private fun openEmail(theme: String) {
        analyticsLog(AnalyticsEvent.AnalyticsEventSupportTopicChoosed(theme))
        try {
            startActivity(
                IntentHelper.getWriteToSupportEmailIntent(
                    theme,
                    viewModel.getErrorInApplicationString()
                )
            )
        } catch (e: ActivityNotFoundException) {
            // startActivity throws this exception when no installed activity can handle the
            // intent.
            showErrorSnack(R.string.common_email_not_supported_message)
        }
    }

    override fun onBackPressed(): Boolean {
        analyticsLog(AnalyticsEvent.AnalyticsEventSupportReturnPcTapped())
        // The event is logged on every back press, whatever the base implementation returns.
        return super.onBackPressed()
    }

    companion object {
        val TAG: String = TechSupportFragment::class.java.simpleName
        fun newInstance() = TechSupportFragment()
    }
}
