/*
 * Draws a course card with a title, a read count, a progress bar coloured by status and a
 * collapsible list of the course's articles. setData stores the course and expanded flag, fills
 * the views for known statuses and applies the expanded state without animation. Tapping the
 * open/close area toggles the flag, fades the list in or out and reports the course and new state
 * to the listener. Article taps reach the listener through the adapter callback.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard.courses

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager

import ru.briratec.superapp.R
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspCourse
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspCourse.PspAvailableArticle
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspCourseStatus
import ru.briratec.superapp.databinding.ViewPspAvailableCourseBinding
import ru.briratec.superapp.ui.common.itemdecorators.DividerItemDecoration
import ru.briratec.superapp.ui.utils.extensions.playRotationAnimation
import ru.briratec.superapp.ui.utils.extensions.setBackgroundAndColor

class AvailablePspCourseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewPspAvailableCourseBinding

    /**
     * The listener is looked up at click time, so one set after construction still gets taps. With
     * no listener, taps are dropped.
     */
    private val articleAdapter = AvailableArticleAdapter {
        listener?.onOpenArticleClick(it)
    }

    /**
     * Its 150 ms also sets the length of the chevron rotation, so the arrow and the list fade move
     * together.
     */
    private val expandCollapseTransition: Fade = Fade().apply { duration = 150L }

    private var listener: Listener? = null

    /**
     * Null until setData is called. A toggle before then still flips and animates the list but
     * reports nothing.
     */
    private var bindedCourse: PspCourse? = null

    private var isExpanded: Boolean = false

    init {
        binding = ViewPspAvailableCourseBinding.bind(
            inflate(context, R.layout.view_psp_available_course, this),
        )

        setBackgroundAndColor(R.drawable.bg_rounded_20, R.color.deprecated_app_white)
        elevation = context.resources.getDimension(R.dimen.default_elevation)

        with(binding) {
            articlesRv.adapter = articleAdapter
            // With no item animator, article list updates appear at once rather than animating on
            // their own.
            articlesRv.itemAnimator = null
            articlesRv.addItemDecoration(
                DividerItemDecoration(
                    isBetweenOnly = false,
                    colorRes = R.color.deprecated_app_black_10,
                    isBeforeFirst = true,
                ),
            )

            openCloseAreaView.setOnClickListener {
                isExpanded = !isExpanded
                setExpandedState(isExpanded, true)
                bindedCourse?.let { course ->
                    listener?.onExpandCollapseClick(course, isExpanded)
                }
            }
        }
    }

    private fun setExpandedState(isExpanded: Boolean, withAnimation: Boolean) {
        with(binding) {
            // Without animation the rotation runs with duration 0, so the chevron snaps to -180 or
            // 0 degrees.
            val transitionDuration = if (withAnimation) expandCollapseTransition.duration else 0L

            chevronIv.playRotationAnimation(
                degree = if (isExpanded) -180F else 0F,
                durationMs = transitionDuration,
            )

            if (withAnimation) {
                // Must run before the visibility change below, because the transition records the
                // current layout and animates whatever changes after it.
                TransitionManager.beginDelayedTransition(this@AvailablePspCourseView, expandCollapseTransition)
            }

            if (isExpanded) {
                articlesRv.isVisible = true
            } else {
                articlesRv.isGone = true
            }
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setData(data: PspCourse, isExpanded: Boolean) {
        // The caller supplies the expanded flag on every bind, so a reused card takes the state of
        // the new course and not the one of its previous course.
        this.isExpanded = isExpanded
        bindedCourse = data
        // Statuses other than IN_PROGRESS and ALL_READ give null, so setViews is skipped. The
        // title, counts, progress and articles keep what was shown before, while the expanded
        // state is still applied.
        determineViewState(data)?.let { setViews(data, it) }
        setExpandedState(isExpanded, false)
    }

    private fun determineViewState(data: PspCourse): ViewState? {
        return when (data.status) {
            PspCourseStatus.IN_PROGRESS -> ViewState(progressColor = R.color.deprecated_app_base_orange)

            PspCourseStatus.ALL_READ -> ViewState(progressColor = R.color.deprecated_app_green_toggle)

            else -> null
        }
    }

    private fun setViews(data: PspCourse, state: ViewState) {
        with(binding) {
            readProgressIndicator.setIndicatorColor(context.getColor(state.progressColor))
            titleTv.text = data.title
            readCountTv.isVisible = true
            readCountTv.text = context.getString(
                R.string.psp_dashboard_article_read_count,
                data.read,
                data.total,
            )

            // Progress is updated only when 0 <= read <= total. For example, read 3 and total 5
            // fill three fifths of the bar, while read 6 and total 5 leave the bar unchanged
            // although the text still shows both numbers.
            if (
                data.read <= data.total &&
                data.read >= 0 &&
                data.total >= 0
            ) {
                // max is set before progress, so the new progress is not clamped by the previous
                // course's max.
                readProgressIndicator.max = data.total
                readProgressIndicator.progress = data.read
            }
        }

        articleAdapter.submitList(data.articles)
    }

    /**
     * Lets article rows be reused across several course cards that share one pool.
     */
    fun setRecyclerViewPool(recyclerViewPool: RecyclerView.RecycledViewPool) {
        binding.articlesRv.setRecycledViewPool(recyclerViewPool)
    }

    private data class ViewState(@ColorRes val progressColor: Int)

    interface CourseExpandCollapseClickListener {
        fun onExpandCollapseClick(item: PspCourse, isExpanded: Boolean)
    }

    interface OpenArticleClickListener {
        fun onOpenArticleClick(article: PspAvailableArticle)
    }

    /**
     * One object gets both expand/collapse and article-open events, as setListener expects.
     */
    interface Listener : CourseExpandCollapseClickListener, OpenArticleClickListener
}
