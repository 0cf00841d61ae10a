/*
 * Lists full course cards, diffed by id. Each row shows the title, source, image, article count
 * and block progress. A click reports the course at the row's current position to onCourseClick.
 * The diff callback is internal and shared with the dashboard adapter, so changing it changes both
 * lists.
 */
package ru.briratec.superapp.ui_modules.course.ui.courseslist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemCourseBinding
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui_modules.course.domain.model.Course

/**
 * Список курсов. A click reports the course id and whether its onboarding was already viewed
 * (null counts as not viewed).
 */
class CoursesListAdapter(
    private val onCourseClick: (courseId: String, isOnboardingViewed: Boolean) -> Unit
) : ListAdapter<Course, CoursesListAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * inner so the click listener reads the adapter's current list with getItem.
     */
    inner class ViewHolder(
        private val binding: ItemCourseBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // No course is reported while the holder has no adapter position, for example
                // during removal.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val course = getItem(bindingAdapterPosition)
                onCourseClick(course.id, course.onboardingViewed == true)
            }
        }

        fun bind(course: Course) = with(binding) {
            val resources = root.resources
            courseTitleTv.text = course.title
            courseContentSourceTv.text = course.contentSourceName
            // A null url cancels the previous course's request and clears the image.
            courseIv.loadImageFromUrl(course.imageUrl)
            // totalArticles is passed twice: once to pick the plural form and once as the number
            // formatted into it.
            articleCountTv.text =
                resources.getQuantityString(R.plurals.courses_articles, course.totalArticles, course.totalArticles)
            // Fills finished and total block counts; for example, 2 and 5 are formatted into the
            // progress string in that order.
            progressTv.text =
                resources.getString(R.string.training_courses_progress, course.finishedBlocks, course.totalBlocks)
            // progressPercent is set as is. The indicator's max is not set here, so its range
            // comes from the layout.
            progressCpi.progress = course.progressPercent
        }
    }

    companion object {
        /** Courses are the same by id; the dashboard block's adapter uses it too. */
        internal val diffCallback = object : DiffUtil.ItemCallback<Course>() {
            // A matching id lets DiffUtil update the card in place rather than removing and
            // inserting it.
            override fun areItemsTheSame(oldItem: Course, newItem: Course) = oldItem.id == newItem.id

            // Uses Course's equals, so a change in any compared field rebinds the card.
            override fun areContentsTheSame(oldItem: Course, newItem: Course) = oldItem == newItem
        }
    }
}
