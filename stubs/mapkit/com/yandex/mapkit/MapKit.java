// Stand-in for Yandex MapKit (com.yandex.mapkit): the MapKit instance. The stand-in's maps draw without tiles, so
// starting and stopping have nothing to run.
package com.yandex.mapkit;

public final class MapKit {

    MapKit() {
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
