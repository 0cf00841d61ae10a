/*
 * Shows checkup cards in a RecyclerView. The ListAdapter diffs submitted CheckupShortInfo lists
 * with diffCallback, onCreateViewHolder inflates a card binding, and onBindViewHolder hands the
 * item at each position to ViewHolder.bind. bind sets the title, first image and current price. It
 * shows a struck-through old price with a percent icon only when the offer is discounted. Taps
 * call onCheckupClick with the item read from the list at click time.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.checkups.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.databinding.ItemDashboardCheckupBinding
import ru.briratec.superapp.domain.dashboard.model.CheckupShortInfo
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui.utils.helpers.PriceHelper
import ru.briratec.superapp.ui.utils.helpers.SpannableTextHelper

class CheckupsAdapter(
    private val onCheckupClick: (CheckupShortInfo) -> Unit
) : ListAdapter<CheckupShortInfo, CheckupsAdapter.ViewHolder>(diffCallback) {

    /**
     * The listener is attached once in init, not in bind, and it looks the item up by current
     * position, so recycled holders never report a stale item.
     */
    inner class ViewHolder(private val binding: ItemDashboardCheckupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.apply {
                this.clipToOutline = true
                setOnClickListener {
                    val position = bindingAdapterPosition
                    // NO_POSITION appears while the holder is being removed or before the adapter
                    // position is settled; getItem with it would throw, so the tap is dropped.
                    if (position != RecyclerView.NO_POSITION) {
                        val data = getItem(position)
                        onCheckupClick(data)
                    }
                }
            }
        }

        fun bind(data: CheckupShortInfo) {
            binding.titleTv.text = data.title
            // An empty image list yields a null url for loadImageFromUrl.
            binding.checkupIv.loadImageFromUrl(data.images.firstOrNull()?.url)
            binding.costTv.text = PriceHelper.getPriceWithRoubleSign(
                context = itemView.context,
                price = data.priceOffer.price.amount
            )
            val realPrice: Double? = data.priceOffer.inactivePrice?.amount
            // Both hasDiscount and a non-null inactivePrice must hold; either missing hides the
            // old price.
            if (data.priceOffer.hasDiscount && realPrice != null) {
                binding.percentIconView.visibility = View.VISIBLE
                binding.realCostTv.visibility = View.VISIBLE

                val offerPrice: CharSequence = PriceHelper.getPriceWithRoubleSign(
                    context = itemView.context,
                    price = realPrice
                )
                // Passing the full text as its own substring strikes through the entire old price.
                binding.realCostTv.text = SpannableTextHelper.setSubstringStrikeThrough(
                    text = offerPrice.toString(), subString = offerPrice.toString()
                )
            } else {
                // Explicitly hidden because holders are recycled; skipping this would leave a
                // previous item's discount visible.
                binding.percentIconView.visibility = View.GONE
                binding.realCostTv.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDashboardCheckupBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val diffCallback: DiffUtil.ItemCallback<CheckupShortInfo> =
            object : DiffUtil.ItemCallback<CheckupShortInfo>() {
                // Identity is by id while contents use full equality, so a checkup that keeps its
                // id but changes fields is rebound in place rather than removed and reinserted.
                override fun areItemsTheSame(oldItem: CheckupShortInfo, newItem: CheckupShortInfo) =
                    oldItem.id == newItem.id

                override fun areContentsTheSame(
                    oldItem: CheckupShortInfo,
                    newItem: CheckupShortInfo
                ) =
                    oldItem == newItem
            }
    }
}
