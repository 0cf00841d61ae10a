/*
 * Shows a list of upcoming medical events in a RecyclerView, where each row hosts a ComposeView
 * whose content bind builds from one FutureMedicalEventUi. bind picks one of three layouts: a
 * pre-order card, a plain event card, or an event card wrapped in a horizontally swipeable
 * container that exposes a delete action behind it. The adapter-wide draggableValues map, keyed by
 * guarantee letter id, holds each swipeable row's open or closed position. Both the more button
 * and a settled drag write to that map, and newly created drag states read from it, so a position
 * survives view recycling. The view model supplies delete and restore actions plus flows of ids
 * whose buttons show a spinner, and the two constructor callbacks hand navigation to the caller.
 */
package ru.briratec.superapp.ui.futureevents.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.briratec.designsystem.compose.button.MzSmallFilledButtonWithText
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemFutureEventsBinding
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType
import ru.briratec.superapp.ui.common.model.AnchoredDraggableDragValue
import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData
import ru.briratec.superapp.ui.futureevents.FutureEventsViewModel
import ru.briratec.superapp.ui.medcard.medcardscreen.model.FutureMedicalEventUi

/**
 * Takes the view model for delete, restore and loading state, plus callbacks that open an event's
 * details or its chat; rows are diffed with DIFF_CALLBACK.
 */
class FutureEventsComposeAdapter(
    private val viewModel: FutureEventsViewModel,
    private val openFutureEventDetails: (event: FutureMedicalEventUi) -> Unit,
    private val openFutureEventChat: (eventData: ConsultationEventData) -> Unit
) : ListAdapter<FutureMedicalEventUi, FutureEventsComposeAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Inner so that its composables can reach the adapter's view model, callbacks, draggableValues
     * and private text and colour helpers.
     */
    inner class ViewHolder(
        private val binding: ItemFutureEventsBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Replaces the ComposeView's content on every bind, so a recycled holder shows only the
         * newest event, and whatever it composes is keyed to that event's guarantee letter id.
         */
        fun bind(event: FutureMedicalEventUi) {
            binding.composeView.apply {
                //Dispose of the Composition when the view's LifecycleOwner is destroyed
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                // The branches below are checked in order: a pre-order wins over everything else,
                // and an event with neither pre-order info nor additionalReferralData composes
                // nothing at all.
                setContent {
                    if (event.preOrderInfo != null) {
                        // The empty lambda fills the onMoreClicked parameter; the pre-order card
                        // has no more button that could call it.
                        this@ViewHolder.FuturePreOrderEventCard(event) {}
                    } else {
                        // additionalReferralData is required for every non-pre-order layout;
                        // without it the row stays empty.
                        event.additionalReferralData?.let { additionalReferralData ->
                            if (additionalReferralData.guaranteeUsedByPatient
                                || event.type?.isOnline() == true
                                || event.referralType?.isEmergencyDoctor == true
                            ) {
                                // Patient-used guarantees, online events and emergency-doctor
                                // referrals get no swipe wrapper, so no delete action can be
                                // reached from these rows.
                                this@ViewHolder.FutureEventCard(event) {}
                            } else {
                                // Without a guarantee letter id nothing is shown, because that id
                                // keys the map, the drag state and the delete call. putIfAbsent
                                // seeds Closed only on first sight, so rebinding the same id keeps
                                // its last position, and AnchoredDraggableCard's getValue always
                                // finds an entry.
                                additionalReferralData.guaranteeLetterId?.let { guaranteeLetterId ->
                                    draggableValues.putIfAbsent(
                                        guaranteeLetterId,
                                        AnchoredDraggableDragValue.Closed
                                    )
                                    // Composition-local toggle whose value is used only as a
                                    // LaunchedEffect key, giving that effect a way to restart
                                    // after a tap changes the plain map.
                                    val deleteButtonClickedState =
                                        remember { mutableStateOf(AnchoredDraggableDragValue.Closed) }
                                    // Swiping the card left exposes the delete column; tapping
                                    // that column asks the view model to delete by the guarantee
                                    // letter id.
                                    AnchoredDraggableCard(
                                        guaranteeLetterId = guaranteeLetterId,
                                        deleteButtonClickedState = deleteButtonClickedState.value,
                                        onDeleteButtonClick = {
                                            viewModel.deleteFutureEvent(guaranteeLetterId)
                                        }
                                    ) {
                                        FutureEventCard(event) {
                                            // The more button toggles the saved position in
                                            // the map, which also holds a position set by dragging.
                                            if (draggableValues[guaranteeLetterId] == AnchoredDraggableDragValue.Closed) {
                                                draggableValues[guaranteeLetterId] =
                                                    AnchoredDraggableDragValue.Open
                                            } else {
                                                draggableValues[guaranteeLetterId] =
                                                    AnchoredDraggableDragValue.Closed
                                            }
                                            // Must come after the map write. It flips on every
                                            // tap, and the recomposition it triggers re-keys the
                                            // LaunchedEffect, which then animates to the map value.
                                            deleteButtonClickedState.value =
                                                if (deleteButtonClickedState.value == AnchoredDraggableDragValue.Closed) {
                                                    AnchoredDraggableDragValue.Open
                                                } else {
                                                    AnchoredDraggableDragValue.Closed
                                                }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Draws a delete column pinned to the right edge and layers the content card above it,
         * which slides between offset 0 (Closed) and minus the width (Open). The initial position
         * comes from draggableValues, and the settled position is written back there.
         */
        @Composable
        fun AnchoredDraggableCard(
            modifier: Modifier = Modifier,
            width: Dp = MzSizes.size85Dp,
            guaranteeLetterId: String,
            deleteButtonClickedState: AnchoredDraggableDragValue,
            onDeleteButtonClick: () -> Unit,
            content: @Composable () -> Unit
        ) {
            // Density is needed because the drag anchors and IntOffset work in pixels while the
            // width arrives in dp.
            val density = LocalDensity.current
            // Example: the default 85 dp at a density of 2.0 gives 170 px, so the Open anchor sits
            // at -170f.
            val widthPx = with(density) { width.toPx() }

            // Holds the content card's measured height in pixels; it stays 0 until the first
            // layout pass reports a size.
            var cardHeight by remember { mutableStateOf(0) }

            // Keyed on guaranteeLetterId, so a holder rebound to another event builds a fresh
            // state starting from that event's stored position instead of reusing the previous
            // event's drag offset.
            val anchoredDraggableState = remember(guaranteeLetterId) {
                // Anchors and the initial value are fixed when the state is built, and widthPx is
                // captured at that moment.
                AnchoredDraggableState(
                    initialValue = draggableValues.getValue(guaranteeLetterId),
                    anchors = DraggableAnchors {
                        // Closed leaves the card at its resting position, covering the delete
                        // column.
                        AnchoredDraggableDragValue.Closed at 0f
                        // Negative so that Open shifts the card left, uncovering the column
                        // aligned to the right end of the Box.
                        AnchoredDraggableDragValue.Open at -widthPx
                    }
                )
            }

            // True while the view model lists this id among deletions in progress, which swaps the
            // delete label for a spinner; until the flow emits, the empty set shows the label.
            val loading = viewModel.deleteButtonLoadingIdsFlow.collectAsState(setOf())
                .value.contains(guaranteeLetterId)

            // The map key is read from a non-observable map, so the effect also restarts on every
            // change of deleteButtonClickedState, which flips on each tap.
            LaunchedEffect(deleteButtonClickedState, draggableValues.getValue(guaranteeLetterId)) {
                // Reads the map again inside the effect, because the map value captured as a key
                // may be older than the one written by the tap that caused the restart.
                val currentValue = draggableValues.getValue(guaranteeLetterId)
                // Animates only when the stored target differs from the settled value, so a
                // restart caused by a write-back from the drag itself does not move the card.
                if (currentValue != anchoredDraggableState.currentValue) {
                    // Run as a child coroutine, so a later restart of this effect cancels an
                    // animation still in flight.
                    launch {
                        // Example: the map says Open while the card rests at Closed, so the card
                        // animates from 0 to -widthPx.
                        anchoredDraggableState.animateTo(currentValue)
                    }
                }
            }

            // Keyed on the state object, so it runs once for each state, and a new guarantee
            // letter id starts a new collector.
            LaunchedEffect(anchoredDraggableState) {
                // currentValue changes only when the card settles at an anchor, so the map records
                // finished positions, not intermediate drag offsets.
                snapshotFlow { anchoredDraggableState.currentValue }
                    .collectLatest {
                        // Keeps the map in step with drags, so the next more-button tap toggles
                        // from the position the user actually left.
                        draggableValues[guaranteeLetterId] = it
                    }
            }

            // Used for the content card; the delete column builds its own rounded shape with the
            // same radius.
            val shape = RoundedCornerShape(MzCornerRadius.radius20Dp)
            // CenterEnd places the narrower delete column at the right edge; the content card,
            // composed later, is drawn above it.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.CenterEnd
            ) {
                // Matches the card's measured height once known, so the orange area fills exactly
                // the strip that the slid card uncovers.
                Column(
                    modifier = Modifier
                        .then(if (cardHeight > 0) Modifier.height(with(density) { cardHeight.toDp() }) else Modifier)
                        .width(width - MzSizes.size4Dp)
                        .background(
                            color = MzColors.orange,
                            shape = RoundedCornerShape(MzCornerRadius.radius20Dp)
                        )
                        .clickable {
                            // The whole column is the tap target; the view model receives the
                            // guarantee letter id through this lambda.
                            onDeleteButtonClick.invoke()
                        },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Label and icon appear only while this id is not in the deleting set.
                    if (!loading) {
                        // Decorative icon with no content description; the text below carries the
                        // label.
                        Icon(
                            painter = painterResource(R.drawable.ic_delete_event),
                            contentDescription = null,
                            tint = MzColors.white
                        )
                        // Gap between the icon and the label.
                        Spacer(modifier = Modifier.height(MzSizes.size4Dp))
                        // The label comes from a resource, so it follows the app's locale.
                        Text(
                            text = stringResource(id = R.string.future_events_delete_event),
                            color = Color.White,
                            style = MzTypography.headlineH6
                        )
                    } else {
                        // Shown in place of the icon and label while the deletion for this id
                        // runs.
                        CircularProgressIndicator(
                            modifier = Modifier.size(MzSizes.size30Dp),
                            color = MzColors.blue,
                            strokeWidth = MzSizes.size2Dp
                        )
                    }
                }
                // The content card sits above the delete column and follows the drag state
                // horizontally.
                Card(
                    modifier = Modifier
                        .offset {
                            // requireOffset gives the current drag position in pixels, between
                            // -widthPx and 0; it is rounded to whole pixels for IntOffset.
                            IntOffset(
                                x = anchoredDraggableState.requireOffset().roundToInt(),
                                y = 0
                            )
                        }
                        .anchoredDraggable(anchoredDraggableState, Orientation.Horizontal,)
                        .fillMaxSize()
                        .onGloballyPositioned {
                            // Records the card's laid-out height; the change recomposes the Box
                            // and sizes the delete column to match.
                            cardHeight = it.size.height
                        },
                    shape = shape
                ) {
                    // Places the content at the card's top start.
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        // Content is the card body handed over by bind.
                        content.invoke()
                    }
                }
            }
        }

        /**
         * Renders a referral or consultation card with a tag, a title, two label and value rows
         * and an action row. Its left action is restore, chat or nothing, and a more button
         * appears for rows that can be swiped.
         */
        @Composable
        fun FutureEventCard(
            event: FutureMedicalEventUi,
            onMoreClicked: () -> Unit
        ) {
            // Ids whose restore request is in progress, taken from the view model; the set starts
            // empty until the flow emits.
            val restoreButtonClickedIds =
                viewModel.restoreButtonLoadingIdsFlow.collectAsState(setOf())
            // The lookup uses the nullable guarantee letter id; a missing id simply finds no match
            // in the set.
            val hasRestoreButtonLoading = restoreButtonClickedIds.value.contains(
                event.additionalReferralData?.guaranteeLetterId
            )
            // The binding's context supplies getString for the non-composable text helpers.
            val context = binding.root.context
            // All four card colours are white, so the card looks the same whether enabled or not.
            Card(
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(MzCornerRadius.radius20Dp),
                colors = CardColors(
                    containerColor = MzColors.white,
                    contentColor = MzColors.white,
                    disabledContentColor = MzColors.white,
                    disabledContainerColor = MzColors.white
                )
            ) {
                // A single 16 dp inner padding frames every row of the card.
                Column(
                    modifier = Modifier.padding(MzPaddings.padding16Dp)
                ) {
                    // Header row: the coloured tag on the left half, the one-line title on the
                    // right half.
                    Row() {
                        // The weighted Box takes half the row while the tag inside keeps its own
                        // width.
                        Box(modifier = Modifier.weight(1f)) {
                            // Background colour and tag text come from the referral type and the
                            // consultation type through the helpers below.
                            Text(
                                modifier = Modifier
                                    .background(
                                        color = getEventTypeColor(event),
                                        shape = RoundedCornerShape(MzCornerRadius.radius10Dp),
                                    )
                                    .padding(
                                        start = MzPaddings.padding8Dp,
                                        top = MzPaddings.padding1Dp,
                                        end = MzPaddings.padding8Dp,
                                        bottom = MzPaddings.padding1Dp
                                    ),
                                text = getEventTagName(context, event),
                                color = MzColors.white,
                                style = MzTypography.textS
                            )
                        }
                        // Ellipsized to a single line so that a long title cannot push the row
                        // taller.
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = MzPaddings.padding8Dp, end = MzPaddings.padding8Dp),
                            text = getEventTypeName(event),
                            style = MzTypography.headlineH6,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    // Label and value row: a doctor label and name for online events, or a clinic
                    // label and clinic with address for the rest.
                    Row(
                        modifier = Modifier.Companion.padding(top = MzPaddings.padding16Dp)
                    ) {
                        // Grey label for the value next to it.
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .padding(end = MzPaddings.padding8Dp),
                            text = getEventInfo(context, event),
                            color = MzColors.black60,
                            style = MzTypography.textS
                        )
                        // The value is cut to one line with an ellipsis.
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .padding(start = MzPaddings.padding8Dp),
                            text = getEventInfoData(event),
                            style = MzTypography.textM,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    // Second label and value row: the label depends on whether the event is
                    // online, and the value is the event date as given.
                    Row(
                        modifier = Modifier.Companion.padding(top = MzPaddings.padding10Dp)
                    ) {
                        // Label text is chosen by getEventData.
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .padding(end = MzPaddings.padding8Dp),
                            text = getEventData(context, event),
                            color = MzColors.black60,
                            style = MzTypography.textS
                        )
                        // The date string is shown unformatted.
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .padding(start = MzPaddings.padding8Dp),
                            text = event.date,
                            style = MzTypography.textM
                        )
                    }
                    // SpaceBetween keeps the left action at the start and the icon group at the
                    // end.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = MzPaddings.padding16Dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A guarantee the patient has used offers restore instead of chat.
                        if (event.additionalReferralData?.guaranteeUsedByPatient == true) {
                            MzSmallFilledButtonWithText(
                                text = context.getString(R.string.future_deleted_event_restore),
                                size = MzSizes.size32Dp,
                                backgroundColor = MzColors.black5,
                                textColor = MzColors.blue,
                                style = MzTypography.headlineH6,
                                cornerRadius = MzCornerRadius.radius10Dp,
                                loading = hasRestoreButtonLoading,
                                onClick = {
                                    event.additionalReferralData?.guaranteeLetterId?.let {
                                        // Restore goes through the view model by guarantee letter
                                        // id; when that id is absent the click does nothing.
                                        viewModel.restoreFutureEvent(
                                            it
                                        )
                                    }
                                }
                            )

                        } else {
                            // Online events get a chat button that passes the event converted to
                            // ConsultationEventData.
                            if (event.type?.isOnline() == true) {
                                MzSmallFilledButtonWithText(
                                    text = context.getString(R.string.future_events_go_to_chat),
                                    size = MzSizes.size32Dp,
                                    backgroundColor = MzColors.black5,
                                    textColor = MzColors.blue,
                                    style = MzTypography.headlineH6,
                                    cornerRadius = MzCornerRadius.radius10Dp,
                                    onClick = {
                                        openFutureEventChat.invoke(event.toConsultationEventData())
                                    }
                                )
                            } else {
                                // Takes the free width, so the icon group stays at the end even
                                // without a left button.
                                Spacer(modifier = Modifier.weight(1f))
                            }
                        }
                        // Groups the details button with the optional more button.
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Rounded grey backing behind the details icon.
                            Surface(
                                shape = RoundedCornerShape(MzCornerRadius.radius8Dp),
                                color = MzColors.black5
                            ) {
                                // Always present; opens the details screen for this event.
                                IconButton(
                                    modifier = Modifier.size(MzSizes.size32Dp),
                                    onClick = {
                                        openFutureEventDetails.invoke(event)
                                    }
                                ) {
                                    // Icon body shared with the pre-order card's details button.
                                    detailsIconContent()
                                }
                            }
                            // Each check needs an explicit false, so a null type, referral type or
                            // referral data hides the button. These rows are the ones bind wraps
                            // in the swipe container, apart from those with a null type or
                            // referral type, which still swipe but show no more button.
                            if (event.additionalReferralData?.guaranteeUsedByPatient == false
                                && event.type?.isOnline() == false
                                && event.referralType?.isEmergencyDoctor == false
                            ) {
                                // Gap between the details button and the more button.
                                Spacer(modifier = Modifier.width(MzSizes.size12Dp))
                                // Same grey rounded backing as the details button.
                                Surface(
                                    shape = RoundedCornerShape(MzCornerRadius.radius8Dp),
                                    color = MzColors.black5
                                ) {
                                    // A tap calls the lambda from bind, which toggles the stored
                                    // position and the effect key so the card opens or closes.
                                    IconButton(
                                        modifier = Modifier.size(MzSizes.size32Dp),
                                        onClick = {
                                            onMoreClicked.invoke()
                                        }
                                    ) {
                                        // Shows the material vertical three-dot icon.
                                        moreIconContent()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Same header and date layout as the event card. The clinic row becomes a pre-order number
         * row, and the action row shows a status chip and a details button with no restore, chat
         * or more action.
         */
        @Composable
        private fun FuturePreOrderEventCard(
            ui: FutureMedicalEventUi,
            onMoreClicked: () -> Unit
        ) {
            // Context for the text helpers shared with FutureEventCard.
            val context = binding.root.context
            // White in every state, matching the regular event card.
            Card(
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(MzCornerRadius.radius20Dp),
                colors = CardColors(
                    containerColor = MzColors.white,
                    contentColor = MzColors.white,
                    disabledContentColor = MzColors.white,
                    disabledContainerColor = MzColors.white
                )
            ) {
                // Same 16 dp inner padding as the event card.
                Column(
                    modifier = Modifier.padding(MzPaddings.padding16Dp)
                ) {
                    // Header with the same tag and title helpers as the event card.
                    Row {
                        // Tag takes the left half of the row.
                        Box(modifier = Modifier.weight(1f)) {
                            // Colour and text follow the same type rules as regular events.
                            Text(
                                modifier = Modifier
                                    .background(
                                        color = getEventTypeColor(ui),
                                        shape = RoundedCornerShape(MzCornerRadius.radius10Dp),
                                    )
                                    .padding(
                                        start = MzPaddings.padding8Dp,
                                        top = MzPaddings.padding1Dp,
                                        end = MzPaddings.padding8Dp,
                                        bottom = MzPaddings.padding1Dp
                                    ),
                                text = getEventTagName(context, ui),
                                color = MzColors.white,
                                style = MzTypography.textS
                            )
                        }
                        // Title ellipsized to one line.
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = MzPaddings.padding8Dp, end = MzPaddings.padding8Dp),
                            text = getEventTypeName(ui),
                            style = MzTypography.headlineH6,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    // Pre-order number row: a fixed label with the external id.
                    Row(
                        modifier = Modifier.padding(top = MzPaddings.padding16Dp)
                    ) {
                        // Label text comes from a resource.
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .padding(end = MzPaddings.padding8Dp),
                            text = stringResource(R.string.preorder_number_title),
                            color = MzColors.black60,
                            style = MzTypography.textS
                        )
                        // A missing pre-order external id leaves the value blank.
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .padding(start = MzPaddings.padding8Dp),
                            text = ui.preOrderInfo?.externalId ?: "",
                            style = MzTypography.textM
                        )
                    }
                    // Same label and value as the event card's first info row.
                    Row(
                        modifier = Modifier.padding(top = MzPaddings.padding10Dp)
                    ) {
                        // Label chosen by consultation type.
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .padding(end = MzPaddings.padding8Dp),
                            text = getEventInfo(context, ui),
                            color = MzColors.black60,
                            style = MzTypography.textS
                        )
                        // Value ellipsized to one line.
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .padding(start = MzPaddings.padding8Dp),
                            text = getEventInfoData(ui),
                            style = MzTypography.textM,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    // Date row, matching the event card.
                    Row(
                        modifier = Modifier.padding(top = MzPaddings.padding10Dp)
                    ) {
                        // Label chosen by consultation type.
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .padding(end = MzPaddings.padding8Dp),
                            text = getEventData(context, ui),
                            color = MzColors.black60,
                            style = MzTypography.textS
                        )
                        // Pre-order date shown as given.
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .padding(start = MzPaddings.padding8Dp),
                            text = ui.date,
                            style = MzTypography.textM
                        )
                    }
                    // Fixed 32 dp gap before the footer row.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(MzSizes.size32Dp)
                    )
                    // Footer row: status chip at the start, details button at the end.
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Light-yellow rounded chip holding the pre-order hint text.
                        Card(
                            shape = RoundedCornerShape(
                                MzCornerRadius.radius10Dp,
                            ),
                            colors = CardColors(
                                containerColor = MzColors.lightYellow,
                                contentColor = MzColors.lightYellow,
                                disabledContainerColor = MzColors.lightYellow,
                                disabledContentColor = MzColors.lightYellow
                            )
                        ) {
                            // Fixed hint from resources; the chip does not change with the event's
                            // data.
                            preOrderStatusContent()
                        }
                        // Pushes the details button to the row's end.
                        Spacer(modifier = Modifier.weight(1f))
                        // Grey rounded backing, as on the event card.
                        Surface(
                            shape = RoundedCornerShape(MzCornerRadius.radius8Dp),
                            color = MzColors.black5
                        ) {
                            // Opens the details screen for the pre-order event.
                            IconButton(
                                modifier = Modifier.size(MzSizes.size32Dp),
                                onClick = {
                                    openFutureEventDetails.invoke(ui)
                                }
                            ) {
                                // Same icon as the event card's details button.
                                preOrderDetailsIconContent()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by every holder and keyed by guarantee letter id. It outlives individual
     * compositions, which lets a swipe position return when a row scrolls back or is rebound. It
     * is a plain HashMap, so writes to it do not trigger recomposition by themselves.
     */
    val draggableValues = HashMap<String, AnchoredDraggableDragValue>()

    /**
     * attachToRoot is false because RecyclerView attaches item views itself; the parent is passed
     * only for layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFutureEventsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Each holder wraps the binding whose composeView bind fills.
        return ViewHolder(binding)
    }

    /**
     * All rendering is delegated to the holder's bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data)
    }

    /**
     * Only ONLINE picks the doctor label; every other type, including null, falls to the clinic
     * label.
     */
    private fun getEventInfo(context: Context, event: FutureMedicalEventUi): String {
        val text = when {
            event.type == ConsultationType.ONLINE ->
                context.getString(R.string.future_events_doctor_title)

            else ->
                context.getString(R.string.future_events_clinic_title)
        }
        return text
    }

    /**
     * Online events get the date label; every other type gets the period label.
     */
    private fun getEventData(context: Context, event: FutureMedicalEventUi): String {
        val text = when {
            event.type == ConsultationType.ONLINE ->
                context.getString(R.string.future_events_date_title)

            else ->
                context.getString(R.string.future_events_period_title)
        }
        return text
    }

    /**
     * Online events show the doctor's full name; others join the clinic name and address with a
     * comma, e.g. clinic "A" and address "B" give "A, B".
     */
    private fun getEventInfoData(event: FutureMedicalEventUi): String {
        val text = when {
            event.type == ConsultationType.ONLINE ->
                event.doctorFullName

            else ->
                "${event.additionalReferralData?.clinicName}, ${event.address}"
        }
        return text
    }

    /**
     * Offline personal visits and every online event show the doctor's rank; others show the
     * medical description, or an empty string when it is absent.
     */
    private fun getEventTypeName(event: FutureMedicalEventUi): String {
        val text = when {
            event.referralType == MedPackReferralType.PERSONAL_VISIT
                    && event.type == ConsultationType.OFFLINE -> {
                event.doctorRank
            }

            event.type == ConsultationType.ONLINE ->
                event.doctorRank

            else -> event.additionalReferralData?.medicalDescription ?: ""
        }
        return text
    }

    /**
     * Branch order decides the tag: an offline personal visit is checked first and any online
     * event next, so an online analysis shows the online title. Any case left over, null types
     * included, gets the emergency-doctor title.
     */
    private fun getEventTagName(context: Context, event: FutureMedicalEventUi): String {
        val text = when {
            event.referralType == MedPackReferralType.PERSONAL_VISIT
                    && event.type == ConsultationType.OFFLINE -> {
                context.getString(R.string.future_event_personal_visit_offline_title)
            }
            event.type == ConsultationType.ONLINE ->
                context.getString(R.string.future_event_personal_visit_online_title)

            event.referralType == MedPackReferralType.ANALYSIS ->
                context.getString(R.string.future_event_analysis_title)

            event.referralType == MedPackReferralType.RESEARCH ->
                context.getString(R.string.future_event_research_title)

            event.referralType == MedPackReferralType.STOMATOLOGY ->
                context.getString(R.string.future_event_stomatology_title)

            else -> context.getString(R.string.future_event_emergency_doctor_title)
        }
        return text
    }

    /**
     * Referral types win over consultation type here, unlike in the tag: an offline analysis is
     * greenBlue, not blue. Only events with no matching referral type fall through to the type
     * colours, and the deep blue fallback covers a null type.
     */
    private fun getEventTypeColor(event: FutureMedicalEventUi): Color {
        val color = when {
            event.referralType == MedPackReferralType.ANALYSIS -> MzColors.greenBlue
            event.referralType == MedPackReferralType.RESEARCH -> MzColors.brightGreen
            event.referralType == MedPackReferralType.STOMATOLOGY -> MzColors.darkPurple
            event.referralType == MedPackReferralType.EMERGENCY_DOCTOR -> MzColors.deepBlue
            event.type == ConsultationType.OFFLINE -> MzColors.blue
            event.type == ConsultationType.ONLINE -> MzColors.purple
            else -> MzColors.deepBlue
        }
        return color
    }

    /**
     * Holds the item diff rules used by the ListAdapter.
     */
    companion object {
        /**
         * Created once in the companion object and shared by every adapter instance.
         */
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<FutureMedicalEventUi>() {
            override fun areItemsTheSame(
                oldItem: FutureMedicalEventUi,
                newItem: FutureMedicalEventUi
            ): Boolean {
                // Identity is the guarantee letter id, so two items that both lack one count as
                // the same item.
                return oldItem.additionalReferralData?.guaranteeLetterId ==
                        newItem.additionalReferralData?.guaranteeLetterId
            }

            override fun areContentsTheSame(
                oldItem: FutureMedicalEventUi,
                newItem: FutureMedicalEventUi
            ): Boolean {
                // Uses equals on the whole item, so any field change rebinds the row.
                return oldItem == newItem
            }
        }
    }
}

/**
 * Blue info icon used by both cards' details buttons.
 */
@Composable
private fun detailsIconContent() {
    Icon(
        painter = painterResource(R.drawable.ic_referral_info),
        contentDescription = null,
        tint = MzColors.blue
    )
}

/**
 * Blue three-dot icon shown inside the more button.
 */
@Composable
private fun moreIconContent() {
    Icon(
        imageVector = Icons.Default.MoreVert,
        contentDescription = null,
        tint = MzColors.blue
    )
}

/**
 * Centred extra-small hint text with horizontal and vertical padding inside the status chip.
 */
@Composable
private fun preOrderStatusContent() {
    Text(
        modifier = Modifier.padding(
            horizontal = MzPaddings.padding12Dp,
            vertical = MzPaddings.padding8Dp
        ),
        textAlign = TextAlign.Center,
        text = stringResource(R.string.preorder_hint),
        style = MzTypography.textXS
    )
}

/**
 * Reuses the details icon for the pre-order card's button.
 */
@Composable
private fun preOrderDetailsIconContent() = detailsIconContent()
