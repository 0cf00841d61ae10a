/*
 * Shows quality options as selectable chips. Selection is stored as positions within shownItems,
 * the currently displayed list, so filtering by rating resets it, and selectedItems maps the
 * positions back to options. Each click reports the old state to onItemClick and then toggles the
 * position.
 */
package ru.briratec.superapp.ui.consultation.consultationfinished.ui

import android.view.View
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemChipBinding
import ru.briratec.superapp.domain.consultationfinished.model.QualityOption
import ru.briratec.superapp.ui.consultation.base.CarouselBaseAdapter
import ru.briratec.superapp.ui.consultation.base.CarouselBaseViewHolder

class QualityOptionsListAdapter(
    private var items: List<QualityOption>,
    private val onItemClick: (isSelected: Boolean) -> Unit
) : CarouselBaseAdapter<QualityOptionsListAdapter.ViewHolder>(items) {

    /**
     * Positions within shownItems, not ids, so they only hold for the current filter.
     */
    private val selectedPositions = mutableSetOf<Int>()
    private var shownItems = items

    override fun getViewHolder(binding: ItemChipBinding): ViewHolder =
        ViewHolder(binding)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        shownItems[position].let {
            holder.bind(it.name, it.imageUrl)
        }
    }

    /**
     * Clears the selection because old positions would point at other options; it always filters
     * the full items list. Ratings [5, 3, 5] filtered by 5 show the first and third options at
     * positions 0 and 1.
     */
    fun filterItemsWithRating(rating: Int) {
        selectedPositions.clear()
        shownItems = items.filter { it.rating == rating }
        updateItems(shownItems)
    }

    /**
     * Recomputed on each read; with positions {1} in that example it returns the third option.
     */
    val selectedItems
        get() = shownItems.filterIndexed { index, _ ->
            selectedPositions.contains(index)
        }

    inner class ViewHolder(binding: ItemChipBinding) :
        CarouselBaseViewHolder(binding) {

        init {
            binding.root.cardElevation = 0f
        }

        override val uncheckedBackgroundColor: Int =
            itemView.context.getColor(R.color.deprecated_app_gray_light)

        override fun isSelected(): Boolean = selectedPositions.contains(bindingAdapterPosition)

        override val onClickListener: View.OnClickListener =
            View.OnClickListener {
                // Gets the state before the toggle, so true means the chip is being deselected.
                onItemClick.invoke(isSelected())

                if (isSelected()) {
                    selectedPositions.remove(bindingAdapterPosition)
                } else {
                    selectedPositions.add(bindingAdapterPosition)
                }

                startOnClickAnimation()
            }
    }
}
