/*
 * Lists discounts as rows with image, title, amount and an optional expiry date, and diffs them by
 * id. Click listeners are set once per holder and look up the item at tap time, so a recycled row
 * reports the discount it currently shows.
 */
package ru.briratec.superapp.ui.psplight.dashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.time.format.DateTimeFormatter
import ru.briratec.superapp.databinding.ItemLightPspSingleDiscountAdapterBinding
import ru.briratec.superapp.domain.discount.model.CommonDiscountsData
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl

/**
 * Одна скидка в списке скидок дашборда: image, name, amount and the expiry date when known. The
 * row and its button report the same discount.
 */
class LightPspDiscountAdapter(
    private val onDiscountClick: (CommonDiscountsData) -> Unit
) : ListAdapter<CommonDiscountsData, LightPspDiscountAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLightPspSingleDiscountAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(
        private val binding: ItemLightPspSingleDiscountAdapterBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Both the row and its button read the holder's current position. NO_POSITION, which
         * RecyclerView returns while a row is being removed or the adapter is updating, makes the
         * tap do nothing.
         */
        init {
            binding.root.setOnClickListener {
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onDiscountClick(getItem(it)) }
            }
            binding.discountBt.setOnClickListener {
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onDiscountClick(getItem(it)) }
            }
        }

        fun bind(discount: CommonDiscountsData) = with(binding) {
            discountImage.loadImageFromUrl(discount.imageUrl)
            discountNameTv.text = discount.title
            discountSumTv.text = discount.count
            // When expiredAt is null, the date view is hidden and its text set to null. Otherwise
            // it shows "до" plus day, month and four-digit year separated by dots.
            discountDateTv.isVisible = discount.expiredAt != null
            discountDateTv.text = discount.expiredAt?.let { "до ${it.format(DATE_FORMATTER)}" }
        }
    }

    companion object {
        /**
         * Built once and shared by every row.
         */
        private val DATE_FORMATTER = DateTimeFormatter.ofPattern("dd.MM.yyyy")

        private val diffCallback = object : DiffUtil.ItemCallback<CommonDiscountsData>() {
            // Identity is by id and content by full equality, so a changed title or amount rebinds
            // the same row in place.
            override fun areItemsTheSame(oldItem: CommonDiscountsData, newItem: CommonDiscountsData) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: CommonDiscountsData, newItem: CommonDiscountsData) =
                oldItem == newItem
        }
    }
}
