package ru.briratec.superapp.ui.medcard.medcardscreen.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.widget.TextViewCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemMedcardPastAnalysisEventBinding
import ru.briratec.superapp.databinding.ItemMedcardPastDiagnosticEventBinding
import ru.briratec.superapp.databinding.ItemMedcardPastEventBinding
import ru.briratec.superapp.databinding.ItemMedcardPastEventDateBinding
import ru.briratec.superapp.databinding.ItemPastDoctorOnlineEventBinding
import ru.briratec.superapp.databinding.ItemRmsPastEventBinding
import ru.briratec.superapp.domain.appointment.model.AppointmentState
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.medcard.medcardscreen.model.PastMedicalEventUi
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.extensions.getColor
import ru.briratec.superapp.ui.utils.extensions.getDrawable
import ru.briratec.superapp.ui.utils.extensions.getString
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl

class PastEventsAdapter(
    private val onEventClick: (PastMedicalEventUi, Int) -> Unit
) : PagingDataAdapter<PastMedicalEventUi, RecyclerView.ViewHolder>(PastEventsItemDiffCallback()) {

    /**
     * All holders share this one Rect, so changing it would change the offsets of every row. It
     * gives 15dp on the left, right and bottom, and no top offset.
     */
    private val layoutOffsetRect = Rect(Dimensions.dpAsPx15, 0, Dimensions.dpAsPx15, Dimensions.dpAsPx15)

    /**
     * The view type is the layout id of the item's subtype. A null item, such as a paging
     * placeholder, maps to -1, and onCreateViewHolder rejects that with IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is PastMedicalEventUi.DateSeparatorItem -> R.layout.item_medcard_past_event_date
        is PastMedicalEventUi.DoctorOfflineEventItem -> R.layout.item_medcard_past_event
        is PastMedicalEventUi.AnalysisEventItem -> R.layout.item_medcard_past_analysis_event
        is PastMedicalEventUi.DiagnosticEventItem -> R.layout.item_medcard_past_diagnostic_event
        is PastMedicalEventUi.RmsEventItem -> R.layout.item_rms_past_event
        is PastMedicalEventUi.DoctorOnlineEventItem -> R.layout.item_past_doctor_online_event
        else -> -1
    }

    /**
     * Each layout id must produce the holder that onBindViewHolder expects for that subtype. An
     * unknown view type throws, with the adapter's class name as the message.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            R.layout.item_medcard_past_event_date -> DateEventViewHolder(
                ItemMedcardPastEventDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            R.layout.item_medcard_past_analysis_event -> AnalysisEventViewHolder(
                ItemMedcardPastAnalysisEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            R.layout.item_medcard_past_event -> DoctorOfflineEventViewHolder(
                ItemMedcardPastEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            R.layout.item_medcard_past_diagnostic_event -> DiagnosticEventViewHolder(
                ItemMedcardPastDiagnosticEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            R.layout.item_rms_past_event -> RmsPastEventViewHolder(
                ItemRmsPastEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            R.layout.item_past_doctor_online_event -> DoctorOnlineEventViewHolder(
                ItemPastDoctorOnlineEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw IllegalArgumentException(javaClass.simpleName)
        }
    }

    /**
     * The casts depend on getItemViewType and onCreateViewHolder pairing each layout id with the
     * matching holder. A null item or a subtype mismatch makes the cast throw. Holders of any
     * other class are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when(holder) {
            is DateEventViewHolder -> holder.bind(item as PastMedicalEventUi.DateSeparatorItem)
            is DoctorOfflineEventViewHolder -> holder.bind(item as PastMedicalEventUi.DoctorOfflineEventItem)
            is AnalysisEventViewHolder -> holder.bind(item as PastMedicalEventUi.AnalysisEventItem)
            is DiagnosticEventViewHolder -> holder.bind(item as PastMedicalEventUi.DiagnosticEventItem)
            is RmsPastEventViewHolder -> holder.bind(item as PastMedicalEventUi.RmsEventItem)
            is DoctorOnlineEventViewHolder -> holder.bind(item as PastMedicalEventUi.DoctorOnlineEventItem)
        }
    }

    /**
     * This mutates the loaded item in place. The instance stays the same, so notifyItemChanged is
     * what rebinds the row and redraws the viewed indicator. If getItem returns null, nothing is
     * flagged but the row is still rebound.
     */
    fun setViewedFlagByPosition(position: Int) {
        getItem(position)?.isViewed = true
        notifyItemChanged(position)
    }

    /**
     * Both branches set the compound drawables because views are recycled. Without the else
     * branch, a reused row would keep the dot from an earlier unviewed item.
     */
    private fun setIsViewedIndicator(textView: TextView, isViewed: Boolean) {
        if (!isViewed) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot, 0, 0, 0)
            TextViewCompat.setCompoundDrawableTintList(textView, textView.context.getColorStateList(R.color.deprecated_app_blue1))
            textView.compoundDrawablePadding = Dimensions.dpAsPx10
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    inner class AnalysisEventViewHolder(
        private val binding: ItemMedcardPastAnalysisEventBinding
    ) : RecyclerView.ViewHolder(binding.root), ItemOffsetDecorator.OffsetProvider {
        init {
            binding.root.apply {
                // The root's children are clipped to its outline.
                clipToOutline = true
                setOnClickListener {
                    // The item is looked up by position at click time instead of being captured in
                    // bind. The one listener set here therefore always reports the item currently
                    // shown in this row.
                    bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }?.also {
                        onEventClick.invoke(it, bindingAdapterPosition)
                    }
                }
            }
        }

        fun bind(item: PastMedicalEventUi.AnalysisEventItem) = with(binding) {
            titleTv.text = item.title
            visitDateTv.text = item.formattedDate
            visitTimeTv.text = item.time
            setIsViewedIndicator(titleTv, item.isViewed)
            // Visibility is set in both branches so a recycled row never keeps a stale place. The
            // metro is appended only when a place exists, for example place "A" and metro "B" give
            // "A, B".
            if(item.place != null) {
                placeTv.visibility = View.VISIBLE
                val metro = item.metro
                if (metro != null) {
                    placeTv.text = item.place + ", " + metro
                } else {
                    placeTv.text = item.place
                }
            } else {
                placeTv.visibility = View.GONE
            }
        }

        override fun getOffsets(): Rect = layoutOffsetRect
    }

    inner class DateEventViewHolder(
        private val binding: ItemMedcardPastEventDateBinding
    ) : RecyclerView.ViewHolder(binding.root), ItemOffsetDecorator.OffsetProvider {

        fun bind(item: PastMedicalEventUi.DateSeparatorItem) = with(binding) {
            dateTv.text = item.formattedDate
        }

        override fun getOffsets(): Rect = layoutOffsetRect
    }

    inner class DiagnosticEventViewHolder(
        private val binding: ItemMedcardPastDiagnosticEventBinding
    ) : RecyclerView.ViewHolder(binding.root), ItemOffsetDecorator.OffsetProvider {

        init {
            binding.root.apply {
                clipToOutline = true
                setOnClickListener {
                    bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }?.also {
                        onEventClick.invoke(it, bindingAdapterPosition)
                    }
                }
            }
        }

        fun bind(item: PastMedicalEventUi.DiagnosticEventItem) = with(binding) {
            titleTv.text = item.title
            visitDateTv.text = item.formattedDate
            visitTimeTv.text = item.time
            // When the protocol flag is null, the status view is hidden and its text and colour
            // are left as they were. The viewed dot goes on the status line here, not on the
            // title.
            statusTv.visibility = if (item.isProtocolReady == null) View.GONE else View.VISIBLE
            setIsViewedIndicator(statusTv, item.isViewed)
            item.isProtocolReady?.let { isReady ->
                if (isReady) {
                    statusTv.setText(R.string.med_card_conclusion_is_ready)
                    statusTv.setTextColor(R.color.deprecated_app_green1.getColor())
                } else {
                    statusTv.setText(R.string.med_card_conclusion_not_ready)
                    statusTv.setTextColor(R.color.deprecated_app_blue1.getColor())
                }
            }
        }

        override fun getOffsets(): Rect = layoutOffsetRect
    }

    inner class DoctorOfflineEventViewHolder(
        private val binding: ItemMedcardPastEventBinding
    ) : RecyclerView.ViewHolder(binding.root), ItemOffsetDecorator.OffsetProvider {

        init {
            binding.root.apply {
                clipToOutline = true
                setOnClickListener {
                    bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }?.also {
                        onEventClick.invoke(it, bindingAdapterPosition)
                    }
                }
            }
        }

        /**
         * This replaces the listener set in init on every bind. Rows in a negative state become
         * disabled with no listener. Other rows get a listener that captures this bound item, and
         * it reads the position only at click time. A null state counts as not negative here.
         */
        fun bind(item: PastMedicalEventUi.DoctorOfflineEventItem) = with(binding) {
            if (item.state?.isNegativeState() == true) {
                root.isEnabled = false
                root.setOnClickListener(null)
            } else {
                root.isEnabled = true
                root.setOnClickListener { onEventClick.invoke(item, bindingAdapterPosition) }
            }
            photoIv.loadImageFromUrl(
                imageUrl = item.photoUrl,
                placeholder = R.drawable.ic_doctor_placeholder,
                errorPlaceholder = R.drawable.ic_doctor_placeholder,
            )
            // This when is exhaustive over ConsultationType. Adding a new value will require
            // another branch here.
            titleTv.text = when (item.consultationType) {
                ConsultationType.ONLINE -> R.string.online_visit.getString()
                ConsultationType.OFFLINE -> R.string.offline_visit.getString()
            }
            setIsViewedIndicator(titleTv, item.isViewed)
            // The online icon is shown only for ONLINE consultations.
            onlineIv.visibility = if (item.consultationType != ConsultationType.ONLINE) View.GONE else View.VISIBLE
            doctorRankTv.visibility = if (item.doctorRank == null) View.GONE else View.VISIBLE
            doctorRankTv.text = item.doctorRank
            doctorNameTv.text = item.doctorName
            // The place is hidden for online visits even when present. The text is still assigned,
            // and it is null when there is no place.
            placeTv.visibility =
                if (item.consultationType == ConsultationType.ONLINE || item.place == null) View.GONE else View.VISIBLE
            placeTv.text = item.place?.let { place ->
                item.metro?.let { "$place, $it" } ?: place
            }
            // The status is shown when the protocol flag is known or the state is negative.
            // CANCELED and FAILED are checked before the protocol flag, so a cancelled visit with
            // a ready protocol still reads as cancelled. The final branch covers both false and
            // null protocol flags.
            statusTv.visibility =
                if (item.isProtocolReady == null && item.state?.isNegativeState() != true) View.GONE else View.VISIBLE
            if(item.state == AppointmentState.CANCELED) {
                statusTv.setText(R.string.med_card_conclusion_canceled)
                statusTv.setTextColor(R.color.deprecated_app_red1.getColor())
            } else if(item.state == AppointmentState.FAILED) {
                statusTv.setText(R.string.med_card_conclusion_failed)
                statusTv.setTextColor(R.color.deprecated_app_red1.getColor())
            } else if (item.isProtocolReady == true) {
                statusTv.setText(R.string.med_card_conclusion_is_ready)
                statusTv.setTextColor(R.color.deprecated_app_green1.getColor())
            } else {
                statusTv.setText(R.string.med_card_conclusion_not_ready)
                statusTv.setTextColor(R.color.deprecated_app_blue1.getColor())
            }

            visitTimeTv.text = item.time
            visitDateTv.text = item.formattedDate
        }

        override fun getOffsets(): Rect = layoutOffsetRect
    }

    inner class DoctorOnlineEventViewHolder(
        private val binding: ItemPastDoctorOnlineEventBinding
    ) : RecyclerView.ViewHolder(binding.root), ItemOffsetDecorator.OffsetProvider {
        /**
         * This holder sets no click listener on its root. Navigation happens only through the
         * arrow button, which the card shows conditionally.
         */
        init {
            binding.root.apply {
                clipToOutline = true
            }
        }

        fun bind(item: PastMedicalEventUi.DoctorOnlineEventItem) {
            binding.composeView.apply {
                // Each bind calls setContent again and replaces the previous composition. The
                // composition is disposed once the ComposeView leaves the window.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
                setContent {
                    PastOnlineEventCard(item)
                }
            }
        }

        @Composable
        fun PastOnlineEventCard(item: PastMedicalEventUi.DoctorOnlineEventItem) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(MzCornerRadius.radius20Dp),
                colors = CardColors(
                    MzColors.white,
                    MzColors.white,
                    MzColors.white,
                    MzColors.white
                )
            ) {
                Column(
                    modifier = Modifier
                        .padding(MzPaddings.padding16Dp)
                ) {
                    Row {
                        // The badge box and the rank text each take half the row width through
                        // equal weights. The rank stays on one line with an ellipsis, and a null
                        // rank shows as an empty string.
                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                            Text(
                                modifier = Modifier
                                    .background(
                                        color = MzColors.purple,
                                        shape = RoundedCornerShape(MzCornerRadius.radius10Dp)
                                    )
                                    .padding(
                                        horizontal = MzPaddings.padding8Dp,
                                        vertical = MzPaddings.padding1Dp
                                    ),
                                text = stringResource(id = R.string.future_event_personal_visit_online_title),
                                color = MzColors.white,
                                style = MzTypography.textS
                            )
                        }
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = MzPaddings.padding8Dp),
                            text = item.doctorRank ?: "",
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MzTypography.headlineH6
                        )
                    }
                    Row(
                        modifier = Modifier
                            .padding(top = MzPaddings.padding16Dp)
                    ) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .padding(end = MzPaddings.padding8Dp),
                            text = stringResource(id = R.string.future_events_doctor_title),
                            color = MzColors.black60,
                            style = MzTypography.textS
                        )
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .padding(start = MzPaddings.padding8Dp),
                            text = item.doctorName,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MzTypography.textM
                        )
                    }
                    Row(
                        modifier = Modifier
                            .padding(top = MzPaddings.padding8Dp)
                    ) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .padding(end = MzPaddings.padding8Dp),
                            text = stringResource(id = R.string.doctor_online_event_appointment),
                            color = MzColors.black60,
                            style = MzTypography.textS
                        )
                        // The date and the day of the week are shown on two separate lines.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .padding(start = MzPaddings.padding8Dp),
                            text = item.formattedDate + "\n" + item.formattedDayOfWeek,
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
                        // Cancelled and failed states take priority over the protocol flag. The
                        // else branch covers both a false and a null protocol flag.
                        when {
                            item.state == AppointmentState.CANCELED -> {
                                StateBanner(
                                    MzColors.lightYellow, MzColors.orange,
                                    stringResource(id = R.string.doctor_online_event_canceled),
                                    painterResource(id = R.drawable.ic_doctor_online_event_canceled)
                                )
                            }
                            item.state == AppointmentState.FAILED -> {
                                StateBanner(
                                    MzColors.lightYellow, MzColors.orange,
                                    stringResource(id = R.string.doctor_online_event_not_take_place),
                                    painterResource(id = R.drawable.ic_doctor_online_event_not_take_place)
                                )
                            }
                            item.isProtocolReady == true -> {
                                StateBanner(
                                    MzColors.green, MzColors.blue,
                                    stringResource(id = R.string.doctor_online_event_protocol_ready),
                                    painterResource(id = R.drawable.ic_doctor_online_event_protocol_ready)
                                )
                            }
                            else -> {
                                StateBanner(
                                    MzColors.lightBlue, MzColors.deepBlue,
                                    stringResource(id = R.string.doctor_online_event_protoco_appear_soon),
                                    painterResource(id = R.drawable.ic_doctor_online_event_protocol_appear_soon)
                                )
                            }
                        }
                        // The spacer pushes the arrow button to the end of the row, after the
                        // state banner.
                        Spacer(Modifier.weight(1f))
                        // The arrow button appears only when the state is non-null and not
                        // negative. A null state hides it, because null == false is false. This
                        // differs from the offline holder, which treats a null state as clickable.
                        if (item.state?.isNegativeState() == false) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Surface(
                                    shape = RoundedCornerShape(MzCornerRadius.radius8Dp),
                                    color = MzColors.black5
                                ) {
                                    IconButton(
                                        modifier = Modifier
                                            .size(MzSizes.size32Dp),
                                        onClick = remember(this@PastEventsAdapter, this@DoctorOnlineEventViewHolder) {{
                                            bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }?.also {
                                                onEventClick.invoke(it, bindingAdapterPosition)
                                            }
                                        }}
                                    ) {
                                        Icon(
                                            painter = painterResource(
                                                id = R.drawable.ic_arrow_head_right_2
                                            ),
                                            contentDescription = null,
                                            tint = Color.Unspecified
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
         * The icon is drawn untinted. The end padding of 24dp is wider than the 8dp start padding.
         */
        @Composable
        fun StateBanner(background: Color, textColor: Color, text: String, icon: Painter) {
            Row(
                modifier = Modifier
                    .background(
                        color = background,
                        shape = RoundedCornerShape(MzCornerRadius.radius10Dp)
                    )
                    .padding(
                        start = MzPaddings.padding8Dp,
                        top = MzPaddings.padding4Dp,
                        end = MzPaddings.padding24Dp,
                        bottom = MzPaddings.padding4Dp
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = icon,
                    contentDescription = null,
                    tint = Color.Unspecified
                )
                Spacer(Modifier.width(MzSizes.size4Dp))
                Text(
                    text = text,
                    color = textColor,
                    style = MzTypography.headlineH6
                )
            }
        }

        override fun getOffsets(): Rect = layoutOffsetRect
    }

    inner class RmsPastEventViewHolder(
        private val binding: ItemRmsPastEventBinding
    ) : RecyclerView.ViewHolder(binding.root), ItemOffsetDecorator.OffsetProvider {
        init {
            binding.root.apply {
                clipToOutline = true
                setOnClickListener {
                    bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }?.also {
                        onEventClick.invoke(it, bindingAdapterPosition)
                    }
                }
            }
        }

        /**
         * This holder binds the fields directly and shows no viewed indicator.
         */
        fun bind(item: PastMedicalEventUi.RmsEventItem) {
            binding.apply {

                doctorSpecialityTv.text = item.doctorRank
                clinicTv.text = item.place
                eventNameTv.text = item.title
                visitDateTv.text = item.formattedDate

                photoIv.setImageDrawable(
                    when(item.referralType) {
                        MedPackReferralType.PERSONAL_VISIT -> R.drawable.ic_calendar_schedule_stethoscope.getDrawable()
                        MedPackReferralType.ANALYSIS -> R.drawable.ic_lab_tube.getDrawable()
                        MedPackReferralType.RESEARCH -> R.drawable.ic_thermometer.getDrawable()
                        MedPackReferralType.STOMATOLOGY -> R.drawable.ic_teeth.getDrawable()
                        MedPackReferralType.EMERGENCY_DOCTOR -> R.drawable.ic_calendar_schedule_stethoscope.getDrawable()
                        MedPackReferralType.UNKNOWN -> R.drawable.ic_calendar_schedule_stethoscope.getDrawable()
                        else -> R.drawable.ic_calendar_schedule_stethoscope.getDrawable()
                    }
                )
            }
        }

        override fun getOffsets(): Rect = layoutOffsetRect
    }
}
