/*
 * Shows a list of article rows for a course and reports taps on them. ListAdapter diffs each
 * submitted list with DIFF_CALLBACK, matching items by id. Each ViewHolder fills its binding from
 * the item, and its root click looks up the item at the holder's current position before passing
 * it to the constructor callback.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard.courses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.custompsp.domain.dashboard.model.CustomPspArticleData
import ru.briratec.superapp.databinding.ItemCustomPspAvailableArticleBinding
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl

class CustomPspAvailableArticleAdapter(
    private val onClickListener: (CustomPspArticleData) -> Unit
) : ListAdapter<CustomPspArticleData, CustomPspAvailableArticleAdapter.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // attachToRoot is false because RecyclerView attaches the row itself; attaching it here
        // would add it to the parent twice.
        val binding = ItemCustomPspAvailableArticleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(
        private val binding: ItemCustomPspAvailableArticleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val resources = binding.root.context.resources

        init {
            // The click listener is set once per holder, not in bind, so it looks up the item at
            // click time and stays right after the holder is rebound or moved.
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                // NO_POSITION comes while a holder is being removed or before layout has placed
                // it; the tap is dropped then, since getItem would get an invalid index.
                if (position != RecyclerView.NO_POSITION) onClickListener.invoke(getItem(position))
            }
        }

        fun bind(data: CustomPspArticleData) {

            // With a video, the preview goes to bottomIconIv and iconIv shows the fixed video
            // icon. Without one, bottomIconIv is cleared and the preview goes to iconIv. Holders
            // are recycled, so the clear stops a row from keeping another item's old preview.
            if (data.hasVideo) {
                binding.bottomIconIv.loadImageFromUrl(
                    imageUrl = data.previewImageUrl,
                    placeholder = R.drawable.ic_default_article,
                    errorPlaceholder = R.drawable.ic_default_article
                )

                binding.iconIv.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_video_prev, null)
                )
            } else {
                binding.bottomIconIv.setImageDrawable(null)
                binding.iconIv.loadImageFromUrl(
                    imageUrl = data.previewImageUrl,
                    placeholder = R.drawable.ic_default_article,
                    errorPlaceholder = R.drawable.ic_default_article
                )
            }

            binding.titleTv.text = data.title
            binding.descriptionTv.text = data.description
            // An empty description hides the view, so no blank line takes up space in the row.
            binding.descriptionTv.isVisible = data.description.isNotEmpty()
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<CustomPspArticleData> =
            object : DiffUtil.ItemCallback<CustomPspArticleData>() {
                override fun areItemsTheSame(
                    oldItem: CustomPspArticleData,
                    newItem: CustomPspArticleData
                ): Boolean = oldItem.id == newItem.id

                // Contents are compared with ==, so a row with the same id is rebound only when
                // equality reports a change.
                override fun areContentsTheSame(
                    oldItem: CustomPspArticleData,
                    newItem: CustomPspArticleData
                ) = oldItem == newItem
            }
    }
}
