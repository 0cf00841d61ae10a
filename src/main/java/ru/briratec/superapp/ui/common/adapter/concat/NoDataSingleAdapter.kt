/*
 * Base for adapters that show one fixed row without data. The item count is 1 while visible and 0
 * while hidden, and subclasses only build the holder from the inflated layout.
 */
package ru.briratec.superapp.ui.common.adapter.concat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class NoDataSingleAdapter(
    @LayoutRes
    private val layoutRes: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), VisibilityControl {

    private var visible: Boolean = true

    override fun isVisible(): Boolean = visible

    override fun setVisible(visible: Boolean) {
        this.visible = visible
        // Visibility changes the item count between 1 and 0, so the whole adapter is refreshed at
        // once. Unlike SingleAdapter, the refresh is not posted.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return createViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int =
        if (visible) 1 else 0

    abstract fun createViewHolder(view: View): RecyclerView.ViewHolder
}
