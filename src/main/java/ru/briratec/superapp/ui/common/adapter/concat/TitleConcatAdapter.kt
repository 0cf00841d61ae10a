/*
 * Base adapter that shows a single title row from the item_title layout and is set up through
 * overridable properties. Subclasses must supply titleRes and may override any of the other
 * properties. createViewHolder reads each property once, when the holder is built, and applies it
 * to the bound views, so the values should not change afterwards. Each holder exposes the
 * adapter's offsets through OffsetProvider.
 */
package ru.briratec.superapp.ui.common.adapter.concat

import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemTitleBinding
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

abstract class TitleConcatAdapter : NoDataSingleAdapter(R.layout.item_title) {
    open val background: Drawable? = null
    open val backgroundTintColor: ColorStateList? = null
    open val fixedHeightPx: Int? = null
    open val textColor: Int? = null
    open val styleResId = R.style.Text_Medium_H2
    open val textAlignment = 4 // center
    open val paddings = Rect(0, 0, 0, 0)
    open val offsets = Rect(0, 0, 0, 0)

    abstract val titleRes: Int

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        val titleBinding = ItemTitleBinding.bind(view)
        titleBinding.root.background = background
        titleBinding.root.backgroundTintList = backgroundTintColor
        // The text appearance is set first so that textColor, applied below, overrides the style's
        // color instead of being reset by it.
        titleBinding.titleTv.setTextAppearance(styleResId)
        titleBinding.titleTv.text = view.context.getString(titleRes)
        titleBinding.titleTv.textAlignment = textAlignment
        titleBinding.titleTv.setPadding(paddings.left, paddings.top, paddings.right, paddings.bottom)
        textColor?.let {
            titleBinding.titleTv.setTextColor(it)
        }

        // The fixed height goes on the TextView, not the root, and layoutParams is reassigned so
        // the view picks up the change.
        fixedHeightPx?.let {
            val layoutParams = titleBinding.titleTv.layoutParams
            layoutParams.height = it
            titleBinding.titleTv.layoutParams = layoutParams
        }

        return ViewHolder(titleBinding.root)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemOffsetDecorator.OffsetProvider {
        /**
         * Every holder returns the same Rect instance, so mutating it changes the offsets of all
         * title rows.
         */
        override fun getOffsets(): Rect = this@TitleConcatAdapter.offsets
    }
}
