/*
 * Fills a RecyclerView with a fixed count of identical skeleton item views that carry no data.
 */
package ru.briratec.superapp.ui_modules.course.ui.courseslist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.databinding.ItemCourseSkeletonBinding

class CoursesListSkeletonAdapter() : RecyclerView.Adapter<CoursesListSkeletonAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemCourseSkeletonBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Every skeleton row looks the same, so there is nothing to bind per position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // no-op
    }

    /**
     * The count is constant, so the list shows SKELETON_ITEMS_COUNT rows, here 5, whatever the
     * data.
     */
    override fun getItemCount(): Int = SKELETON_ITEMS_COUNT

    inner class ViewHolder(private val binding: ItemCourseSkeletonBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val SKELETON_ITEMS_COUNT = 5
    }
}
