/*
 * Shows a list of medical referrals in a RecyclerView, where each row is a ComposeView whose
 * content is rebuilt on every bind. Referrals hidden by the patient get a static card with a
 * restore button. All other referrals get a card that can be swiped left, or toggled with a trash
 * icon, to reveal a delete button behind it. The open or closed position of each swipeable card is
 * kept in an adapter-wide map keyed by referral id, so a recycled or rebound row comes back where
 * the user left it. The view model receives delete, restore and analytics calls and publishes the
 * sets of ids whose delete or restore is in progress, which the rows collect to show spinners.
 * Navigation goes out through the constructor lambdas.
 */
package ru.briratec.superapp.ui.referrals.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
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
import androidx.compose.runtime.snapshotFlow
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
import kotlinx.coroutines.flow.collectLatest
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
import ru.briratec.superapp.ui.common.model.AnchoredDraggableDragValue.Closed
import ru.briratec.superapp.ui.common.model.AnchoredDraggableDragValue.Open
import ru.briratec.superapp.ui.medpacs.model.MedPackReferral
import ru.briratec.superapp.ui.referrals.ReferralsViewModel
import ru.briratec.superapp.ui.utils.findSerialNameValue
import ru.briratec.superapp.ui.utils.snakeToLowerCamelCase

/**
 * The constructor lambdas carry the navigation. openMedicalConciergeChat gets a policy number,
 * openChooseClinicProcess gets the policy number, referral id and a referral category string, and
 * openDetailsScreen gets the policy number and referral id. Items are diffed by DIFF_CALLBACK.
 */
class ReferralsAdapter(
    private val viewModel: ReferralsViewModel,
    private val openMedicalConciergeChat: (String) -> Unit,
    private val openChooseClinicProcess: (
        policyNumber: String,
        referralId: String,
        referralType: String
    ) -> Unit,
    private val openDetailsScreen: (policyNumber: String, referralId: String) -> Unit
) : ListAdapter<MedPackReferral, ReferralsAdapter.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Maps each referral id to its last known swipe position. It is written by bind through
     * putIfAbsent, by the trash icon toggle and by the snapshotFlow collector. Entries are only
     * added or overwritten here, so a position outlives the row that produced it. It is a plain
     * HashMap and not snapshot state, so writing it never triggers a recomposition by itself. Its
     * new values are only seen when something else recomposes the row.
     */
    private val draggableValues = HashMap<String, AnchoredDraggableDragValue>()

    /**
     * Wraps one inflated item layout. All of its UI is drawn by Compose inside
     * binding.composeView.
     */
    inner class ViewHolder(private val binding: ItemReferralsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Replaces the compose content for this row with the UI for the given referral. The same
        // holder can be bound to different referrals as RecyclerView recycles it.
        fun bind(referral: MedPackReferral) = with(binding) {
            // With this strategy the composition is disposed when the view tree's lifecycle owner
            // is destroyed, not when the row is detached from the window.
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Each call installs a new content lambda, so the row shows the referral passed to the
            // latest bind.
            composeView.setContent {
                // Hidden referrals get no swipe container and no trash icon, so their toggle
                // callback is an empty lambda.
                if (referral.hiddenByPatient) {
                    ReferralCard(referral) {}
                } else {
                    // This must run before AnchoredDraggableCard is composed. That function reads
                    // the entry with getValue, which throws if the key is missing. putIfAbsent
                    // keeps any position already saved for this id and only seeds Closed for a
                    // referral seen for the first time.
                    draggableValues.putIfAbsent(referral.id, AnchoredDraggableDragValue.Closed)
                    // Writing this state is what recomposes the row. Its value flips on every tap
                    // and is passed down as deleteButtonClickedState, a LaunchedEffect key of
                    // AnchoredDraggableCard, so the card animates to the map entry on every tap.
                    val rememberDragState =
                        remember { mutableStateOf(AnchoredDraggableDragValue.Closed) }
                    // Tapping the revealed delete button only asks the view model to delete. The
                    // spinner then appears once the id shows up in deleteButtonLoadingIdsFlow.
                    AnchoredDraggableCard(
                        referralId = referral.id,
                        deleteButtonClickedState = rememberDragState.value,
                        onDeleteButtonClick = {
                            viewModel.deleteReferral(referral.id)
                        }
                    ) {
                        // The trash icon toggles the saved position using the map entry. The map
                        // is written first, and the state is written second so the recomposition
                        // it causes sees the new entry.
                        ReferralCard(
                            referral = referral,
                            onDetailsButtonClick = {
                                draggableValues[referral.id] =
                                    if (draggableValues[referral.id] == Closed) {
                                        // Example: a closed card whose trash icon is tapped has
                                        // its entry set to Open. The following state write
                                        // recomposes the row, and the LaunchedEffect animates the
                                        // card to -buttonWidthPx.
                                        Open
                                    } else {
                                        // Any value other than Closed, meaning Open, becomes
                                        // Closed, so a second tap slides the card back to 0.
                                        Closed
                                    }
                                rememberDragState.value =
                                    if (rememberDragState.value == Closed) Open else Closed
                            }
                        )
                    }
                }
            }
        }

        // Stacks a delete button behind the given content inside an end-aligned Box and lets the
        // content slide horizontally between two anchors. The swipe position is read from
        // draggableValues when the state is created. Two effects keep the position and the map in
        // step: one animates the card to the saved position when the tap state or saved value
        // changes, and the other copies every settled position back into the map. width is both
        // the drag distance to the Open anchor and the basis for the delete button's width.
        @Composable
        fun AnchoredDraggableCard(
            modifier: Modifier = Modifier,
            width: Dp = MzSizes.size85Dp,
            referralId: String,
            deleteButtonClickedState: AnchoredDraggableDragValue,
            onDeleteButtonClick: () -> Unit,
            content: @Composable () -> Unit,
        ) {
            // получаем pixelDensity для дальнейших вычислений
            val density = LocalDensity.current
            // переводим ширину якорных кнопок в пиксели
            val buttonWidthPx = with(density) { width.toPx() }
            // переменная для получения высоты контента для кнопки удаления на весь карточку
            var contentHeightPx by remember { mutableStateOf(0) }
            // переменная для корутин
            val coroutineScope = rememberCoroutineScope()
            // создаем якоря
            val draggableAnchors = remember(referralId) {
                // The anchors are remembered per referral id only, so a later change in width or
                // density does not move them. Example: with a width of 85 dp at density 2.0,
                // buttonWidthPx is 170, so Open sits at -170f and the card shifts 170 px left to
                // uncover the button.
                DraggableAnchors {
                    Closed at 0f // якорь кнопок в закрытой позиции (0 = изначальная точка)
                    Open at -buttonWidthPx // якорь кнопок в открытой позиции
                }
            }
            // переменная для проверки позиции кнопок
            val draggableState = remember(referralId) {
                // The state is keyed by referralId, so binding the composition to another referral
                // creates a fresh state. It starts directly at the saved position without an
                // animation, which is why a rebound row that was open shows up already open.
                AnchoredDraggableState(
                    initialValue = draggableValues.getValue(referralId),
                    anchors = draggableAnchors
                )
            }
            // получаем из вью модели айдишки событий которые находятся в статусе отправки на удаление
            val deleteButtonLoadingIds = remember { viewModel.deleteButtonLoadingIdsFlow }.collectAsState(emptySet())
            // получаем состояние загрузки удаления для текущего id события
            val isDeleteButtonLoadingState = deleteButtonLoadingIds.value.contains(referralId)
            // This reruns when a recomposition finds a different saved value or a new tap state.
            // On first composition the target equals the initial value, so nothing moves.
            LaunchedEffect(deleteButtonClickedState, draggableValues.getValue(referralId)) {
                // двигаем карточку к сохранённой позиции
                draggableState.animateTo(draggableValues.getValue(referralId))
            }

            // This is keyed on the state object, so it runs once per referral id and restarts only
            // when draggableState is replaced. snapshotFlow emits when currentValue changes, which
            // happens after a swipe or an animation settles. This keeps the map in line with drags
            // the user made by hand and not only with trash icon taps.
            LaunchedEffect(draggableState) {
                // запоминаем позицию, в которую пользователь перетащил карточку
                snapshotFlow { draggableState.currentValue }
                    .collectLatest { newValue ->

                        draggableValues[referralId] = newValue
                    }
            }

            // CenterEnd pins the delete column to the right edge, where it stays hidden under the
            // full-width card until the card is offset to the left.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.CenterEnd
            ) {
                // кнопка удаления события
                val contentHeightDp = with(density) { contentHeightPx.toDp() }
                // The column is 4 dp narrower than the drag distance, so the open card stops with
                // a small gap before the button. For example, 85 dp gives an 81 dp button. Its
                // height stays unset while contentHeightPx is still 0, because the card has not
                // been measured yet. After onGloballyPositioned reports the card's height, the
                // button takes that height in dp so it covers the whole card.
                Column(
                    modifier = Modifier
                        .width(width - MzSizes.size4Dp)
                        .then(
                            if (contentHeightPx > 0) {
                                Modifier.height(contentHeightDp)
                            } else {
                                Modifier
                            }
                        )
                        .background(MzColors.orange, RoundedCornerShape(MzCornerRadius.radius20Dp))
                        .clickable(onClick = remember(onDeleteButtonClick) { { onDeleteButtonClick() } }),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon and label are shown while the id is absent from the loading set.
                    // Once the view model adds the id, the same column shows a spinner instead.
                    if (!isDeleteButtonLoadingState) {
                        Icon(
                            painter = painterResource(ru.briratec.superapp.R.drawable.ic_delete_event),
                            contentDescription = null,
                            tint = MzColors.white
                        )
                        Spacer(modifier = Modifier.height(MzSizes.size4Dp))
                        Text(
                            text = stringResource(ru.briratec.superapp.R.string.future_events_delete_event),
                            color = Color.White,
                            style = MzTypography.headlineH6
                        )
                    } else {
                        // Blue spinner on the orange background, shown while the delete request
                        // for this referral is in progress.
                        CircularProgressIndicator(
                            modifier = Modifier.Companion.size(MzSizes.size30Dp),
                            color = MzColors.blue,
                            strokeWidth = MzSizes.size2Dp
                        )
                    }
                }
                // сам контент события
                Card(
                    modifier = Modifier
                        .offset { IntOffset(draggableState.requireOffset().roundToInt(), 0) }
                        .anchoredDraggable(draggableState, orientation = Orientation.Horizontal)
                        .onGloballyPositioned { coordinates ->
                            contentHeightPx = coordinates.size.height
                        },
                    shape = RoundedCornerShape(MzCornerRadius.radius20Dp)
                ) {
                    // The card offsets itself by draggableState.requireOffset(), which is rounded
                    // to whole pixels, and reports its height into contentHeightPx so the button
                    // behind it can match it.
                    Box {
                        content()
                    }
                }
            }
        }

        // Draws the referral body: a colored type tag, a row with the type name and medical
        // description, a row with the expiration date, and an action row. In the action row the
        // main button is restore for hidden referrals. For the rest it opens either the concierge
        // chat or the clinic choice, next to a details arrow and, for visible referrals only, a
        // trash icon that calls onDetailsButtonClick.
        @Composable
        private fun ReferralCard(referral: MedPackReferral, onDetailsButtonClick: () -> Unit) {
            // The restore loading ids are collected from the view model, starting from an empty
            // set until the flow emits. The restore button shows its loading state while this
            // referral's id is in that set.
            val restoreButtonLoadingIds = remember { viewModel.restoreButtonLoadingIdsFlow }.collectAsState(emptySet())
            val isLoadingRestoreState = restoreButtonLoadingIds.value.contains(referral.id)
            // Context from the item view, used to resolve button labels with getString inside the
            // composition.
            val context = itemView.context
            Card(
                shape = RoundedCornerShape(MzCornerRadius.radius16Dp),
                colors = CardColors(
                    containerColor = MzColors.white,
                    contentColor = MzColors.white,
                    disabledContainerColor = MzColors.white,
                    disabledContentColor = MzColors.white
                )
            ) {
                Column(modifier = Modifier.padding(MzPaddings.padding16Dp)) {
                    // The tag's background color and text both come from extension functions on
                    // the referral type, so each type gets its own color and label.
                    Box(
                        modifier = Modifier.background(
                            color = referral.referralType.getReferralTypeColor(),
                            shape = RoundedCornerShape(MzCornerRadius.radius10Dp)
                        ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            modifier = Modifier.padding(
                                start = MzPaddings.padding8Dp,
                                end = MzPaddings.padding8Dp
                            ),
                            text = referral.referralType.getReferralTagName(itemView.context),
                            color = MzColors.white,
                            style = MzTypography.textS)
                    }
                    Row(
                        modifier = Modifier.padding(top = MzPaddings.padding16Dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment =  Alignment.Top
                    ) {
                        Text(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            text = referral.referralType.getReferralTypeName(itemView.context),
                            style = MzTypography.textS
                        )
                        // A null description is shown as an empty string. Both texts in this row
                        // take weight 1f, so each gets half the width, and the description is cut
                        // to one ellipsized line aligned to the end.
                        Text(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            text = referral.medicalDescription ?: "",
                            textAlign = TextAlign.End,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MzTypography.headlineH6
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = MzPaddings.padding12Dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment =  Alignment.Top
                    ) {
                        Text(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            text = stringResource(R.string.guarantee_letter_date_info_short),
                            style = MzTypography.textS
                        )
                        // The date prefix string and a space come before expirationDate, which is
                        // formatted with FORMATTER in the device's default locale. The month is
                        // written as its full name in that locale's language.
                        Text(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            text = stringResource(R.string.guarantee_letter_date_prefix) + " " +
                                    referral.expirationDate.format(
                                        DateTimeFormatter.ofPattern(
                                            FORMATTER,
                                            Locale.getDefault()
                                        )
                                    ),
                            textAlign = TextAlign.End,
                            style = MzTypography.textM
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = MzPaddings.padding16Dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A hidden referral only offers restore. The button's loading flag follows
                        // restoreButtonLoadingIdsFlow for this id.
                        if (referral.hiddenByPatient) {
                            MzSmallFilledButtonWithText(
                                Modifier,
                                text = context.getString(R.string.future_deleted_event_restore),
                                MzSizes.size32Dp,
                                MzColors.black5,
                                MzColors.blue,
                                MzTypography.headlineH6,
                                MzCornerRadius.radius10Dp,
                                true,
                                loading = isLoadingRestoreState,
                                onClick = {
                                    viewModel.restoreReferral(referral.id)
                                }
                            )
                        } else {
                            // The label depends on isStomatology. Stomatology referrals lead to
                            // the medical concierge chat, and every other type leads to choosing a
                            // clinic.
                            MzSmallFilledButtonWithText(
                                Modifier,
                                text = referral.referralType.let {
                                    if (it.isStomatology) context.getString(R.string.referrals_to_chat_with_medconcierge)
                                    else context.getString(R.string.choose_clinic_btn_title)
                                },
                                MzSizes.size32Dp,
                                MzColors.black5,
                                MzColors.blue,
                                MzTypography.headlineH6,
                                MzCornerRadius.radius10Dp,
                                true,
                                onClick = {
                                    referral.referralType.let {
                                        // Non-stomatology types log an analytics event and then
                                        // start the clinic choice, both using a category string
                                        // derived from the enum below.
                                        if (!it.isStomatology) {
                                            // значение @SerialName типа направления, иначе имя константы в lowerCamelCase
                                            val category = MedPackReferralType::class.java.declaredFields
                                                .filter { field -> field.isEnumConstant }
                                                .map { field ->
                                                    findSerialNameValue(field.declaredAnnotations) to field.name
                                                }
                                                .mapNotNull { (maybeSerialName, fieldName) ->
                                                    maybeSerialName?.let { it to fieldName }
                                                }
                                                .firstOrNull { (_, fieldName) -> fieldName == it.name }
                                                ?.first ?: it.name.snakeToLowerCamelCase()
                                            // Analytics receive the derived category and the
                                            // referral's analyticsSpecialization before navigation
                                            // starts.
                                            viewModel.analyticsEventReferralsClicked(
                                                category,
                                                referral.analyticsSpecialization
                                            )
                                            // The clinic choice receives the policy number, the
                                            // referral id and the category string.
                                            openChooseClinicProcess.invoke(
                                                referral.policyNumber,
                                                referral.id,
                                                it.let {
                                                    // This repeats the derivation of category above:
                                                    // enum constants that carry a SerialName value are
                                                    // matched by field name to the referral type. If
                                                    // none matches, the constant's name goes through
                                                    // snakeToLowerCamelCase. Navigation therefore gets
                                                    // the same string that was sent to analytics.
                                                    val category =
                                                        MedPackReferralType::class.java.declaredFields
                                                            .filter { field -> field.isEnumConstant }
                                                            .map { field ->
                                                                findSerialNameValue(field.declaredAnnotations) to field.name
                                                            }
                                                            .mapNotNull { (maybeSerialName, fieldName) ->
                                                                maybeSerialName?.let { it to fieldName }
                                                            }
                                                            .firstOrNull { (_, fieldName) -> fieldName == it.name }
                                                            ?.first ?: it.name.snakeToLowerCamelCase()
                                                    category
                                                })
                                        } else {
                                            // Stomatology referrals skip the clinic choice and
                                            // analytics and open the concierge chat with only the
                                            // policy number.
                                            openMedicalConciergeChat.invoke(referral.policyNumber)
                                        }
                                    }
                                }
                            )
                        }
                        // Holds the details arrow, plus the trash icon when the referral is
                        // visible.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Surface(
                                shape = RoundedCornerShape(MzCornerRadius.radius8Dp),
                                color = MzColors.black5
                            ) {
                                // The arrow opens the details screen for every referral, hidden or
                                // not.
                                IconButton(
                                    onClick = {
                                        openDetailsScreen.invoke(
                                            referral.policyNumber,
                                            referral.id
                                        )
                                    },
                                    modifier = Modifier.size(MzSizes.size32Dp),
                                    content = {
                                        Icon(
                                            painter = painterResource(R.drawable.ic_arrow),
                                            contentDescription = null,
                                            tint = MzColors.blue
                                        )
                                    }
                                )
                            }
                            // The trash icon is only added when the referral is wrapped in
                            // AnchoredDraggableCard. Its callback flips the saved position in
                            // draggableValues and the tap state in bind, which slides the card
                            // open or closed.
                            if (!referral.hiddenByPatient) {
                                Spacer(modifier = Modifier.width(MzSizes.size12Dp))
                                Surface(
                                    shape = RoundedCornerShape(MzCornerRadius.radius8Dp),
                                    color = MzColors.black5
                                ) {
                                    // The click lambda is remembered with onDetailsButtonClick as
                                    // its key, so it is only rebuilt when a different callback is
                                    // passed in.
                                    IconButton(
                                        onClick = remember(onDetailsButtonClick) {
                                            { onDetailsButtonClick() }
                                        },
                                        modifier = Modifier.size(MzSizes.size32Dp),
                                        content = {
                                            Icon(
                                                painter = painterResource(R.drawable.ic_trash),
                                                contentDescription = null,
                                                tint = MzColors.orange
                                            )
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The layout is inflated with attachToParent set to false because RecyclerView attaches the
     * returned holder's view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemReferralsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Binding always rebuilds the whole compose content for the item at this position. Swipe
     * positions survive this rebuild through draggableValues.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    companion object {
        /**
         * Day of month as two digits, full month name and four-digit year, separated by spaces.
         */
        private const val FORMATTER = "dd MMMM yyyy"
        /**
         * DiffUtil uses these checks to decide which rows to move, insert or rebind when a new
         * list is submitted.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MedPackReferral>() {
            override fun areItemsTheSame(
                oldItem: MedPackReferral,
                newItem: MedPackReferral
            ): Boolean {
                // Two referrals count as the same row when their ids match, which also matches how
                // draggableValues is keyed.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: MedPackReferral,
                newItem: MedPackReferral
            ): Boolean {
                // Rows whose items are equal by equals are not rebound, so their compose content
                // is left as it is.
                return oldItem == newItem
            }
        }
    }
}
