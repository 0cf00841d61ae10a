/*
 * Lists one block's articles, diffed by id. A click passes the article at the row's current
 * position to listener without checking any availability. Each bind sets the label, the type icon,
 * the title, the preview and the read mark from one CourseBlockItem.
 */
package ru.briratec.superapp.ui_modules.course.ui.coursearticleslist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemCourseBlockArticleBinding
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui_modules.course.domain.model.CourseBlockItem

/**
 * Статьи урока: type icon and title, preview, read mark; the divider is hidden under the last one.
 */
class CourseArticlesAdapter(
    private val listener: (CourseBlockItem) -> Unit
) : ListAdapter<CourseBlockItem, CourseArticlesAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemCourseBlockArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // isLast compares the position with itemCount at bind time and decides only the divider.
        holder.bind(getItem(position), position == itemCount - 1)
    }

    /**
     * inner so the click listener can look up the current item with getItem.
     */
    inner class ViewHolder(
        private val binding: ItemCourseBlockArticleBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // NO_POSITION, which occurs while the row is removed or waits for layout, is
                // skipped. Otherwise the item is read at click time.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener(getItem(it)) }
            }
        }

        fun bind(item: CourseBlockItem, isLast: Boolean) = with(binding) {
            // A null titleRes sets the label text to null, which clears it.
            blockLessonTv.text = item.articleType.titleRes?.let { root.resources.getString(it) }
            item.articleType.articleIcon?.let { articleTypeIv.setImageResource(it) }
            blockTitleTv.text = item.title
            articleIv.loadImageFromUrl(item.previewImageUrl)
            // Both states set an explicit drawable, so a recycled row does not keep the previous
            // article's mark.
            articleReadStatusIv.setImageResource(if (item.read) R.drawable.ic_article_read else R.drawable.ic_article_not_read)
            // Invisible rather than gone, so the last row keeps its height.
            dividerView.isInvisible = isLast
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CourseBlockItem>() {
            override fun areItemsTheSame(oldItem: CourseBlockItem, newItem: CourseBlockItem) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: CourseBlockItem, newItem: CourseBlockItem) = oldItem == newItem
        }
    }
}
