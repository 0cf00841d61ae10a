/*
 * A custom layout that shows the current location as text. Tapping the text opens the location
 * chooser bottom sheet for the given pspId. The view inflates its own layout when constructed and
 * is filled in only through setData.
 */
package ru.briratec.superapp.ui.psplight.dashboard.mylocation.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewLightPspMyLocationBinding
import ru.briratec.superapp.ui.psplight.dashboard.mylocation.LightPspMyLocationChooserBottomSheetDialogFragment
import ru.briratec.superapp.ui.psplight.dashboard.mylocation.model.LightPspMyLocation

class LightPspMyLocationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewLightPspMyLocationBinding

    init {
        // The layout is inflated with this view as its parent, so the binding exists before
        // setData can run.
        binding = ViewLightPspMyLocationBinding.bind(inflate(context, R.layout.view_light_psp_my_location, this))
    }

    /**
     * Each call replaces the text and the click listener. The listener keeps the fragmentManager
     * passed here.
     */
    fun setData(myLocation: LightPspMyLocation? = null, pspId: String, fragmentManager: FragmentManager) {
        binding.myLocationTv.text = getLocationTitle(myLocation)

        binding.myLocationTv.setOnClickListener {
            // Each tap builds a new dialog instance, shown under the chooser's TAG.
            val bottomSheetDialog = LightPspMyLocationChooserBottomSheetDialogFragment.create(pspId)
            bottomSheetDialog.show(fragmentManager, LightPspMyLocationChooserBottomSheetDialogFragment.TAG)
        }
    }

    /**
     * For example, region "North" with location "Depot" gives "North, Depot".
     */
    private fun getLocationTitle(myLocation: LightPspMyLocation?): String {
        // With no location the default title is shown; otherwise the region, when it has a title,
        // comes first, then the location.
        return myLocation?.let { listOfNotNull(myLocation.region.regionTitle, myLocation.locationTitle).joinToString(", ") }
            ?: resources.getString(R.string.my_location_default_title)
    }

}
