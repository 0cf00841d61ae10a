/*
 * Displays one clinic as a Yandex MapKit placemark, centres the camera on it and opens a short
 * info dialog when the marker is tapped. MapKit is initialized in onCreate, and onStart and onStop
 * pass the lifecycle on to both the MapView and MapKit. Once the view exists, the zoom and
 * recentre buttons are wired first, then the map gets its gesture settings, marker and camera
 * position. The tapped placemark is kept in clickedPlacemark so that dialogDismissed, called back
 * by the info dialog, can restore its normal icon.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.future

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.ImageProvider
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentSingleClinicOnMapBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.future.model.ClinicOnMapDataUi
import ru.briratec.superapp.ui.utils.extensions.toPoint
import ru.briratec.superapp.ui.utils.helpers.MapHelper

class ClinicOnMapFragment : AppFragment(R.layout.fragment_single_clinic_on_map),
    MapObjectTapListener,
    ClinicShortInfoDialogFragment.Listener {

    /**
     * Overwritten on every tap. It is null when the tapped object is not a placemark, and
     * otherwise holds the last tapped placemark until the next tap.
     */
    private var clickedPlacemark: PlacemarkMapObject? = null

    private val binding by viewBinding(FragmentSingleClinicOnMapBinding::bind)

    companion object {

        val TAG = "ClinicOnMapFragment"

        private const val KEY_CLINIC_DATA = "KEY_CLINIC_DATA"

        fun newInstance(clinicData: ClinicOnMapDataUi) = ClinicOnMapFragment().apply {
            arguments = bundleOf(KEY_CLINIC_DATA to clinicData)
        }
    }

    private val clinicData: ClinicOnMapDataUi by lazy {
        requireArguments().get(KEY_CLINIC_DATA) as ClinicOnMapDataUi
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout's MapView is started in onStart.
        MapKitFactory.initialize(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initMap()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
        MapKitFactory.getInstance().onStart()
    }

    /**
     * Stops the map and MapKit before calling super, the reverse of the order used in onStart.
     */
    override fun onStop() {
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun initViews() {
        with(binding) {
            initMapControlButtons()
        }
    }

    /**
     * Each click reads the map at that moment and lets MapHelper change its zoom.
     */
    private fun initMapControlButtons() {
        with(binding) {
            zoomButtonPlusView.setOnClickListener {
                val map = binding.mapView.map
                MapHelper.zoomMap(map)
            }

            zoomButtonMinusView.setOnClickListener {
                val map = binding.mapView.map
                MapHelper.unzoomMap(map)
            }

            // Recentring reuses the same camera position that initMap sets, with the same
            // animation.
            zoomButtonCenterView.setOnClickListener {
                setInitialMapPosition()
            }
        }
    }

    private fun initMap() {
        binding.mapView.map.apply {
            // With rotation and tilt disabled, users can only pan and zoom, so the view stays
            // flat.
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            isFastTapEnabled = true
            isZoomGesturesEnabled = true
            isScrollGesturesEnabled = true
        }
        addClinicMarker()
        setInitialMapPosition()
    }

    private fun setInitialMapPosition() {
        // Zoom is 16, azimuth 0 and tilt 0, so the camera looks straight down at the clinic with
        // north up.
        val position = CameraPosition(
            clinicData.clinicCoordinates.toPoint(),
            16f, 0f, 0f
        )
        // Moves the camera over half a second with smooth animation and no completion callback.
        binding.mapView.map.move(
            position,
            Animation(Animation.Type.SMOOTH, 0.5f),
            null
        )
    }

    private fun addClinicMarker() {
        val clinicMarker = ImageProvider.fromResource(requireContext(), R.drawable.ic_clinic_marker)
        binding.mapView.map.mapObjects.addPlacemark(clinicData.clinicCoordinates.toPoint(), clinicMarker)

        // Re-register the tap listener on every camera change so it stays attached exactly once
        binding.mapView.map.addCameraListener { map, _, _, _ ->
            map.mapObjects.removeTapListener(this)
            map.mapObjects.addTapListener(this)
        }
    }

    /**
     * Returning true marks the tap as handled by this listener.
     */
    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        clickedPlacemark = mapObject as? PlacemarkMapObject
        // isValid is false once the placemark has been removed from the map, so the icon is
        // changed only on a live object.
        if (clickedPlacemark != null && clickedPlacemark?.isValid == true) {
            clickedPlacemark?.setIcon(
                ImageProvider.fromResource(
                    requireContext(),
                    R.drawable.ic_clinic_marker_tapped
                )
            )
        }

        // The dialog opens for any tapped map object, not only a placemark, and shows the clinic's
        // name and address from the arguments.
        ClinicShortInfoDialogFragment.showDialog(
            childFragmentManager,
            clinicData.clinicName,
            clinicData.address
        )
        return true
    }

    /**
     * Puts the default marker icon back on the tapped placemark, undoing the change made in
     * onMapObjectTap.
     */
    override fun dialogDismissed() {
        if (clickedPlacemark != null && clickedPlacemark?.isValid == true) {
            clickedPlacemark?.setIcon(
                ImageProvider.fromResource(
                    requireContext(),
                    R.drawable.ic_clinic_marker
                )
            )
        }
    }
}
