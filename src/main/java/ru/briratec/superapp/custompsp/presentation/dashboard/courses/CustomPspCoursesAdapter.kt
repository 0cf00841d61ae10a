/*
 * Renders a list of courses in a RecyclerView, picking one of two row layouts by course status.
 * Rows for courses not yet open show a title, a days-until-available count and a reminder toggle,
 * and a tap on the toggle passes the course id and its current reminder status to the caller. Rows
 * for open courses hand the course to an article group view, and all such rows share one nested
 * view pool. The adapter keeps expand/collapse state per course id, so it survives row recycling
 * and list updates, and forwards article clicks to the caller. Every row gets the same background
 * and padding once, when its holder is created.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard.courses

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspCourse
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspCourseStatus
import ru.briratec.superapp.databinding.ItemPspAvailableCourseBinding
import ru.briratec.superapp.databinding.ItemPspComingSoonCourseBinding
import ru.briratec.superapp.ui.utils.extensions.showProgress

class CustomPspCoursesAdapter(
    private val padding: Rect,
    private val backgroundColor: Int,
    private val reminderListener: (
        courseId: Long,
        reminderStatus: PspCourseData.ReminderStatusUi,
    ) -> Unit,
    private val onArticleClickListener: (PspCourse.PspAvailableArticle) -> Unit,
) : ListAdapter<PspCourseData, CustomPspCoursesAdapter.CourseBinderViewHolder>(DIFF_CALLBACK),
    AvailablePspCourseView.Listener {

    /**
     * One pool reused by every nested article list, so item views can move between course rows
     * instead of being inflated again for each row.
     */
    private val sharedViewPool = RecyclerView.RecycledViewPool()

    /**
     * Keyed by course id. Only onExpandCollapseClick writes entries and none are ever removed, so
     * the state outlasts resubmitted lists.
     */
    private val expandedItemsMap = hashMapOf<Long, Boolean>()

    /**
     * The layout resource id doubles as the view type that onCreateViewHolder matches on; for
     * example, a COMING_SOON course yields item_psp_coming_soon_course.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).pspCourse.status) {
            PspCourseStatus.COMING_SOON -> R.layout.item_psp_coming_soon_course
            PspCourseStatus.IN_PROGRESS,
            PspCourseStatus.ALL_READ,
            ->  R.layout.item_psp_available_course
        }
    }

    inner class AvailableViewHolder(
        private val binding: ItemPspAvailableCourseBinding,
    ) : CourseBinderViewHolder(binding.root) {

        init {
            // The adapter itself receives the expand/collapse and article-open callbacks from
            // every available row.
            binding.articleGroupView.setListener(this@CustomPspCoursesAdapter)
        }

        override fun bind(data: PspCourseData) {
            binding.articleGroupView.setRecyclerViewPool(sharedViewPool)
            // A course that was never toggled has no map entry and is shown expanded.
            binding.articleGroupView.setData(
                data = data.pspCourse,
                isExpanded = expandedItemsMap.getOrElse(data.pspCourse.id) { true },
            )
        }
    }

    inner class ComingSoonViewHolder(
        private val binding: ItemPspComingSoonCourseBinding,
    ) : CourseBinderViewHolder(binding.root) {

        private val context = binding.root.context

        init {
            binding.remindTv.setOnClickListener {
                // The position is NO_POSITION while the row is being removed or not yet laid out,
                // and the click is then ignored rather than passing an invalid index to getItem.
                // The item is read at click time, so the latest reminder status is reported.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val data = getItem(position)
                reminderListener(data.pspCourse.id, data.reminderStatus)
            }
        }

        override fun bind(data: PspCourseData) {
            binding.titleTv.text = data.pspCourse.title
            // The same day count both selects the plural form and fills the format placeholder.
            binding.availableAfterDaysTv.text = binding.root.resources.getQuantityString(
                R.plurals.psp_dashboard_course_available_after_days,
                data.pspCourse.availableAfterDays,
                data.pspCourse.availableAfterDays,
            )
            val remiderViewStatus = getRemiderViewStatus(data.reminderStatus)
            binding.remindTv.apply {
                text = remiderViewStatus.text
                setTextColor(remiderViewStatus.color)
                // While LOADING, the text is hidden and the progress indicator is shown; for the
                // other statuses it is the reverse.
                isVisible = remiderViewStatus.isIndicatorVisible.not()
            }
            binding.reminderIndicator.showProgress(remiderViewStatus.isIndicatorVisible)
        }

        /**
         * LOADING and NOT_ACTIVE share the base_orange "remind" label and differ only in the
         * indicator, while ACTIVE shows the black_30 "do not remind" label.
         */
        private fun getRemiderViewStatus(reminderStatus: PspCourseData.ReminderStatusUi): ReminderViewStatus {
            return when (reminderStatus) {
                PspCourseData.ReminderStatusUi.LOADING -> {
                    ReminderViewStatus(
                        color = context.getColor(R.color.deprecated_app_base_orange),
                        text = context.getString(R.string.psp_dashboard_remind_about_article),
                        isIndicatorVisible = true,
                    )
                }
                PspCourseData.ReminderStatusUi.ACTIVE -> {
                    ReminderViewStatus(
                        color = context.getColor(R.color.deprecated_app_black_30),
                        text = context.getString(R.string.psp_dashboard_do_not_remind_about_article),
                        isIndicatorVisible = false,
                    )
                }
                PspCourseData.ReminderStatusUi.NOT_ACTIVE -> {
                    ReminderViewStatus(
                        color = context.getColor(R.color.deprecated_app_base_orange),
                        text = context.getString(R.string.psp_dashboard_remind_about_article),
                        isIndicatorVisible = false,
                    )
                }
            }
        }
    }

    /**
     * The class is inner so that init can read the adapter's padding and backgroundColor.
     * backgroundColor is a colour resource id resolved against the row's context.
     */
    inner abstract class CourseBinderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            view.background = ColorDrawable(view.context.getColor(backgroundColor))
            view.setPadding(padding.left, padding.top, padding.right, padding.bottom)
        }

        abstract fun bind(data: PspCourseData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseBinderViewHolder {
        return when (viewType) {
            R.layout.item_psp_available_course -> {
                AvailableViewHolder(
                    binding = ItemPspAvailableCourseBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                )
            }
            R.layout.item_psp_coming_soon_course -> {
                ComingSoonViewHolder(
                    binding = ItemPspComingSoonCourseBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                )
            }

            else -> {
                throw Exception("wrong viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: CourseBinderViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * This only records the new state and sends no notify call, so the stored value takes effect
     * the next time this row is bound.
     */
    override fun onExpandCollapseClick(item: PspCourse, isExpanded: Boolean) {
        expandedItemsMap[item.id] = isExpanded
    }

    override fun onOpenArticleClick(article: PspCourse.PspAvailableArticle) {
        onArticleClickListener(article)
    }

    data class ReminderViewStatus(
        val color: Int,
        val text: String,
        val isIndicatorVisible: Boolean,
    )

    companion object {
        /**
         * Rows match by course id. Contents are compared with data-class equals on both pspCourse
         * and reminderStatus, so a change in reminder status alone rebinds the row.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PspCourseData>() {
            override fun areItemsTheSame(oldItem: PspCourseData, newItem: PspCourseData): Boolean {
                return oldItem.pspCourse.id == newItem.pspCourse.id
            }

            override fun areContentsTheSame(oldItem: PspCourseData, newItem: PspCourseData): Boolean {
                return oldItem == newItem
            }
        }
    }
}
