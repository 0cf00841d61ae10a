// Stand-in for Yandex MapKit (com.yandex.mapkit): the window of a MapView, holding its Map.
package com.yandex.mapkit.map;

public final class MapWindow {

    private final Map map;

    public MapWindow(Map map) {
        this.map = map;
    }

    public Map getMap() {
        return map;
    }
}
