/*
 * An invisible View that passes its enabled state and visibility on to sibling views named in
 * gh_view_ids as a comma-separated list of id names. The names are parsed at inflation, resolved
 * against the parent's hierarchy each time the helper is attached to a window, and then each
 * resolved view follows every later setEnabled and setVisibility on the helper.
 */
package ru.briratec.superapp.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StyleRes

import ru.briratec.superapp.R

class GroupHelper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    private companion object {
        @Deprecated("Resource type of the group's view ids")
        const val RES_TYPE = "id"
    }

    private val strIds = mutableSetOf<String>()
    private val childViews = mutableSetOf<View>()

    init {
        initAttrs(attrs, defStyleAttr)
    }

    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int, @StyleRes defStyle: Int = 0) {
        val styledAttrs = context.obtainStyledAttributes(
            attrs,
            R.styleable.GroupHelper,
            defStyleAttr,
            defStyle
        )

        val views = styledAttrs.getString(R.styleable.GroupHelper_gh_view_ids).orEmpty()
        if (views.isNotEmpty()) {
            // Entries are split on commas without trimming each one, so names must be written with
            // no spaces around the commas.
            strIds.addAll(views.trimIndent().split(','))
        }

        styledAttrs.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Names are resolved on attach, when the parent is set; a re-attach resolves them again.
        initIds(strIds)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        childViews.forEach { it.isEnabled = enabled }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        childViews.forEach { it.visibility = visibility }
    }

    private fun initIds(strIds: Set<String>) {
        // Clearing first lets a re-attach rebuild the set without stale views. Names that
        // getIdentifier cannot resolve give 0, which normally matches no view, so they are
        // dropped.
        childViews.clear()
        strIds.forEach { strId ->
            val id = context.resources.getIdentifier(strId, RES_TYPE, context.packageName)
            val view = (parent as? ViewGroup)?.findViewById<View>(id)
            view?.apply {
                // A newly found view copies the helper's current state at once, so state set
                // before attach still applies.
                isEnabled = this@GroupHelper.isEnabled
                visibility = this@GroupHelper.visibility
                childViews.add(view)
            }
        }
    }
}
