/*
 * Shows doctors for one speciality two ways at once: as clinic markers on a MapKit map and as a
 * list in a bottom sheet lying over that map. The view model pushes clinics, doctors, content
 * state, the filter icon and one-shot events through LiveData. Clinics rebuild the map's clustered
 * placemarks. Content state and the doctor list pick which body adapter follows the header inside
 * a ConcatAdapter. A tap on a doctor, or a tap on a clinic marker once its short scale animation
 * ends, goes with the request attributes to a Listener taken from the parent fragment or the
 * activity. MapKit is initialized in onCreate, before the view exists, and its start and stop
 * calls follow the fragment's onStart and onStop.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.offline

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.ui_view.ViewProvider

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventOfflineDoctorsClinicCardOpen
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventOfflineDoctorsDoctorCardTapped
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventOfflineDoctorsElseTapped
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventOfflineDoctorsFiltersOpen
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventOfflineDoctorsMainTapped
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventOfflineDoctorsMapClinicChosen
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventOfflineDoctorsMapOpened
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventOfflineDoctorsMedcardTapped
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventOfflineDoctorsReturnBtnPressed
import ru.briratec.app.analytics.LogBottomMenuEventGetter
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentOfflineChooseDoctorWithMapBinding
import ru.briratec.superapp.databinding.LayoutMapClinicItemBinding
import ru.briratec.superapp.databinding.ViewMapClusterIconBinding
import ru.briratec.superapp.domain.clinics.model.ClinicDetails
import ru.briratec.superapp.domain.clinics.model.ClinicInfo
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.common.model.Coordinates
import ru.briratec.superapp.domain.consultation.doctorspeciality.model.DoctorSpeciality
import ru.briratec.superapp.domain.med.doctor.model.DoctorInfo
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.common.adapter.concat.EmptyResultAdapter
import ru.briratec.superapp.ui.common.adapter.concat.LoadingErrorAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.common.itemdecorators.VerticalItemDecorator
import ru.briratec.superapp.ui.common.view.recycler.LinearLayoutManagerWithScrollControl
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.adapter.DoctorListHeaderAdapter
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.ChooseDoctorFiltersDialogFragment
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model.DoctorActiveFilterSetUi
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.model.HeaderDataUi
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.ui.DoctorsListAdapter
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.ui.DoctorsListSkeletonAdapter
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.offline.model.OfflineChooseDoctorEvent
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.getString as getResourceString
import ru.briratec.superapp.ui.utils.extensions.dpToPx
import ru.briratec.superapp.ui.utils.extensions.playAlphaAnimation
import ru.briratec.superapp.ui.utils.extensions.toPoint
import ru.briratec.superapp.ui.utils.helpers.MapHelper

/**
 * Besides being a screen, the fragment receives applied filters from the filter dialog, styles map
 * clusters as they appear and maps bottom menu taps to analytics events.
 */
class OfflineChooseDoctorWithMapFragment :
    AppFragment(R.layout.fragment_offline_choose_doctor_with_map), ChooseDoctorFiltersDialogFragment.Listener,
    ClusterListener, LogBottomMenuEventGetter {

    /**
     * Callbacks the hosting parent fragment or activity must implement; the fragment forwards
     * doctor and clinic selections here and does no navigation itself.
     */
    interface Listener {
        fun onOfflineDoctorClick(attributes: RequestAttributes, doctorId: Int)
        fun onOfflineClinicMapItemClick(attributes: RequestAttributes, clinicInfo: ClinicInfo, doctorSpeciality: Int)
    }

    /**
     * Binds to the view that already exists, so it is usable only between view creation and
     * destruction.
     */
    private val binding: FragmentOfflineChooseDoctorWithMapBinding by viewBinding { FragmentOfflineChooseDoctorWithMapBinding.bind(requireView()) }

    /**
     * Read lazily from the arguments that newInstance sets; requireArguments throws if the
     * fragment was created without them, and the cast fails if the key holds another type.
     */
    private val attributes: RequestAttributes by lazy { requireArguments().get(KEY_ATTRIBUTES) as RequestAttributes }
    private val doctorSpecialty: DoctorSpeciality by lazy { requireArguments().get(KEY_DOCTOR_SPECIALITY) as DoctorSpeciality }

    /**
     * Koin hands the attributes and the speciality id to the view model, so the first access also
     * triggers the lazy argument reads.
     */
    private val viewModel: OfflineChooseDoctorViewModel by viewModel { parametersOf(attributes, doctorSpecialty.id) }

    /**
     * Resolved on first use: the parent fragment is checked before the activity, so a listening
     * parent wins. If neither implements Listener, the exception is thrown only at the first click
     * that needs it.
     */
    private val listener: Listener by lazy {
        when {
            parentFragment is Listener -> parentFragment as Listener
            activity is Listener -> activity as Listener
            else -> throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
        }
    }

    private val mapView: MapView get() = binding.mapView
    /**
     * Null until initMap runs; replaceClinicsOnMap returns early while it is null.
     */
    private var clusterizedClinicMapCollection: ClusterizedPlacemarkCollection? = null
    /**
     * Returning true tells MapKit the tap was handled, so it is not passed on to other map
     * objects.
     */
    private val mapObjectTapListener = MapObjectTapListener { mapObject, _ ->
        analyticsLog(AnalyticsEventOfflineDoctorsMapClinicChosen())
        animateMapClinicClick(mapObject as PlacemarkMapObject)
        true
    }
    /**
     * Target from the default coordinates, zoom 10, azimuth 0 and tilt 0; used both at map setup
     * and by the center button.
     */
    private var defaultMapCameraPosition = CameraPosition(Coordinates.default.toPoint(), MAP_START_ZOOM, 0f, 0f)
    /**
     * One inflated view serves every cluster; onClusterAdded overwrites its counter text just
     * before each setView call.
     */
    private val mapClusterViewBinding: ViewMapClusterIconBinding by lazy {
        ViewMapClusterIconBinding.inflate(LayoutInflater.from(requireContext()), binding.root, false)
    }

    /**
     * A getter, so every access fetches the behavior again from the bottom sheet layout.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout> get() = BottomSheetBehavior.from(binding.bottomSheetDialogLl)

    //adapters
    private val loadingErrorAdapter = LoadingErrorAdapter(Rect(0, Dimensions.dpAsPx64, 0, 0)) { viewModel.onRetryLoadingPressed() }
    /**
     * The empty, error, skeleton and content adapters are the four mutually exclusive bodies
     * placed after the header.
     */
    private val emptyDoctorListAdapter = EmptyResultAdapter(Rect(0, Dimensions.dpAsPx64, 0, 0))
    /**
     * Lazy because it reads attributes from the arguments, which are not yet available while
     * fields are first initialized.
     */
    private val headerAdapter: DoctorListHeaderAdapter by lazy {
        DoctorListHeaderAdapter(
            Rect(
                Dimensions.dpAsPx15,
                0,
                Dimensions.dpAsPx15,
                Dimensions.dpAsPx15
            ), attributes.showChooseDoctorFilter(), onFilterClick = ::onDoctorListFilterClick
        )
    }
    /**
     * Shared by the content and skeleton adapters so rows keep the same spacing when one replaces
     * the other.
     */
    private val doctorsOffsets = Rect(0, 0, 0, Dimensions.dpAsPx14)
    private val contentAdapter = DoctorsListAdapter(doctorsOffsets, true, ::onDoctorClick)
    private val skeletonContentAdapter = DoctorsListSkeletonAdapter(doctorsOffsets, false)
    /**
     * Starts with the header only; body adapters are added and removed later by handleContentState
     * and addDoctorsToScreen.
     */
    private val concatAdapter: ConcatAdapter by lazy { ConcatAdapter(headerAdapter) }

    private var layoutManager: LinearLayoutManagerWithScrollControl? = null

    /**
     * Computed once, on the first slide callback, from laid-out sizes. Example: root y 0, toolbar
     * height 200 and root height 2000 give 1 - 200 / 2000 = 0.9, so the solid toolbar background
     * switches once the slide offset passes 0.9.
     */
    private val toolbarBackgroundChangeThreshold: Float by lazy { (1 - (binding.root.y + binding.toolbar.height) / binding.root.height) }

    companion object {
        val TAG = OfflineChooseDoctorWithMapFragment::class.qualifiedName

        /**
         * bundleOf accepts only types a Bundle can store, so RequestAttributes and
         * DoctorSpeciality must be storable in a Bundle.
         */
        fun newInstance(attributes: RequestAttributes, doctorSpeciality: DoctorSpeciality) =
            OfflineChooseDoctorWithMapFragment().apply {
                arguments = bundleOf(
                    KEY_ATTRIBUTES to attributes,
                    KEY_DOCTOR_SPECIALITY to doctorSpeciality
                )
            }

        private const val KEY_ATTRIBUTES = "KEY_ATTRIBUTES"
        private const val KEY_DOCTOR_SPECIALITY = "KEY_DOCTOR_SPECIALITY"
        /**
         * One fade duration is shared by the toolbar background and the map button.
         */
        private const val FADE_TRANSITION_DURATION_MS = 150L
        /**
         * The clinic marker shrinks to 80% and grows back, taking 150 ms each way.
         */
        private const val CLINIC_CARD_CLICK_ANIMATION_SCALE_VALUE = 0.8f
        private const val CLINIC_CARD_CLICK_ANIMATION_DURATION_MS = 150L

        private const val MAP_START_ZOOM = 10f

        /**
         * Passed to clusterPlacemarks as the cluster radius and the zoom level limit.
         */
        private const val CLUSTERIZATION_ZOOM_RADIUS = 60.0
        private const val CLUSTERIZATION_ZOOM_LEVEL = 15
    }

    /**
     * MapKit must be initialized before the layout containing the MapView is inflated, so this
     * runs in onCreate and not in initViews.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setInitialMapParameters()
    }

    /**
     * Logs the return event, then leaves the actual back handling to the base class.
     */
    override fun onBackPressed(): Boolean {
        analyticsLog(AnalyticsEventOfflineDoctorsReturnBtnPressed())
        return super.onBackPressed()
    }

    override fun initViews() {
        // Runs before the observers are set up, so the clustered collection exists by the time
        // clinics arrive.
        initMap()
        placeRootBackgroundUnderStatusBar(true, binding.root)

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // The sheet ignores the bottom gesture inset, so its collapsed height does not grow on
        // gesture navigation.
        bottomSheetBehavior.setGestureInsetBottomIgnored(true)
        // Turning off fit-to-contents enables the half-expanded state, here at 70% of the parent
        // height.
        bottomSheetBehavior.isFitToContents = false
        bottomSheetBehavior.halfExpandedRatio = 0.7f

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val shouldBeVisible = slideOffset > toolbarBackgroundChangeThreshold
                val isCurrentlyVisible = binding.toolbarBackgroundSolidFl.isVisible
                // Animates only when the wanted visibility differs from the current one, so the
                // fade is not restarted on every slide frame.
                if (shouldBeVisible != isCurrentlyVisible) {
                    // The solid toolbar background and the map button fade together under the same
                    // condition.
                    binding.toolbarBackgroundSolidFl.playAlphaAnimation(!shouldBeVisible, FADE_TRANSITION_DURATION_MS)
                    binding.mapButtonTv.playAlphaAnimation(!shouldBeVisible, FADE_TRANSITION_DURATION_MS)
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {}
        })

        binding.bottomSheetHeaderClickView.setOnClickListener {
            // Collapsed goes to half expanded; any other state, including expanded, goes back to
            // collapsed.
            bottomSheetBehavior.state = when (bottomSheetBehavior.state) {
                STATE_COLLAPSED -> STATE_HALF_EXPANDED
                else -> STATE_COLLAPSED
            }
        }

        // Kept in a field so handleContentState can lock scrolling while loading or showing an
        // error.
        layoutManager = LinearLayoutManagerWithScrollControl(requireContext()).apply {
            orientation = RecyclerView.VERTICAL
        }

        binding.bottomSheetContentRv.apply {
            this.layoutManager = this@OfflineChooseDoctorWithMapFragment.layoutManager
            this.adapter = concatAdapter
            addItemDecoration(ItemOffsetDecorator())
            addItemDecoration(VerticalItemDecorator(20.dpToPx(), bottom = 20.dpToPx()))
            // With the item animator removed, adapter swaps and list updates appear at once
            // without change animations.
            setHasFixedSize(true)
            itemAnimator = null
        }

        binding.mapButtonTv.setOnClickListener {
            analyticsLog(AnalyticsEventOfflineDoctorsMapOpened())
            // Scrolls the list back to the top and collapses the sheet, so the map is uncovered.
            binding.bottomSheetContentRv.smoothScrollToPosition(0)
            bottomSheetBehavior.state = STATE_COLLAPSED
        }

        initMapControlButtons()
    }

    private fun initMapControlButtons() {
        // The plus and minus buttons delegate zooming to MapHelper, and the center button jumps
        // back to the default camera.
        binding.buttonsLayout.zoomButtonPlusView.setOnClickListener {
            MapHelper.zoomMap(binding.mapView.map)
        }

        binding.buttonsLayout.zoomButtonMinusView.setOnClickListener {
            MapHelper.unzoomMap(binding.mapView.map)
        }

        binding.buttonsLayout.zoomButtonCenterView.setOnClickListener {
            setMapCameraPosition(defaultMapCameraPosition)
        }
    }

    private fun initMap() {
        val map = mapView.map
        map.apply {
            // With rotation and tilt off the map stays north-up and flat, so only panning and
            // zooming are possible.
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            isFastTapEnabled = true
            isZoomGesturesEnabled = true
            isScrollGesturesEnabled = true
        }

        // Registers this fragment as the ClusterListener, so every cluster the collection creates
        // passes through onClusterAdded.
        clusterizedClinicMapCollection = map.mapObjects.addClusterizedPlacemarkCollection(this)
        setMapCameraPosition(defaultMapCameraPosition)
    }

    private fun setMapCameraPosition(cameraPosition: CameraPosition) {
        // A zero-duration animation makes the move immediate, and no completion callback is
        // needed.
        mapView.map.move(cameraPosition, Animation(Animation.Type.SMOOTH, 0f), null)
    }

    //#region view model handling
    override fun subscribeViewModel() {
        // All observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are added again when it is recreated.
        viewModel.clinicsLiveData.observe(viewLifecycleOwner, ::replaceClinicsOnMap)
        viewModel.doctorsLiveData.observe(viewLifecycleOwner, ::addDoctorsToScreen)
        // Events come wrapped; a null wrapper or a null result from getContentIfNotHandled skips
        // handling.
        viewModel.eventLiveData.observe(viewLifecycleOwner) { it?.getContentIfNotHandled()?.let(::handleEvent) }
        viewModel.filterIconLiveData.observe(viewLifecycleOwner) {
            // The header is redrawn with the speciality name and the current filter icon value.
            headerAdapter.setData(HeaderDataUi(doctorSpecialty.name, it))
        }
        viewModel.contentStateLiveData.observe(viewLifecycleOwner, ::handleContentState)
    }

    /**
     * Each branch removes the other three body adapters before adding its own, so only one of them
     * follows the header. Removing an adapter that is not attached leaves the ConcatAdapter
     * unchanged.
     */
    private fun handleContentState(state: ContentState) {
        when (state) {
            ContentState.Content -> {
                bottomSheetBehavior.setDraggable(true)
                layoutManager?.isScrollable = true
                concatAdapter.removeAdapter(emptyDoctorListAdapter)
                concatAdapter.removeAdapter(loadingErrorAdapter)
                concatAdapter.removeAdapter(skeletonContentAdapter)
                concatAdapter.addAdapter(contentAdapter)
            }
            is ContentState.Error -> {
                // During an error or loading, dragging the sheet and scrolling the list are both
                // locked so the placeholder stays in view.
                bottomSheetBehavior.setDraggable(false)
                layoutManager?.isScrollable = false
                concatAdapter.removeAdapter(emptyDoctorListAdapter)
                concatAdapter.removeAdapter(contentAdapter)
                concatAdapter.removeAdapter(skeletonContentAdapter)
                concatAdapter.addAdapter(loadingErrorAdapter)
            }
            ContentState.Loading -> {
                bottomSheetBehavior.setDraggable(false)
                layoutManager?.isScrollable = false
                concatAdapter.removeAdapter(emptyDoctorListAdapter)
                concatAdapter.removeAdapter(loadingErrorAdapter)
                concatAdapter.removeAdapter(contentAdapter)
                concatAdapter.addAdapter(skeletonContentAdapter)
            }
            ContentState.Empty -> {
                bottomSheetBehavior.setDraggable(true)
                layoutManager?.isScrollable = true
                concatAdapter.removeAdapter(contentAdapter)
                concatAdapter.removeAdapter(loadingErrorAdapter)
                concatAdapter.removeAdapter(skeletonContentAdapter)
                concatAdapter.addAdapter(emptyDoctorListAdapter)
            }
            // A custom state leaves the list and the sheet as they are.
            ContentState.CustomState -> {}
        }
    }

    private fun handleEvent(event: OfflineChooseDoctorEvent) {
        when (event) {
            is OfflineChooseDoctorEvent.FirstTimeScreenLaunchEvent -> bottomSheetBehavior.state = STATE_HALF_EXPANDED
            is OfflineChooseDoctorEvent.ShowFiltersDialog -> ChooseDoctorFiltersDialogFragment.showDialog(
                event.clinicFilters, event.activeFilters, ConsultationType.OFFLINE, childFragmentManager
            )
        }
    }

    /**
     * Edits the same ConcatAdapter as handleContentState, so whichever observer fires last decides
     * the body. An empty list shows the skeleton; a non-empty list shows the content and submits
     * the doctors.
     */
    private fun addDoctorsToScreen(doctorsList: List<DoctorInfo>) {
        when (doctorsList.isEmpty()) {
            true -> {
                concatAdapter.removeAdapter(contentAdapter)
                concatAdapter.addAdapter(skeletonContentAdapter)
            }

            false -> {
                concatAdapter.removeAdapter(skeletonContentAdapter)
                concatAdapter.addAdapter(contentAdapter)
                contentAdapter.submitList(doctorsList)
            }
        }
    }
    //#endregion

    override fun onStart() {
        super.onStart()
        // The map view is started before MapKit, and onStop stops both in the same order before
        // calling super.
        mapView.onStart()
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    //#region map handling
    private fun replaceClinicsOnMap(clinicsInfoList: List<ClinicDetails>) {
        // The collection is cleared first, so each emission replaces all markers instead of adding
        // to them.
        val map = clusterizedClinicMapCollection ?: return
        map.clear()

        clinicsInfoList.forEach { clinic ->
            val mapObject = map.addPlacemark(
                clinic.info.coords.toPoint(),
                ViewProvider(getClinicInfoView(clinic).root)
            ).apply {
                // The clinic is stored on the placemark so the tap handler can recover it.
                userData = clinic
            }
            mapObject.addTapListener(mapObjectTapListener)
        }

        // Clustering runs once, after all placemarks have been added.
        map.clusterPlacemarks(CLUSTERIZATION_ZOOM_RADIUS, CLUSTERIZATION_ZOOM_LEVEL)
    }

    private fun getClinicInfoView(clinic: ClinicDetails): LayoutMapClinicItemBinding {
        // Inflated without a parent, since the view is only rendered as a map icon. The cost is
        // truncated by toInt, so 1500.9 shows as 1500.
        return LayoutMapClinicItemBinding.inflate(LayoutInflater.from(requireContext())).apply {
            doctorCountTv.text = clinic.doctorsCount.toString()
            clinicNameTv.text = clinic.info.name
            clinicDateTv.text = R.string.choose_doctor_clinic_date_and_cost_template.getResourceString(clinic.nearestSlotInfo.dateStart.format(UtcDate.DateFormat.local_TodayTomorrowOrDdMMMM),
                clinic.nearestSlotInfo.cost.amount.toInt()
            )
        }
    }
    //#endregion

    private fun onDoctorClick(doctorModel: DoctorInfo) {
        analyticsLog(
            AnalyticsEventOfflineDoctorsDoctorCardTapped(
                doctorModel.name, doctorModel.specialities.firstOrNull()?.name ?: ""
            )
        )
        listener.onOfflineDoctorClick(attributes, doctorModel.id)
    }

    private fun onDoctorListFilterClick() {
        analyticsLog(AnalyticsEventOfflineDoctorsFiltersOpen())
        viewModel.onDoctorListFilterClick()
    }

    private fun animateMapClinicClick(mapObject: PlacemarkMapObject) {
        // A placemark whose userData is not ClinicDetails is ignored, so neither analytics nor the
        // listener fires.
        val clinicData = mapObject.userData

        if (clinicData !is ClinicDetails) {
            return
        }

        // A new card view is inflated and then redrawn as the icon on each animation frame, with
        // only the scale changing.
        val clinicMapView = getClinicInfoView(clinicData)
        val viewProvider = ViewProvider(clinicMapView.root)

        //#region animation
        val animator = ValueAnimator.ofFloat(1f, CLINIC_CARD_CLICK_ANIMATION_SCALE_VALUE).apply {
            interpolator = LinearInterpolator()
            duration = CLINIC_CARD_CLICK_ANIMATION_DURATION_MS
            addUpdateListener {
                mapObject.setView(viewProvider, IconStyle().setScale(it.animatedValue as Float))
            }
        }

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // This runs once, after the reversed repeat, about 300 ms after the tap, and then
                // notifies the listener.
                onClinicMapInfoClickAnimationEnd(clinicData.info)
            }
        })

        animator.apply {
            // One reversed repeat makes the scale go 1 to 0.8 and back to 1.
            repeatCount = 1
            repeatMode = ValueAnimator.REVERSE
            start()
        }

        //#endregion

    }

    private fun onClinicMapInfoClickAnimationEnd(clinic: ClinicInfo) {
        analyticsLog(AnalyticsEventOfflineDoctorsClinicCardOpen())
        listener.onOfflineClinicMapItemClick(attributes, clinic, doctorSpecialty.id)
    }

    private fun setInitialMapParameters() {
        // Needs only the context; called from onCreate, before any MapView is inflated.
        MapKitFactory.initialize(requireContext())
    }

    override fun onDialogFiltersApplied(filters: DoctorActiveFilterSetUi?) {
        // A null filter set is passed to the view model unchanged.
        viewModel.onFilterSelected(filters)
    }

    /**
     * Menu items other than main, medcard and other produce no event.
     */
    override fun getEvent(menuId: Int): AnalyticsEvent? = when (menuId) {
        R.id.menu_main -> AnalyticsEventOfflineDoctorsMainTapped()
        R.id.menu_medcard -> AnalyticsEventOfflineDoctorsMedcardTapped()
        R.id.menu_other -> AnalyticsEventOfflineDoctorsElseTapped()
        else -> null
    }

    override fun onClusterAdded(cluster: Cluster) {
        // The shared cluster view gets this cluster's size, for example "7", and is then set as
        // the cluster's appearance.
        mapClusterViewBinding.counterTv.text = cluster.size.toString()
        cluster.appearance.setView(ViewProvider(mapClusterViewBinding.root))
    }
}
