/*
 * Loads images into an ImageView through AppPicasso, with a flag that selects a plain or
 * authorized Picasso instance, and cancels such requests. loadImageFromUrl builds one request with
 * placeholders, fade, an optional scale-down resize and a scale mode, then starts it into the
 * view.
 */
package ru.briratec.superapp.ui.utils.extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.squareup.picasso.Callback
import ru.briratec.superapp.domain.common.AppPicasso

fun ImageView.loadImageFromUrl(
    imageUrl: String?,
    @DrawableRes errorPlaceholder: Int? = null,
    @DrawableRes placeholder: Int? = null,
    noFade: Boolean = false,
    callback: Callback? = null,
    scaleType: ImagePicassoScaleType = ImagePicassoScaleType.NONE,
    isAuthorizedImageLoading: Boolean = false,
    resizeImage: ResizeImageData? = null
) {
    // A blank URL skips Picasso and shows the error placeholder if one is given; a null URL is not
    // blank and still reaches load.
    if (imageUrl?.isBlank() == true) {
        errorPlaceholder?.let {
            AppCompatResources.getDrawable(context, errorPlaceholder)?.let(::setImageDrawable)
        }
        return
    }

    val creator = AppPicasso.getPicassoInstance(isAuthorizedImageLoading).load(imageUrl)

    errorPlaceholder?.let {
        creator.error(errorPlaceholder)
    }

    placeholder?.let {
        creator.placeholder(placeholder)
    }

    if (noFade) creator.noFade()

    resizeImage?.let {
        // onlyScaleDown keeps images that are smaller than the target at their own size.
        creator.resizeDimen(it.width, it.height).onlyScaleDown()
    }

    when (scaleType) {
        ImagePicassoScaleType.CENTER_INSIDE -> creator.centerInside().fit()
        ImagePicassoScaleType.CENTER_CROP -> creator.centerCrop().fit()
        ImagePicassoScaleType.FIT -> creator.fit()
        // Center crop without fit relies on resizeImage for its target size.
        ImagePicassoScaleType.CENTER_CROP_NO_FIT -> creator.centerCrop()
        else -> {
        }
    }

    callback?.let {
        creator.into(this, callback)
    } ?: creator.into(this)
}

fun ImageView.cancelImageRequestWithPicasso(
    isAuthorizedImageLoading: Boolean = false,
) {
    // Pass the same flag used for loading, because the flag selects which Picasso instance cancels
    // the request.
    AppPicasso.getPicassoInstance(isAuthorizedImageLoading).cancelRequest(this)
}
