/*
 * Lists a course's blocks, diffed by id. Each row shows the lesson number, title, image, a summary
 * of the non-zero content counts, the read mark and availability dimming. The single click
 * listener set per holder finds the current block at click time and forwards only available ones.
 */
package ru.briratec.superapp.ui_modules.course.ui.course.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemCourseBlockBinding
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlock

/**
 * Блоки (уроки) курса. Only available blocks react to a click; a finished block shows the read
 * mark, and the divider is hidden under the last block.
 */
class CourseBlockAdapter(
    private val onCourseBlockClick: (CourseBlock) -> Unit
) : ListAdapter<CourseBlock, CourseBlockAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemCourseBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The last-row flag is worked out from itemCount at bind time and controls the divider.
        holder.bind(getItem(position), position == itemCount - 1)
    }

    /**
     * inner so the click listener can read the adapter's current list through getItem.
     */
    inner class ViewHolder(
        private val binding: ItemCourseBlockBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION while the holder is being removed or waits
                // for layout, so the click is dropped then.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The block is looked up when the click happens, not captured at bind, so a
                // recycled holder reports its current block.
                val block = getItem(bindingAdapterPosition)
                if (block.isAvailable) onCourseBlockClick(block)
            }
        }

        fun bind(block: CourseBlock, isLast: Boolean) = with(binding) {
            val resources = root.resources
            // block.position fills the lesson string's placeholder; for example, position 3 is
            // formatted into it as 3.
            blockLessonTv.text = resources.getString(R.string.training_courses_block_lesson, block.position)
            blockTitleTv.text = block.title
            // A null url cancels the previous block's request and clears the image.
            blockIv.loadImageFromUrl(block.imageUrl)
            // Only counts above zero are kept. For example, 2 articles, 0 videos, 1 exercise and 0
            // quizzes give "<article label>: 2 · <exercise label>: 1"; all zeros give an empty
            // text.
            blockContentSummaryTv.text = with(block.contentSummary) {
                listOf(
                    R.string.training_courses_articles_article to articlesCount,
                    R.string.training_courses_articles_video to videosCount,
                    R.string.training_courses_articles_exercise to exercisesCount,
                    R.string.training_courses_articles_task to quizzesCount,
                ).filter { (_, count) -> count > 0 }
                    .joinToString(" · ") { (titleRes, count) -> "${resources.getString(titleRes)}: $count" }
            }
            blockReadStatusIv.isVisible = block.finished
            // Unavailable blocks are drawn at half opacity. They still receive clicks, but the
            // listener ignores them.
            root.alpha = if (block.isAvailable) 1f else 0.5f
            // isInvisible keeps the divider's space, so the last row keeps the same height as the
            // others.
            dividerView.isInvisible = isLast
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CourseBlock>() {
            override fun areItemsTheSame(oldItem: CourseBlock, newItem: CourseBlock) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: CourseBlock, newItem: CourseBlock) = oldItem == newItem
        }
    }
}
