/*
 * Zooms a map camera in or out by a fixed 0.8 step around its current target, using a shared 0.3 s
 * smooth animation.
 */
package ru.briratec.superapp.ui.utils.helpers

import com.yandex.mapkit.Animation
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Map

object MapHelper {
    private const val BUTTON_ZOOM_DELTA = 0.8f

    /**
     * Created on first use and reused for both zoom directions.
     */
    private val mapZoomAnimation by lazy { Animation(Animation.Type.SMOOTH, 0.3f) }

    fun zoomMap(map: Map) =
        changeMapZoom(BUTTON_ZOOM_DELTA, map)

    fun unzoomMap(map: Map) =
        changeMapZoom(-BUTTON_ZOOM_DELTA, map)

    private fun changeMapZoom(zoomDelta: Float, map: Map) {
        val cameraPosition = map.cameraPosition
        val newZoomValue = cameraPosition.zoom + zoomDelta

        // Azimuth and tilt are passed as 0, so each zoom also resets any rotation or tilt of the
        // camera.
        val newCameraPosition =
            CameraPosition(cameraPosition.target, newZoomValue, 0f, 0f)
        // The empty listener ignores whether the animation finished.
        map.move(newCameraPosition, mapZoomAnimation) {}
    }
}
