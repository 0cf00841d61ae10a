// Stand-in for Yandex MapKit (com.yandex.mapkit): told of camera moves; finished is true once a move has ended.
package com.yandex.mapkit.map;

public interface CameraListener {
    void onCameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateReason cameraUpdateReason, boolean finished);
}
