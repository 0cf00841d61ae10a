/*
 * Backs the nested course list: each row is an article group view that gets its course, an
 * expanded flag and a view pool shared by all rows. The adapter registers itself as every group's
 * listener. It records expand/collapse changes in a map keyed by course id and forwards article
 * clicks to the supplied callback. Each row reports the same layout offsets to an offset
 * decorator. Diffing matches courses by id and then by full equality.
 */
package ru.briratec.superapp.ui.psplight.dashboard.courses

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.databinding.ItemLightPspAvailableCourseBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspArticleData
import ru.briratec.superapp.domain.lightpsp.model.LightPspCourseData
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

/**
 * Адаптер для списка курсов и статей внутри них на главном экране
 */
class LightPspCoursesAdapter(
    private val layoutOffsets: Rect,
    @ColorRes private val backgroundColor: Int,
    private val onArticleClickListener: (LightPspArticleData) -> Unit
) : ListAdapter<LightPspCourseData, LightPspCoursesAdapter.CourseBinderViewHolder>(DIFF_CALLBACK),
    LightPspAvailablePspCourseView.Listener {

    /**
     * One pool is passed to every row's setData, so inner views can be recycled between courses.
     */
    private var sharedPool = RecyclerView.RecycledViewPool()
    /**
     * Courses with no entry count as expanded in bind. Entries are never removed, so a course that
     * leaves the list and returns keeps its last state.
     */
    private val expandedItemsMap = hashMapOf<String, Boolean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseBinderViewHolder {
        val binding = ItemLightPspAvailableCourseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CourseBinderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CourseBinderViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onExpandCollapseClick(item: LightPspCourseData, isExpanded: Boolean) {
        // Only records the flag; a later bind of a course with the same id reads it back.
        expandedItemsMap[item.id] = isExpanded
    }

    override fun onOpenArticleClick(article: LightPspArticleData) {
        onArticleClickListener.invoke(article)
    }

    inner class CourseBinderViewHolder(
        private val binding: ItemLightPspAvailableCourseBinding
    ) : RecyclerView.ViewHolder(binding.root), ItemOffsetDecorator.OffsetProvider {

        init {
            // The background does not depend on the item, so the colour is resolved once per
            // holder.
            binding.root.background =
                ColorDrawable(binding.root.context.getColor(backgroundColor))
            // The adapter is the listener, not the holder, so callbacks carry the course or
            // article itself rather than a position.
            binding.articleGroupView.setListener(this@LightPspCoursesAdapter)
        }

        fun bind(data: LightPspCourseData) {
            binding.articleGroupView.setData(
                data,
                expandedItemsMap[data.id] ?: true,
                sharedPool
            )
        }

        /**
         * Every row returns the same Rect instance that was passed to the adapter.
         */
        override fun getOffsets(): Rect {
            return layoutOffsets
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<LightPspCourseData> =
            object : DiffUtil.ItemCallback<LightPspCourseData>() {
                override fun areItemsTheSame(
                    oldItem: LightPspCourseData,
                    newItem: LightPspCourseData
                ): Boolean {
                    // Identity is the course id, so a course whose id is unchanged is updated in
                    // place.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: LightPspCourseData,
                    newItem: LightPspCourseData
                ): Boolean {
                    // Uses ==, so a content change is detected through LightPspCourseData's
                    // equals.
                    return oldItem == newItem
                }
            }
    }
}
