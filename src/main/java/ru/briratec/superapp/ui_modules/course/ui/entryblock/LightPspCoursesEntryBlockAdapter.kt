/*
 * Renders one list block that switches between a loading skeleton, an error view and a horizontal
 * course carousel according to a ContentStateWithContentData of LightPspTrainingCoursesInfo. The
 * SingleAdapter base inflates the block layout, and the ViewHolder owns an inner adapter for the
 * course cards. Each bind derives visibility from the state, and only Content pushes its title and
 * courses into the views. The constructor callbacks are forwarded: course taps to the inner
 * adapter, show-all and retry to the block's buttons, and the Rect is reported to
 * ItemOffsetDecorator.
 */
package ru.briratec.superapp.ui_modules.course.ui.entryblock

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLightPspCoursesEntryBlockBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspTrainingCoursesInfo
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.HorizontalItemDecorator
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.utils.Dimensions

class LightPspCoursesEntryBlockAdapter (
    private val layoutOffsets: Rect,
    private val onShowAllCoursesClick: () -> Unit,
    private val onCourseClick: (courseId: String, isOnboardingViewed: Boolean) -> Unit,
    private val onErrorUpdateClick: () -> Unit
) : SingleAdapter<ContentStateWithContentData<LightPspTrainingCoursesInfo>>(
    R.layout.item_light_psp_courses_entry_block
) {
    override fun createViewHolder(view: View) = ViewHolder(ItemLightPspCoursesEntryBlockBinding.bind(view))

    inner class ViewHolder(
        private val binding: ItemLightPspCoursesEntryBlockBinding
    ) : SingleViewHolder<ContentStateWithContentData<LightPspTrainingCoursesInfo>>(binding.root), ItemOffsetDecorator.OffsetProvider {

        // Created once per ViewHolder and reused across binds; each Content bind refreshes it
        // through submitList.
        private val coursesAdapter = LightPspCoursesListEntryBlockAdapter(onCourseClick);

        init {
            binding.contentRv.apply {
                adapter = coursesAdapter
                itemAnimator = null
                addItemDecoration(
                    HorizontalItemDecorator(space = Dimensions.dpAsPx16, start = Dimensions.dpAsPx16, end = Dimensions.dpAsPx16)
                )
                // The snap helper settles the carousel on the card nearest the center after a
                // fling or drag.
                LinearSnapHelper().attachToRecyclerView(this)
            }
        }

        override fun bind(state: ContentStateWithContentData<LightPspTrainingCoursesInfo>) {
            val isContent = state is ContentStateWithContentData.Content
            val isLoading = state is ContentStateWithContentData.Loading
            val isError = state is ContentStateWithContentData.Error

            // Content shows the title, button and carousel. Error shows the title and errorView
            // and hides the rest. Loading shows only the skeleton.
            binding.openCoursesTitleTv.visibility = if (isContent || isError) View.VISIBLE else View.GONE
            binding.showAllButtonTv.visibility = if (isContent) View.VISIBLE else View.GONE
            binding.contentRv.visibility = if (isContent) View.VISIBLE else View.GONE
            binding.loadingSkeleton.root.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.errorView.visibility = if (isError) View.VISIBLE else View.GONE

            if (isContent) {
                handleContent((state as ContentStateWithContentData.Content).item)
            }
            // The retry listener is set on every bind, whatever the state.
            binding.errorView.setOnUpdateClick(onErrorUpdateClick)
        }

        private fun handleContent(item: LightPspTrainingCoursesInfo) {
            // A null sectionTitle leaves the text the title view already has, either the layout's
            // own or a title from an earlier bind.
            item.sectionTitle?.let { binding.openCoursesTitleTv.text = it }
            binding.showAllButtonTv.setOnClickListener { onShowAllCoursesClick() }
            coursesAdapter.submitList(item.courses)
        }

        // Every block instance reports the same Rect that was passed to the adapter.
        override fun getOffsets() = layoutOffsets
    }
}
