/*
 * Shows one clinic in a full-screen dialog, with its name, subway stations, address and photo
 * above a Yandex map centred on the clinic and marked with a pin. Callers use showDialog, which
 * packs the Parcelable clinic data into the fragment arguments, and each view and map step later
 * reads it back lazily from there. MapKit is initialized in onCreate, before the view exists. The
 * map view and the MapKit instance are then started and stopped together with the fragment in
 * onStart and onStop.
 */
package ru.briratec.superapp.ui.consultation.cliniconmap

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentClinicOnMapBinding
import ru.briratec.superapp.ui.consultation.cliniconmap.model.ClinicOnMapDataUi
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui.utils.extensions.toPoint
import ru.briratec.superapp.ui.utils.helpers.MapHelper

class ClinicOnMapDialogFragment : DialogFragment(R.layout.fragment_clinic_on_map) {

    companion object {

        private const val KEY_CLINIC_DATA = "KEY_CLINIC_DATA"
        private const val TAG = "ClinicOnMapDialogFragment"

        /**
         * The data travels in the arguments Bundle rather than a constructor, so the fragment
         * manager can recreate the dialog with the same clinic; TAG labels the show transaction.
         */
        fun showDialog(clinicData: ClinicOnMapDataUi, fragmentManager: FragmentManager) {
            val dialogFragment = ClinicOnMapDialogFragment()
            dialogFragment.arguments = bundleOf(KEY_CLINIC_DATA to clinicData)
            dialogFragment.show(fragmentManager, TAG)
        }
    }

    /**
     * The viewBinding delegate binds the layout passed to the constructor, so the binding is
     * usable only while the fragment's view exists.
     */
    private val binding: FragmentClinicOnMapBinding by viewBinding(FragmentClinicOnMapBinding::bind)

    private val mapView: MapView by lazy { binding.mapView }

    /**
     * The first access adds a new child collection to the map's objects, so the clinic marker sits
     * in its own collection rather than in the root one.
     */
    private val mapObjects: MapObjectCollection by lazy { mapView.map.mapObjects.addCollection() }

    /**
     * requireArguments throws if the dialog was created without showDialog, and the cast fails if
     * the stored value has another type.
     */
    private val clinicData: ClinicOnMapDataUi by lazy {
        requireArguments()[KEY_CLINIC_DATA] as ClinicOnMapDataUi
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog_LightSystemBars
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onViewCreated, so MapKit is initialized before the MapView from the
        // layout is used.
        MapKitFactory.initialize(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initMap()
    }

    /**
     * Each start here is matched by a stop in onStop, which stops the map before super.onStop, in
     * the reverse order of these calls.
     */
    override fun onStart() {
        super.onStart()
        mapView.onStart()
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    private fun initViews() {
        binding.run {
            closeButtonView.setOnClickListener {
                dismiss()
            }

            clinicNameTv.text = clinicData.clinicName

            // For example, ["Arbatskaya", "Smolenskaya"] becomes "Arbatskaya, Smolenskaya", and an
            // empty list gives empty text.
            subwayInfoTv.text = clinicData.subwayStationName.joinToString(separator = ", ")

            addressTv.text = clinicData.address

            // The same placeholder drawable fills both drawable parameters of loadImageFromUrl;
            // the photo URL may be null.
            clinicPhotoIv.loadImageFromUrl(
                clinicData.clinicPhotoUrl,
                R.drawable.ic_map_clinic_photo_placeholder,
                R.drawable.ic_map_clinic_photo_placeholder
            )

            initMapControlButtons()
        }
    }

    private fun initMapControlButtons() {
        binding.run {
            buttonsLayout.zoomButtonPlusView.setOnClickListener {
                MapHelper.zoomMap(mapView.map)
            }
            buttonsLayout.zoomButtonMinusView.setOnClickListener {
                MapHelper.unzoomMap(mapView.map)
            }
            // The centre button reuses the initial camera setup, which brings the view back to the
            // clinic at zoom 16.
            buttonsLayout.zoomButtonCenterView.setOnClickListener {
                setInitialMapPosition()
            }
        }
    }

    private fun initMap() {
        mapView.map.run {
            // Rotation and tilt gestures are off, so the azimuth and tilt of zero set in
            // setInitialMapPosition stay unchanged.
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            isFastTapEnabled = true
            isZoomGesturesEnabled = true
            isScrollGesturesEnabled = true

            setInitialMapPosition()
        }

        addClinicMarker()
    }

    private fun setInitialMapPosition() {
        mapView.map.run {
            // The target is the clinic's coordinates, at zoom 16 with azimuth 0 and tilt 0, which
            // gives a north-up view from straight above.
            val cameraPosition = CameraPosition(
                /* target = */
                clinicData.clinicCoordinates.toPoint(),
                /* zoom = */
                16.0F,
                /* azimuth = */
                .0F,
                /* tilt = */
                .0F
            )
            // The move animates smoothly over 0.5 seconds, and the null callback means nothing is
            // told when it finishes.
            move(
                /* cameraPosition = */
                cameraPosition,
                /* animation = */
                Animation(Animation.Type.SMOOTH, 0.5F),
                /* cameraCallback = */
                null
            )
        }
    }

    /**
     * The placemark uses the same point as the camera target, so the marker sits in the middle of
     * the map after centring.
     */
    private fun addClinicMarker() {
        mapObjects.addPlacemark(
            clinicData.clinicCoordinates.toPoint(),
            ImageProvider.fromResource(
                requireContext(),
                R.drawable.ic_clinic_on_map_marker
            )
        )
    }
}
