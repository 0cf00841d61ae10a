/*
 * Shows release-form cards laid out three per row, coloring, dimming and aligning each card from
 * the item's selected and enabled flags and its position. Lists are submitted through ListAdapter,
 * which diffs them with diffCallback. onCreateViewHolder inflates a card binding, and
 * onBindViewHolder passes the item at that position to ViewHolder.bind. A tap resolves the
 * holder's adapter position at click time and passes the current item to onPillboxFormClick, so
 * the callback sees the latest list rather than the item bound earlier.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemPillboxAddDrugsReleaseFormBinding
import ru.briratec.superapp.ui.utils.extensions.getColor
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui.utils.extensions.setLayoutGravity
import ru.briratec.superapp.ui_modules.pillbox.ui.adddrugs.model.PillboxAddDrugFormsUi

class PillboxAddDrugsFormsAdapter(
    private val onPillboxFormClick: (PillboxAddDrugFormsUi) -> Unit
) : ListAdapter<PillboxAddDrugFormsUi, PillboxAddDrugsFormsAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPillboxAddDrugsReleaseFormBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(
        private val binding: ItemPillboxAddDrugsReleaseFormBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.releaseFromCv.setOnClickListener {
                // The NO_POSITION check covers clicks that arrive while the holder is being
                // removed or the list is being recomputed; getItem(-1) would throw.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onPillboxFormClick(getItem(it)) }
            }
        }

        fun bind(item: PillboxAddDrugFormsUi) = with(binding) {
            // Position modulo the span picks the card's alignment within its cell. Position 4
            // gives 4 % 3 = 1, so the card is centered; position 5 gives 2, so it aligns to the
            // end.
            val gravity =
                when (bindingAdapterPosition % PILLBOX_RELEASE_FORM_SPAN) {
                    FIRST_ELEMENT_OF_THE_ROW_INDEX -> Gravity.START // 1th element of the row
                    LAST_ELEMENT_OF_THE_ROW_INDEX -> Gravity.END // 3th element of the row
                    else -> Gravity.CENTER_HORIZONTAL // 2th element of the row
                }
            // A selected card stays fully opaque even if it is disabled. Only a card that is
            // neither enabled nor selected drops to 0.45 alpha.
            val cardAlpha: Float =
                if (item.isEnabled || item.isSelected) {
                    PILLBOX_DEFAULT_CARD_ALPHA
                } else {
                    PILLBOX_DISABLED_CARD_ALPHA
                }

            releaseFormIv.loadImageFromUrl(item.imageUrl)
            releaseFormTv.text = item.title
            releaseFromCv.setCardBackgroundColor(
                if (item.isSelected) {
                    R.color.deprecated_app_base_blue.getColor(itemView.context)
                } else {
                    R.color.deprecated_app_gray_menu.getColor(itemView.context)
                }
            )
            releaseFromCv.setLayoutGravity(gravity)
            // A disabled card does not dispatch clicks, so the listener set in init stays silent
            // for it.
            releaseFromCv.isEnabled = item.isEnabled
            releaseFromCv.alpha = cardAlpha
        }
    }

    companion object {
        private const val PILLBOX_RELEASE_FORM_SPAN = 3 // Columns span for release form.
        private const val FIRST_ELEMENT_OF_THE_ROW_INDEX = 0
        private const val LAST_ELEMENT_OF_THE_ROW_INDEX = 2
        private const val PILLBOX_DEFAULT_CARD_ALPHA = 1f
        private const val PILLBOX_DISABLED_CARD_ALPHA = 0.45f

        private val diffCallback = object : DiffUtil.ItemCallback<PillboxAddDrugFormsUi>() {
            override fun areItemsTheSame(
                oldItem: PillboxAddDrugFormsUi,
                newItem: PillboxAddDrugFormsUi
            ): Boolean {
                // Cards are matched by id. A change in selection or enabled state on the same id
                // counts as a content change, based on the model's equals, and rebinds that card
                // in place.
                return newItem.id == oldItem.id
            }

            override fun areContentsTheSame(
                oldItem: PillboxAddDrugFormsUi,
                newItem: PillboxAddDrugFormsUi
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
