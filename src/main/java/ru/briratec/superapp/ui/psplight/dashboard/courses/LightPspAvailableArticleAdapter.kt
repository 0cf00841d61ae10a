/*
 * Lists a course's articles in a RecyclerView, diffing updates by id for identity and by equals
 * for content. Each holder installs one click listener at creation that looks up the current
 * position when tapped. bind chooses which image view shows the preview, depending on whether the
 * article has video. onBindViewHolder only fetches the item at the position and hands it to bind.
 */
package ru.briratec.superapp.ui.psplight.dashboard.courses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemLightPspAvailableArticleBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspArticleData
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl

/**
 * Адаптер для списка доступных статей курса.
 */
class LightPspAvailableArticleAdapter(
    private val onClickListener: (data: LightPspArticleData) -> Unit,
) : ListAdapter<LightPspArticleData, LightPspAvailableArticleAdapter.ViewHolder>(DIFF_CALLBACK) {

    inner class ViewHolder(
        private val binding: ItemLightPspAvailableArticleBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private val resources = binding.root.context.resources

        init {
            binding.root.setOnClickListener {
                // The position is read at tap time rather than captured at bind, so a row moved by
                // a later diff still reports its current item. NO_POSITION means the holder has no
                // position in this adapter, and such taps are ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onClickListener(getItem(position))
                }
            }
        }

        fun bind(data: LightPspArticleData) = with(binding) {
            // Video articles show the preview in the bottom image, with a fixed video icon in the
            // main one. Other articles clear the bottom image and show the preview in the main
            // icon. Both branches set both views, so a recycled holder never keeps images from the
            // other kind.
            if (data.hasVideo) {
                bottomIconIv.loadImageFromUrl(
                    imageUrl = data.previewImageUrl,
                    placeholder = R.drawable.ic_default_article,
                    errorPlaceholder = R.drawable.ic_default_article,
                )
                iconIv.setImageDrawable(ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_video_prev,
                    null,
                ))
            } else {
                bottomIconIv.setImageDrawable(null)
                iconIv.loadImageFromUrl(
                    imageUrl = data.previewImageUrl,
                    placeholder = R.drawable.ic_default_article,
                    errorPlaceholder = R.drawable.ic_default_article,
                )
            }
            titleTv.text = data.title
            descriptionTv.text = data.description
            // An empty description hides the view instead of leaving an empty gap.
            descriptionTv.isVisible = data.description.isNotEmpty()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemLightPspAvailableArticleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LightPspArticleData>() {
            override fun areItemsTheSame(
                oldItem: LightPspArticleData,
                newItem: LightPspArticleData,
            ): Boolean = oldItem.id == newItem.id

            // When ids match but equals reports a difference, the row is rebound in place instead
            // of being removed and inserted.
            override fun areContentsTheSame(
                oldItem: LightPspArticleData,
                newItem: LightPspArticleData,
            ): Boolean = oldItem == newItem
        }
    }
}
