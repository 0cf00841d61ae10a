/*
 * Shows the details of an upcoming medical event that arrives through fragment arguments, drawn
 * entirely in Compose inside the single composeView of the layout. initViews stacks a fixed back
 * link, a scrollable middle column and BottomButtons pinned underneath. The middle column holds
 * the title, an optional cancellation warning, an optional pre-order number card and the info rows
 * built by RmsEventInfo. Info rows can carry tappable actions that open a map dialog, a browser
 * tab or the PDF viewer for the guarantee letter. Calling the clinic goes to a phones dialog
 * fragment. Cancellation and chat requests go to the Listener found on the parent fragment or the
 * activity.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.future

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon as MaterialIcon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.designsystem.compose.button.Icon
import ru.briratec.designsystem.compose.button.MzClickableTextWithIcon
import ru.briratec.designsystem.compose.button.MzFilledButton
import ru.briratec.designsystem.compose.button.MzOutlinedButton
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentRmsFutureEventBinding
import ru.briratec.superapp.domain.common.model.Coordinates
import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType
import ru.briratec.superapp.domain.medpacs.model.RmsMedicalEventInfo
import ru.briratec.superapp.domain.pdfviewer.PdfFileIdType
import ru.briratec.superapp.domain.pdfviewer.PdfFileLocationDescriptor
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.chrometabs.ChromeTabsUtils
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.future.model.ClinicOnMapDataUi
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.future.model.InfoRowAction
import ru.briratec.superapp.ui.pdfviewer.PdfViewerActivity
import ru.briratec.superapp.ui.utils.findSerialNameValue
import ru.briratec.superapp.ui.utils.snakeToLowerCamelCase
import ru.briratec.superapp.ui.utils.extensions.requireExtra
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Build this fragment through newInstance so that both required arguments are present. The parent
 * fragment or the activity must implement Listener before any cancel or chat button is tapped.
 */
class FutureRmsEventFragment : AppFragment(R.layout.fragment_rms_future_event) {

    /**
     * Binds the inflated fragment_rms_future_event layout; only its composeView is used.
     */
    private val binding: FragmentRmsFutureEventBinding by viewBinding(FragmentRmsFutureEventBinding::bind)
    /**
     * The referral id is never displayed; it is only forwarded to onPreorderCancel. It is read
     * from the arguments under the same key that newInstance writes.
     */
    private val referralId: String by requireExtra(KEY_MEDICAL_EVENT_REFERRAL_ID)
    /**
     * Every section of the screen reads this one event object, taken from the arguments under
     * KEY_RMS_MEDICAL_EVENT_INFO.
     */
    private val event: RmsMedicalEventInfo by requireExtra(KEY_RMS_MEDICAL_EVENT_INFO)

    /**
     * Resolved lazily on first use, and that use happens only inside click handlers, so a host
     * without Listener fails on the first such tap rather than when the fragment is created. When
     * both the parent fragment and the activity implement Listener, the parent fragment is chosen.
     */
    private val listener: Listener by lazy {
        parentFragment as? Listener
            ?: activity as? Listener
            ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    /**
     * Back link that delegates to the activity's OnBackPressedDispatcher, so registered back
     * callbacks run before the normal back-stack handling.
     */
    @Composable
    private fun Toolbar() {
        MzClickableTextWithIcon(
            modifier = Modifier.padding(
                start = MzPaddings.padding8Dp,
                top = MzPaddings.padding16Dp,
                bottom = MzPaddings.padding6Dp
            ),
            text = stringResource(R.string.common_back),
            icon = Icon.AtTheFirst(ImageVector.vectorResource(id = ru.briratec.designsystem.R.drawable.ic_left_24)),
            onClick = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        )
    }

    /**
     * Screen heading. Its 24dp vertical padding also forms the gap above the warning or the rows
     * that follow.
     */
    @Composable
    private fun Title(string: String) {
        Text(
            text = string,
            modifier = Modifier.padding(
                vertical = MzPaddings.padding24Dp
            ),
            style = MzTypography.headlineH3New
        )
    }

    @Composable
    private fun CancellationWarning(string: String) {
        // Kept with remember, not rememberSaveable, so a dismissed warning reappears whenever the
        // composition is recreated, for example when the view is rebuilt or the configuration
        // changes.
        var isNeedToShow by remember { mutableStateOf(true) }

        // After dismissal the early return removes the card from the layout entirely, so the
        // content below moves up.
        if(!isNeedToShow) return
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(MzCornerRadius.radius16Dp),
            colors = CardColors(
                containerColor = MzColors.lightYellow,
                contentColor = MzColors.lightYellow,
                disabledContentColor = MzColors.lightYellow,
                disabledContainerColor = MzColors.lightYellow
            )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = MzPaddings.padding16Dp,
                        top = MzPaddings.padding16Dp,
                        end = MzPaddings.padding12Dp,
                        bottom = MzPaddings.padding16Dp,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the text all the width left after the close icon, so long
                // messages wrap instead of pushing the icon off screen.
                Text(
                    text = string,
                    modifier = Modifier
                        .padding(end = MzPaddings.padding10Dp)
                        .weight(1f),
                    style = MzTypography.textS
                )
                Image(
                    imageVector = ImageVector.vectorResource(id = ru.briratec.designsystem.R.drawable.ic_close_24),
                    contentDescription = null,
                    modifier = Modifier
                        .size(MzSizes.size16Dp)
                        .background(
                            color = MzColors.lightColor,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .clickable {
                            // Writing this state triggers recomposition, which then reaches the
                            // early return above.
                            isNeedToShow = false
                        }
                )
            }
        }
    }

    /**
     * Builds the info rows in order: doctor, clinic address with actions, the optional pre-order
     * period, and then the guarantee letter number and validity period when the letter can be
     * downloaded. Each section after the first is preceded by a divider.
     */
    @Composable
    private fun RmsEventInfo(event: RmsMedicalEventInfo) {
        // Coordinates exist only when both latitude and longitude are non-null. A clinic with only
        // one of them gets null, and that hides the map action below.
        val coordinates = event.clinic.geoLat?.let { lat ->
            event.clinic.geoLon?.let { lon ->
                Coordinates(
                    lat = lat,
                    lon = lon
                )
            }
        }
        // For a personal visit the row uses a fixed doctor label. For any other referral type the
        // referral's own name becomes the label. In both cases the referral's medical description
        // is the value.
        var doctorTitle = if (event.referralType == MedPackReferralType.PERSONAL_VISIT) {
            stringResource(R.string.future_rms_event_doctor)
        } else {
            event.referral.name
        }
        var doctorName = event.referral.medicalDescription
        InfoRow(
            title = doctorTitle,
            text = doctorName
        )
        HorizontalDivider(
            modifier = Modifier
                .padding(
                    top = MzPaddings.padding16Dp
                ),
            thickness = MzSizes.size1Dp,
            color = MzColors.black10
        )
        // The value joins the clinic name and address with a comma, so a name "Clinic A" and an
        // address "Main St 1" give "Clinic A, Main St 1". Each of the two actions appears only
        // when available: the map needs coordinates, and the link needs a website that
        // ChromeTabsUtils.canOpenUrl accepts.
        InfoRow(
            title = stringResource(R.string.future_rms_event_clinic_address),
            text = "${(event.clinic.name)}, ${event.clinic.address}",
            actions = listOf(
                InfoRowAction(
                    actionText = stringResource(R.string.guarantee_letter_see_on_map),
                    actionIcon = R.drawable.ic_location_bold,
                    actionAvailable = coordinates != null
                ) {
                    analyticsLog(AnalyticsEvent.AnalyticsEventGuaranteeAppointmentClinicMap())
                    // Shown through childFragmentManager so the dialog belongs to this fragment.
                    // This action is rendered only when coordinates is non-null, so the zero
                    // fallback is not reached from this row.
                    ClinicOnMapDialogFragment
                        .showDialog(
                            fragmentManager = childFragmentManager,
                            clinicData = ClinicOnMapDataUi(
                                clinicCoordinates = coordinates ?: Coordinates(0.0, 0.0),
                                clinicName = event.clinic.name,
                                address = event.clinic.address
                            )
                        )
                },
                InfoRowAction(
                    actionText = stringResource(R.string.guarantee_open_link),
                    actionIcon = R.drawable.ic_earth,
                    actionAvailable = event.clinic.website?.let {
                        ChromeTabsUtils.canOpenUrl(it)
                    } ?: false
                ) {
                    // The website is checked again at tap time; a missing or unopenable link makes
                    // the tap do nothing.
                    event.clinic.website?.let {
                        if (ChromeTabsUtils.canOpenUrl(it))
                            ChromeTabsUtils.openUrl(requireContext(), it)
                    }
                }
            )
        )
        // The pre-order period comes from the fragment's own event
        this.event.preOrderInfo?.let {
            HorizontalDivider(
                modifier = Modifier
                    .padding(top = MzPaddings.padding16Dp),
                thickness = MzSizes.size1Dp,
                color = MzColors.black10
            )
            // Gives a two-digit day and the full month name in the device locale. A range from day
            // 3 to day 17 of one month renders as "03 <month> - 17 <month>".
            val formatter = DateTimeFormatter.ofPattern("dd MMMM", Locale.getDefault())
            val period = it.startDate.format(formatter) + " - " +
                    it.endDate.format(formatter)
            InfoRow(
                title = stringResource(R.string.future_events_period_title),
                text = period
            )
        }
        // Without guarantee info the function stops here. This is the last section, so nothing
        // else is skipped.
        val guaranteeInfo = event.guaranteeInfo ?: return
        // Both guarantee rows appear only when the letter can be downloaded. Inside this branch
        // the download action's actionAvailable is therefore always true.
        if (guaranteeInfo.downloadAvailable) {
            HorizontalDivider(
                modifier = Modifier
                    .padding(top = MzPaddings.padding16Dp),
                thickness = MzSizes.size1Dp,
                color = MzColors.black10
            )
            // The letter number is shown with a № prefix; an emailNumber of 42 gives "№42".
            InfoRow(
                title = stringResource(R.string.future_rms_event_guarantee_letter_number),
                text = "№${guaranteeInfo.emailNumber}",
                actions = listOf(
                    InfoRowAction(
                        actionText = stringResource(R.string.guarantee_letter_download_letter),
                        actionIcon = R.drawable.ic_download_bold,
                        actionAvailable = event.guaranteeInfo.downloadAvailable
                    ) {
                        // The analytics event is logged before the viewer activity starts.
                        analyticsLog(AnalyticsEvent.AnalyticsEventGuaranteeLetterAppointmentDownload())
                        // Opens the PDF viewer on a web URL made by putting the letter id into the
                        // %s placeholder of GUARANTEE_LETTER_URL.
                        startActivity(
                            PdfViewerActivity.newInstance(
                                context = requireContext(),
                                title = getString(R.string.guarantee_letter_title_template),
                                pdfSource = PdfFileLocationDescriptor(
                                    fileId = GUARANTEE_LETTER_URL.format(guaranteeInfo.id),
                                    fileIdType = PdfFileIdType.WEB_VIEW_URL,
                                    shouldShareAfterDownload = true,
                                )
                            )
                        )
                    }
                ),
            )
            HorizontalDivider(
                modifier = Modifier
                    .padding(top = MzPaddings.padding16Dp),
                thickness = MzSizes.size1Dp,
                color = MzColors.black10
            )
            guaranteeInfo.let {
                // The validity text places the start and end dates, formatted with the same
                // day-and-month pattern, after the literal prefixes in this expression.
                val period =
                    "с " + it.startDate?.format(DateTimeFormatter.ofPattern("dd MMMM", Locale.getDefault())) +
                            " до " + it.endDate?.format(DateTimeFormatter.ofPattern("dd MMMM", Locale.getDefault()))
                InfoRow(
                    title = stringResource(R.string.future_rms_event_guarantee_letter_date),
                    text = period
                )
            }
        }
    }

    /**
     * Two-column row: the title fills the left half, and the value with its available action links
     * fills the right half.
     */
    @Composable
    private fun InfoRow(
        title: String?,
        text: String?,
        actions: List<InfoRowAction>? = null
    ) {
        // A null or empty title or value hides the whole row, including its actions.
        if (title.isNullOrEmpty() || text.isNullOrEmpty()) return
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = MzPaddings.padding16Dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This weight and the one on the value column split the width equally after the 16dp
            // spacer, so each side wraps within half the row.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                text = title,
                style = MzTypography.textS
            )
            Spacer(modifier = Modifier.width(MzPaddings.padding16Dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = text,
                    style = MzTypography.textS
                )
                actions?.let {
                    actions.forEach {
                        // Unavailable actions are skipped together with their spacer, so no empty
                        // gap is left in their place.
                        if (it.actionAvailable) {
                            Spacer(modifier = Modifier.height(MzPaddings.padding8Dp))
                            InfoActionRow(modifier = Modifier, action = it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws one action link: a blue label and a trailing icon. Both carry the same click lambda,
     * so either one is a tap target.
     */
    @Composable
    private fun InfoActionRow(
        modifier: Modifier,
        action: InfoRowAction
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // The label takes all the remaining width, which pushes the 24dp icon to the right
            // edge. Alignment.Bottom lines the icon up with the last line of a wrapped label.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .clickable { action.action() },
                text = action.actionText,
                color = MzColors.blue,
                style = MzTypography.headlineH7
            )
            MaterialIcon(
                modifier = Modifier
                    .size(MzSizes.size24Dp)
                    .clickable { action.action() },
                imageVector = ImageVector.vectorResource(action.actionIcon),
                contentDescription = null,
                tint = MzColors.blue
            )
        }
    }

    /**
     * Buttons pinned below the scroll area. A call button appears when the clinic has a phone
     * list. Below it, canBeCancelled chooses between a cancel button, which may open a
     * confirmation dialog, and a concierge chat button.
     */
    @Composable
    private fun BottomButtons() {
        // This single phone value is forwarded to both cancellation callbacks; the call button
        // uses the phones list instead.
        val phone = event.clinic.phone
        // Controls the cancel confirmation dialog. Only the guarantee-letter path of the cancel
        // button sets it.
        var isVisibleDialog by remember{ mutableStateOf(false) }
        Column(
            modifier = Modifier.padding(
                start = MzPaddings.padding24Dp,
                top = MzPaddings.padding15Dp,
                end = MzPaddings.padding24Dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With no phones list there is no call button, but the spacer below is still added.
            event.clinic.phones?.let { phones ->
                MzFilledButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = true,
                    text = stringResource(R.string.guarantee_letter_success_clinic_call),
                    onClick = {
                        analyticsLog(AnalyticsEvent.AnalyticsEventGuaranteeAppointmentClinicCall())
                        ClinicPhonesDialogFragment.showDialog(
                            childFragmentManager,
                            phones
                        )
                    }
                )
            }
            Spacer(modifier = Modifier.height(MzSizes.size12Dp))
            // Only an explicit true enables cancellation; null or false falls through to the chat
            // button.
            if (event.canBeCancelled == true) {
                MzOutlinedButton(
                    enabled = true,
                    text = event.preOrderInfo?.let {
                        // The label reads as a pre-order cancellation when pre-order info exists,
                        // and as an appointment cancellation otherwise.
                        stringResource(R.string.future_rms_event_cancel_preorder)
                    } ?: run {
                        stringResource(R.string.future_rms_event_cancel_appointment)
                    },
                    onClick = {
                        val externalPreOrderId = event.preOrderInfo?.id
                        val policyNumber = event.policyNumber
                        if (externalPreOrderId != null && policyNumber != null) {
                            // This branch runs when both the pre-order id and the policy number
                            // exist, and it cancels at once with no confirmation. The referral
                            // type name comes from reflecting over the enum constants of
                            // MedPackReferralType: each constant is paired with its serial name
                            // from findSerialNameValue, constants without one are dropped, and the
                            // pair whose constant name equals event.referralType.name is taken. If
                            // nothing matches, the constant name goes through
                            // snakeToLowerCamelCase.
                            val typeName = MedPackReferralType::class.java.let { type ->
                                type.declaredFields
                                    .filter { it.isEnumConstant }
                                    .map { field ->
                                        field.declaredAnnotations.findSerialNameValue() to field.name
                                    }
                                    .mapNotNull { value ->
                                        value.first?.let { it to value.second }
                                    }
                            }.firstOrNull { it.second == event.referralType.name }?.first ?: event.referralType.name.snakeToLowerCamelCase()
                            listener.onPreorderCancel(
                                policyNumber = policyNumber,
                                referralId = referralId,
                                preorderId = externalPreOrderId,
                                clinicPhone = phone,
                                referralType = typeName
                            )
                        } else {
                            // Without a pre-order id or a policy number, cancellation goes through
                            // the confirmation dialog. The analytics event is logged when the
                            // dialog opens, not when the cancellation is confirmed.
                            analyticsLog(AnalyticsEvent.AnalyticsEventGuaranteeCancel())
                            isVisibleDialog = true
                        }
                    },
                    contentColor = MzColors.orange,
                    borderColor = MzColors.orange
                )
            } else {
                MzOutlinedButton(
                    enabled = true,
                    text = stringResource(R.string.future_rms_event_write_to_medconcierge),
                    onClick = {
                        event.policyNumber?.let {
                            // Without a policy number, tapping the chat button does nothing.
                            listener.openConciergeChat(policyNumber = it)
                        }
                    },
                    contentColor = MzColors.blue,
                    borderColor = MzColors.blue
                )
            }
        }
        // Shown while isVisibleDialog is true. Dismissing it, or tapping either of its buttons,
        // clears the flag.
        if (isVisibleDialog) {
            AlertDialog(
                onDismissRequest = {
                    isVisibleDialog = false
                },
                confirmButton = {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Confirm closes the dialog first. It then cancels the guarantee letter
                        // only when both the letter id and the policy number exist; otherwise the
                        // tap just closes the dialog.
                        TextButton(
                            modifier = Modifier.weight(1f),
                            onClick = {
                                isVisibleDialog = false

                                val guaranteeId = event.guaranteeInfo?.id
                                val policyNumber = event.policyNumber
                                if (policyNumber != null && guaranteeId != null) {
                                    // Same enum-constant lookup as in the pre-order branch, so
                                    // both callbacks receive the referral type in the same form.
                                    val typeName = MedPackReferralType::class.java.let { type ->
                                        type.declaredFields
                                            .filter { it.isEnumConstant }
                                            .map { field ->
                                                field.declaredAnnotations.findSerialNameValue() to field.name
                                            }
                                            .mapNotNull { value ->
                                                value.first?.let { it to value.second }
                                            }
                                    }.firstOrNull { it.second == event.referralType.name }?.first
                                        ?: event.referralType.name.snakeToLowerCamelCase()
                                    // Arguments are positional and follow the Listener order:
                                    // policy, letter id, phone, type.
                                    listener.onGuaranteeLetterCancel(policyNumber, guaranteeId, phone, typeName)
                                }
                            },
                            content = ComposableSingletons.continueButtonContent
                        )
                        // The back button only closes the dialog and calls nothing.
                        TextButton(
                            modifier = Modifier.weight(1f),
                            onClick = {
                                isVisibleDialog = false
                            },
                            content = ComposableSingletons.backButtonContent
                        )
                    }
                },
                title = ComposableSingletons.titleContent,
                text = ComposableSingletons.descriptionContent
            )
        }
    }

    /**
     * Builds the whole UI as one composition on composeView; the screen has no other views.
     */
    override fun initViews() {
        // Disposes the composition when the view tree's lifecycle is destroyed. It therefore
        // follows the fragment's view, not the fragment, which can outlive its view on the back
        // stack.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                Toolbar()
                // weight(1f) gives this scrolling column all the height left after the back link
                // and the buttons, so the buttons stay visible while the content scrolls.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            horizontal = MzPaddings.padding24Dp,
                        )
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Title(stringResource(R.string.future_rms_event_title))
                    // The warning appears only for cancellable events, with separate wording for
                    // pre-orders and for regular appointments.
                    if (event.canBeCancelled == true) {
                        if (event.preOrderInfo != null) {
                            CancellationWarning(stringResource(R.string.future_rms_preorder_event_warning))
                        } else {
                            CancellationWarning(stringResource(R.string.future_rms_event_warning))
                        }
                    }
                    // The pre-order number card appears only when the pre-order has an externalId.
                    event.preOrderInfo?.externalId?.let {
                        PreOrderNumber(preorderNumber = it)
                    }
                    // Adds a 24dp gap before the info rows only for events without a pre-order.
                    if (event.preOrderInfo == null) {
                        Spacer(modifier = Modifier.height(MzSizes.size24Dp))
                    }
                    RmsEventInfo(event = event)
                }
                // Placed outside the weighted scroll column, so the buttons stay at the bottom of
                // the screen.
                BottomButtons()
            }
        }
    }

    /**
     * Blue card showing a caption and the pre-order number.
     */
    @Composable
    fun PreOrderNumber(preorderNumber: String) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = MzPaddings.padding12Dp),
            shape = RoundedCornerShape(MzCornerRadius.radius10Dp),
            colors = CardColors(
                containerColor = MzColors.blueBackground,
                contentColor = MzColors.blueBackground,
                disabledContentColor = MzColors.blueBackground,
                disabledContainerColor = MzColors.blueBackground
            ),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MzPaddings.padding16Dp,
                        top = MzPaddings.padding12Dp,
                        end = MzPaddings.padding16Dp,
                        bottom = MzPaddings.padding12Dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.preorder_success_order_number_title),
                    style = MzTypography.textS
                )
                // The number fills the format placeholder of the resource string through
                // String.format.
                Text(
                    modifier = Modifier.padding(
                        top = MzPaddings.padding4Dp
                    ),
                    text = stringResource(R.string.preorder_success_order_number).format(preorderNumber),
                    style = MzTypography.headlineH5
                )
            }
        }
    }

    /**
     * Callbacks the host implements. This fragment calls them from BottomButtons for chat and for
     * both kinds of cancellation.
     */
    interface Listener {
        fun onRmsPhoneClick(phone: String)
        fun openConciergeChat(policyNumber: String)
        /**
         * referralType receives either the enum's serial name from the reflection lookup or the
         * converted constant name.
         */
        fun onGuaranteeLetterCancel(policyNumber: String, guaranteeLetterId: String, clinicPhone: String, referralType: String)
        /**
         * preorderId is the id of the pre-order info, not its externalId, which is shown on the
         * card.
         */
        fun onPreorderCancel(policyNumber: String, referralId: String, preorderId: String, clinicPhone: String, referralType: String)
    }

    companion object {
        private const val DAY_MONTH_PATTERN = "dd MMMM"
        /**
         * Fully qualified class name, nullable as KClass.qualifiedName is.
         */
        val TAG = FutureRmsEventFragment::class.qualifiedName

        private const val KEY_RMS_MEDICAL_EVENT_INFO = "KEY_RMS_MEDICAL_EVENT_INFO"
        /**
         * Template whose %s is replaced by the guarantee letter id when the PDF viewer is opened.
         */
        private const val GUARANTEE_LETTER_URL =
            "https://medpackages-api.app.example/v1/guaranteeinfo/%s/pdf"

        private const val KEY_MEDICAL_EVENT_REFERRAL_ID = "KEY_MEDICAL_EVENT_REFERRAL_ID"

        /**
         * Puts both required extras into the arguments under the keys that the delegated
         * properties read. bundleOf throws for value types it does not support, so
         * RmsMedicalEventInfo must be a type that a Bundle can hold.
         */
        fun newInstance(rmsMedicalEventInfo: RmsMedicalEventInfo, referralId: String) =
            FutureRmsEventFragment().apply {
                arguments = bundleOf(
                    KEY_RMS_MEDICAL_EVENT_INFO to rmsMedicalEventInfo,
                    KEY_MEDICAL_EVENT_REFERRAL_ID to referralId,
                )
            }
    }
}
