// Stand-in for Yandex MapKit (com.yandex.mapkit): an object on the map. A tap goes to its own tap listeners, then up
// through the collections that hold it, until a listener returns true.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public class MapObject {

    final Map map;
    final MapObject parent;
    private final List<MapObjectTapListener> tapListeners = new ArrayList<>();
    private Object userData;
    boolean valid = true;

    MapObject(Map map, MapObject parent) {
        this.map = map;
        this.parent = parent;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    /** False once the object has been removed from the map. */
    public boolean isValid() {
        return valid;
    }

    public void addTapListener(MapObjectTapListener listener) {
        tapListeners.add(listener);
    }

    public void removeTapListener(MapObjectTapListener listener) {
        tapListeners.remove(listener);
    }

    boolean dispatchTap(MapObject target, Point point) {
        for (MapObjectTapListener listener : new ArrayList<>(tapListeners)) {
            if (listener.onMapObjectTap(target, point)) return true;
        }
        return parent != null && parent.dispatchTap(target, point);
    }
}
