/*
 * Shows upcoming medical events as cards in a RecyclerView, choosing one of two layouts for each
 * event from its event type. Each card is bound by one of two holder classes, and tapping a card
 * passes that event to onEventClick. Both holder classes give the shared layoutOffsets to
 * ItemOffsetDecorator, and list updates are diffed with FutureEventsItemDiffCallback.
 */
package ru.briratec.superapp.ui.common.futureevents

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemFutureEventBinding
import ru.briratec.superapp.databinding.ItemRmsFutureEventBinding
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.medcard.model.MedicalEventType
import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.medcard.medcardscreen.model.FutureMedicalEventUi
import ru.briratec.superapp.ui.utils.extensions.getDrawable
import ru.briratec.superapp.ui.utils.extensions.getString
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl

/**
 * layoutOffsets is a single Rect handed to every holder, so all cards get the same offsets from
 * the decorator.
 */
class FutureEventsAdapter(
    private val layoutOffsets: Rect,
    private val onEventClick: (event: FutureMedicalEventUi) -> Unit,
) : ListAdapter<FutureMedicalEventUi, RecyclerView.ViewHolder>(FutureEventsItemDiffCallback()) {

    // The layout id doubles as the view type
    override fun getItemViewType(position: Int): Int {
        // For example, RMS_CONSULTATION and LABORATORY_TEST map to item_rms_future_event, and
        // every other event type falls to item_future_event.
        return when (getItem(position).eventType) {
            MedicalEventType.RMS_CONSULTATION,
            MedicalEventType.LABORATORY_TEST,
                -> R.layout.item_rms_future_event

            else -> R.layout.item_future_event
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType, so any id other than the RMS layout builds the
        // standard card.
        return when (viewType) {
            R.layout.item_rms_future_event -> RmsEventViewHolder(
                ItemRmsFutureEventBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> EventViewHolder(
                ItemFutureEventBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Each holder class matches the layout made in onCreateViewHolder, so only one branch runs for
     * a given holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RmsEventViewHolder) {
            holder.bind(getItem(position))
        } else if (holder is EventViewHolder) {
            holder.bind(getItem(position))
        }
    }

    inner class EventViewHolder(private val binding: ItemFutureEventBinding) :
        RecyclerView.ViewHolder(binding.root), ItemOffsetDecorator.OffsetProvider {
        init {
            // The listener is set once per holder rather than in bind, and it looks up the item at
            // click time because the holder is reused for other positions; NO_POSITION, which
            // occurs while an item is being removed, skips the click.
            binding.root.setOnClickListener {
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onEventClick(getItem(it)) }
            }
            // This makes the card's content clip to the outline of cardCl.
            binding.cardCl.clipToOutline = true
        }

        fun bind(item: FutureMedicalEventUi) {
            // Any consultation type other than ONLINE or OFFLINE leaves the title empty.
            binding.eventNameTv.text =
                when (item.type) {
                    ConsultationType.ONLINE -> R.string.online_visit.getString()
                    ConsultationType.OFFLINE -> R.string.offline_visit.getString()
                    else -> ""
                }
            binding.visitDateTv.text = item.date
            binding.visitTimeTv.text = item.time
            setConsultationViews(item)
        }


        /**
         * Visibility is set on every bind because the holder may be reused. visitTypeIv is set to
         * GONE for anything other than an online visit, so a reused card never keeps the online
         * marker.
         */
        private fun setConsultationViews(item: FutureMedicalEventUi) {
            binding.doctorNameTv.apply {
                visibility = View.VISIBLE
                text = item.doctorFullName
            }
            binding.doctorRankTv.apply {
                visibility = View.VISIBLE
                text = item.doctorRank
            }
            binding.visitTypeIv.visibility =
                when (item.type) {
                    ConsultationType.ONLINE -> View.VISIBLE
                    else -> View.GONE
                }
            // The doctor placeholder drawable is passed for both drawable arguments.
            binding.photoIv.loadImageFromUrl(
                item.photoUrl,
                R.drawable.ic_doctor_placeholder,
                R.drawable.ic_doctor_placeholder
            )
        }

        /**
         * This returns the shared Rect itself, so any change to it affects every card.
         */
        override fun getOffsets() = layoutOffsets
    }

    /**
     * This holder shows an icon chosen from the referral type instead of loading a photo, and it
     * shows only the date, not the time.
     */
    inner class RmsEventViewHolder(private val binding: ItemRmsFutureEventBinding) :
        RecyclerView.ViewHolder(binding.root), ItemOffsetDecorator.OffsetProvider {
        init {
            binding.root.setOnClickListener {
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onEventClick(getItem(it)) }
            }
            binding.cardCl.clipToOutline = true
        }

        fun bind(item: FutureMedicalEventUi) {
            binding.eventNameTv.text =
                when (item.type) {
                    ConsultationType.ONLINE -> R.string.online_visit.getString()
                    ConsultationType.OFFLINE -> R.string.offline_visit.getString()
                    else -> ""
                }
            // For example, ANALYSIS shows the lab tube icon, while a null value or any type other
            // than the three listed shows the calendar-stethoscope icon.
            binding.photoIv.setImageDrawable(
                when (item.referralType) {
                    MedPackReferralType.ANALYSIS -> R.drawable.ic_lab_tube.getDrawable()
                    MedPackReferralType.RESEARCH -> R.drawable.ic_thermometer.getDrawable()
                    MedPackReferralType.STOMATOLOGY -> R.drawable.ic_teeth.getDrawable()
                    else -> R.drawable.ic_calendar_schedule_stethoscope.getDrawable()
                }
            )
            binding.visitDateTv.text = item.date
            // The doctor's rank is shown in the speciality field.
            binding.doctorSpecialityTv.text = item.doctorRank
            binding.clinicTv.text = item.place
        }

        override fun getOffsets() = layoutOffsets
    }
}
