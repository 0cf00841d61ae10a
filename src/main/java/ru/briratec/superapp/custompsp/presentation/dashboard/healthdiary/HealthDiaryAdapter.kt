/*
 * Shows one health diary card in a list: SingleAdapter inflates item_health_diary,
 * createViewHolder wraps the view in a binding, and bind hands the card both the HealthDiaryInfoUi
 * and the click callback given at construction.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard.healthdiary

import android.graphics.Rect
import android.view.View

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemHealthDiaryBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class HealthDiaryAdapter(private val onFillDiaryClick: () -> Unit) :
    SingleAdapter<HealthDiaryInfoUi>(R.layout.item_health_diary) {
    override fun createViewHolder(view: View): SingleViewHolder<HealthDiaryInfoUi> {
        return ViewHolder(ItemHealthDiaryBinding.bind(view))
    }

    inner class ViewHolder(private val binding: ItemHealthDiaryBinding) :
        SingleViewHolder<HealthDiaryInfoUi>(binding.root), ItemOffsetDecorator.OffsetProvider {
        override fun bind(data: HealthDiaryInfoUi) {
            binding.healthDiary.setData(data)
            // The same callback is passed on every bind, whatever diaryState the data carries.
            binding.healthDiary.setFillDiaryClick(onFillDiaryClick)
        }

        override fun getOffsets(): Rect {
            return Rect(0, 0, 0, 0)
        }
    }
}
