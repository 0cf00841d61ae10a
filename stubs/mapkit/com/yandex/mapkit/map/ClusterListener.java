// Stand-in for Yandex MapKit (com.yandex.mapkit): told of each cluster a clusterized collection makes, to style it.
package com.yandex.mapkit.map;

public interface ClusterListener {
    void onClusterAdded(Cluster cluster);
}
