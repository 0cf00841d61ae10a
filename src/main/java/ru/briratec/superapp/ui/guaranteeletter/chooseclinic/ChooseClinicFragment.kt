/*
 * Lets the user pick a clinic for a guarantee letter, either from a Yandex map of clustered
 * markers or from a paged, searchable list, and hands the chosen outcome back to a parent fragment
 * or activity. Location flows one way: the device's last known position or a fallback from the
 * view model arrives through initCoordinatesLiveData, which sets up the map. Once a camera move
 * settles, the visible region is sent to the view model, and the clinics it returns come back
 * through clinicsForMap as placemarks. A Compose header switches between the map container and a
 * list ComposeView whose content is built when the list tab is chosen. The isFullSearch flag is
 * shared by the camera listener, the search bar and the retry button, and it decides which
 * empty-state text, hint and concierge button appear.
 */
package ru.briratec.superapp.ui.guaranteeletter.chooseclinic

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.runtime.collectAsState
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.ImageProvider
import com.yandex.runtime.ui_view.ViewProvider
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.designsystem.compose.button.Icon
import ru.briratec.designsystem.compose.button.MzClickableTextWithIcon
import ru.briratec.designsystem.compose.button.MzOutlinedButton
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.search.MzSearchbarItem
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentChooseClinicBinding
import ru.briratec.superapp.databinding.ViewClusterBinding
import ru.briratec.superapp.domain.chat.model.ChatSource
import ru.briratec.superapp.domain.chat.model.ChatType
import ru.briratec.superapp.domain.common.model.Coordinates
import ru.briratec.superapp.domain.medpacs.model.Clinic
import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterSuccessInfo
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.chat.ChatDialogActivity
import ru.briratec.superapp.ui.guaranteeletter.chooseclinic.model.UserCoordinatesInfo
import ru.briratec.superapp.ui.utils.extensions.toPoint
import ru.briratec.superapp.ui.utils.helpers.MapHelper

/**
 * Hosts the map and list views, receives results from ClinicInfoDialogFragment through its
 * Listener, and watches the map camera as a CameraListener to reload clinics for the visible area.
 */
class ChooseClinicFragment :
    AppFragment(R.layout.fragment_choose_clinic),
    ClinicInfoDialogFragment.Listener,
    CameraListener {
    /**
     * Looks for a receiver on first use and keeps the result: the parent fragment if it implements
     * Listener, otherwise the activity, otherwise null. When it is null, the dialog's outcome
     * callbacks below do nothing.
     */
    private val parentListener by lazy {
        when {
            parentFragment is Listener -> parentFragment as Listener
            activity is Listener -> activity as Listener
            else -> null
        }
    }

    override fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        cameraUpdateReason: CameraUpdateReason,
        isFinished: Boolean,
    ) {
        // MapKit also reports positions during gestures and animations; only the final position of
        // a move triggers a reload.
        if (isFinished) {
            // Below zoom 7 the view model clears both the map and the list, so wide areas are
            // never queried. For example, zoom 6.5 clears, while the zoom of 16 set by
            // setInitialMapPosition passes and starts a query.
            if (map.cameraPosition.zoom < MAX_ZOOM) {
                viewModel.clearMapAndList()
                return
            }

            // The request uses only two corners of the visible region, so the area sent is the box
            // they span.
            val visibleRegion = map.visibleRegion
            val topLeft = visibleRegion.topLeft
            val bottomRight = visibleRegion.bottomRight
            // Results that come from a map-area query are not a full search, so a zero count shows
            // the map-specific empty text and the hint rules for non-search loads.
            isFullSearch = false
            // The corners are passed as bottom latitude, top latitude, left longitude and right
            // longitude. With topLeft at (55.8, 37.5) and bottomRight at (55.7, 37.7), the call
            // receives 55.7, 55.8, 37.5, 37.7.
            viewModel.requestLocations(
                bottomRight.latitude,
                topLeft.latitude,
                topLeft.longitude,
                bottomRight.longitude,
            )
        }
    }

    /**
     * Registers this fragment as the camera listener. It is called from initMap and onStart and
     * removed in onStop, so region queries run only while the fragment is started.
     */
    private fun addCameraListener() = binding.mapView.mapWindow.map.addCameraListener(this)

    /**
     * Navigation callbacks that the host provides; each one matches one outcome of the clinic
     * dialog.
     */
    interface Listener {
        fun openSuccessScreen(guaranteeLetterSuccessInfo: GuaranteeLetterSuccessInfo)
        fun openTheServiceIsNotProvided()
        fun openErrorWhileRegistering()
        fun openGeneralException()
    }

    companion object {
        /**
         * Puts the three identifiers into the arguments bundle so they survive fragment
         * recreation; the lazy properties below read them back.
         */
        fun newInstance(
            policyNumber: String,
            referralId: String,
            referralType: String,
        ) = ChooseClinicFragment()
            .apply {
                arguments =
                    bundleOf(
                        KEY_POLICY_NUMBER to policyNumber,
                        KEY_REFERRAL_ID to referralId,
                        KEY_REFERRAL_TYPE to referralType,
                    )
            }

        /**
         * Class simple name, available to callers as a fragment tag.
         */
        val TAG: String = ChooseClinicFragment::class.java.simpleName
        /**
         * Progress value 1 means the search hint is fully expanded and opaque, and 0 means it is
         * collapsed.
         */
        private const val DEFAULT_ANIMATION_PROGRESS = 1.0F
        private const val KEY_POLICY_NUMBER = "KEY_POLICY_NUMBER"
        private const val KEY_REFERRAL_ID = "KEY_REFERRAL_ID"
        private const val KEY_REFERRAL_TYPE = "KEY_REFERRAL_TYPE"
        /**
         * Lowest camera zoom at which clinics are requested; lower zooms clear the results
         * instead.
         */
        private const val MAX_ZOOM = 7
        /**
         * Duration in milliseconds of the hint's collapse and expand animation.
         */
        private const val TWEEN_ANIMATION_DURATION = 150
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialises MapKit in onCreate, which runs before onCreateView inflates the layout that
        // holds the MapView.
        MapKitFactory.initialize(requireContext())
    }

    /**
     * Koin shares this view model with the host, so other screens scoped the same way see the same
     * clinics and coordinates. The three parameters are read from the arguments only when the
     * instance is created.
     */
    private val viewModel: ChooseClinicViewModel by sharedViewModel {
        parametersOf(
            policyNumber,
            referralId,
            referralType,
        )
    }
    private val binding by viewBinding(FragmentChooseClinicBinding::bind)
    /**
     * Collection that holds the user's location mark. setInitialMapPosition creates it on first
     * use, and onDestroyView drops it so a new view gets a new collection.
     */
    private var mapObjects: MapObjectCollection? = null
    /**
     * Clustered collection of clinic markers, created in initMap. Until then, clinic updates are
     * skipped by the safe calls.
     */
    private var clusterManager: ClusterizedPlacemarkCollection? = null
    /**
     * Marker that currently shows the tapped icon, kept so it can be switched back when another
     * marker is tapped.
     */
    private var clickedPlacemark: PlacemarkMapObject? = null
    /**
     * True after a text search from the search bar, and false after a map-area query or a retry.
     * Compose does not track this plain var, so a change shows on screen only when something else
     * recomposes.
     */
    private var isFullSearch: Boolean = false
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * A missing argument becomes an empty string instead of null; the same applies to referralId
     * and referralType.
     */
    private val policyNumber: String by lazy {
        requireArguments().getString(KEY_POLICY_NUMBER).orEmpty()
    }
    private val referralId: String by lazy { requireArguments().getString(KEY_REFERRAL_ID).orEmpty() }
    private val referralType: String by lazy {
        requireArguments().getString(KEY_REFERRAL_TYPE).orEmpty()
    }

    /**
     * Inflates the layout; the binding delegate later binds to this root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentChooseClinicBinding.inflate(inflater).root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.mapView.mapWindow.map.removeCameraListener { _, _, _, _ ->
            addCameraListener()
        }
    }

    /**
     * Map results and initial coordinates are observed with the view lifecycle, so updates stop
     * when the view is destroyed.
     */
    override fun subscribeViewModel() {
        viewModel.clinicsForMap.observe(viewLifecycleOwner) { clinics ->
            clusterManager?.clear()
            // Every emission replaces all markers: the collection is cleared first, then one
            // placemark is added per clinic.
            clinics.forEach {
                // A clinic with no latitude or longitude is placed at 0.0 for the missing value.
                clusterManager
                    ?.addPlacemark(
                        Point(it.geoLat ?: 0.0, it.geoLon ?: 0.0),
                        ImageProvider.fromResource(requireContext(), R.drawable.ic_clinic_marker),
                    )?.apply {
                        // The clinic is stored on the placemark as its user data.
                        userData = it
                        // Tapping a marker first puts the plain icon back on the previous marker
                        // if that marker still exists, then records this marker and gives it the
                        // tapped icon. It then opens the info dialog with the clinic captured for
                        // this marker.
                        addTapListener { mapObject, point ->
                            if (mapObject.isValid) {
                                clickedPlacemark?.apply {
                                    if (isValid) {
                                        setIcon(
                                            ImageProvider.fromResource(
                                                requireContext(),
                                                R.drawable.ic_clinic_marker,
                                            ),
                                        )
                                    }
                                }
                                // Recorded before the icon change so the next tap can reset it,
                                // even if this marker becomes invalid later.
                                clickedPlacemark = this
                                if (this.isValid) {
                                    this.setIcon(
                                        ImageProvider.fromResource(
                                            requireContext(),
                                            R.drawable.ic_clinic_marker_tapped,
                                        ),
                                    )
                                }
                                ClinicInfoDialogFragment.showDialog(
                                    childFragmentManager,
                                    it,
                                    policyNumber,
                                    referralId,
                                    referralType,
                                )
                            }
                            // Returning true tells MapKit the tap was handled here.
                            true
                        }
                    }
            }
            // Groups the markers after all of them are added, using a cluster radius of 100 and a
            // minimum zoom of 5.
            clusterManager?.clusterPlacemarks(100.0, 5)
        }
        // A null value is ignored; each non-null value runs initMap with the coordinates and the
        // pointer-visibility flag.
        viewModel.initCoordinatesLiveData.observe(viewLifecycleOwner) { coordinatesInfo ->
            coordinatesInfo?.let { initMap(it) }
        }
    }

    /**
     * Starts locating the user, then builds the Compose header with the back button, title and
     * tabs.
     */
    override fun initViews() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        // If fine location is already granted, the last location is read at once. Otherwise the
        // permission prompt is shown and its callback reads it.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            getLastLocation()
        } else {
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        // The header composition is disposed when the view tree's lifecycle is destroyed, not when
        // the view detaches.
        binding.tabComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        binding.tabComposeView.setContent {
            // Interop nested scrolling lets scrolls inside the Compose header reach the
            // surrounding View hierarchy.
            Column(
                modifier =
                    Modifier.nestedScroll(
                        connection = rememberNestedScrollInteropConnection(),
                    ),
            ) {
                Toolbar()

                Title(stringResource(id = R.string.choose_clinic_title))

                TabsWithBlueIndicator(modifier = Modifier)
            }
        }
    }

    /**
     * Registered when the fragment is constructed, as the Activity Result API expects. The
     * callback ignores isGranted and calls getLastLocation whatever the answer, leaving that
     * method's success and failure branches to decide where the coordinates come from.
     */
    val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            getLastLocation()
        }

    /**
     * The dialog's success result goes to the host as openSuccessScreen. The three methods below
     * pass their outcomes on unchanged.
     */
    override fun setClinic(info: GuaranteeLetterSuccessInfo) {
        parentListener?.openSuccessScreen(info)
    }

    override fun openTheServiceIsNotProvided() {
        parentListener?.openTheServiceIsNotProvided()
    }

    override fun openErrorWhileRegistering() {
        parentListener?.openErrorWhileRegistering()
    }

    override fun openGeneralException() {
        parentListener?.openGeneralException()
    }

    /**
     * The back link sends a back press to the activity's dispatcher, so the host's usual back
     * handling runs.
     */
    @Composable
    private fun Toolbar() {
        MzClickableTextWithIcon(
            modifier =
                Modifier.padding(
                    start = MzPaddings.padding8Dp,
                    top = MzPaddings.padding16Dp,
                    bottom = MzPaddings.padding6Dp,
                ),
            text = stringResource(id = R.string.common_back),
            icon =
                Icon.AtTheFirst(
                    ImageVector.vectorResource(
                        ru.briratec.designsystem.R.drawable.ic_arrow_left_24,
                    ),
                ),
            onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
        )
    }

    /**
     * Header title with 24 dp padding on the start, top and end.
     */
    @Composable
    private fun Title(text: String) {
        Text(
            text = text,
            modifier =
                Modifier.padding(
                    start = MzPaddings.padding24Dp,
                    top = MzPaddings.padding24Dp,
                    end = MzPaddings.padding24Dp,
                ),
            style = MzTypography.headlineH3,
        )
    }

    /**
     * One list row showing the clinic's name, address and a divider; the whole column is
     * clickable.
     */
    @Composable
    private fun ClinicElement(clinic: Clinic) {
        Column(
            modifier =
                Modifier.clickable {
                    // Opens the same info dialog as tapping a map marker, so both paths end in the
                    // same Listener callbacks.
                    ClinicInfoDialogFragment.showDialog(
                        childFragmentManager,
                        clinic,
                        policyNumber,
                        referralId,
                        referralType,
                    )
                    // Logs the chosen clinic's name only for picks made from the list; marker taps
                    // are not logged.
                    analyticsLog(
                        AnalyticsEvent.AnalyticsEventGuaranteeLetterClinicInListChoice(clinic.name),
                    )
                },
        ) {
            Text(
                text = clinic.name,
                modifier =
                    Modifier.padding(
                        top = MzPaddings.padding15Dp,
                    ),
                color = MzColors.black100,
                style = MzTypography.headlineH5,
            )
            Text(
                text = clinic.address,
                modifier =
                    Modifier.padding(
                        top = MzPaddings.padding8Dp,
                    ),
                color = MzColors.black60,
                style = MzTypography.textM,
            )
            HorizontalDivider(
                modifier =
                    Modifier.padding(
                        top = MzPaddings.padding8Dp,
                    ),
                color = MzColors.black10,
            )
        }
    }

    /**
     * Shows paged clinics, with a scroll state that is remembered by default.
     */
    @Composable
    private fun ClinicsList(
        state: LazyListState = rememberLazyListState(),
        items: LazyPagingItems<Clinic>,
    ) {
        LazyColumn(
            modifier =
                Modifier.padding(
                    start = MzPaddings.padding24Dp,
                    top = MzPaddings.padding16Dp,
                    end = MzPaddings.padding24Dp,
                ),
            state = state,
        ) {
            // Reading items[index] lets paging know which positions are in view. Placeholder slots
            // that are still null render nothing.
            items(items.itemCount) { index ->
                items[index]?.let {
                    ClinicElement(it)
                }
            }
        }
    }

    /**
     * Empty result screen with an icon, the given text and, after a full search only, a button
     * that opens a chat.
     */
    @Composable
    private fun EmptyState(text: String) {
        Column(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
            Image(
                painter = painterResource(R.drawable.ic_search_small),
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(top = MzPaddings.padding24Dp)
                        .height(MzSizes.size64Dp)
                        .width(MzSizes.size64Dp)
                        .align(Alignment.CenterHorizontally),
            )
            Text(
                modifier =
                    Modifier.padding(
                        start = MzPaddings.padding24Dp,
                        top = MzPaddings.padding18Dp,
                        end = MzPaddings.padding24Dp,
                    ),
                text = text,
                style = MzTypography.headlineH6,
                color = MzColors.blue,
                textAlign = TextAlign.Center,
            )
            // The concierge button appears only when a text search found nothing. The chat is
            // opened with the policy number as its source id and the medical concierge chat type.
            if (isFullSearch) {
                val text = stringResource(id = R.string.write_to_medconcierge)
                MzOutlinedButton(
                    modifier =
                        Modifier
                            .padding(
                                start = MzPaddings.padding24Dp,
                                top = MzPaddings.padding18Dp,
                                end = MzPaddings.padding24Dp,
                            ).align(
                                Alignment.CenterHorizontally,
                            ),
                    text = text,
                    style = MzTypography.headlineH6,
                    onClick = {
                        startActivity(
                            ChatDialogActivity.newIntent(
                                requireContext(),
                                ChatSource(
                                    id = policyNumber,
                                    chatType = ChatType.MED_PACKAGE_MEDICAL_CONCIERGE,
                                ),
                            ),
                        )
                    },
                    height = MzSizes.size38Dp,
                )
            }
        }
    }

    /**
     * Tab header that also drives the View layer. Tab 0 shows the map container, and any other tab
     * shows the list ComposeView with content set from here.
     */
    @Composable
    fun TabsWithBlueIndicator(modifier: Modifier) {
        // Selected tab index, starting on the map; it survives recomposition but not recreation of
        // the header.
        val selectedTab = remember { mutableStateOf(0) }
        // The order of the titles sets the indexes: 0 is the map and 1 is the list, which is what
        // the visibility switch below relies on.
        val tabTitles =
            listOf(
                getString(R.string.choose_clinic_map),
                getString(R.string.choose_clinic_list),
            )

        Column {
            TabRow(
                selectedTabIndex = selectedTab.value,
                modifier =
                    modifier.padding(
                        start = MzPaddings.padding24Dp,
                        top = MzPaddings.padding16Dp,
                        end = MzPaddings.padding24Dp,
                    ),
                containerColor = Color.White,
                indicator = { tabPositions -> TabIndicator(tabPositions, selectedTab.value) },
                tabs = {
                    tabTitles.forEachIndexed { index, title ->
                        Tab(
                            selected = selectedTab.value == index,
                            onClick = { selectedTab.value = index },
                            text = {
                                Text(
                                    text = title,
                                    color =
                                        if (selectedTab.value == index) {
                                            MzColors.blue
                                        } else {
                                            MzColors.black60
                                        },
                                    style = MzTypography.headlineH5,
                                )
                            },
                        )
                    }
                },
            )
        }

        // Visibility is set during composition, so each recomposition after a tab change shows or
        // hides the map and list views.
        if (selectedTab.value == 0) {
            binding.mapContainer.visibility = View.VISIBLE
            binding.listComposeView.visibility = View.GONE
        } else {
            // Choosing the list hides the map and sets up the list content, which is built only
            // after the list tab has been selected.
            binding.mapContainer.visibility = View.GONE
            binding.listComposeView.visibility = View.VISIBLE

            // Paging items and the count state are collected in the header's composition and read
            // by the list content set below.
            val items = viewModel.uiStateFlow.collectAsLazyPagingItems()
            // Starts as null, which the message and state logic below treats as no data yet.
            val totalCountState by viewModel.totalCountFlow.collectAsState(initial = null)

            // The list composition has the same disposal rule as the header.
            binding.listComposeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            binding.listComposeView.setContent {
                val density = LocalDensity.current

                // Height of the search hint in pixels, recorded the first time it is laid out; it
                // stays null until then.
                val measuredHeight = remember { mutableStateOf<Float?>(null) }

                // Target for the hint animation, moved between 0 and 1 by scrolling.
                val targetProgress = remember { mutableStateOf(DEFAULT_ANIMATION_PROGRESS) }

                // Animates toward the target over 150 ms, so the hint shrinks and fades instead of
                // jumping.
                val progress by animateFloatAsState(
                    targetValue = targetProgress.value,
                    animationSpec = tween(durationMillis = TWEEN_ANIMATION_DURATION),
                )
                // Until the hint has been measured, the full value of 1 is used so the hint is
                // drawn at its natural size and can be measured.
                val visibleProgress =
                    if (measuredHeight.value != null) {
                        progress
                    } else {
                        DEFAULT_ANIMATION_PROGRESS
                    }
                // Turns progress into a height. With a measured height of 120 px, progress 0.5 and
                // a density of 2, this gives 60 px, which is 30 dp. Before measurement it is
                // Dp.Unspecified, which leaves the height to the content.
                val calculatedHeight by remember(measuredHeight.value, visibleProgress) {
                    derivedStateOf {
                        measuredHeight.value?.let { with(density) { (it * visibleProgress).toDp() } }
                            ?: Dp.Unspecified
                    }
                }

                // Collapses the hint while the list is scrolled down and expands it on scrolling back up
                val nestedScrollConnection =
                    remember {
                        // Sees each scroll before the list does, only to choose the animation
                        // target.
                        object : NestedScrollConnection {
                            override fun onPreScroll(
                                available: Offset,
                                source: NestedScrollSource,
                            ): Offset {
                                // Scrolling is ignored until the hint has a measured height, so an
                                // unmeasured hint is never collapsed to nothing.
                                if (measuredHeight.value != null) {
                                    if (available.y < 0) {
                                        targetProgress.value = 0f
                                    } else if (available.y > 0) {
                                        targetProgress.value = DEFAULT_ANIMATION_PROGRESS
                                    }
                                }
                                // Consumes none of the scroll, so the list still scrolls by the
                                // full amount.
                                return Offset.Zero
                            }
                        }
                    }

                // Blends the search bar background from white at progress 0 to light yellow at 1,
                // so when the hint is expanded the bar joins the yellow hint box below it.
                val bgColor by remember {
                    derivedStateOf {
                        lerp(MzColors.white, MzColors.lightYellow, progress)
                    }
                }

                // showMessage is true either when a non-search load found nothing, or when results
                // exist with no error and loading finished. While totalCountState is still null
                // both clauses are false (null == 0 is false, and isLoading == false fails on
                // null), so the hint stays hidden until the first count arrives.
                val showMessage =
                    (totalCountState?.totalCount == 0 && !isFullSearch) ||
                        (
                            totalCountState?.totalCount != 0 &&
                                totalCountState?.error == null &&
                                totalCountState?.isLoading == false
                        )

                // Interop nested scrolling comes first and the hint-collapse connection second.
                Column(
                    modifier =
                        Modifier
                            .nestedScroll(rememberNestedScrollInteropConnection())
                            .nestedScroll(nestedScrollConnection),
                ) {
                    // The search bar's rounded top only takes the animated colour while the hint
                    // is shown; otherwise it stays white.
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = MzPaddings.padding24Dp,
                                    top = MzPaddings.padding16Dp,
                                    end = MzPaddings.padding24Dp,
                                ).background(
                                    if (showMessage) {
                                        bgColor
                                    } else {
                                        MzColors.white
                                    },
                                    RoundedCornerShape(
                                        topStart = MzSizes.size16Dp,
                                        topEnd = MzSizes.size16Dp,
                                    ),
                                ),
                    ) {
                        // Submitting a query marks the state as a full search before asking the
                        // view model to load clinics for the text with the flag set to true.
                        MzSearchbarItem(
                            modifier =
                                Modifier.padding(
                                    start = MzPaddings.padding4Dp,
                                    top = MzPaddings.padding4Dp,
                                    end = MzPaddings.padding4Dp,
                                    bottom = MzPaddings.padding4Dp,
                                ),
                            placeholderText = stringResource(id = R.string.choose_clinic_search_hint),
                            load = {
                                isFullSearch = true
                                viewModel.loadClinics(it, true)
                            },
                        )
                    }
                    // The hint is removed from the layout completely when showMessage is false,
                    // and it is measured again only if it has never been measured before.
                    if (showMessage) {
                        // Height and alpha both follow the same progress, and clipToBounds hides
                        // the part of the content that lies outside the shrinking height.
                        Box(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .height(calculatedHeight)
                                    .alpha(visibleProgress)
                                    .onGloballyPositioned { coords ->
                                        if (measuredHeight.value == null && coords.size.height > 0) {
                                            // Records the height only on the first positive
                                            // layout. Because a later shrink also triggers this
                                            // callback, a non-null check is needed to keep that
                                            // shrunken height from replacing the original.
                                            measuredHeight.value = coords.size.height.toFloat()
                                            targetProgress.value = 1f // показать Box
                                        }
                                    }.clipToBounds(),
                        ) {
                            // Yellow card with rounded bottom corners that continues the search
                            // bar's rounded top.
                            Box(
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = MzPaddings.padding24Dp,
                                            end = MzPaddings.padding24Dp,
                                            bottom = MzPaddings.padding8Dp,
                                        ).background(
                                            MzColors.lightYellow,
                                            RoundedCornerShape(
                                                bottomStart = MzSizes.size16Dp,
                                                bottomEnd = MzSizes.size16Dp,
                                            ),
                                        ),
                            ) {
                                Text(
                                    modifier =
                                        Modifier.padding(
                                            start = MzPaddings.padding20Dp,
                                            top = MzPaddings.padding12Dp,
                                            end = MzPaddings.padding20Dp,
                                            bottom = MzPaddings.padding12Dp,
                                        ),
                                    text =
                                        stringResource(id = R.string.choose_clinic_full_search_hint),
                                    style = MzTypography.textS,
                                    color = MzColors.black100,
                                )
                            }
                        }
                    }
                    when {
                        // Order matters here. A zero total shows the empty state even if an error
                        // is also set, and error wins over loading. A null totalCountState falls
                        // through to the list.
                        totalCountState?.totalCount == 0 ->
                            EmptyState(
                                if (isFullSearch) {
                                    // A text search that finds nothing and a map area that has no
                                    // clinics show different messages.
                                    stringResource(id = R.string.choose_city_empty_text)
                                } else {
                                    stringResource(id = R.string.choose_city_empty_map_text)
                                },
                            )

                        // Any error from the count state shows the retry screen, unless the total
                        // is zero.
                        totalCountState?.error != null -> ErrorState()
                        // The Lottie loader is shown while the count is loading and no error is
                        // set.
                        totalCountState?.isLoading == true -> LoadingState()
                        else -> ClinicsList(items = items)
                    }
                }
            }
        }
    }

    /**
     * Loader that fills the space and is centred both ways.
     */
    @Composable
    private fun LoadingState() {
        // The composition loads asynchronously; until it is ready, LottieAnimation draws nothing.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_loader))
        // Int.MAX_VALUE iterations keep the loader looping for as long as it is on screen.
        val progress by animateLottieCompositionAsState(composition, iterations = Int.MAX_VALUE)
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LottieAnimation(composition, progress = { progress })
        }
    }

    /**
     * Error screen with an icon, a message and a retry button.
     */
    @Composable
    private fun ErrorState() {
        Column(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
            Image(
                painter = painterResource(R.drawable.ic_error_orange),
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(top = MzPaddings.padding24Dp)
                        .height(MzSizes.size64Dp)
                        .width(MzSizes.size64Dp)
                        .align(Alignment.CenterHorizontally),
            )
            Text(
                modifier =
                    Modifier
                        .padding(
                            start = MzPaddings.padding24Dp,
                            top = MzPaddings.padding18Dp,
                            end = MzPaddings.padding24Dp,
                        ).fillMaxWidth(),
                text = stringResource(id = R.string.common_oops_error),
                style = MzTypography.headlineH6,
                color = MzColors.blue,
                textAlign = TextAlign.Center,
            )
            // Retry clears the full-search flag and calls loadClinics with its default arguments,
            // so any earlier search text is not passed again.
            MzOutlinedButton(
                modifier =
                    Modifier
                        .padding(
                            start = MzPaddings.padding24Dp,
                            top = MzPaddings.padding18Dp,
                            end = MzPaddings.padding24Dp,
                        ).align(
                            Alignment.CenterHorizontally,
                        ),
                text = stringResource(id = R.string.common_retry),
                style = MzTypography.headlineH6,
                onClick = {
                    isFullSearch = false
                    viewModel.loadClinics()
                },
                height = MzSizes.size38Dp,
            )
        }
    }

    /**
     * Draws the selected tab's underline as a 1 dp blue bar.
     */
    @Composable
    fun TabIndicator(
        tabPositions: List<TabPosition>,
        selectedIndex: Int,
    ) {
        Box(
            modifier =
                with(TabRowDefaults) {
                    // Moves the bar to the selected tab's position. selectedIndex has to be a
                    // valid index into tabPositions, which holds one entry per tab.
                    Modifier.tabIndicatorOffset(tabPositions[selectedIndex])
                }.height(MzSizes.size1Dp)
                    .fillMaxWidth()
                    .background(MzColors.blue),
        )
    }

    /**
     * The lint check is suppressed because this method is reached only after the permission check
     * in initViews or from the permission callback.
     */
    @SuppressLint("MissingPermission")
    private fun getLastLocation() {
        // Completes asynchronously; the result reaches the map later through
        // initCoordinatesLiveData.
        fusedLocationClient.lastLocation.addOnCompleteListener {
            // A successful task may still carry no location, in which case null latitude and
            // longitude are passed on.
            if (it.isSuccessful) {
                val location = it.result
                viewModel.setInitCoordinates(location?.latitude, location?.longitude)
            } else {
                // If the lookup fails, the view model is asked to supply starting coordinates
                // another way.
                viewModel.loadInitCoordinates()
            }
        }
    }

    /**
     * Runs each time initial coordinates are emitted. It enables gestures, moves the camera,
     * creates the clustered marker collection, starts listening to the camera and wires up the
     * zoom buttons.
     */
    private fun initMap(info: UserCoordinatesInfo) {
        binding.mapView.mapWindow.map.apply {
            isRotateGesturesEnabled = true
            isTiltGesturesEnabled = true
            isFastTapEnabled = true
            isZoomGesturesEnabled = true
            isScrollGesturesEnabled = true
            isZoomGesturesEnabled = true
        }

        // Moves the camera before the marker collection and camera listener are set up.
        setInitialMapPosition(info)
        // Creates the collection that clinicsForMap fills. Its listener runs for each new cluster
        // and gives it a custom view.
        clusterManager =
            binding.mapView.mapWindow.map.mapObjects
                .addClusterizedPlacemarkCollection { clusterMark ->
                    val clusterizedBinding =
                        ViewClusterBinding.inflate(
                            LayoutInflater.from(requireContext()),
                            binding.root,
                        )
                    // The count is written to both the inflated view and the cluster's text, so a
                    // cluster of 12 markers shows 12.
                    clusterizedBinding.clusterTv.text = clusterMark.size.toString()
                    clusterMark.appearance.setText(clusterMark.size.toString())
                    // The inflated layout becomes the cluster's icon through a ViewProvider.
                    clusterMark.appearance.setView(
                        ViewProvider(
                            clusterizedBinding.root,
                        ),
                    )
                }
        // Registered after the camera move has started, so the smooth move's final position
        // triggers the first region query.
        addCameraListener()

        // Zoom buttons hand the map to MapHelper.
        binding.zoomButtonMinusView.setOnClickListener {
            MapHelper.unzoomMap(binding.mapView.mapWindow.map)
        }

        binding.zoomButtonPlusView.setOnClickListener {
            MapHelper.zoomMap(binding.mapView.mapWindow.map)
        }

        // The centre button moves back to the same starting coordinates and redraws the location
        // mark.
        binding.zoomButtonCenterView.setOnClickListener {
            setInitialMapPosition(info)
        }
    }

    /**
     * Optionally redraws the user mark, then moves the camera to the starting point.
     */
    private fun setInitialMapPosition(info: UserCoordinatesInfo) {
        if (info.isPointerVisible) {
            val imageProvider =
                ImageProvider.fromResource(
                    requireContext(),
                    R.drawable.ic_my_location_mark,
                )
            // Creates the mark collection on first use and reuses it after that.
            val mapObjects = mapObjects ?: binding.mapView.map.mapObjects.addCollection().also { mapObjects = it }
            // Clearing before adding keeps a single location mark, however many times the map is
            // re-centred.
            mapObjects.clear()
            mapObjects.addPlacemark(
                Coordinates(info.coordinates.lat, info.coordinates.lon).toPoint(),
                imageProvider,
            )
        }

        // Camera targets the coordinates at zoom 16 with azimuth 0 and tilt 0, in a 0.5 second
        // smooth animation. Zoom 16 is above the zoom 7 threshold, so the finished move requests
        // clinics.
        binding.mapView.mapWindow.map.move(
            CameraPosition(
                Coordinates(info.coordinates.lat, info.coordinates.lon).toPoint(),
                16f,
                0f,
                0f,
            ),
            Animation(Animation.Type.SMOOTH, 0.5f),
            null,
        )
    }

    /**
     * Map rendering starts together with the fragment, and the camera listener is attached again
     * to match its removal in onStop.
     */
    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
        MapKitFactory.getInstance().onStart()
        // Runs on every start, including the first, after initMap may already have attached the
        // listener.
        addCameraListener()
    }

    /**
     * The map and MapKit are stopped before super.onStop, and camera queries are turned off while
     * the fragment is not visible.
     */
    override fun onStop() {
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        binding.mapView.mapWindow.map.removeCameraListener(this)
        super.onStop()
    }

    /**
     * The map of the next view has its own objects, so the old mark collection is dropped and
     * created again on demand.
     */
    override fun onDestroyView() {
        mapObjects = null
        super.onDestroyView()
    }
}
