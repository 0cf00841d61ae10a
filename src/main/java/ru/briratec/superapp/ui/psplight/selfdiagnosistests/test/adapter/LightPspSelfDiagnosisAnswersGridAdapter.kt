/*
 * Shows self-diagnosis answer options as a grid and reports the tapped option's id to
 * onAnswerClick. Callers submit a list of grid items, and DiffUtil matches old and new items by
 * answer id. Each view holder sets its click listener once, when it is created, and looks up its
 * current item at tap time. bind fills only image-type options, loading a picture and setting a
 * background drawable.
 */
package ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.databinding.ItemLightPspSelfDiagnosisTestAnswersGridBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestQuestionAnswerOption
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestQuestionAnswerOption.AnswerOptionType
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl

class LightPspSelfDiagnosisAnswersGridAdapter(
    private val onAnswerClick: (answerId: String) -> Unit
) : ListAdapter<LightPspSelfDiagnosisAnswersGridAdapter.LightPspSelfDiagnosisTestAnswerGridItem, LightPspSelfDiagnosisAnswersGridAdapter.ViewHolder>(
    diffCallback
) {

    /**
     * Pairs an answer option with the drawable resource used as its cell background, so a change
     * of look is expressed as a changed item.
     */
    data class LightPspSelfDiagnosisTestAnswerGridItem(
        val answer: LightPspSelfDiagnosisTestQuestionAnswerOption,
        var rootBackgroundRes: Int
    )

    inner class ViewHolder(
        private val binding: ItemLightPspSelfDiagnosisTestAnswersGridBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The position is read at tap time rather than captured in bind, so a holder
                // shifted by a list update still reports the item it now shows; taps arriving
                // while the position is NO_POSITION, such as during removal, are ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onAnswerClick(getItem(position).answer.id)
            }
        }

        fun bind(data: LightPspSelfDiagnosisTestAnswerGridItem) {
            when (data.answer.type) {
                AnswerOptionType.IMAGE -> {
                    // For image options, answer.value is used as the image URL.
                    binding.imageIv.loadImageFromUrl(imageUrl = data.answer.value)
                    binding.root.background = ContextCompat.getDrawable(
                        binding.root.context,
                        data.rootBackgroundRes
                    )
                }
                AnswerOptionType.TEXT -> {
                }
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<LightPspSelfDiagnosisTestAnswerGridItem>() {
            override fun areItemsTheSame(
                oldItem: LightPspSelfDiagnosisTestAnswerGridItem,
                newItem: LightPspSelfDiagnosisTestAnswerGridItem
            ): Boolean {
                return oldItem.answer.id == newItem.answer.id
            }

            override fun areContentsTheSame(
                oldItem: LightPspSelfDiagnosisTestAnswerGridItem,
                newItem: LightPspSelfDiagnosisTestAnswerGridItem
            ): Boolean {
                // Data class equality compares both the answer and rootBackgroundRes, so a new
                // item differing only in background still rebinds its cell.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself; passing the
        // parent keeps the item layout's layout params.
        return ItemLightPspSelfDiagnosisTestAnswersGridBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let {
            ViewHolder(it)
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

}
