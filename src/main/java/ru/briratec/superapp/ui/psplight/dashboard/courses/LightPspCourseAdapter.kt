/*
 * Shows one course section inside a concatenated list in one of three states: a loading skeleton,
 * an error view with a retry action, or content with a title, an article count and a horizontal
 * nested list that snaps. Each view holder owns a nested LightPspCoursesAdapter built from this
 * adapter's offsets, colour and article-click callback. bind switches view visibility by state and
 * passes data to the nested list only in the content state.
 */
package ru.briratec.superapp.ui.psplight.dashboard.courses

import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearSnapHelper
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLightPspCourseBinding
import ru.briratec.superapp.domain.lightpsp.model.CourseInfo
import ru.briratec.superapp.domain.lightpsp.model.LightPspArticleData
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.ContentStateWithContentData.Content
import ru.briratec.superapp.ui.common.ContentStateWithContentData.Loading
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter

class LightPspCourseAdapter(
    private val layoutOffsets: Rect,
    @ColorRes private val backgroundColor: Int,
    private val onItemClick: (LightPspArticleData) -> Unit,
    private val onErrorUpdateClick: () -> Unit
) :
    SingleAdapter<ContentStateWithContentData<CourseInfo>>(R.layout.item_light_psp_course) {

    inner class ViewHolder(
        private val binding: ItemLightPspCourseBinding
    ) : SingleViewHolder<ContentStateWithContentData<CourseInfo>>(binding.root) {

        /**
         * Created once per holder and reused on every bind, so the nested adapter's
         * expand/collapse map lasts as long as the holder.
         */
        private val coursesAdapter =
            LightPspCoursesAdapter(layoutOffsets, backgroundColor, onItemClick)

        init {
            with(binding.contentRv) {
                adapter = coursesAdapter
                // With no item animator, each submitList update changes rows without animation.
                itemAnimator = null
            }

            // LinearSnapHelper makes a scroll of the nested list settle with one item centred.
            LinearSnapHelper().attachToRecyclerView(binding.contentRv)
        }

        override fun bind(state: ContentStateWithContentData<CourseInfo>) {
            val isContentState = state is Content<*>
            val isLoadingState = state is Loading
            val isErrorState = state is ContentStateWithContentData.Error

            // The title shows for content and error. A state that is none of the three types hides
            // all four views.
            binding.titleTv.isVisible = isContentState || isErrorState
            binding.contentRv.isVisible = isContentState
            binding.loadingSkeleton.root.isVisible = isLoadingState
            binding.errorView.isVisible = isErrorState

            // Only the content state carries data. The cast to Content<CourseInfo> is unchecked
            // for the generic argument.
            if (isContentState) handleContent((state as Content<CourseInfo>).item)
            // The retry listener is set on every bind, whatever the state.
            binding.errorView.setOnUpdateClick(onErrorUpdateClick)
        }

        private fun handleContent(data: CourseInfo) {
            // A null sectionTitle leaves the text the title view already had, for example from an
            // earlier bind or from the layout.
            data.sectionTitle?.let { binding.titleTv.text = it }
            binding.countTv.text = data.countOfArticles.toString()
            coursesAdapter.submitList(data.courseInfo)
        }
    }

    override fun createViewHolder(view: View): SingleViewHolder<ContentStateWithContentData<CourseInfo>> {
        val binding = ItemLightPspCourseBinding.bind(view)
        return ViewHolder(binding)
    }

}
