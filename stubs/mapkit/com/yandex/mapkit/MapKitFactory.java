// Stand-in for Yandex MapKit (com.yandex.mapkit): the entry point the map screens initialize and start/stop. The
// stand-in's maps draw without tiles, so there is nothing to load on initialize.
package com.yandex.mapkit;

import android.content.Context;

public final class MapKitFactory {

    private static final MapKit INSTANCE = new MapKit();

    private MapKitFactory() {
    }

    public static void initialize(Context context) {
    }

    public static MapKit getInstance() {
        return INSTANCE;
    }
}
