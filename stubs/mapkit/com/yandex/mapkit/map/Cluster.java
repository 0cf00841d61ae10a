// Stand-in for Yandex MapKit (com.yandex.mapkit): placemarks drawn as one mark (its appearance) at low zoom.
package com.yandex.mapkit.map;

import java.util.List;

public final class Cluster {

    final List<PlacemarkMapObject> placemarks;
    private final PlacemarkMapObject appearance;

    Cluster(List<PlacemarkMapObject> placemarks, PlacemarkMapObject appearance) {
        this.placemarks = placemarks;
        this.appearance = appearance;
    }

    public int getSize() {
        return placemarks.size();
    }

    public PlacemarkMapObject getAppearance() {
        return appearance;
    }
}
