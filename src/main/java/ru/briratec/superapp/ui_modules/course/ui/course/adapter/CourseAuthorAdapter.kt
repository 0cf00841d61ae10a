/*
 * Shows a course's authors in a RecyclerView. DiffUtil compares submitted lists by author id, and
 * each row binds the name, the description and the avatar from one CourseAuthorInfo.
 */
package ru.briratec.superapp.ui_modules.course.ui.course.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.databinding.ItemCourseAuthorBinding
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui_modules.course.domain.model.CourseAuthorInfo

/**
 * Авторы курса: full name (last, first, patronymic), description and avatar.
 */
class CourseAuthorAdapter : ListAdapter<CourseAuthorInfo, CourseAuthorAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemCourseAuthorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Not inner and has no click listener, so it needs no access to the adapter's list.
     */
    class ViewHolder(
        private val binding: ItemCourseAuthorBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(author: CourseAuthorInfo) = with(binding) {
            // Null name parts are dropped before joining. For example, last "Ivanov", first "Ivan"
            // and a null patronymic give "Ivanov Ivan"; all three null give an empty string.
            authorNameTv.text = listOfNotNull(author.lastName, author.firstName, author.patronymic).joinToString(" ")
            authorDescriptionTv.text = author.description
            // The text is set first and then hidden when it is null, empty or only whitespace, so
            // a blank description takes no row.
            authorDescriptionTv.isVisible = !author.description.isNullOrBlank()
            // A null url cancels the previous author's request and clears the avatar.
            authorAvatarIv.loadImageFromUrl(author.imageUrl)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CourseAuthorInfo>() {
            // A matching id makes DiffUtil treat the row as changed rather than removed and
            // re-inserted.
            override fun areItemsTheSame(oldItem: CourseAuthorInfo, newItem: CourseAuthorInfo) = oldItem.id == newItem.id

            // Compares with CourseAuthorInfo's equals, so a difference in any compared field
            // rebinds the row.
            override fun areContentsTheSame(oldItem: CourseAuthorInfo, newItem: CourseAuthorInfo) = oldItem == newItem
        }
    }
}
