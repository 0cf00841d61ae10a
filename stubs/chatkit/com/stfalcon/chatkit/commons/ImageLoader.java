// Stand-in for ChatKit (com.stfalcon.chatkit): loads an avatar url into an ImageView for the message holders.
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String url, Object payload);
}
