/*
 * Base for adapters that show at most one row bound to a single item. getItemCount follows the
 * visible flag, onBindViewHolder passes the stored item to the holder's bind, and subclasses
 * supply the holder. The adapter keeps the RecyclerView it is attached to and posts its refreshes
 * there. SingleViewHolder can also give the row a background color or tinted drawable and padding.
 */
package ru.briratec.superapp.ui.common.adapter.concat

import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

abstract class SingleAdapter<T : Any>(
    @LayoutRes
    private val layoutRes: Int
) : RecyclerView.Adapter<SingleAdapter.SingleViewHolder<T>>(), VisibilityControl {

    private var visible: Boolean = true

    override fun isVisible(): Boolean = visible

    override fun setVisible(visible: Boolean) {
        this.visible = visible
        // Posting runs the refresh later on the view's message queue rather than inside the
        // caller's stack. With no RecyclerView attached, nothing is posted.
        currentRecyclerView?.post {
            notifyDataSetChanged()
        }
    }

    protected var data: T? = null
        private set
    private var currentRecyclerView: RecyclerView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleViewHolder<T> {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return createViewHolder(view)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        currentRecyclerView = recyclerView
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: SingleViewHolder<T>, position: Int) {
        // A visible row with no item yet is left unbound, so it keeps whatever the holder showed
        // before.
        data?.also { holder.bind(it) }
    }

    override fun getItemCount(): Int =
        if (visible) 1 else 0

    open fun setData(newItem: T?) {
        // The refresh is posted to the attached RecyclerView, as in setVisible. Before attachment
        // nothing is notified, and the first bind shows the stored item.
        if (data != newItem) {
            data = newItem
            currentRecyclerView?.post {
                notifyDataSetChanged()
            }
        }
    }

    abstract fun createViewHolder(view: View): SingleViewHolder<T>

    abstract class SingleViewHolder<in T : Any>(
        containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        constructor(
            containerView: View,
            @DrawableRes backgroundDrawable: Int?,
            @ColorRes backgroundColor: Int,
            padding: Rect
        ) : this(containerView) {
            val resources = containerView.context.resources
            // With a drawable, the color is applied as its tint. Without one, the color becomes a
            // plain background. The padding set afterwards replaces the view's own padding.
            if (backgroundDrawable != null) {
                containerView.background = ResourcesCompat.getDrawable(resources, backgroundDrawable, null)
                containerView.backgroundTintList = ColorStateList.valueOf(resources.getColor(backgroundColor, null))
            } else {
                containerView.background = ColorDrawable(resources.getColor(backgroundColor, null))
            }
            containerView.setPadding(padding.left, padding.top, padding.right, padding.bottom)
        }

        abstract fun bind(data: T)
    }
}
