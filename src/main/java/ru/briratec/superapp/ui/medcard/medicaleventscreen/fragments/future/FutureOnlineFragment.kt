/*
 * Shows the details of an upcoming online medical event using Compose hosted in a view-binding
 * ComposeView. The event arrives through the fragment arguments set by newInstance, and a lazy
 * property reads it back on first access. initViews takes the chat and cancel flags from it and
 * builds a scrollable column with a title, info rows and preparation tips, with the action buttons
 * fixed below that column. Each button click logs an analytics event and then passes the
 * MedicalEvent to a Listener, which is taken first from the parent fragment and otherwise from the
 * hosting activity.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.future

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.designsystem.compose.button.MzFilledButton
import ru.briratec.designsystem.compose.button.MzOutlinedButton
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentFutureOnlineEventBinding
import ru.briratec.superapp.domain.medcard.model.ActiveMedicalEventDetails
import ru.briratec.superapp.domain.medcard.model.MedicalEvent
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.getString

class FutureOnlineFragment : AppFragment(R.layout.fragment_future_online_event) {
    companion object {
        /**
         * Bundle key that newInstance writes the event under and that the lazy event property
         * reads back, so both sides must use this one constant.
         */
        private const val KEY_ACTIVE_MEDICAL_EVENT = "KEY_ACTIVE_MEDICAL_EVENT"

        /**
         * Nullable because qualifiedName returns null for local or anonymous classes; for this
         * named class it holds the fully qualified name.
         */
        val TAG: String? = FutureOnlineFragment::class.qualifiedName

        /**
         * bundleOf accepts only types a Bundle can hold, such as Parcelable or Serializable, and
         * throws IllegalArgumentException for any other type, so ActiveMedicalEventDetails must be
         * one of them.
         */
        fun newInstance(event: ActiveMedicalEventDetails) =
            FutureOnlineFragment().apply {
                arguments = bundleOf(
                    KEY_ACTIVE_MEDICAL_EVENT to event
                )
            }
    }

    /**
     * Callbacks get the inner MedicalEvent, not the ActiveMedicalEventDetails wrapper held in the
     * arguments.
     */
    interface Listener {
        fun onOnlineCancelButtonClick(event: MedicalEvent)
        fun onOnlineGoToChatClick(event: MedicalEvent)
    }

    /**
     * The delegate binds to the fragment's current view, so binding is only usable while that view
     * exists, which is the case when initViews builds the UI.
     */
    private val binding: FragmentFutureOnlineEventBinding by viewBinding(FragmentFutureOnlineEventBinding::bind)

    override fun initViews() {
        val medicalEvent = event.medicalEvent
        // Comparing with true makes a null flag count as false, so a missing value hides the
        // related button instead of failing.
        val chatActive = medicalEvent.isChatActive == true
        val cancelAvailable = medicalEvent.isCancelAvailable == true

        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so the
            // composition follows the fragment's view lifecycle rather than attach and detach from
            // the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Column(modifier = Modifier.fillMaxSize(),) {

                    // weight(1f) gives this column only the height left after BottomButtons is
                    // measured, so the content scrolls while the buttons stay pinned at the
                    // bottom.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = MzPaddings.padding24Dp)
                            .weight(1f)
                            .verticalScroll(rememberScrollState())
                    ) {
                        Title(
                            text = stringResource(R.string.future_telemed_event_title)
                        )
                        TelemedEventInfo(medicalEvent)
                        Spacer(modifier = Modifier
                            .fillMaxWidth()
                            .height(MzPaddings.padding32Dp))
                        PrepareTelemed()
                    }
                    // Placed outside the scrolling column, so the buttons are visible at every
                    // scroll position.
                    BottomButtons(medicalEvent, chatActive, cancelAvailable)
                }
            }
        }
    }

    @Composable
    private fun Title(text: String) {
        Text(
            text,
            modifier = Modifier.padding(vertical = MzPaddings.padding24Dp),
            style = MzTypography.headlineH3New
        )
    }

    @Composable
    private fun BottomButtons(event: MedicalEvent, chatActive: Boolean, cancelAvailable: Boolean) {
        Column(
            Modifier.padding(
                start = MzPaddings.padding24Dp,
                end = MzPaddings.padding24Dp,
                top = MzPaddings.padding15Dp
            )
        ) {
            if (chatActive) {
                // Analytics is logged before the listener call. pspTag is null when appointment or
                // additionalData is missing, and the log still happens.
                MzFilledButton(
                    text = stringResource(R.string.future_telemed_chat_with_doctor),
                    enabled = true,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        analyticsLog(
                            AnalyticsEvent.getAnalyticsEventTelemedAppointmentOpenChatBtnPressed(
                                pspTag = event.appointment?.additionalData?.pspTag
                            )
                        )
                        listener.onOnlineGoToChatClick(event)
                    }
                )
            }

            if (cancelAvailable) {
                // This spacer sits inside the cancel branch, so the 12dp gap above the cancel
                // button also appears when the chat button is hidden.
                Spacer(Modifier.height(MzSizes.size12Dp))
                MzOutlinedButton(
                    text = stringResource(R.string.future_telemed_cancel_telemed),
                    enabled = true,
                    contentColor = MzColors.orange,
                    borderColor = MzColors.orange,
                    onClick = {
                        event.appointment?.type?.let { medEventType ->
                            analyticsLog(
                                AnalyticsEvent.getAnalyticsEventAppointmentCancelBtnPressed(consultationType = medEventType)
                            )
                        }
                        listener.onOnlineCancelButtonClick(event)
                    }
                )
            }
        }
    }

    @Composable
    private fun TelemedEventInfo(event: MedicalEvent) {
        InfoRow(stringResource(R.string.future_telemed_type), stringResource(R.string.future_telemed_type_value))
        HorizontalDivider(Modifier.padding(top = MzPaddings.padding16Dp), MzSizes.size1Dp, MzColors.black10)
        // With no appointment or doctor the value is null, and InfoRow then skips the row.
        InfoRow(stringResource(R.string.future_telemed_doctor), event.appointment?.doctor?.shortNameWithInitials)
        HorizontalDivider(Modifier.padding(top = MzPaddings.padding16Dp), MzSizes.size1Dp, MzColors.black10)
        // Joins speciality names with newlines and puts the degree title on its own line only when
        // text comes before it. For example, specialities A and B plus degree D give "A\nB\nD",
        // and degree D alone gives "D". A missing doctor becomes "" through orEmpty, which hides
        // the row.
        InfoRow(stringResource(R.string.future_telemed_specialty), event.appointment?.doctor?.let {
            buildString {
                if (it.specialities.isNotEmpty())
                    append(it.specialities.joinToString("\n") { s -> s.name })
                it.scienceDegree?.let { degree ->
                    if (isNotEmpty()) append("\n")
                    append(degree.titleRes.getString())
                }
            }
        }.orEmpty())
        HorizontalDivider(Modifier.padding(top = MzPaddings.padding16Dp), MzSizes.size1Dp, MzColors.black10)
        // Date and time rows format the same event.date with two different patterns.
        InfoRow(stringResource(R.string.future_telemed_date), event.date.format(UtcDate.DateFormat.local_ddMMMMyyyy))
        HorizontalDivider(Modifier.padding(top = MzPaddings.padding16Dp), MzSizes.size1Dp, MzColors.black10)
        InfoRow(stringResource(R.string.future_telemed_time), event.date.format(UtcDate.DateFormat.local_HHmm))
    }

    @Composable
    private fun InfoRow(key: String?, value: String?) {
        if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = MzPaddings.padding16Dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = key,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    color = MzColors.black60,
                    style = MzTypography.textS
                )

                Spacer(modifier = Modifier.width(MzPaddings.padding16Dp))

                Text(
                    text = value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    style = MzTypography.textM
                )
            }
        }
    }

    @Composable
    private fun PrepareTelemed() {
        Column(
            Modifier.background(
                MzColors.lightBlueBackground,
                RoundedCornerShape(MzCornerRadius.radius16Dp)
            )
        ) {
            Text(
                text = stringResource(R.string.future_telemed_prepare_title),
                style = MzTypography.headlineH6,
                modifier = Modifier.padding(
                    start = MzPaddings.padding16Dp,
                    top = MzPaddings.padding16Dp,
                    end = MzPaddings.padding16Dp
                )
            )
            Spacer(Modifier
                .fillMaxWidth()
                .height(MzSizes.size16Dp))
            PrepareTelemedItem(
                R.drawable.ic_disclaimer_chat,
                stringResource(R.string.future_telemed_prepare_first)
            )
            Spacer(Modifier
                .fillMaxWidth()
                .height(MzSizes.size16Dp))
            PrepareTelemedItem(
                R.drawable.ic_disclaimer_list,
                stringResource(R.string.future_telemed_prepare_second)
            )
            Spacer(Modifier
                .fillMaxWidth()
                .height(MzSizes.size16Dp))
            PrepareTelemedItem(
                R.drawable.ic_disclaimer_clock,
                stringResource(R.string.future_telemed_prepare_third)
            )
            Spacer(Modifier
                .fillMaxWidth()
                .height(MzSizes.size16Dp))
            PrepareTelemedItem(
                R.drawable.ic_disclaimer_bell,
                stringResource(R.string.future_telemed_prepare_fourth)
            )
            Spacer(Modifier
                .fillMaxWidth()
                .height(MzSizes.size16Dp))
        }
    }

    @Composable
    private fun PrepareTelemedItem(icon: Int, title: String) {
        Row (
            verticalAlignment = Alignment.CenterVertically
        ){
            Image(
                modifier = Modifier.padding(start = MzPaddings.padding16Dp),
                painter = painterResource(icon),
                contentDescription = null
            )
            Text(
                text = title,
                style = MzTypography.textS,
                modifier = Modifier.padding(start = MzPaddings.padding8Dp)
            )
        }
    }

    //region Dependencies
    private val event by lazy { requireArguments().get(KEY_ACTIVE_MEDICAL_EVENT) as ActiveMedicalEventDetails }
    /**
     * Resolved lazily, so the lookup runs on the first button click and not when the fragment is
     * created. A parent fragment takes precedence over the activity when both implement Listener.
     * If neither does, the first click throws.
     */
    private val listener by lazy {
        when {
            parentFragment is Listener -> parentFragment as Listener
            activity is Listener -> activity as Listener
            else -> throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
        }
    }
    //endregion
}
