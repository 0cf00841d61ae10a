/*
 * Shows a list of medical-pack referrals in a RecyclerView, where each row is a ComposeView whose
 * content is rebuilt on every bind. A referral that is not hidden by the patient is wrapped in a
 * card that slides left to reveal an orange delete panel; a hidden one is drawn as a plain card
 * with a restore button. The shared ReferralsViewModel supplies the sets of ids whose delete or
 * restore request is loading, and it receives the delete, restore and analytics calls. Navigation
 * leaves the adapter through the three callback lambdas passed to the constructor.
 */
package ru.briratec.superapp.ui.referrals.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import ru.briratec.designsystem.compose.button.MzSmallFilledButtonWithText
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemReferralsBinding
import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType
import ru.briratec.superapp.ui.common.model.AnchoredDraggableDragValue
import ru.briratec.superapp.ui.medpacs.model.MedPackReferral
import ru.briratec.superapp.ui.referrals.ReferralsViewModel
import ru.briratec.superapp.ui.utils.findSerialNameValue
import ru.briratec.superapp.ui.utils.snakeToLowerCamelCase

/**
 * The three lambdas take the referral's policy number and, where listed, its id and an analytics
 * event name. They are only invoked from button clicks inside ReferralCard. The adapter never
 * reads from them.
 */
class ReferralsAdapter(
    private val viewModel: ReferralsViewModel,
    private val openMedicalConciergeChat: (String) -> Unit,
    private val openChooseClinicProcess: (String, String, String) -> Unit,
    private val openDetailsScreen: (String, String) -> Unit,
) : ListAdapter<MedPackReferral, ReferralsAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Declared inner so that the composables below can reach the adapter's viewModel and
     * navigation callbacks without passing them down.
     */
    inner class ViewHolder(
        private val binding: ItemReferralsBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Called for each position. setContent replaces the whole composition of the reused
         * ComposeView, so no row state from a previously bound referral is kept except what
         * remember slots carry over with matching keys.
         */
        fun bind(referral: MedPackReferral) {
            // Ties disposal to the lifecycle of the view tree rather than to window detachment, so
            // a row that scrolls off and is recycled keeps its composition alive until the host
            // lifecycle is destroyed.
            binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            binding.composeView.setContent {
                // Toggle that drives the swipe animation from a button tap. It starts Closed on
                // each fresh composition, so a newly bound row shows the card covering the delete
                // panel.
                var deleteButtonClickedState by remember { mutableStateOf(AnchoredDraggableDragValue.Closed) }
                // A hidden referral gets no swipe wrapper and a no-op delete callback.
                // ReferralCard does not show the delete icon for it anyway.
                if (referral.hiddenByPatient) {
                    ReferralCard(referral) { }
                } else {
                    // The delete panel's click goes straight to the view model. It is keyed on the
                    // referral so that a recycled row never deletes the previously bound item.
                    AnchoredDraggableCard(
                        referralId = referral.id,
                        deleteButtonClickedState = deleteButtonClickedState,
                        onDeleteButtonClick = remember(this@ReferralsAdapter, referral) {
                            { viewModel.deleteFutureEvent(referral.id) }
                        },
                        content = {
                            ReferralCard(
                                item = referral,
                                onDeleteButtonClick = remember {
                                    {
                                        // Flips between the two anchors. AnchoredDraggableCard's
                                        // LaunchedEffect is keyed on this value, so each flip
                                        // animates the card to the matching anchor.
                                        deleteButtonClickedState =
                                            if (deleteButtonClickedState == AnchoredDraggableDragValue.Closed) {
                                                AnchoredDraggableDragValue.Open
                                            } else {
                                                AnchoredDraggableDragValue.Closed
                                            }
                                    }
                                },
                            )
                        },
                    )
                }
            }
        }

        /**
         * Draws the delete panel under a horizontally draggable card. The card's offset comes only
         * from the AnchoredDraggableState, which moves either through a user drag or through an
         * animation when deleteButtonClickedState changes.
         */
        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        fun AnchoredDraggableCard(
            modifier: Modifier = Modifier,
            width: Dp = MzSizes.size85Dp,
            referralId: String,
            deleteButtonClickedState: AnchoredDraggableDragValue,
            onDeleteButtonClick: () -> Unit,
            content: @Composable (() -> Unit),
        ) {
            // The anchors are in pixels, so the dp width is converted with the current density.
            // For example, a width of 80 dp at density 2.0 gives doneWidth 160f.
            val density = LocalDensity.current
            val doneWidth = with(density) { width.toPx() }
            // Holds the card's height in px. It stays 0 until the card is
            // first positioned.
            val cardHeightState = remember { mutableStateOf(0) }
            val coroutineScope = rememberCoroutineScope()

            // Closed leaves the card in place. Open shifts it left by the full panel width, which
            // with the example above is -160f, exposing the panel aligned to the right.
            val anchors = DraggableAnchors {
                AnchoredDraggableDragValue.Closed at 0f
                AnchoredDraggableDragValue.Open at -doneWidth
            }

            // Created once per referral with the anchors of the first pass.
            val state = remember(referralId) {
                AnchoredDraggableState(
                    initialValue = AnchoredDraggableDragValue.Closed,
                    anchors = anchors,
                )
            }
            // The flow is remembered so that collectAsState keeps one subscription across
            // recompositions. The empty initial set means no spinner shows before the first
            // emission.
            val deleteIds by remember {
                viewModel.deleteButtonLoadingIdsFlow
            }.collectAsState(initial = emptySet())
            // True while a delete request for this referral is in flight. In that state the panel
            // shows a progress indicator instead of its icon and label.
            val isDeleteLoading = deleteIds.contains(referralId)

            // Runs on first composition and again whenever the toggle value changes. On the first
            // run the value is Closed, which the state already holds, so the card stays at offset
            // 0.
            LaunchedEffect(deleteButtonClickedState) {
                coroutineScope.launch {
                    state.animateTo(deleteButtonClickedState)
                }
            }

            // CenterEnd puts the narrower delete panel against the right edge, where the card
            // uncovers it when it slides left.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // Reading the height state here recomposes the Box after the card reports its
                // size. The panel then gets the card's exact height, for example 300 px at density
                // 2.0 becomes 150 dp.
                val cardHeightPx = cardHeightState.value
                Column(
                    modifier = Modifier
                        .width(width - MzSizes.size4Dp)
                        .then(
                            if (cardHeightPx > 0) {
                                // This fixed height is applied only after the card has been
                                // measured. Before that the panel wraps its own content.
                                Modifier.height(with(density) { cardHeightPx.toDp() })
                            } else {
                                Modifier
                            },
                        )
                        .background(
                            color = MzColors.orange,
                            shape = RoundedCornerShape(MzCornerRadius.radius20Dp),
                        )
                        .clickable(onClick = onDeleteButtonClick),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The panel stays clickable while loading. Only its content switches to the
                    // spinner.
                    if (isDeleteLoading.not()) {
                        Icon(
                            painter = painterResource(R.drawable.ic_delete_event),
                            contentDescription = null,
                            tint = MzColors.white,
                        )
                        Spacer(Modifier.height(MzSizes.size4Dp))
                        Text(
                            text = stringResource(R.string.future_events_delete_event),
                            color = Color.White,
                            style = MzTypography.headlineH6,
                        )
                    } else {
                        // A spinner replaces the icon and label while this referral's id is in the
                        // delete-loading set.
                        CircularProgressIndicator(
                            modifier = Modifier.size(MzSizes.size30Dp),
                            color = MzColors.blue,
                            strokeWidth = MzSizes.size2Dp,
                        )
                    }
                }
                // Declared after the Column, so it is drawn on top and hides the panel whenever
                // the offset is 0.
                Card(
                    modifier = Modifier
                        .offset {
                            // The offset is read inside the lambda form, which runs in the layout
                            // phase. Dragging therefore repositions the card without recomposing
                            // it, and the x value is rounded from the float anchor offset, so
                            // -160.4f becomes -160.
                            IntOffset(
                                x = state.requireOffset().roundToInt(),
                                y = 0,
                            )
                        }
                        .anchoredDraggable(state, Orientation.Horizontal)
                        // The delete button takes the height of the card
                        .onGloballyPositioned { layoutCoordinates ->
                            cardHeightState.value = layoutCoordinates.size.height
                        },
                    shape = RoundedCornerShape(MzCornerRadius.radius20Dp),
                    content = {
                        Box(contentAlignment = Alignment.TopStart) {
                            content()
                        }
                    },
                )
            }
        }

        /**
         * Builds the body of a referral card: a coloured type tag, the type name with its
         * description, the expiry line and a row of actions. The actions depend on whether the
         * patient has hidden the referral.
         */
        @Composable
        private fun ReferralCard(item: MedPackReferral, onDeleteButtonClick: () -> Unit) {
            // Same pattern as the delete set: a remembered flow collected with an empty initial
            // set. It drives the restore button's loading state.
            val restoreIds by remember {
                viewModel.restoreButtonLoadingIdsFlow
            }.collectAsState(initial = emptySet())
            val isRestoreLoading = restoreIds.contains(item.id)
            // The holder's view context is used for getString and for the referral-type name
            // lookups, which take a Context rather than reading composable resources.
            val context = itemView.context
            // Every slot in the colours is white, so text colour comes from each Text's own color
            // or style rather than from the card's content colour.
            Card(
                shape = RoundedCornerShape(MzCornerRadius.radius16Dp),
                colors = CardColors(
                    containerColor = MzColors.white,
                    contentColor = MzColors.white,
                    disabledContainerColor = MzColors.white,
                    disabledContentColor = MzColors.white,
                ),
                content = {
                    Column(
                        modifier = Modifier.padding(MzPaddings.padding16Dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        content = {
                            Box(
                                modifier = Modifier
                                    .background(
                                        color = item.referralType.getReferralTypeColor(),
                                        shape = RoundedCornerShape(MzCornerRadius.radius10Dp),
                                    ),
                                contentAlignment = Alignment.TopStart,
                                content = {
                                    Text(
                                        modifier = Modifier.padding(
                                            start = MzPaddings.padding8Dp,
                                            end = MzPaddings.padding8Dp,
                                        ),
                                        text = item.referralType.getReferralTagName(context),
                                        color = MzColors.white,
                                        style = MzTypography.textS,
                                    )
                                },
                            )
                            Row(
                                modifier = Modifier.padding(top = MzPaddings.padding16Dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top,
                                content = {
                                    Text(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .weight(1f),
                                        text = item.referralType.getReferralTypeName(context),
                                        style = MzTypography.textS,
                                    )
                                    Text(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .weight(1f),
                                        text = item.medicalDescription ?: "",
                                        textAlign = TextAlign.End,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = MzTypography.headlineH6,
                                    )
                                },
                            )
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = MzPaddings.padding12Dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top,
                                content = {
                                    Text(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .weight(1f),
                                        text = stringResource(
                                            R.string.guarantee_letter_date_info_short,
                                        ),
                                        style = MzTypography.textS,
                                    )
                                    Text(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .weight(1f),
                                        text = "${stringResource(R.string.guarantee_letter_date_prefix)} ${item.expirationDate.format(
                                            DateTimeFormatter.ofPattern(FORMATTER, Locale.getDefault()),
                                        )}",
                                        textAlign = TextAlign.End,
                                        style = MzTypography.textM,
                                    )
                                },
                            )
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = MzPaddings.padding16Dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                                content = {
                                    if (item.hiddenByPatient) {
                                        MzSmallFilledButtonWithText(
                                            text = context.getString(R.string.future_deleted_event_restore),
                                            onClick = remember(this@ReferralsAdapter, item) {
                                                {
                                                    viewModel.restoreFutureEvent(
                                                        item.id,
                                                    )
                                                }
                                            },
                                            cornerRadius = MzCornerRadius.radius10Dp,
                                            size = MzSizes.size32Dp,
                                            backgroundColor = MzColors.black5,
                                            textColor = MzColors.blue,
                                            style = MzTypography.headlineH6,
                                            enabled = true,
                                            loading = isRestoreLoading,
                                        )
                                    } else {
                                        // Both labels are resolved on every composition, and the
                                        // referral type chooses which one to show.
                                        val toMedicalConciergeChatButtonText =
                                            context.getString(R.string.referrals_to_chat_with_medconcierge)
                                        val chooseClinicButtonText =
                                            context.getString(R.string.choose_clinic_btn_title)
                                        val buttonText =
                                            if (item.referralType.isStomatology) {
                                                toMedicalConciergeChatButtonText
                                            } else {
                                                chooseClinicButtonText
                                            }
                                        MzSmallFilledButtonWithText(
                                            text = buttonText,
                                            onClick = remember(item, this@ReferralsAdapter) {
                                                {
                                                    // Stomatology referrals go to the medical concierge
                                                    // chat with only the policy number. Every other type
                                                    // logs an analytics event and then opens clinic
                                                    // selection.
                                                    if (item.referralType.isStomatology) {
                                                        openMedicalConciergeChat(item.policyNumber)
                                                    } else {
                                                        // Serial name of the referral type, or its enum name in lower camel case
                                                        val eventNameOrReferralTypeServer =
                                                            MedPackReferralType::class.java.declaredFields
                                                                .filter { it.isEnumConstant }
                                                                .map { field ->
                                                                    field.declaredAnnotations.findSerialNameValue() to field.name
                                                                }
                                                                .filter { it.first != null }
                                                                .find { pair ->
                                                                    pair.second == item.referralType.name
                                                                }
                                                                ?.first
                                                                ?: item.referralType.name.snakeToLowerCamelCase()
                                                        // The analytics call happens before navigation,
                                                        // using the same resolved name that is then passed
                                                        // to the clinic flow.
                                                        viewModel.analyticsEventReferralsClicked(
                                                            referralType = eventNameOrReferralTypeServer,
                                                            specialization = item.analyticsSpecialization,
                                                        )
                                                        // The arguments are policy number, referral id and
                                                        // the resolved type name, in that order, matching
                                                        // the (String, String, String) callback.
                                                        openChooseClinicProcess.invoke(
                                                            item.policyNumber,
                                                            item.id,
                                                            eventNameOrReferralTypeServer,
                                                        )
                                                    }
                                                }
                                            },
                                            cornerRadius = MzCornerRadius.radius10Dp,
                                            size = MzSizes.size32Dp,
                                            backgroundColor = MzColors.black5,
                                            textColor = MzColors.blue,
                                            style = MzTypography.headlineH6,
                                            enabled = true,
                                        )
                                    }
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.Start,
                                        content = {
                                            Surface(
                                                shape = RoundedCornerShape(MzCornerRadius.radius8Dp),
                                                color = MzColors.black5,
                                            ) {
                                                // The details button appears for both hidden and
                                                // visible referrals. It opens details by policy
                                                // number and referral id.
                                                IconButton(
                                                    onClick = remember(this@ReferralsAdapter, item) {
                                                        { openDetailsScreen(item.policyNumber, item.id) }
                                                    },
                                                    modifier = Modifier.size(MzSizes.size32Dp),
                                                    content = {
                                                        Icon(
                                                            painter = painterResource(R.drawable.ic_baseline_info_details),
                                                            contentDescription = null,
                                                            tint = MzColors.blue,
                                                        )
                                                    },
                                                )
                                            }
                                            if (item.hiddenByPatient.not()) {
                                                // The spacer and delete icon are added only for
                                                // referrals that are not hidden, so a hidden card
                                                // shows just the info button here.
                                                Spacer(Modifier.width(MzSizes.size12Dp))
                                                Surface(
                                                    shape = RoundedCornerShape(MzCornerRadius.radius8Dp),
                                                    color = MzColors.black5,
                                                ) {
                                                    // This icon does not delete anything. It calls the
                                                    // toggle passed from bind, which slides the card to
                                                    // reveal or cover the orange delete panel.
                                                    IconButton(
                                                        onClick = onDeleteButtonClick,
                                                        modifier = Modifier.size(MzSizes.size32Dp),
                                                        content = {
                                                            Icon(
                                                                painter = painterResource(R.drawable.ic_delete_event),
                                                                contentDescription = null,
                                                                tint = MzColors.blue,
                                                            )
                                                        },
                                                    )
                                                }
                                            }
                                        },
                                    )
                                },
                            )
                        },
                    )
                },
            )
        }
    }

    /**
     * The binding is inflated with attachToParent false because the RecyclerView attaches the
     * holder's view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder =
        ViewHolder(
            ItemReferralsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )

    /**
     * Reads the item from the list last submitted to the ListAdapter, so the referral shown always
     * matches the current diffed list.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        holder.bind(getItem(position))
    }

    /**
     * Shared by all adapter instances: the expiry date pattern and the diff callback passed to
     * ListAdapter.
     */
    companion object {

        /**
         * The pattern gives a two-digit day, the full month name in the device's default locale
         * and a four-digit year.
         */
        private const val FORMATTER = "dd MMMM yyyy"

        /**
         * DiffUtil uses this callback to decide whether a row is moved, rebound or left untouched
         * when a new list is submitted.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MedPackReferral>() {
            // Rows are matched by referral id, so an item whose fields change but keeps its id is
            // updated in place rather than removed and inserted.
            override fun areItemsTheSame(oldItem: MedPackReferral, newItem: MedPackReferral) =
                oldItem.id == newItem.id

            // The comparison uses MedPackReferral's equals. When it returns false the row is
            // rebound, which rebuilds its Compose content through bind.
            override fun areContentsTheSame(oldItem: MedPackReferral, newItem: MedPackReferral) =
                oldItem == newItem
        }
    }
}
