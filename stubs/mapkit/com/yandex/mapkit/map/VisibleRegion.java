// Stand-in for Yandex MapKit (com.yandex.mapkit): the corners of the area the map view shows.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public final class VisibleRegion {

    private final Point topLeft;
    private final Point bottomRight;

    public VisibleRegion(Point topLeft, Point bottomRight) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
    }

    public Point getTopLeft() {
        return topLeft;
    }

    public Point getBottomRight() {
        return bottomRight;
    }
}
