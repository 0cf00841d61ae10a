/*
 * Shows a list of DoctorInfo items as cards, with DiffUtil matching rows by id and rebinding them
 * when the items are unequal. Each ViewHolder fills its card from the doctor's nearest schedule
 * item: the clinic, the price, the discount and a date label that is styled differently for today.
 * Taps reach OnItemClickListener with the item at the holder's current position. Every holder
 * reports the same offsets Rect to ItemOffsetDecorator.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.ui

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemDoctorListAdapterBinding
import ru.briratec.superapp.domain.med.doctor.model.DoctorInfo
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.getExperienceAsString
import ru.briratec.superapp.ui.utils.extensions.getString
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui.utils.helpers.PriceHelper

/**
 * When shouldShowClinicName is false, the workplace line is hidden in every row. All holders hand
 * out the same offsets Rect.
 */
class DoctorsListAdapter(
    private val offsets: Rect,
    private val shouldShowClinicName: Boolean = true,
    private val onItemClickListener: OnItemClickListener
) : ListAdapter<DoctorInfo, DoctorsListAdapter.ViewHolder>(DIFF_CALLBACK) {

    fun interface OnItemClickListener {
        fun onDoctorItemClick(item: DoctorInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemDoctorListAdapterBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .also {
                // Clips the card's content to the root's outline, so children follow the shape of
                // its background.
                it.root.clipToOutline = true
            }
            .let {
                ViewHolder(it)
            }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position).let(holder::bind)
    }

    inner class ViewHolder(
        private val binding: ItemDoctorListAdapterBinding
    ) : RecyclerView.ViewHolder(binding.root), ItemOffsetDecorator.OffsetProvider {

        /**
         * Created once per holder and resolved at click time, so a recycled holder reports the
         * item it shows now, not the item it was first bound to.
         */
        private val onClickListener = View.OnClickListener {
            val position = bindingAdapterPosition
            // NO_POSITION is returned while the holder is being removed or before a pending update
            // is laid out, and getItem would throw on it.
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener.onDoctorItemClick(getItem(position))
            }
        }

        private val resources = binding.root.resources

        init {
            itemView.setOnClickListener(onClickListener)
        }

        fun bind(item: DoctorInfo) = with(binding) {
            // A null nearestScheduleItem hides this group and leaves the clinic, price and date
            // fields on their fallbacks below.
            nearestItemGroup.isVisible = item.nearestScheduleItem != null

            practiceYearsTv.text = item.experience.getExperienceAsString(resources)

            nameTv.text = item.name

            val fullPositionWithDegree = item.fullPositionWithDegree
            positionTv.text = fullPositionWithDegree
            // Text that is blank, such as only spaces, hides the position line instead of leaving
            // an empty gap.
            positionTv.isVisible = fullPositionWithDegree.isNotBlank()

            if (shouldShowClinicName) {
                workplaceTv.isVisible = true
                // With no schedule item or clinic, the text is set to null, so the visible view
                // stays empty.
                workplaceTv.text = item.nearestScheduleItem?.clinic?.name
            } else {
                workplaceTv.isVisible = false
            }

            priceTv.text = PriceHelper.getPriceWithRoubleSign(
                context = itemView.context,
                price = item.nearestScheduleItem?.cost?.amount ?: 0.0
            )

            // The old price and its strike line share one condition, so they always appear or hide
            // together.
            priceWithoutDiscountTv.isVisible =
                item.nearestScheduleItem?.cost?.amountWithoutDiscount != null
            strikethrough.isVisible =
                item.nearestScheduleItem?.cost?.amountWithoutDiscount != null
            // The text is set only when the amount exists; otherwise the view is already hidden,
            // so stale text from a recycled row is not seen.
            item.nearestScheduleItem?.cost?.amountWithoutDiscount?.toDouble()?.let {
                priceWithoutDiscountTv.text = PriceHelper.getPriceWithRoubleSign(
                    context = itemView.context,
                    price = it
                )
            }
            setupNearestDateTv(item)

            // The same placeholder is passed for both drawable arguments. With null or empty
            // images, the url argument is null.
            imageIv.loadImageFromUrl(
                item.images
                    ?.firstOrNull()
                    ?.url,
                R.drawable.ic_doctor_placeholder,
                R.drawable.ic_doctor_placeholder
            )
        }

        private fun setupNearestDateTv(doctorInfo: DoctorInfo) = with(binding) {
            // Worked case: a slot later today gets the today string filled with its time in
            // local_HHmm form, the orange colour and the medium font. A slot on another day gets
            // the nearest string with its local_ddMMMM date, the other colour and the regular
            // font.
            val isToday = doctorInfo.nearestScheduleItem?.time?.from?.isTodayLocal() == true
            // No schedule item or start time gives an empty string and a false isToday, so the row
            // takes the non-today colour and font.
            nearestDateTv.text = doctorInfo.nearestScheduleItem?.time?.from?.let {
                if (it.isTodayLocal()) R.string.doctor_card_appointment_date_today.getString(
                    it.format(UtcDate.DateFormat.local_HHmm)
                )
                else
                    R.string.doctor_card_appointment_date_nearest.getString(
                        it.format(UtcDate.DateFormat.local_ddMMMM)
                    )
            } ?: ""
            this.nearestDateTv.setTextColor(
                itemView.context.getColor(
                    if (isToday) R.color.deprecated_app_base_orange
                    else R.color.deprecated_app_black_30
                )
            )

            this.nearestDateTv.typeface = ResourcesCompat.getFont(
                itemView.context,
                if (isToday) R.font.effra_medium
                else R.font.effra_regular
            )
        }

        /**
         * Every holder returns the adapter's single Rect, so changing that Rect shifts all rows.
         */
        override fun getOffsets(): Rect = this@DoctorsListAdapter.offsets
    }

    companion object {
        /**
         * Rows are matched by id, and a row is rebound only when equals reports the old and new
         * DoctorInfo as different.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DoctorInfo>() {

            override fun areItemsTheSame(oldItem: DoctorInfo, newItem: DoctorInfo): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: DoctorInfo, newItem: DoctorInfo): Boolean =
                oldItem == newItem
        }
    }
}
