/*
 * Shows a question's text split into lines, one text row per string, with no click handling.
 */
package ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.view.content

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.databinding.ItemLightPspSelfDiagnosisTestQuestionStringsBinding

/**
 * Строки текста вопроса, one per row.
 */
class LightPspQuestionStringsAdapter :
    ListAdapter<String, LightPspQuestionStringsAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLightPspSelfDiagnosisTestQuestionStringsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: ItemLightPspSelfDiagnosisTestQuestionStringsBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(value: String) {
            // Rows only set text, so recycled holders need no reset.
            binding.valueTv.text = value
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<String>() {
            // Strings carry no separate id, so identity and content are both plain equality. An
            // edited line is diffed as a removal plus an insertion, and repeated equal lines
            // cannot be told apart by identity.
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }
}
