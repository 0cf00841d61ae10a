/*
 * Shows a course's articles as RecyclerView rows and diffs list updates by article id and then by
 * full equality. Each bind chooses which of two image views gets the preview by whether the
 * article has video, and clears the other one. It also sets the read-status text and icons. A tap
 * looks up the article at the row's current adapter position and passes it to the callback given
 * to the constructor.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard.courses

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.briratec.superapp.R
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspCourse.PspAvailableArticle
import ru.briratec.superapp.databinding.ItemPspAvailableArticleBinding
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl

class AvailableArticleAdapter(
    private val onClickListener: (PspAvailableArticle) -> Unit,
) : ListAdapter<PspAvailableArticle, AvailableArticleAdapter.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPspAvailableArticleBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Inner, so the click listener set in init can call the adapter's getItem.
     */
    inner class ViewHolder(
        private val binding: ItemPspAvailableArticleBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private val resources: Resources = binding.root.context.resources
        /**
         * Read once when the holder is created, before any bind can clear them, so these are the
         * layout's own drawables even after the holder has shown a read article.
         */
        private val unreadDrawables = binding.alreadyReadTv.compoundDrawablesRelative

        init {
            binding.root.setOnClickListener {
                // The position is read at click time rather than kept from bind, so it follows
                // later list changes. NO_POSITION, for example for a row being removed, skips the
                // callback instead of crashing getItem.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClickListener(getItem(position))
            }
        }

        fun bind(data: PspAvailableArticle) {
            with(binding) {
                // Both image views are set in every branch because holders are reused. A video
                // article bound after a non-video one would otherwise keep the old icon in iconIv.
                if (data.hasVideo) {
                    iconIv.setImageDrawable(null)
                    bottomIconIv.loadImageFromUrl(
                        imageUrl = data.previewImageUrl,
                        placeholder = R.drawable.ic_psp_article_placeholder,
                        errorPlaceholder = R.drawable.ic_psp_article_placeholder,
                    )
                } else {
                    bottomIconIv.setImageDrawable(null)
                    iconIv.loadImageFromUrl(
                        imageUrl = data.previewImageUrl,
                        placeholder = R.drawable.ic_psp_article_placeholder,
                        errorPlaceholder = R.drawable.ic_psp_article_placeholder,
                    )
                }
                titleTv.text = data.title
                if (data.isRead) {
                    // Drawables are removed only for read items. The unread branch restores the
                    // ones from the layout.
                    alreadyReadTv.setCompoundDrawables(null, null, null, null)
                    alreadyReadTv.text =
                        resources.getString(R.string.psp_dashboard_article_already_read)
                } else {
                    alreadyReadTv.setCompoundDrawablesRelative(
                        unreadDrawables[0],
                        unreadDrawables[1],
                        unreadDrawables[2],
                        unreadDrawables[3],
                    )
                    alreadyReadTv.text =
                        resources.getString(R.string.psp_dashboard_article_already_not_read)
                }
                // Reading time is hidden for every article, whatever the data holds.
                timeToReadTv.isGone = true
            }
        }
    }

    companion object {
        /**
         * A matching id means the same row, so a changed title or read flag rebinds that row in
         * place rather than removing and inserting it. Content is compared with
         * PspAvailableArticle's equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PspAvailableArticle>() {
            override fun areItemsTheSame(
                oldItem: PspAvailableArticle,
                newItem: PspAvailableArticle,
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: PspAvailableArticle,
                newItem: PspAvailableArticle,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
