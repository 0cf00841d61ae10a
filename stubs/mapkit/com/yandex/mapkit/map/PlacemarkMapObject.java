// Stand-in for Yandex MapKit (com.yandex.mapkit): a mark at a point, drawn as its icon or a snapshot of its view
// (centred on the point, scaled by the icon style), with an optional text under it.
package com.yandex.mapkit.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;
import com.yandex.runtime.ui_view.ViewProvider;

public class PlacemarkMapObject extends MapObject {

    private static final float PLAIN_RADIUS = 24f;

    /**
     * The point is fixed here, while MapKit's placemark can be moved with setGeometry.
     */
    private final Point geometry;
    private Bitmap image;
    private float scale = 1f;
    private String text;

    PlacemarkMapObject(Map map, MapObject parent, Point geometry) {
        super(map, parent);
        this.geometry = geometry;
    }

    public Point getGeometry() {
        return geometry;
    }

    public void setIcon(ImageProvider imageProvider) {
        image = imageProvider.getImage();
        scale = 1f;
        map.redraw();
    }

    public void setView(ViewProvider viewProvider) {
        setView(viewProvider, new IconStyle());
    }

    /** The view is drawn into a bitmap now, as it looks at this moment. */
    public void setView(ViewProvider viewProvider, IconStyle style) {
        View view = viewProvider.getView();
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(image));
        scale = style.getScale() != null ? style.getScale() : 1f;
        map.redraw();
    }

    public void setText(String text) {
        this.text = text;
        map.redraw();
    }

    RectF bounds(float x, float y) {
        float halfWidth = image != null ? image.getWidth() * scale / 2 : PLAIN_RADIUS;
        float halfHeight = image != null ? image.getHeight() * scale / 2 : PLAIN_RADIUS;
        return new RectF(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
    }

    void draw(Canvas canvas, float x, float y, Paint paint) {
        RectF bounds = bounds(x, y);
        if (image != null) {
            canvas.drawBitmap(image, null, bounds, paint);
        } else {
            paint.setColor(Color.rgb(0, 120, 255));
            canvas.drawCircle(x, y, PLAIN_RADIUS, paint);
        }
        if (text != null) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(PLAIN_RADIUS);
            canvas.drawText(text, x, bounds.bottom + PLAIN_RADIUS, paint);
        }
    }
}
