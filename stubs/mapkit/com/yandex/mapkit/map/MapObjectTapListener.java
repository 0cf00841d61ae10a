// Stand-in for Yandex MapKit (com.yandex.mapkit): told of a tap on a map object; true stops the tap going further up.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public interface MapObjectTapListener {
    boolean onMapObjectTap(MapObject mapObject, Point point);
}
