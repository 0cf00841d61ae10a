/*
 * Renders a list of image states as a grid inside one coloured container with three rounded
 * corners and a square bottom-end corner. MzOutcomingImagesGrid splits the list into rows of two
 * or three images, using a single-image row only for a one-item list, and passes each row to the
 * one-, two- or three-cell composable that matches its size, with 2dp gaps between rows. Each cell
 * picks a URL from its state, loads it through Coil at a size taken from the cell's layout
 * constraints, and shows a placeholder, spinner or reload icon based on the combined item and load
 * state. Taps send the full image URL to onImageClick, and retries for failed items send the
 * item's Uri to onImageUploadError.
 */
package ru.briratec.designsystem.compose.other

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.compose.rememberConstraintsSizeResolver
import coil3.request.ImageRequest
import coil3.size.Precision
import coil3.size.Scale
import ru.briratec.designsystem.R
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzBorderWidths

@Composable
fun MzOutcomingImagesGrid(
    images: List<MzGridImageState>,
    onImageClick: (String) -> Unit,
    onImageUploadError: (Uri) -> Unit
) {
    // Rows of up to three images are cut from the end of the list, so any shorter rows end up on top
    val rows = mutableListOf<List<MzGridImageState>>()
    // Counts the images not yet placed in a row; each step takes the images from index
    // remainingCount to the end of that span, so rows are built from the back of the list.
    var remainingCount = images.size
    while (remainingCount > 0) {
        when {
            // True only when remainingCount > 4 or == 3, so taking three always leaves zero or at
            // least two images. For example, 7 gives [0,1],[2,3],[4,5,6] and 5 gives
            // [0,1],[2,3,4].
            remainingCount - 3 > 1 || remainingCount - 3 == 0 -> {
                remainingCount -= 3
                // Inserting at index 0 keeps the rows in the same order as the images, even though
                // they are cut from the back.
                rows.add(0, images.drop(remainingCount).take(3))
            }
            // Reached only for remainingCount 4 or 2, so four images become two rows of two.
            remainingCount - 2 > 1 || remainingCount - 2 == 0 -> {
                remainingCount -= 2
                rows.add(0, images.drop(remainingCount).take(2))
            }
            else -> {
                // The branches above never leave exactly one image, so this runs only for a
                // one-item list; rows is still empty here, so appending is the same as inserting
                // first. An empty list makes no rows and an empty Column.
                rows.add(images.take(1))
                break
            }
        }
    }

    // Background, border and clip all use the same shape, so cell images are cut to the rounded
    // outline and cannot paint over the corners.
    Column(
        modifier = Modifier
            .background(
                color = MzColors.blue_0d7,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomStart = 12.dp, bottomEnd = 0.dp)
            )
            .border(
                width = MzBorderWidths.border2Dp,
                color = MzColors.blue_0d7,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomStart = 12.dp, bottomEnd = 0.dp)
            )
            .clip( RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomStart = 12.dp, bottomEnd = 0.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        rows.forEachIndexed { index, row ->
            when (row.size) {
                1 -> SingleOutcomingImage(row.first(), onImageClick, onImageUploadError)
                2 -> TwoOutcomingImages(row, onImageClick, onImageUploadError)
                3 -> ThreeOutcomingImages(row, onImageClick, onImageUploadError)
            }
            // Adds a spacer between rows only, with none after the last one.
            if (index != rows.size - 1) {
                Spacer(Modifier.height(2.dp))
            }
        }
    }
}

@Composable
fun SingleOutcomingImage(
    imageState: MzGridImageState,
    onImageClick: (String) -> Unit,
    onImageUploadError: (Uri) -> Unit
) {
    // Loading and Error items have no URL, so no request is made for them. The other states prefer
    // previewUrl and fall back to imageUrl.
    val previewUrl = when(imageState) {
        is MzGridImageState.Default -> imageState.previewUrl ?: imageState.imageUrl
        is MzGridImageState.Error -> null
        is MzGridImageState.Loading -> null
        is MzGridImageState.Success -> imageState.previewUrl ?: imageState.imageUrl
    }
    // The resolver is attached to the Image modifier below, so Coil sizes the request from that
    // Image's layout constraints.
    val sizeResolver = rememberConstraintsSizeResolver()
    // When there is no URL, no painter is created and the cell relies on the item state alone.
    val painter = previewUrl?.let {
        rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(it)
                .size(sizeResolver)
                .precision(Precision.INEXACT)
                .scale(Scale.FILL)
                .build()
        )
    }
    // Collecting the painter's state flow makes the cell recompose on every load change.
    val painterState = painter?.state?.collectAsState()

    // Error and loading can come from either the item state or Coil, but success comes only from
    // Coil finishing the load.
    val error = painterState?.value is AsyncImagePainter.State.Error || imageState is MzGridImageState.Error
    val loading = painterState?.value is AsyncImagePainter.State.Loading || imageState is MzGridImageState.Loading
    val success = painterState?.value is AsyncImagePainter.State.Success
    // Until Coil succeeds, the placeholder drawable is shown in place of the image.
    val imagePainter = if (success && painter != null) painter else painterResource(R.drawable.ic_image_placeholder)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .aspectRatio(1f)
            .clickable(enabled = success) {
                // Passes the full imageUrl, not the preview; if imageUrl is null, a tap does
                // nothing.
                if (imageState is MzGridImageState.Success) {
                    imageState.imageUrl?.let(onImageClick)
                }
                else if (imageState is MzGridImageState.Default) {
                    imageState.imageUrl?.let(onImageClick)
                }
            },
        contentAlignment = Alignment.Center
    ) {
        Image(
            modifier = Modifier.fillMaxSize().then(sizeResolver),
            painter = imagePainter,
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        // The spinner is drawn over the placeholder in the centre of the Box.
        if (loading) CircularProgressIndicator()
        if (error) {
            Image(
                modifier = Modifier.wrapContentSize().clickable {
                    // A failed item reports its Uri to the caller, and nothing happens if uri is
                    // null. A Coil failure on a Default or Success item re-runs the same request
                    // through restart.
                    if (imageState is MzGridImageState.Error) {
                        imageState.uri?.let(onImageUploadError)
                    } else {
                        painter?.restart()
                    }
                },
                painter = painterResource(R.drawable.ic_reload_image),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Lays out two cells with the same load, tap and retry rules as SingleOutcomingImage. The row has
 * aspect ratio 2, so each weighted cell is a little narrower than it is tall because of the 2dp
 * gap.
 */
@Composable
fun TwoOutcomingImages(
    imageStates: List<MzGridImageState>,
    onImageClick: (String) -> Unit,
    onImageUploadError: (Uri) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .aspectRatio(2f),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The remember calls inside this loop are keyed by position, so a painter and its resolver
        // stay with a slot index, not with a particular image.
        imageStates.forEach { state ->
            val previewUrl = when(state) {
                is MzGridImageState.Default -> state.previewUrl ?: state.imageUrl
                is MzGridImageState.Error -> null
                is MzGridImageState.Loading -> null
                is MzGridImageState.Success -> state.previewUrl ?: state.imageUrl
            }
            val sizeResolver = rememberConstraintsSizeResolver()
            val painter = previewUrl?.let {
                rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(it)
                        .size(sizeResolver)
                        .precision(Precision.INEXACT)
                        .scale(Scale.FILL)
                        .build()
                )
            }
            val painterState = painter?.state?.collectAsState()

            // Same combination as in the single cell: the item state or Coil can set error and
            // loading, and only Coil can set success.
            val error = painterState?.value is AsyncImagePainter.State.Error || state is MzGridImageState.Error
            val loading = painterState?.value is AsyncImagePainter.State.Loading || state is MzGridImageState.Loading
            val success = painterState?.value is AsyncImagePainter.State.Success
            val imagePainter = if (success && painter != null) painter else painterResource(R.drawable.ic_image_placeholder)
            // Equal weights split the row width between the cells, and fillMaxHeight matches them
            // to the row height.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable(enabled = success) {
                        // Only Success and Default items carry an imageUrl to open.
                        if (state is MzGridImageState.Success) {
                            state.imageUrl?.let(onImageClick)
                        }
                        else if (state is MzGridImageState.Default) {
                            state.imageUrl?.let(onImageClick)
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    modifier = Modifier.fillMaxSize().then(sizeResolver),
                    painter = imagePainter,
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
                if (loading) CircularProgressIndicator()
                if (error) {
                    Image(
                        modifier = Modifier.wrapContentSize().clickable {
                            // On the reload icon, a failed item goes to the upload callback and a
                            // failed download restarts the Coil request.
                            if (state is MzGridImageState.Error) {
                                state.uri?.let(onImageUploadError)
                            } else {
                                painter?.restart()
                            }
                        },
                        painter = painterResource(R.drawable.ic_reload_image),
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}

/**
 * Lays out three cells in a row with aspect ratio 3, each cell working like the single-image cell.
 */
@Composable
fun ThreeOutcomingImages(
    imageStates: List<MzGridImageState>,
    onImageClick: (String) -> Unit,
    onImageUploadError: (Uri) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .aspectRatio(3f),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top
    ) {
        // As in the two-cell row, each slot's remembered painter and resolver follow its index in
        // imageStates.
        imageStates.forEach { state ->
            val previewUrl = when(state) {
                is MzGridImageState.Default -> state.previewUrl ?: state.imageUrl
                is MzGridImageState.Error -> null
                is MzGridImageState.Loading -> null
                is MzGridImageState.Success -> state.previewUrl ?: state.imageUrl
            }
            // A separate resolver per cell lets each request use that cell's own width after the
            // gaps.
            val sizeResolver = rememberConstraintsSizeResolver()
            val painter = previewUrl?.let {
                rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(it)
                        .size(sizeResolver)
                        .precision(Precision.INEXACT)
                        .scale(Scale.FILL)
                        .build()
                )
            }
            val painterState = painter?.state?.collectAsState()

            // The reload icon and spinner can both show when a Loading item also has a Coil error,
            // since they are checked separately.
            val error = painterState?.value is AsyncImagePainter.State.Error || state is MzGridImageState.Error
            val loading = painterState?.value is AsyncImagePainter.State.Loading || state is MzGridImageState.Loading
            val success = painterState?.value is AsyncImagePainter.State.Success
            val imagePainter = if (success && painter != null) painter else painterResource(R.drawable.ic_image_placeholder)
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable(enabled = success) {
                        // Taps stay disabled until Coil succeeds, so an Error item's Uri is
                        // reachable only through the reload icon.
                        if (state is MzGridImageState.Success) {
                            state.imageUrl?.let(onImageClick)
                        }
                        else if (state is MzGridImageState.Default) {
                            state.imageUrl?.let(onImageClick)
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    modifier = Modifier.fillMaxSize().then(sizeResolver),
                    painter = imagePainter,
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
                if (loading) CircularProgressIndicator()
                if (error) {
                    Image(
                        modifier = Modifier.wrapContentSize().clickable {
                            // A tap on the reload icon uses its own clickable, separate from the
                            // disabled cell click, so it works while the load has failed.
                            if (state is MzGridImageState.Error) {
                                state.uri?.let(onImageUploadError)
                            } else {
                                painter?.restart()
                            }
                        },
                        painter = painterResource(R.drawable.ic_reload_image),
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}
