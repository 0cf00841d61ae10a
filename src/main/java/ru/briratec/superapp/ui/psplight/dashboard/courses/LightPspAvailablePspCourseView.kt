/*
 * A card for one course with a title, a read-progress indicator and a collapsible list of its
 * articles. setData binds a course together with an expanded flag from the caller and applies that
 * state without animation. Tapping the header area flips the flag, fades the list, rotates the
 * chevron and reports the new state to the listener. Article taps are forwarded to the same
 * listener. Until setListener is called, taps reach no one, and before setData, header taps toggle
 * the view without reporting.
 */
package ru.briratec.superapp.ui.psplight.dashboard.courses

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewPspAvailableCourseBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspArticleData
import ru.briratec.superapp.domain.lightpsp.model.LightPspCourseData
import ru.briratec.superapp.ui.common.itemdecorators.DividerItemDecoration
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.extensions.playRotationAnimation
import ru.briratec.superapp.ui.utils.extensions.setBackgroundAndColor

class LightPspAvailablePspCourseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface OpenArticleClickListener {

        /**
         * @param article Выбранная статья.
         */
        fun onOpenArticleClick(article: LightPspArticleData)
    }

    interface CourseExpandCollapseClickListener {

        /**
         * @param item Доступный курс.
         * @param isExpanded Новое значение: true, если развернут, иначе false.
         */
        fun onExpandCollapseClick(item: LightPspCourseData, isExpanded: Boolean)
    }

    interface Listener :
        OpenArticleClickListener,
        CourseExpandCollapseClickListener

    /**
     * Only the progress color is held; determineViewState always returns the same orange.
     */
    private data class ViewState(
        @ColorRes val progressColor: Int,
    )

    private val binding = ViewPspAvailableCourseBinding.bind(
        inflate(context, R.layout.view_psp_available_course, this)
    )

    /**
     * listener is read at click time, so a listener set later still receives taps; clicks are
     * dropped while it is null.
     */
    private val articleAdapter = LightPspAvailableArticleAdapter { article ->
        listener?.onOpenArticleClick(article)
    }

    private val expandCollapseTransition = Fade().apply {
        duration = 150
    }

    private var listener: Listener? = null

    /**
     * The course last passed to setData. It stays null until then, and header taps still toggle
     * the view but notify nobody.
     */
    private var bindedCourse: LightPspCourseData? = null

    /**
     * Overwritten by every setData and flipped by each header tap.
     */
    private var isExpanded: Boolean = false

    init {
        setBackgroundAndColor(
            colorRes = R.color.deprecated_app_white,
            drawableRes = R.drawable.bg_rounded_20,
        )
        elevation = context.resources.getDimension(R.dimen.default_elevation)
        with(binding) {
            articlesRv.adapter = articleAdapter
            // With no item animator, list changes appear without RecyclerView's default
            // animations.
            articlesRv.itemAnimator = null
            articlesRv.addItemDecoration(
                DividerItemDecoration(
                    isBetweenOnly = false,
                    colorRes = R.color.deprecated_app_black_10,
                    isBeforeFirst = true,
                )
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

    private fun setExpandedState(
        isExpanded: Boolean,
        withAnimation: Boolean,
    ) = with(binding) {
        // A zero duration makes the chevron jump straight to its angle, as when setData restores
        // an already expanded course.
        val duration = if (withAnimation) expandCollapseTransition.duration else 0L
        chevronIv.playRotationAnimation(
            degree = if (isExpanded) CHEVRON_EXPANDED_ROTATION else CHEVRON_COLLAPSED_ROTATION,
            durationMs = duration,
        )
        if (withAnimation) {
            // Starts before the visibility and padding changes below, so the transition sees both
            // the before and after states. Without animation, the changes apply at once.
            TransitionManager.beginDelayedTransition(this@LightPspAvailablePspCourseView, expandCollapseTransition)
        }
        articlesRv.isGone = !isExpanded
        // A collapsed card gets 25dp of bottom padding under the progress indicator; an expanded
        // one gets zero.
        readProgressIndicator.setPadding(
            readProgressIndicator.paddingLeft,
            readProgressIndicator.paddingTop,
            readProgressIndicator.paddingRight,
            if (!isExpanded) Dimensions.dpAsPx25 else 0,
        )
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setData(
        item: LightPspCourseData,
        isExpanded: Boolean,
        articlesRecycledViewPool: RecyclerView.RecycledViewPool,
    ) {
        // The pool comes from the caller, so several course cards can reuse the same article row
        // views.
        binding.articlesRv.setRecycledViewPool(articlesRecycledViewPool)
        this.isExpanded = isExpanded
        bindedCourse = item
        val viewState = determineViewState()
        setViews(item, viewState)
        // Applied without animation because this is a bind, not a tap; the caller's flag replaces
        // any earlier toggle.
        setExpandedState(isExpanded, false)
    }

    private fun determineViewState(): ViewState {
        return ViewState(
            progressColor = R.color.deprecated_app_base_orange,
        )
    }

    private fun setViews(
        item: LightPspCourseData,
        viewState: ViewState,
    ) = with(binding) {
        readProgressIndicator.setIndicatorColor(context.getColor(viewState.progressColor))
        titleTv.text = item.title
        articleAdapter.submitList(item.articles)
    }

    companion object {

        private const val CHEVRON_COLLAPSED_ROTATION = 0f

        /**
         * Collapsed leaves the chevron at 0 degrees; expanded turns it -180 degrees, a half turn.
         */
        private const val CHEVRON_EXPANDED_ROTATION = -180f
    }
}
