// Stand-in for Yandex MapKit (com.yandex.mapkit): a plain View that holds its Map, draws the map's placemarks,
// sends taps to the placemark under the finger and pans the camera by dragging.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapWindow;

public class MapView extends View {

    private final Map map = new Map(this);
    private final MapWindow mapWindow = new MapWindow(map);
    private final int touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Map getMap() {
        return map;
    }

    public MapWindow getMapWindow() {
        return mapWindow;
    }

    /** The stand-in draws without tiles, so there is nothing to start or stop. */
    public void onStart() {
        invalidate();
    }

    public void onStop() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        map.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(x - downX, y - downY) > touchSlop) dragging = true;
                if (dragging) map.drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.endDrag();
                } else {
                    performClick();
                    map.tap(x, y);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
