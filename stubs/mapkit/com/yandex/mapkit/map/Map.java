// Stand-in for Yandex MapKit (com.yandex.mapkit): the map of a MapView. Keeps the camera (Web Mercator projection,
// 256 px tiles), the objects and the listeners; a camera move ends (listeners and callback) after its animation's
// duration on the main thread. The MapView draws the placemarks and passes taps and drags through the public
// draw/tap/drag/endDrag.
package com.yandex.mapkit.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public class Map {

    private static final float MIN_ZOOM = 0f;
    private static final float MAX_ZOOM = 21f;

    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private final View view;
    private final MapObjectCollection mapObjects;
    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private CameraPosition cameraPosition = new CameraPosition(new Point(0, 0), MIN_ZOOM, 0f, 0f);
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean fastTapEnabled;
    private boolean zoomGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;

    public Map(View view) {
        this.view = view;
        mapObjects = new MapObjectCollection(this, null);
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * Unlike MapKit, which animates the camera and reports intermediate positions with finished
     * false, this stub jumps to the new position at once and tells the listeners only once, with
     * finished true, after the animation's duration.
     */
    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        setCamera(position);
        long delay = animation == null ? 0 : (long) (animation.getDuration() * 1000);
        handler.postDelayed(() -> {
            notifyCamera(CameraUpdateReason.APPLICATION);
            if (callback != null) callback.onMoveFinished(true);
        }, delay);
    }

    /**
     * MapKit's VisibleRegion has four corners, while this stub gives only the top-left and
     * bottom-right ones.
     */
    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(toPoint(0, 0), toPoint(view.getWidth(), view.getHeight()));
    }

    public void addCameraListener(CameraListener listener) {
        cameraListeners.add(listener);
    }

    public void removeCameraListener(CameraListener listener) {
        cameraListeners.remove(listener);
    }

    /**
     * Only the scroll flag has an effect in this stub, through drag and endDrag. The rotate, tilt,
     * fast-tap and zoom flags are only stored, since the stub has no such gestures, while MapKit
     * applies them.
     */
    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public boolean isFastTapEnabled() {
        return fastTapEnabled;
    }

    public void setFastTapEnabled(boolean enabled) {
        fastTapEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    /** Draws the placemarks over a plain background. */
    public void draw(Canvas canvas) {
        canvas.drawColor(Color.rgb(237, 232, 223));
        for (PlacemarkMapObject placemark : visiblePlacemarks()) {
            float[] xy = toScreen(placemark.getGeometry());
            placemark.draw(canvas, xy[0], xy[1], paint);
        }
    }

    /** A tap at view coordinates goes to the topmost placemark drawn there. */
    public void tap(float x, float y) {
        List<PlacemarkMapObject> placemarks = visiblePlacemarks();
        for (int i = placemarks.size() - 1; i >= 0; i--) {
            PlacemarkMapObject placemark = placemarks.get(i);
            float[] xy = toScreen(placemark.getGeometry());
            if (placemark.bounds(xy[0], xy[1]).contains(x, y)) {
                placemark.dispatchTap(placemark, toPoint(x, y));
                return;
            }
        }
    }

    /** Moves the camera by a finger drag of (dx, dy) pixels. */
    public void drag(float dx, float dy) {
        // Camera listeners hear nothing while the drag goes on, only at endDrag, whereas MapKit
        // reports each position during a gesture.
        if (!scrollGesturesEnabled) return;
        Point target = toPoint(view.getWidth() / 2f - dx, view.getHeight() / 2f - dy);
        setCamera(new CameraPosition(target, cameraPosition.getZoom(), cameraPosition.getAzimuth(), cameraPosition.getTilt()));
    }

    public void endDrag() {
        if (scrollGesturesEnabled) notifyCamera(CameraUpdateReason.GESTURES);
    }

    float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    void redraw() {
        view.invalidate();
    }

    /** Web Mercator pixel coordinates of a point at the current zoom. */
    double[] worldPixels(Point point) {
        // Azimuth and tilt are ignored here and in toScreen and toPoint, so the stub never rotates
        // or tilts the map as MapKit does.
        double size = 256 * Math.pow(2, cameraPosition.getZoom());
        double sinLat = Math.sin(Math.toRadians(point.getLatitude()));
        double x = (point.getLongitude() + 180) / 360 * size;
        double y = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }

    private float[] toScreen(Point point) {
        double[] world = worldPixels(point);
        double[] center = worldPixels(cameraPosition.getTarget());
        return new float[]{(float) (world[0] - center[0] + view.getWidth() / 2.0), (float) (world[1] - center[1] + view.getHeight() / 2.0)};
    }

    private Point toPoint(float x, float y) {
        double size = 256 * Math.pow(2, cameraPosition.getZoom());
        double[] center = worldPixels(cameraPosition.getTarget());
        double worldX = center[0] + x - view.getWidth() / 2.0;
        double worldY = center[1] + y - view.getHeight() / 2.0;
        double longitude = worldX / size * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY / size))));
        return new Point(latitude, longitude);
    }

    private void setCamera(CameraPosition position) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.getZoom()));
        cameraPosition = new CameraPosition(position.getTarget(), zoom, position.getAzimuth(), position.getTilt());
        mapObjects.onCameraChanged();
        redraw();
    }

    private void notifyCamera(CameraUpdateReason reason) {
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraPositionChanged(this, cameraPosition, reason, true);
        }
    }

    private List<PlacemarkMapObject> visiblePlacemarks() {
        List<PlacemarkMapObject> placemarks = new ArrayList<>();
        mapObjects.collectVisible(placemarks);
        return placemarks;
    }
}
