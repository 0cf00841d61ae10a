/*
 * Binds each symptom's name and image into a carousel chip and tracks one selected position, where
 * -1 means none. A click never changes the selection itself; it only reports an index to the
 * listener. The highlight moves only when updateSelection is called, for example through
 * SymptomsConcatAdapter.updateSymptomSelection.
 */
package ru.briratec.superapp.ui.consultation.consultation.ui

import android.view.View
import ru.briratec.superapp.databinding.ItemChipBinding
import ru.briratec.superapp.domain.consultation.symptoms.model.Symptom
import ru.briratec.superapp.ui.consultation.base.CarouselBaseAdapter
import ru.briratec.superapp.ui.consultation.base.CarouselBaseViewHolder

class SymptomsListAdapter(
    private var items: List<Symptom>,
    private val onItemClickListener: OnItemClickListener
) : CarouselBaseAdapter<SymptomsListAdapter.ViewHolder>(items) {

    private var selectedPosition: Int = -1

    override fun getViewHolder(binding: ItemChipBinding): ViewHolder {
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val symptom = items[position]
        holder.bind(symptom.name, symptom.image)
    }


    inner class ViewHolder(binding: ItemChipBinding) : CarouselBaseViewHolder(binding) {
        override val onClickListener: View.OnClickListener = View.OnClickListener {
            // Tapping the chip that is already selected reports -1. With selectedPosition 3, a tap
            // on item 3 sends -1 and a tap on item 5 sends 5.
            val selectedIndex = if (selectedPosition == bindingAdapterPosition) -1 else bindingAdapterPosition
            onItemClickListener.onSymptomItemClick(selectedIndex)
        }

        override fun isSelected(): Boolean {
            return bindingAdapterPosition == selectedPosition
        }
    }

    /**
     * Only the old row and the new row are refreshed. Passing the current position does nothing,
     * and -1 clears the highlight.
     */
    fun updateSelection(position: Int) {
        if (position != selectedPosition) {
            val oldPosition: Int = selectedPosition
            selectedPosition = position
            if (oldPosition != -1) notifyItemChanged(oldPosition)
            if (selectedPosition != -1) notifyItemChanged(selectedPosition)
        }
    }

    /**
     * This keeps the list read by onBindViewHolder in step with the base adapter. The selected
     * position is left unchanged.
     */
    fun updateSymptoms(symptoms: List<Symptom>){
        items = symptoms
        updateItems(symptoms)
    }

    interface OnItemClickListener {
        /**
         * The empty default body makes overriding this optional.
         */
        fun onSymptomItemClick(position: Int){}
    }
}
