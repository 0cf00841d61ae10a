/*
 * Shows one title row with a count for a courses list, built on SingleAdapter with the
 * item_psp_article_and_video_title layout. The padding, background drawable and colour given to
 * the adapter go straight to each ViewHolder, and bind copies a LightPspCoursesTitle into the
 * bound text views.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard.courses

import android.graphics.Rect
import android.view.View
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemPspArticleAndVideoTitleBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.psplight.dashboard.courses.LightPspCoursesTitle

class ArticleAndVideoTitleAdapter(
    private val padding: Rect,
    private val backgroundDrawable: Int?,
    private val backgroundColor: Int
) : SingleAdapter<LightPspCoursesTitle>(R.layout.item_psp_article_and_video_title) {

    override fun createViewHolder(view: View) = ViewHolder(ItemPspArticleAndVideoTitleBinding.bind(view))

    inner class ViewHolder(private val binding: ItemPspArticleAndVideoTitleBinding) :
        SingleViewHolder<LightPspCoursesTitle>(
            binding.root,
            backgroundDrawable,
            backgroundColor,
            padding,
        ) {

        override fun bind(data: LightPspCoursesTitle) {
            // A null title leaves the text already in titleTv in place rather than clearing it.
            data.title?.let { binding.titleTv.text = it }
            // The count is turned into text through string interpolation, so a count of 3 shows as
            // "3".
            binding.countTv.text = "${data.count}"
        }
    }
}
