/*
 * A two-option switch: this ConstraintLayout inflates two tab labels and a selector view, then
 * styles them from the SwitchTabsView XML attributes. At construction, initAttrs sets colors,
 * texts, padding and rounded backgrounds. After that, two ConstraintSets are cloned from the
 * styled layout, and each one pins the selector over one tab and gives each label its color. A
 * click on a tab calls selectTab, which animates from one set to the other and then notifies the
 * listener. The selected tab is written into the instance state and read back from it.
 */
package ru.briratec.superapp.ui.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewSwitchTabsBinding

class SwitchTabsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * ConstraintSet applies a custom attribute by calling the setter named "set" plus this
         * name, so the labels' setTextColor receives the color values.
         */
        private const val TEXT_COLOR_ATTRIBUTE = "TextColor"

        /**
         * Length of the selector slide in milliseconds.
         */
        private const val ANIMATION_DURATION = 100L

        private const val KEY_SUPER_STATE = "KEY_SUPER_STATE"
        private const val KEY_SELECTED_TAB = "KEY_SELECTED_TAB"
    }

    private var listener: Listener? = null

    /**
     * Inflating with this view as the root attaches the layout's children directly to
     * SwitchTabsView, and the binding wraps them.
     */
    private val binding: ViewSwitchTabsBinding =
        ViewSwitchTabsBinding.bind(inflate(context, R.layout.view_switch_tabs, this))
    /**
     * These defaults are overwritten by initAttrs before either ConstraintSet reads them.
     */
    private var selectedTextColor: Int = Color.WHITE
    private var textColor: Int = Color.BLACK
    /**
     * Both sets are assigned once in init and are reused on every tab change.
     */
    private val firstConstraintState: ConstraintSet
    private val secondConstraintSet: ConstraintSet
    private val transitionSet = AutoTransition().apply { duration = ANIMATION_DURATION }
    /**
     * It starts at FIRST and is changed only by selectTab, so it always matches the constraint set
     * last applied.
     */
    var selectedTab = TabEnum.FIRST
        private set

    /**
     * The enum is stored as a Serializable next to the parent state, so each can be restored on
     * its own.
     */
    override fun onSaveInstanceState(): Parcelable {
        return bundleOf(
            KEY_SELECTED_TAB to selectedTab,
            KEY_SUPER_STATE to super.onSaveInstanceState()
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        (state as? Bundle)?.let {
            // A missing or unreadable value falls back to FIRST. The listener fires here only if
            // the restored tab differs from the current one.
            selectTab((it.get(KEY_SELECTED_TAB) as? TabEnum) ?: TabEnum.FIRST)
            super.onRestoreInstanceState(it.getParcelable(KEY_SUPER_STATE))
        } ?: run { super.onRestoreInstanceState(state) }
    }

    init {
        // initAttrs must run first, because the constraint sets copy the final colors and the
        // padded layout at the moment they are created.
        initAttrs(attrs, defStyleAttr, 0)
        firstConstraintState =
            createSelectorConstraintSet(binding.firstTabTv.id, binding.secondTabTv.id)
        secondConstraintSet =
            createSelectorConstraintSet(binding.secondTabTv.id, binding.firstTabTv.id)

        selectTab(selectedTab)
        // Both handlers go through selectTab, so clicking the tab that is already selected does
        // nothing.
        binding.firstTabTv.setOnClickListener { selectTab(TabEnum.FIRST) }
        binding.secondTabTv.setOnClickListener { selectTab(TabEnum.SECOND) }
    }

    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int, defStyle: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.SwitchTabsView, defStyleAttr, defStyle)
            .apply {
                // A missing text attribute leaves the label empty instead of null.
                val selectedTabText = getString(R.styleable.SwitchTabsView_first_tab_text) ?: ""
                val secondTabText = getString(R.styleable.SwitchTabsView_second_tab_text) ?: ""
                val cornerRadius =
                    getDimensionPixelSize(R.styleable.SwitchTabsView_corner_radius, 0).toFloat()
                val borderWidth =
                    getDimensionPixelSize(R.styleable.SwitchTabsView_border_width, 0)
                val userBackground =
                    getColor(
                        R.styleable.SwitchTabsView_background_color,
                        context.getColor(R.color.deprecated_app_black_10)
                    )
                val selectorBackground =
                    getColor(
                        R.styleable.SwitchTabsView_selector_background_color,
                        context.getColor(R.color.deprecated_white)
                    )

                textColor = getColor(
                    R.styleable.SwitchTabsView_text_color,
                    context.getColor(R.color.deprecated_white)
                )
                selectedTextColor = getColor(
                    R.styleable.SwitchTabsView_selected_text_color,
                    context.getColor(R.color.deprecated_black)
                )

                val selectorBackgroundDrawable =
                    getBackgroundDrawable(cornerRadius, selectorBackground)
                val backgroundDrawable = getBackgroundDrawable(cornerRadius, userBackground)
                val textStyle = getResourceId(R.styleable.SwitchTabsView_text_style, -1)

                // -1 marks an unset attribute. For example, padding_horizontal=16px with no
                // vertical value gives each label (16, oldTop, 16, oldBottom).
                val horizontalPadding =
                    getDimension(R.styleable.SwitchTabsView_padding_horizontal, -1f).toInt()
                val verticalPadding =
                    getDimension(R.styleable.SwitchTabsView_padding_vertical, -1f).toInt()

                if (horizontalPadding != -1) {
                    binding.firstTabTv.setPadding(
                        horizontalPadding,
                        binding.firstTabTv.paddingTop,
                        horizontalPadding,
                        binding.firstTabTv.paddingBottom
                    )

                    binding.secondTabTv.setPadding(
                        horizontalPadding,
                        binding.secondTabTv.paddingTop,
                        horizontalPadding,
                        binding.secondTabTv.paddingBottom
                    )
                }

                // Left and right are read back after the horizontal step, so both settings
                // combine; horizontal 16 and vertical 8 give (16, 8, 16, 8).
                if (verticalPadding != -1) {
                    binding.firstTabTv.setPadding(
                        binding.firstTabTv.paddingLeft,
                        verticalPadding,
                        binding.firstTabTv.paddingRight,
                        verticalPadding
                    )

                    binding.secondTabTv.setPadding(
                        binding.secondTabTv.paddingLeft,
                        verticalPadding,
                        binding.secondTabTv.paddingRight,
                        verticalPadding
                    )
                }

                binding.firstTabTv.setTextAppearance(textStyle)
                binding.firstTabTv.text = selectedTabText

                binding.secondTabTv.setTextAppearance(textStyle)
                binding.secondTabTv.text = secondTabText

                // The first tab starts with the selected color, which matches the initial FIRST
                // selection.
                binding.firstTabTv.setTextColor(selectedTextColor)
                binding.secondTabTv.setTextColor(textColor)

                binding.selector.background = selectorBackgroundDrawable
                background = backgroundDrawable
                // The border width is applied as padding on all four sides of this view, so the
                // children sit inside it and a rim of the rounded background stays visible.
                setAllPadding(this@SwitchTabsView, borderWidth)
            }.recycle()
    }

    // Pins the selector to the current tab and swaps the text colors of both tabs
    private fun createSelectorConstraintSet(currentTabId: Int, previousTabId: Int): ConstraintSet =
        ConstraintSet().apply {
            // Cloning copies the constraints of every child as they stand now. The two sets
            // therefore differ only in where the selector sits and in the label colors.
            clone(this@SwitchTabsView)
            connect(R.id.selector, ConstraintSet.START, currentTabId, ConstraintSet.START)
            connect(R.id.selector, ConstraintSet.END, currentTabId, ConstraintSet.END)
            connect(R.id.selector, ConstraintSet.TOP, currentTabId, ConstraintSet.TOP)
            connect(R.id.selector, ConstraintSet.BOTTOM, currentTabId, ConstraintSet.BOTTOM)

            setColorValue(currentTabId, TEXT_COLOR_ATTRIBUTE, selectedTextColor)
            setColorValue(previousTabId, TEXT_COLOR_ATTRIBUTE, textColor)
        }

    private fun setAllPadding(view: View, padding: Int) {
        // When no layout params are assigned yet, params are built from the current width and
        // height.
        val params: ViewGroup.LayoutParams = view.layoutParams
            ?: ViewGroup.LayoutParams(view.width, view.height)

        view.setPadding(padding, padding, padding, padding)
        view.layoutParams = params
    }

    private fun getBackgroundDrawable(cornerRadius: Float, backgroundColor: Int): ShapeDrawable {
        // RoundRectShape takes an x and y radius for each of the four corners, eight values in
        // all. A radius of 0 gives square corners.
        val outerRadius = floatArrayOf(
            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            cornerRadius, cornerRadius, cornerRadius, cornerRadius
        )
        // With null inset and inner radii, the shape is a solid filled rounded rectangle in the
        // given color.
        return ShapeDrawable(RoundRectShape(outerRadius, null, null)).apply { paint.color = backgroundColor }
    }

    /**
     * Only one listener is held, and passing null removes it.
     */
    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun selectTab(tab: TabEnum) {
        // Reselecting the current tab starts no animation and sends no callback.
        if (selectedTab == tab) return

        selectedTab = tab
        // This must come before applyTo, so the transition records the old positions and animates
        // the selector and colors to the new set.
        TransitionManager.beginDelayedTransition(this, transitionSet)
        when (tab) {
            TabEnum.FIRST -> {
                firstConstraintState.applyTo(this)
                listener?.onSelectTab(tab)
            }
            TabEnum.SECOND -> {
                secondConstraintSet.applyTo(this)
                listener?.onSelectTab(tab)
            }
        }
    }

    enum class TabEnum {
        FIRST, SECOND
    }

    /**
     * It is called once for each actual change of tab, after the new constraints have been
     * applied.
     */
    interface Listener {
        fun onSelectTab(tab: TabEnum)
    }
}
