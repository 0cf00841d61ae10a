// Stand-in for Yandex MapKit (com.yandex.mapkit): a collection that can hold nested and clusterized collections.
package com.yandex.mapkit.map;

public class MapObjectCollection extends BaseMapObjectCollection {

    MapObjectCollection(Map map, MapObject parent) {
        super(map, parent);
    }

    public MapObjectCollection addCollection() {
        MapObjectCollection collection = new MapObjectCollection(map, this);
        children.add(collection);
        return collection;
    }

    public ClusterizedPlacemarkCollection addClusterizedPlacemarkCollection(ClusterListener clusterListener) {
        ClusterizedPlacemarkCollection collection = new ClusterizedPlacemarkCollection(map, this, clusterListener);
        children.add(collection);
        return collection;
    }
}
