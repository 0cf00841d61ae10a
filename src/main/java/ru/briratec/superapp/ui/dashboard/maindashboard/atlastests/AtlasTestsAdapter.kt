/*
 * Shows dashboard test cards in a RecyclerView: the ListAdapter diffs each submitted AtlasTest
 * list with diffCallback, onCreateViewHolder inflates a card binding, and onBindViewHolder passes
 * the item at each position to ViewHolder.bind. bind fills in the image, title and current price.
 * It shows a struck-through old price and a percent icon only for discounted offers. Taps reach
 * the constructor's onTestClick with the item looked up at the moment of the click.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.atlastests

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.databinding.ItemDashboardAtlasTestBinding
import ru.briratec.superapp.domain.atlastests.model.AtlasTest
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui.utils.helpers.PriceHelper
import ru.briratec.superapp.ui.utils.helpers.SpannableTextHelper

class AtlasTestsAdapter(
    private val onTestClick: (AtlasTest) -> Unit
) : ListAdapter<AtlasTest, AtlasTestsAdapter.ViewHolder>(diffCallback) {

    /**
     * The click listener is installed once per holder in init rather than on every bind, and it
     * reads the item from the current list, so a recycled holder reports the item it shows now.
     */
    inner class ViewHolder(private val binding: ItemDashboardAtlasTestBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val resources: Resources = binding.root.resources

        init {
            binding.root.apply {
                this.clipToOutline = true
                setOnClickListener {
                    val position = bindingAdapterPosition
                    // bindingAdapterPosition is NO_POSITION while the holder is being removed or
                    // before layout catches up, and passing that to getItem would throw, so such
                    // taps are ignored.
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    val data = getItem(position)
                    onTestClick(data)
                }
            }
        }

        fun bind(data: AtlasTest) {
            // Only the first image is used; an empty image list passes null to loadImageFromUrl.
            binding.testIv.loadImageFromUrl(data.images.firstOrNull()?.url)
            binding.titleTv.text = data.title
            binding.costTv.text = PriceHelper.getPriceWithRoubleSign(
                context = itemView.context,
                price = data.priceOffer.price.amount
            )
            val realPrice: Double? = data.priceOffer.inactivePrice?.amount
            // The discount needs both the flag and a non-null inactivePrice; a flag with no old
            // price falls through to the hidden branch.
            if (data.priceOffer.hasDiscount && realPrice != null) {
                binding.percentIconView.visibility = View.VISIBLE
                binding.realCostTv.visibility = View.VISIBLE

                val offerPrice: CharSequence = PriceHelper.getPriceWithRoubleSign(
                    context = itemView.context,
                    price = realPrice
                )
                // Text and substring are the same string, so the whole old price is struck
                // through, not part of it.
                binding.realCostTv.text = SpannableTextHelper.setSubstringStrikeThrough(
                    text = offerPrice.toString(), subString = offerPrice.toString()
                )
            } else {
                // Holders are reused, so the discount views are hidden explicitly; otherwise a
                // full-price card could keep the discount shown for an earlier item.
                binding.percentIconView.visibility = View.GONE
                binding.realCostTv.visibility = View.GONE
            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDashboardAtlasTestBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val diffCallback: DiffUtil.ItemCallback<AtlasTest> =
            object : DiffUtil.ItemCallback<AtlasTest>() {
                // Identity and contents both compare whole items with equals, so a test whose
                // fields change is diffed as a removal plus an insertion rather than an in-place
                // update.
                override fun areItemsTheSame(oldItem: AtlasTest, newItem: AtlasTest) =
                    oldItem == newItem

                override fun areContentsTheSame(oldItem: AtlasTest, newItem: AtlasTest) =
                    oldItem == newItem
            }
    }
}
