/*
 * Lays out a list of string pairs as a grid of rows with one, two or three image cells. Each cell
 * loads its picture with Coil and shows a placeholder, a spinner while loading and a retry icon on
 * failure. MzImagesGrid splits the list into row-sized chunks from the end and hands each chunk to
 * SingleImage, TwoImages or ThreeImages, which repeat the same per-cell load-and-display logic. In
 * every pair the second string is what gets loaded and the first is what the click callback
 * receives, and a click fires only once the image has loaded.
 */
package ru.briratec.designsystem.compose.other

import androidx.compose.foundation.Image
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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.ConstraintsSizeResolver
import coil3.compose.rememberAsyncImagePainter
import coil3.compose.rememberConstraintsSizeResolver
import coil3.request.ImageRequest
import coil3.size.Precision
import coil3.size.Scale
import ru.briratec.designsystem.R

@Composable
fun MzImagesGrid(images: List<Pair<String, String>>, onImageClick: (String) -> Unit) {
    /**
     * Преобразуем список входящих изображений для последующего отображения
     */
    val imgParamList = buildList {
        // i counts the images not yet placed, and an empty list skips the loop, so the Column
        // draws nothing.
        var i: Int = images.size
        // Chunks are cut from the end and inserted at index 0, so rows keep the input order. Three
        // are taken when i is 3 or at least 5, and two when i is 2 or 4, so i never drops to 1
        // partway through. With 7 images: 7→4 takes indices 4..6, 4→2 takes 2..3 and 2→0 takes
        // 0..1, giving rows [0,1], [2,3], [4,5,6].
        while (i > 0) {
            //берём три изображения с конца
            if (i - 3 > 1 || i - 3 == 0) {
                i -= 3
                add(0, images.drop(i).take(3))
            //берём два изображения с конца
            } else if (i - 2 > 1 || i - 2 == 0) {
                i -= 2
                add(0, images.drop(i).take(2))
            //осталось одно изображение
            } else {
                // This branch is reached only when the whole list holds exactly one image, so
                // appending instead of prepending changes nothing. break is needed because i is
                // not decremented here.
                add(images.take(1))
                break
            }
        }
    }

    Column {
        // The grouping above makes every chunk size 1, 2 or 3, so the when needs no else branch.
        imgParamList.forEachIndexed { index, it ->
            when (it.size) {
                1 -> SingleImage(it.first(), onImageClick)

                2 -> TwoImages(it, onImageClick)

                3 -> ThreeImages(it, onImageClick)
            }

            // A 2 dp gap goes between rows only, matching the 2 dp spacing between cells inside a
            // row, so no gap trails the last row.
            if (index != imgParamList.size-1) Spacer(modifier = Modifier.height(2.dp))
        }
    }
}

/**
 * Shows one image as a square cell that fills its parent's width.
 */
@Composable
fun SingleImage(imageInfo: Pair<String, String>, onImageClick: (String) -> Unit) {
    /**
     * resolver, request, state, isLoading, isError, isSuccess, painter
     */
    val resolver: ConstraintsSizeResolver = rememberConstraintsSizeResolver()

    // The request gets its target size from resolver. INEXACT lets Coil return an image that does
    // not exactly match that size, and FILL together with ContentScale.Crop covers the whole cell.
    val request: ImageRequest = ImageRequest.Builder(context = LocalContext.current)
        .data(imageInfo.second ?: imageInfo.first)
        .size(resolver)
        .precision(Precision.INEXACT)
        .scale(Scale.FILL)
        .build()

    val painter: AsyncImagePainter = rememberAsyncImagePainter(model = request)
    // painter.state is a flow. Collecting it as Compose state recomposes the cell on each change
    // among the empty, loading, success and error states.
    val state: AsyncImagePainter.State = painter.state.collectAsState().value

    val isError: Boolean = state is AsyncImagePainter.State.Error
    val isLoading: Boolean = state is AsyncImagePainter.State.Loading
    val isSuccess: Boolean = state is AsyncImagePainter.State.Success

    // Any state other than success, including the initial empty one, draws the placeholder
    // drawable beneath the spinner or retry icon.
    val temPainter: Painter = if (isSuccess) painter else painterResource(id = R.drawable.ic_image_placeholder)

    /**
     * SingleImage
     */
    Box(
        modifier = Modifier
            .fillMaxSize()
            .aspectRatio(1f)
            .clickable(enabled = isSuccess) { onImageClick(imageInfo.first) },
        contentAlignment = Alignment.Center,
    ) {

        // then(resolver) attaches the resolver to this node, so the request's size comes from this
        // Image's layout constraints. The modifier has to stay on the Image.
        Image(
            modifier = Modifier
                .fillMaxSize()
                .then(resolver),
            painter = temPainter,
            contentDescription = null,
            contentScale = ContentScale.Crop
        )

        if (isLoading) {
            CircularProgressIndicator()
        }

        // On failure, an icon is drawn over the placeholder. Tapping it calls restart() to run the
        // request again, while the cell's own click stays disabled because the state is not
        // success.
        if (isError) {
            Image(
                modifier = Modifier
                    .wrapContentSize()
                    .clickable { painter.restart() },
                painter = painterResource(R.drawable.ic_reload_image),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Composable
fun TwoImages(imageInfo: List<Pair<String, String>>, onImageClick: (String) -> Unit) {
    // Aspect ratio 2 with two weight-1 cells and 2 dp spacing gives nearly square cells. For
    // example, a 302 dp wide row is 151 dp high, and each cell is 150 dp wide.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .aspectRatio(2f),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Each cell remembers its own resolver and painter. Without key(), those remembered values
        // are tied to the cell's position in the loop, not to the image it shows.
        imageInfo.forEach { imgParam ->
            /**
             * resolver, request, state, isLoading, isError, isSuccess, painter
             */
            val resolver: ConstraintsSizeResolver = rememberConstraintsSizeResolver()

            val request: ImageRequest = ImageRequest.Builder(context = LocalContext.current)
                .data(imgParam.second ?: imgParam.first)
                .size(resolver)
                .precision(Precision.INEXACT)
                .scale(Scale.FILL)
                .build()

            val painter: AsyncImagePainter = rememberAsyncImagePainter(model = request)
            val state: AsyncImagePainter.State = painter.state.collectAsState().value

            val isError: Boolean = state is AsyncImagePainter.State.Error
            val isLoading: Boolean = state is AsyncImagePainter.State.Loading
            val isSuccess: Boolean = state is AsyncImagePainter.State.Success

            val temPainter: Painter = if (isSuccess) painter else painterResource(id = R.drawable.ic_image_placeholder)

            /**
             * SingleImage
             */
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable(enabled = isSuccess) { onImageClick(imgParam.first) },
                contentAlignment = Alignment.Center,
            ) {

                Image(
                    modifier = Modifier
                        .fillMaxSize()
                        .then(resolver),
                    painter = temPainter,
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )

                // The spinner is centred over the placeholder only while this cell's request is
                // loading.
                if (isLoading) {
                    CircularProgressIndicator()
                }

                if (isError) {
                    Image(
                        modifier = Modifier
                            .wrapContentSize()
                            .clickable { painter.restart() },
                        painter = painterResource(R.drawable.ic_reload_image),
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}

@Composable
fun ThreeImages(imageInfo: List<Pair<String, String>>, onImageClick: (String) -> Unit) {
    // Same as TwoImages, but with aspect ratio 3 and three cells. A 304 dp row is about 101 dp
    // high, and each cell is 100 dp wide after the two 2 dp gaps are taken out.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .aspectRatio(3f),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top
    ) {
        imageInfo.forEach { imgParam ->
            /**
             * resolver, request, state, isLoading, isError, isSuccess, painter
             */
            val resolver: ConstraintsSizeResolver = rememberConstraintsSizeResolver()

            val request: ImageRequest = ImageRequest.Builder(context = LocalContext.current)
                .data(imgParam.second ?: imgParam.first)
                .size(resolver)
                .precision(Precision.INEXACT)
                .scale(Scale.FILL)
                .build()

            val painter: AsyncImagePainter = rememberAsyncImagePainter(model = request)
            val state: AsyncImagePainter.State = painter.state.collectAsState().value

            val isError: Boolean = state is AsyncImagePainter.State.Error
            val isLoading: Boolean = state is AsyncImagePainter.State.Loading
            val isSuccess: Boolean = state is AsyncImagePainter.State.Success

            val temPainter: Painter = if (isSuccess) painter else painterResource(id = R.drawable.ic_image_placeholder)

            /**
             * SingleImage
             */
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable(enabled = isSuccess) { onImageClick(imgParam.first) },
                contentAlignment = Alignment.Center,
            ) {

                Image(
                    modifier = Modifier
                        .fillMaxSize()
                        .then(resolver),
                    painter = temPainter,
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )

                if (isLoading) {
                    CircularProgressIndicator()
                }

                // Same retry path as in SingleImage: restart() re-runs only this cell's request.
                if (isError) {
                    Image(
                        modifier = Modifier
                            .wrapContentSize()
                            .clickable { painter.restart() },
                        painter = painterResource(R.drawable.ic_reload_image),
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}
