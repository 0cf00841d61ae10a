// Stand-in for Yandex MapKit (com.yandex.mapkit): a camera move animation; its duration (seconds) delays the end of
// the move, whatever its type.
package com.yandex.mapkit;

public final class Animation {

    public enum Type {
        SMOOTH
    }

    private final float duration;

    public Animation(Type type, float duration) {
        this.duration = duration;
    }

    public float getDuration() {
        return duration;
    }
}
