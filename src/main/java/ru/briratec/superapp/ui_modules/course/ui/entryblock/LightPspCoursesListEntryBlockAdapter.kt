/*
 * Shows compact course cards for the dashboard block, using the same id-based diff as the full
 * course list. A click reads the course at the row's current position and reports its id and
 * onboarding flag. Binding fills the title, an image, the article count and a progress bar.
 */
package ru.briratec.superapp.ui_modules.course.ui.entryblock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLightPspCoursesListEntryBlockBinding
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui_modules.course.domain.model.Course
import ru.briratec.superapp.ui_modules.course.ui.courseslist.adapter.CoursesListAdapter

/**
 * Карточки курсов в блоке дашборда. A click reports the course id and whether its onboarding was
 * already viewed (null counts as not viewed).
 */
class LightPspCoursesListEntryBlockAdapter(
    private val onCourseClick: (courseId: String, isOnboardingViewed: Boolean) -> Unit
) : ListAdapter<Course, LightPspCoursesListEntryBlockAdapter.ViewHolder>(CoursesListAdapter.diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLightPspCoursesListEntryBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * inner so the click listener can read the adapter's current list with getItem.
     */
    inner class ViewHolder(
        private val binding: ItemLightPspCoursesListEntryBlockBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The position is read once, so the NO_POSITION check and getItem use the same
                // value.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val course = getItem(position)
                // Reports the same pair as the full list adapter, so both lists can share one
                // click handler.
                onCourseClick(course.id, course.onboardingViewed == true)
            }
        }

        fun bind(course: Course) = with(binding) {
            val resources = root.resources
            courseTitleTv.text = course.title
            // dashboardImageUrl is preferred, and imageUrl is used only when it is null, so a
            // course may show a different picture here than in the full list.
            courseIv.loadImageFromUrl(course.dashboardImageUrl ?: course.imageUrl)
            // The count chooses the plural form and is also the number formatted into it.
            articleCountTv.text =
                resources.getQuantityString(R.plurals.courses_articles, course.totalArticles, course.totalArticles)
            courseProgressTitleTv.text =
                resources.getString(R.string.training_courses_progress, course.finishedBlocks, course.totalBlocks)
            // max is set to 100 on every bind, so progressPercent is read as a percentage whatever
            // max the layout declares.
            courseProgressPb.max = 100
            courseProgressPb.progress = course.progressPercent
        }
    }
}
