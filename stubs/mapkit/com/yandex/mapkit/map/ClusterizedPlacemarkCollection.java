// Stand-in for Yandex MapKit (com.yandex.mapkit): placemarks that, below the given zoom, join into clusters when
// they lie within the cluster radius (dp on screen) of each other. Each cluster made is passed to the ClusterListener.
package com.yandex.mapkit.map;

import java.util.ArrayList;
import java.util.List;

public class ClusterizedPlacemarkCollection extends BaseMapObjectCollection {

    private final ClusterListener clusterListener;
    private final List<Cluster> clusters = new ArrayList<>();
    private double clusterRadius;
    private int minZoom;
    private boolean clustering;

    ClusterizedPlacemarkCollection(Map map, MapObject parent, ClusterListener clusterListener) {
        super(map, parent);
        this.clusterListener = clusterListener;
    }

    public void clusterPlacemarks(double clusterRadius, int minZoom) {
        this.clusterRadius = clusterRadius;
        this.minZoom = minZoom;
        clustering = true;
        recluster();
    }

    @Override
    public void clear() {
        clusters.clear();
        super.clear();
    }

    @Override
    void onCameraChanged() {
        if (clustering) recluster();
    }

    private void recluster() {
        clusters.clear();
        if (map.getCameraPosition().getZoom() < minZoom) {
            double radius = clusterRadius * map.density();
            List<PlacemarkMapObject> free = new ArrayList<>();
            for (MapObject child : children) free.add((PlacemarkMapObject) child);
            while (!free.isEmpty()) {
                PlacemarkMapObject first = free.remove(0);
                double[] center = map.worldPixels(first.getGeometry());
                List<PlacemarkMapObject> members = new ArrayList<>();
                members.add(first);
                for (int i = free.size() - 1; i >= 0; i--) {
                    double[] other = map.worldPixels(free.get(i).getGeometry());
                    if (Math.hypot(other[0] - center[0], other[1] - center[1]) < radius) members.add(free.remove(i));
                }
                if (members.size() > 1) {
                    PlacemarkMapObject appearance = new PlacemarkMapObject(map, this, first.getGeometry());
                    Cluster cluster = new Cluster(members, appearance);
                    clusters.add(cluster);
                    clusterListener.onClusterAdded(cluster);
                }
            }
        }
        map.redraw();
    }

    @Override
    void collectVisible(List<PlacemarkMapObject> out) {
        List<PlacemarkMapObject> clustered = new ArrayList<>();
        for (Cluster cluster : clusters) clustered.addAll(cluster.placemarks);
        for (MapObject child : children) {
            if (!clustered.contains(child)) out.add((PlacemarkMapObject) child);
        }
        for (Cluster cluster : clusters) out.add(cluster.getAppearance());
    }
}
