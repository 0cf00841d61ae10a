// Stand-in for Yandex MapKit runtime (com.yandex.runtime): a placemark icon, drawn from a drawable resource (vector or
// bitmap) at its intrinsic size.
package com.yandex.runtime.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class ImageProvider {

    private final Bitmap image;

    private ImageProvider(Bitmap image) {
        this.image = image;
    }

    public static ImageProvider fromResource(Context context, int resourceId) {
        Drawable drawable = context.getDrawable(resourceId);
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return new ImageProvider(bitmap);
    }

    public Bitmap getImage() {
        return image;
    }
}
