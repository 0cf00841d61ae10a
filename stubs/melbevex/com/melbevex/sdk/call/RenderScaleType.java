// Stand-in for the Melbevex call SDK: how video fits its renderer.
package com.melbevex.sdk.call;

public enum RenderScaleType {
    SCALE_FIT, SCALE_FILL
}
