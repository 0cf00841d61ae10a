// Stand-in for Yandex MapKit (com.yandex.mapkit): a collection of placemarks and nested collections.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;
import com.yandex.runtime.ui_view.ViewProvider;

import java.util.ArrayList;
import java.util.List;

public class BaseMapObjectCollection extends MapObject {

    final List<MapObject> children = new ArrayList<>();

    BaseMapObjectCollection(Map map, MapObject parent) {
        super(map, parent);
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image) {
        PlacemarkMapObject placemark = new PlacemarkMapObject(map, this, point);
        children.add(placemark);
        placemark.setIcon(image);
        return placemark;
    }

    public PlacemarkMapObject addPlacemark(Point point, ViewProvider view) {
        PlacemarkMapObject placemark = new PlacemarkMapObject(map, this, point);
        children.add(placemark);
        placemark.setView(view);
        return placemark;
    }

    /** Removes every object; removed objects report isValid() == false. */
    public void clear() {
        for (MapObject child : children) invalidate(child);
        children.clear();
        map.redraw();
    }

    private static void invalidate(MapObject object) {
        object.valid = false;
        if (object instanceof BaseMapObjectCollection) {
            for (MapObject child : ((BaseMapObjectCollection) object).children) invalidate(child);
        }
    }

    /** The placemarks to draw, in drawing order. */
    void collectVisible(List<PlacemarkMapObject> out) {
        for (MapObject child : children) {
            if (child instanceof PlacemarkMapObject) out.add((PlacemarkMapObject) child);
            else ((BaseMapObjectCollection) child).collectVisible(out);
        }
    }

    void onCameraChanged() {
        for (MapObject child : children) {
            if (child instanceof BaseMapObjectCollection) ((BaseMapObjectCollection) child).onCameraChanged();
        }
    }
}
