/*
 * A rounded, elevated card for one course: it shows a title, a progress indicator, and a list of
 * articles that can be expanded and collapsed. Callers set a Listener, may share a
 * RecycledViewPool, then call setData, which stores the course, fills the views and applies the
 * given expanded state without animation. Tapping the open/close area flips isExpanded, animates
 * chevron, list and padding through setExpandedState, then reports the new state. Article taps
 * pass through the adapter callback to the same listener.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard.courses

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import ru.briratec.superapp.R
import ru.briratec.superapp.custompsp.domain.dashboard.model.CustomPspArticleData
import ru.briratec.superapp.custompsp.domain.dashboard.model.CustomPspCourseData
import ru.briratec.superapp.databinding.ViewPspAvailableCourseBinding
import ru.briratec.superapp.ui.common.itemdecorators.DividerItemDecoration
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.extensions.playRotationAnimation
import ru.briratec.superapp.ui.utils.extensions.setBackgroundAndColor

class CustomPspAvailablePspCourseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewPspAvailableCourseBinding
    private var listener: Listener? = null
    private val articleAdapter: CustomPspAvailableArticleAdapter
    /**
     * Null until setData first runs; before then a tap on the open/close area still toggles the
     * view but sends no callback.
     */
    private var bindedCourse: CustomPspCourseData? = null
    private var isExpanded = false
    /**
     * One Fade is shared by the list transition and the chevron rotation, so both run for 150 ms.
     */
    private val expandCollapseTransition: Fade = Fade().apply {
        setDuration(150L)
    }

    init {
        binding = ViewPspAvailableCourseBinding.bind(
            inflate(context, R.layout.view_psp_available_course, this)
        )

        // The lambda reads listener at click time, so a listener set after init still gets article
        // taps.
        articleAdapter = CustomPspAvailableArticleAdapter(
            onClickListener = { article -> listener?.onOpenArticleClick(article) }
        )

        setBackgroundAndColor(
            R.drawable.bg_rounded_20,
            R.color.deprecated_app_white
        )

        elevation = context.resources.getDimension(R.dimen.default_elevation)

        binding.articlesRv.apply {
            adapter = articleAdapter
            itemAnimator = null

            // The divider is drawn before the first row as well as between rows, inset 16dp on
            // each side.
            addItemDecoration(
                DividerItemDecoration(
                    isBetweenOnly = false,
                    horizontalMargin = Dimensions.dpAsPx16,
                    colorRes = R.color.deprecated_app_black_10,
                    isBeforeFirst = true,
                )
            )
        }

        binding.openCloseAreaView.setOnClickListener {
            // The local flag changes first and the listener then gets the new value. A later
            // setData overwrites it with whatever the caller passes.
            isExpanded = !isExpanded
            setExpandedState(isExpanded, true)

            bindedCourse?.let {
                listener?.onExpandCollapseClick(it, isExpanded)
            }
        }
    }

    private fun setExpandedState(isExpanded: Boolean, withAnim: Boolean) {
        // The chevron points down at 0° when collapsed and turns to -180° when expanded. A zero
        // duration makes it snap.
        binding.chevronIv.playRotationAnimation(
            if (isExpanded) -180f else 0f,
            durationMs = if (withAnim) expandCollapseTransition.duration
            else 0
        )

        if (withAnim) {
            // This must run before the visibility and padding changes below, so the transition
            // records them and fades them in.
            TransitionManager.beginDelayedTransition(this, expandCollapseTransition)
        }

        binding.articlesRv.isVisible = isExpanded

        // Only the bottom padding changes: 25dp when collapsed, 0 when expanded and the list sits
        // below.
        binding.readProgressIndicator.setPadding(
            binding.readProgressIndicator.paddingLeft,
            binding.readProgressIndicator.paddingTop,
            binding.readProgressIndicator.paddingRight,
            if (isExpanded) 0 else Dimensions.dpAsPx25
        )
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setData(
        data: CustomPspCourseData,
        isExpanded: Boolean
    ) {
        this.isExpanded = isExpanded
        bindedCourse = data
        // determineViewState gives the same orange colour for every course, so setViews runs on
        // each call.
        determineViewState(data)?.let { setViews(data, it) }

        // No animation here, so a rebind that restores a saved state shows it at once.
        setExpandedState(isExpanded, false)
    }

    private fun determineViewState(
        data: CustomPspCourseData,
    ) = ViewState(
        progressColor = R.color.deprecated_app_base_orange
    )

    private fun setViews(
        data: CustomPspCourseData,
        state: ViewState
    ) = with(binding) {
        readProgressIndicator.setIndicatorColor(
            context.getColor(state.progressColor)
        )
        titleTv.text = data.title

        articleAdapter.submitList(data.articles)
    }

    /**
     * Sharing one pool across several course views lets their article lists reuse each other's row
     * holders.
     */
    fun setRecyclerViewPool(recyclerViewPool: RecyclerView.RecycledViewPool) {
        binding.articlesRv.setRecycledViewPool(recyclerViewPool)
    }

    private data class ViewState(
        @ColorRes val progressColor: Int,
    )

    interface OpenArticleClickListener {
        fun onOpenArticleClick(article: CustomPspArticleData)
    }

    interface CourseExpandCollapseClickListener {
        fun onExpandCollapseClick(item: CustomPspCourseData, isExpanded: Boolean)
    }

    /**
     * A single listener gets both article taps and expand or collapse events.
     */
    interface Listener : OpenArticleClickListener, CourseExpandCollapseClickListener

}
