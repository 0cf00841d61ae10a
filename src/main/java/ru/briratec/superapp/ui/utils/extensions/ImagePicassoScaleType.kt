/*
 * Selects how ImageView.loadImageFromUrl scales the loaded image.
 */
package ru.briratec.superapp.ui.utils.extensions

enum class ImagePicassoScaleType {
    CENTER_INSIDE,
    CENTER_CROP,
    CENTER_CROP_NO_FIT,
    FIT,
    NONE
}
