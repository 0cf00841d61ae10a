/*
 * Shows a Compose screen, hosted in a view-binding fragment layout, that lists doctors for an
 * online consultation. Arguments packed by newInstance are read lazily and passed to the
 * Koin-built view model. Its selectDoctorState flow decides whether the loading, empty, error or
 * content view is drawn. Each doctor card shows a photo, name, experience, price and nearest slot.
 * The card's button logs an analytics event and passes the request attributes and doctor id to a
 * Listener found on the parent fragment or activity.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.choosedoctor

import android.text.Spannable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.designsystem.compose.button.Icon
import ru.briratec.designsystem.compose.button.MzClickableTextWithIcon
import ru.briratec.designsystem.compose.button.MzOutlinedButton
import ru.briratec.designsystem.compose.button.MzSmallOutlinedButtonWithText
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentComposeViewBinding
import ru.briratec.superapp.domain.consultation.doctorspeciality.model.DoctorSpeciality
import ru.briratec.superapp.domain.med.doctor.model.DoctorInfo
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.choosedoctor.model.SelectDoctorState
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.ui.DoctorsListAdapter
import ru.briratec.superapp.ui.consultation.model.ConsultationFlowType
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.getExperienceAsShortString
import ru.briratec.superapp.ui.utils.extensions.extra
import ru.briratec.superapp.ui.utils.extensions.requireExtra
import ru.briratec.superapp.ui.utils.helpers.PriceHelper

/**
 * Also implements DoctorsListAdapter.OnItemClickListener, so onDoctorItemClick can be called by
 * that adapter, while the Compose doctor card calls it directly.
 */
class ChooseDoctorFragment :
    AppFragment(R.layout.fragment_compose_view),
    DoctorsListAdapter.OnItemClickListener {

    /**
     * Host contract for leaving this screen once a doctor is picked; the implementation is looked
     * up at runtime by the listener property below.
     */
    interface Listener {

        fun onlineNavigateToSelectedDoctor(
            attributes: RequestAttributes,
            doctorId: Int
        )
    }


    /**
     * These three values are read with requireExtra from the arguments set in newInstance; pspTag
     * below uses extra and may be null.
     */
    private val attributes: RequestAttributes by requireExtra(KEY_ATTRIBUTES)

    private val flowType: ConsultationFlowType by requireExtra(KEY_FLOW_TYPE)

    private val doctorSpecialty: DoctorSpeciality by requireExtra(KEY_DOCTOR_SPECIALTY)

    /**
     * Nullable tag passed unchanged both to the view model and to the doctor-card analytics event.
     */
    private val pspTag: String? by extra(KEY_PSP_TAG)

    companion object {

        // qualifiedName is typed as nullable by Kotlin reflection, which is why TAG is String?
        // even though this class is top level.
        val TAG: String? = ChooseDoctorFragment::class.qualifiedName

        // The same keys are used for writing in newInstance and for reading in the delegates
        // above, so renaming one side alone breaks the lookup.
        private const val KEY_ATTRIBUTES = "KEY_ATTRIBUTES"
        private const val KEY_FLOW_TYPE = "KEY_FLOW_TYPE"
        private const val KEY_DOCTOR_SPECIALTY = "KEY_DOCTOR_SPECIALTY"
        private const val KEY_PSP_TAG = "KEY_PSP_TAG"

        // Packs all four values into the fragment arguments. bundleOf throws
        // IllegalArgumentException for value types a Bundle cannot hold, so RequestAttributes,
        // ConsultationFlowType and DoctorSpeciality must be storable there.
        fun newInstance(attributes: RequestAttributes, chooseDoctorFlowType: ConsultationFlowType, doctorSpeciality: DoctorSpeciality, pspTag: String?): ChooseDoctorFragment {
            val fragment = ChooseDoctorFragment()

            val bundle = bundleOf(
                KEY_ATTRIBUTES to attributes,
                KEY_FLOW_TYPE to chooseDoctorFlowType,
                KEY_DOCTOR_SPECIALTY to doctorSpeciality,
                KEY_PSP_TAG to pspTag)

            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Binds to the fragment_compose_view layout given to the AppFragment constructor; the screen
     * content is drawn into its composeView.
     */
    private val binding by viewBinding(FragmentComposeViewBinding::bind)

    /**
     * Koin hands these parameters to the view model definition in this order: pspTag, attributes,
     * flowType, specialty id. Reordering them must be matched there. Reading them touches the
     * argument delegates, so the arguments from newInstance must already be set.
     */
    private val viewModel: ChooseDoctorViewModel by viewModel {
        parametersOf(
            pspTag,
            attributes,
            flowType,
            doctorSpecialty.id
        )
    }

    /**
     * Resolved on first use and then cached. The parent fragment is tried first, then the
     * activity, and an Exception is thrown only when a doctor is clicked and neither implements
     * Listener.
     */
    private val listener by lazy {
        parentFragment as? Listener
            ?: activity as? Listener
            ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    override fun initViews() {
        placeRootBackgroundUnderStatusBar(true, binding.root)

        // Ties the composition to the fragment's view lifecycle, so it is disposed when the view
        // is destroyed rather than only when it leaves the window.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            // The initial loading value makes the first frame show the loading view before the
            // view model's flow emits anything.
            val selectedDoctorState = viewModel.selectDoctorState.collectAsState(
                initial = SelectDoctorState.loading()
            )
            Column(modifier = Modifier
                .background(MzColors.lightBlueBkg)) {
                MzClickableTextWithIcon(
                    modifier = Modifier.padding(start = MzPaddings.padding12Dp, top = MzPaddings.padding24Dp),
                    text = getString(R.string.common_back),
                    icon = Icon.AtTheFirst(
                        ImageVector.vectorResource(ru.briratec.designsystem.R.drawable.ic_left_32)
                    )
                ) {
                    // The back text routes through the activity's back dispatcher, the same way a
                    // system back press does.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                Titles()
                // Branch order matters: isLoading wins over everything, and isEmpty wins over
                // error. A state with isEmpty true and a non-null error shows the empty view, and
                // content appears only when none of the three hold.
                when {
                    selectedDoctorState.value.isLoading -> LoadingState()
                    selectedDoctorState.value.isEmpty -> EmptyState()
                    selectedDoctorState.value.error != null -> ErrorState()
                    else -> ContentState(selectedDoctorState)
                }
            }
        }
    }

    @Composable
    private fun Titles() {
        // An empty specialty name falls back to the choose_doctor_title_psp string. For example,
        // name "" shows that resource, while any non-empty name is shown as is.
        Text(
            text = doctorSpecialty.name.ifEmpty { stringResource(R.string.choose_doctor_title_psp) },
            modifier = Modifier.padding(start = MzPaddings.padding24Dp, top = MzPaddings.padding24Dp,
                end=MzPaddings.padding24Dp),
            style = MzTypography.headlineH3New,
            textAlign = TextAlign.Start
        )
        Text(
            text = stringResource(R.string.choose_doctor_title),
            modifier = Modifier.padding(
                start = MzPaddings.padding24Dp, top = MzPaddings.padding24Dp,
                end = MzPaddings.padding24Dp),
            style = MzTypography.headlineH5,
            textAlign = TextAlign.Start
        )
    }

    @Composable
    private fun ContentState(selectedDoctorState: State<SelectDoctorState>) {
        Column {
            // If doctors is null, the outer Column stays empty, so the content branch can render
            // nothing at all.
            selectedDoctorState.value?.doctors?.let { doctors ->
                LazyColumn(modifier = Modifier
                    .fillMaxSize()
                    .padding(start = MzPaddings.padding20Dp, top = MzPaddings.padding16Dp, end = MzPaddings.padding20Dp),
                    verticalArrangement = Arrangement.spacedBy(MzPaddings.padding1Dp)) {
                    // Rows are identified by position because no key is given, so reordering the
                    // list recomposes by index.
                    items(doctors) { doctor ->
                        Doctor(info = doctor)
                    }
                }
            }
        }
    }

    @Composable
    private fun ErrorState() {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(top = MzPaddings.padding24Dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painter = painterResource(id = R.drawable.ic_error_orange),
                contentDescription = null)
            Text(
                text = getString(R.string.error_loading_doctors),
                modifier = Modifier.padding(top = MzPaddings.padding16Dp),
                color = MzColors.blue,
                style = MzTypography.headlineH6,
                textAlign = TextAlign.Center
            )
            // Retry only notifies the view model; any new loading, error or content state reaches
            // the screen through selectDoctorState.
            MzSmallOutlinedButtonWithText(
                text = getString(R.string.fullscreen_error_retry),
                style = MzTypography.headlineH6,
                modifier = Modifier.padding(top = MzPaddings.padding24Dp),
                enabled = true,
                onClick = { viewModel.onRetryLoadingPressed() }
            )
        }
    }

    @Composable
    private fun LoadingState() {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MzPaddings.padding24Dp),
            shape = RoundedCornerShape(MzCornerRadius.radius16Dp),
            colors = CardDefaults.cardColors(
                containerColor = MzColors.white,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = MzSizes.size0Dp
            )
        ) {

        }
    }

    /**
     * Shown when the view model reports an empty result: a search icon over a centred message,
     * filling the remaining height.
     */
    @Composable
    private fun EmptyState() {
        Column(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(top = MzPaddings.padding24Dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painter = painterResource(id = R.drawable.ic_search_small),
                    contentDescription = null)
                Text(
                    text = getString(R.string.choose_doctor_empty_title),
                    modifier = Modifier.padding(top = MzPaddings.padding18Dp),
                    color = MzColors.blue,
                    style = MzTypography.headlineH6,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /**
     * Builds one white card per doctor. It holds a header with photo, name and experience, then
     * price and nearest-date rows divided by 1dp lines, then the choose button.
     */
    @Composable
    private fun Doctor(info: DoctorInfo) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(MzCornerRadius.radius16Dp),
            colors = CardDefaults.cardColors(
                containerColor = MzColors.white,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = MzSizes.size0Dp
            )
        ) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(MzPaddings.padding16Dp)) {
                Row(modifier = Modifier
                    .fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    val context = LocalContext.current
                    // The first image's url is used; data is null when images is null or empty.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(info.images?.firstOrNull()?.url)
                            .scale(Scale.FILL)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(MzSizes.size64Dp)
                            .background(
                                MzColors.white,
                                RoundedCornerShape(MzCornerRadius.radius14Dp)
                            )
                    )
                    Column(modifier = Modifier.padding(start = MzPaddings.padding16Dp)) {
                        Text(
                            text = info.name,
                            color = MzColors.black100,
                            style = MzTypography.headlineH5,
                            textAlign = TextAlign.Start
                        )
                        Row(modifier = Modifier
                            .padding(top = MzPaddings.padding8Dp)
                            .fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                            Text(
                                text = stringResource(R.string.choose_doctor_years),
                                modifier = Modifier.padding(end = MzPaddings.padding8Dp),
                                color = MzColors.black60,
                                style = MzTypography.textS
                            )
                            // The weighted Spacer takes the free width, pushing the value to the
                            // row's right edge; the same pattern is used in the price and date
                            // rows.
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                text = info.experience.getExperienceAsShortString(resources),
                                modifier = Modifier.padding(start = MzPaddings.padding8Dp),
                                color = MzColors.black100,
                                style = MzTypography.textM
                            )
                        }
                    }
                }
                Box(modifier = Modifier
                    .padding(top = MzPaddings.padding12Dp)
                    .height(MzSizes.size1Dp)
                    .fillMaxWidth()
                    .background(MzColors.black5))
                Row(modifier = Modifier
                    .padding(top = MzPaddings.padding8Dp)
                    .fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
                    Text(
                        text = stringResource(R.string.choose_doctor_consultation_price),
                        modifier = Modifier.padding(end = MzPaddings.padding8Dp),
                        color = MzColors.black60,
                        style = MzTypography.textS
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // When a pre-discount amount exists, it is drawn struck through before the
                    // current amount, which then turns orange. For example, amountWithoutDiscount
                    // 2000 and amount 1500 give a struck 2000 and an orange 1500. With only amount
                    // 1500, a single blue 1500 appears. With no cost, only the label shows.
                    info.nearestScheduleItem?.cost?.amountWithoutDiscount?.let { value ->
                        Text(
                            text = getConsultationPrice(value).toString(),
                            modifier = Modifier.padding(start = MzPaddings.padding8Dp),
                            color = MzColors.black60,
                            style = MzTypography.headlineH6,
                            textDecoration = TextDecoration.LineThrough
                        )
                    }
                    info.nearestScheduleItem?.cost?.amount?.let { value ->
                        Text(
                            text = getConsultationPrice(value).toString(),
                            modifier = Modifier.padding(start = MzPaddings.padding10Dp),
                            color = if (info.nearestScheduleItem?.cost?.amountWithoutDiscount != null)
                                MzColors.orange else MzColors.blue,
                            style = MzTypography.headlineH6
                        )
                    }
                }
                // Second 1dp divider, separating the price row from the nearest-date row.
                Box(modifier = Modifier
                    .padding(top = MzPaddings.padding12Dp)
                    .height(MzSizes.size1Dp)
                    .fillMaxWidth()
                    .background(MzColors.black5))
                Row(modifier = Modifier
                    .padding(top = MzPaddings.padding8Dp)
                    .fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    Text(
                        text = stringResource(R.string.choose_doctor_near_date),
                        modifier = Modifier.padding(end = MzPaddings.padding8Dp),
                        color = MzColors.black60,
                        style = MzTypography.textS
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // An empty string is shown when the doctor has no nearest slot; see
                    // getNearestDate.
                    Text(
                        text = getNearestDate(info),
                        modifier = Modifier.padding(start = MzPaddings.padding8Dp),
                        color = MzColors.blue,
                        style = MzTypography.headlineH6
                    )
                }
                // The card button goes through onDoctorItemClick, the same path the list adapter
                // uses, so analytics and navigation stay identical.
                MzOutlinedButton(
                    text = stringResource(R.string.choose_doctor_btn_title),
                    style = MzTypography.headlineH6,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = MzPaddings.padding12Dp),
                    enabled = true,
                    height = MzSizes.size40Dp,
                    onClick = { onDoctorItemClick(info) }
                )
            }
        }
    }

    /**
     * Logs the return event, then returns whatever the base class decides about consuming the back
     * press.
     */
    override fun onBackPressed(): Boolean {
        analyticsLog(AnalyticsEvent.AnalyticsEventOnlineDoctorsReturnBtnPressed())
        return super.onBackPressed()
    }

    /**
     * Logs the tap with the doctor's name, the first specialty name, and pspTag. The specialty
     * name becomes an empty string when the list is empty or that name is null. It then navigates
     * with the attributes this screen received, not per-doctor ones.
     */
    override fun onDoctorItemClick(item: DoctorInfo) {
        analyticsLog(
            AnalyticsEvent.AnalyticsEventOnlineDoctorsDoctorCardTapped(
                doctorName = item.name,
                specialization = item.specialities.firstOrNull()?.name.orEmpty(),
                pspTag = pspTag
            )
        )
        listener.onlineNavigateToSelectedDoctor(attributes, item.id)
    }

    /**
     * Uses the start time of the nearest schedule item, and returns an empty string if any link in
     * the chain is null. A slot starting today in local time is formatted with local_HHmm and
     * inserted into doctor_card_appointment_today. A slot on any other day is formatted with
     * local_ddMMMM alone.
     */
    private fun getNearestDate(item: DoctorInfo) : String {
        return item.nearestScheduleItem
            ?.time
            ?.from
            ?.let {
                if (it.isTodayLocal()) {
                    getString(
                        R.string.doctor_card_appointment_today,
                        it.format(UtcDate.DateFormat.local_HHmm)
                    )
                } else {
                    it.format(UtcDate.DateFormat.local_ddMMMM)
                }
            }
            .orEmpty()
    }

    /**
     * Delegates formatting with the rouble sign to PriceHelper. requireContext throws
     * IllegalStateException if the fragment is not attached, so this must only run while the view
     * is shown.
     */
    private fun getConsultationPrice(amount: Double): Spannable {
        return PriceHelper.getPriceWithRoubleSign(requireContext(), amount)
    }
}
