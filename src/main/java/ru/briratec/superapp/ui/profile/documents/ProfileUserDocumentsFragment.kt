/*
 * Shows the user's signed documents in a Compose screen hosted inside a view-binding fragment
 * layout. initViews attaches content to the ComposeView that collects the view model's
 * documentsFlow, starting from a loading state. Each emitted state picks one body: a looping
 * loader, an empty message, an error with a retry button, or the document list. Tapping a list row
 * opens that document's url through ChromeTabsUtils. Retry calls viewModel.onUpdate(), and the
 * screen changes only through what documentsFlow emits afterwards.
 */
package ru.briratec.superapp.ui.profile.documents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.designsystem.R as RDS
import ru.briratec.designsystem.compose.button.Icon as MzIconType
import ru.briratec.designsystem.compose.button.MzClickableTextWithIcon
import ru.briratec.designsystem.compose.button.MzSmallOutlinedButtonWithText
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentComposeViewBinding
import ru.briratec.superapp.domain.user.model.UserSignedDocument
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.chrometabs.ChromeTabsUtils
import ru.briratec.superapp.ui.profile.documents.model.UserSignedDocumentsState
import ru.briratec.superapp.ui.utils.extensions.fitSystemBars

/**
 * The layout is the shared compose-view layout, so all visible UI comes from the setContent block
 * in initViews rather than from XML.
 */
class ProfileUserDocumentsFragment : AppFragment(R.layout.fragment_compose_view) {

    /**
     * Bound lazily to the fragment's view, so it is valid only between view creation and view
     * destruction, which is where initViews uses it.
     */
    private val binding by viewBinding(FragmentComposeViewBinding::bind)
    /**
     * Koin supplies this view model; documentsFlow and onUpdate are the only members this screen
     * uses.
     */
    private val viewModel: ProfileUserDocumentsViewModel by viewModel()

    override fun initViews() {
        binding.root.fitSystemBars()
        placeRootBackgroundUnderStatusBar(true, binding.root)
        with(binding.composeView) {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so a
            // recreated fragment view builds a fresh composition instead of keeping one bound to
            // the old view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The initial value is a loading state, so the first frame shows the loader before
                // the flow has emitted anything.
                val state = viewModel.documentsFlow.collectAsState(UserSignedDocumentsState.loading())
                Column(
                    Modifier
                        .background(color = MzColors.white)) {
                    MzClickableTextWithIcon(
                        modifier = Modifier.padding(start = MzPaddings.padding8Dp),
                        onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                        text = getString(R.string.common_back),
                        icon = MzIconType.AtTheFirst(ImageVector.vectorResource(id = RDS.drawable.ic_left_32))
                    )
                    Text(
                        modifier = Modifier
                            .padding(start = MzPaddings.padding24Dp, top = MzPaddings.padding24Dp, end = MzPaddings.padding24Dp),
                        text = stringResource(id = R.string.profile_documents),
                        textAlign = TextAlign.Start,
                        style = MzTypography.headlineH3New
                    )
                    // Branch order decides the screen when flags overlap. A state that is both
                    // loading and empty shows the loader. A state that is empty and also carries
                    // an error shows the empty message, not the error. Only a state that is not
                    // loading, not empty and has no error reaches the list.
                    when {
                        state.value.isLoading -> LoadingState()
                        state.value.isEmpty -> EmptyState()
                        state.value.error != null -> ErrorState()
                        else -> {
                            // The State holder is passed rather than its value, so ContentState
                            // reads the current value itself during its own composition.
                            ContentState(state)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun ContentState(state: State<UserSignedDocumentsState>) {
        Column(modifier = Modifier) {
            val documents = state.value.documents
            // When documents is null, no list is drawn and only the divider below it appears.
            if (documents != null) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = MzPaddings.padding24Dp, top = MzPaddings.padding24Dp),
                    verticalArrangement = Arrangement.spacedBy(MzPaddings.padding1Dp)
                ) {
                    // Items are addressed by index, so documents is read by position on each
                    // composition of an item.
                    items(documents.size) {
                        Document(documents[it])
                    }
                }
            }
            // Each Document draws a divider above itself, so this box adds the closing divider
            // under the last row. With three documents there are four dividers in total.
            Box(
                modifier = Modifier
                    .padding(start = MzPaddings.padding24Dp, end = MzPaddings.padding24Dp, top = MzPaddings.padding12Dp)
                    .height(MzSizes.size1Dp)
                    .fillMaxWidth()
                    .background(MzColors.black5)
            )
        }
    }

    @Composable
    private fun ErrorState() {
        // The 176dp top padding places the error block at a fixed offset rather than centring it
        // vertically.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(top = MzPaddings.padding176Dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_error_orange),
                contentDescription = null
            )
            Text(
                modifier = Modifier.padding(top = MzPaddings.padding16Dp),
                text = getString(R.string.profile_documents_error_title),
                color = MzColors.blue,
                textAlign = TextAlign.Center,
                style = MzTypography.headlineH6,
            )
            // Retry only asks the view model to update; the screen leaves the error branch only
            // after documentsFlow emits a state without an error.
            MzSmallOutlinedButtonWithText(
                modifier = Modifier.padding(top = MzPaddings.padding24Dp),
                text = getString(R.string.fullscreen_error_retry),
                enabled = true,
                onClick = { viewModel.onUpdate() },
            )
        }
    }

    @Composable
    private fun LoadingState() {
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            LottieAnimation()
        }
    }

    @Composable
    private fun LottieAnimation() {
        // The composition loads asynchronously and stays null until the raw resource is parsed, so
        // the animation draws nothing for those first frames.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_loader))
        // IterateForever keeps progress cycling for as long as the loading branch stays composed.
        val progress by animateLottieCompositionAsState(
            composition,
            speed = 1f,
            iterations = LottieConstants.IterateForever,
        )

        // This two-argument call resolves to the Lottie library's LottieAnimation, not to this
        // parameterless private function, so it does not recurse. The progress lambda defers
        // reading the animated value.
        LottieAnimation(
            composition,
            { progress },
        )
    }

    @Composable
    private fun EmptyState() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(top = MzPaddings.padding176Dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This inner column adds another 24dp of top padding, so the icon starts 176 + 24 =
            // 200dp below the header.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = MzPaddings.padding24Dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_search_small),
                    contentDescription = null
                )
                Text(
                    modifier = Modifier.padding(top = MzPaddings.padding18Dp),
                    text = getString(R.string.profile_no_documents_title),
                    color = MzColors.blue,
                    textAlign = TextAlign.Center,
                    style = MzTypography.headlineH6,
                )
            }
        }
    }

    /**
     * Draws one list row: a divider, then a tappable line with the document icon, the title and a
     * trailing arrow.
     */
    @Composable
    internal fun Document(document: UserSignedDocument) {
        Column {
            // The divider has end padding but no start padding, because the LazyColumn already
            // applies the 24dp start inset.
            Box(
                modifier = Modifier
                    .padding(end = MzPaddings.padding24Dp, top = MzPaddings.padding12Dp)
                    .height(MzSizes.size1Dp)
                    .fillMaxWidth()
                    .background(MzColors.black5)
            )
            Row(
                modifier = Modifier
                    .padding(top = MzPaddings.padding12Dp)
                    .clickable {
                        // Tapping anywhere on the row opens document.url with the fragment's
                        // context. requireContext throws if the fragment is detached when the
                        // click arrives.
                        ChromeTabsUtils.openUrl(requireContext(), document.url)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_profile_document),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(MzColors.blue),
                )
                // The 1f weight lets the title take the space left between the icon and the arrow,
                // so long titles wrap instead of pushing the arrow off screen.
                Text(
                    modifier = Modifier
                        .padding(start = MzPaddings.padding8Dp, end = MzPaddings.padding12Dp)
                        .weight(1f),
                    text = document.title,
                    color = MzColors.black100,
                    textAlign = TextAlign.Start,
                    style = MzTypography.headlineH6,
                )
                Icon(
                    modifier = Modifier
                        .padding(end = MzPaddings.padding12Dp)
                        .clickable {
                            // The arrow has its own click handler inside the row's handler; a tap
                            // on the arrow is handled here and opens the same url.
                            ChromeTabsUtils.openUrl(requireContext(), document.url)
                        },
                    imageVector = ImageVector.vectorResource(id = RDS.drawable.ic_right_32),
                    contentDescription = null,
                    tint = MzColors.black100,
                )
            }
        }
    }

    companion object {

        /**
         * qualifiedName is typed as a nullable String, so callers using TAG as a fragment tag
         * receive a String? value.
         */
        val TAG = ProfileUserDocumentsFragment::class.qualifiedName

        /**
         * Takes no arguments and sets no bundle, because the screen loads all of its data through
         * the view model.
         */
        fun newInstance(): ProfileUserDocumentsFragment {
            return ProfileUserDocumentsFragment()
        }
    }
}
