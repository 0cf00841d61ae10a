/*
 * Base holder for one chip. bind sets the label, loads the icon from a URL, and applies checked
 * colours with white text when the subclass reports it selected, or unchecked colours with black
 * text otherwise. Subclasses supply the selection test and the listener. The adapter calls
 * setOnClickListener and removeOnClickListener as the view attaches and detaches.
 */
package ru.briratec.superapp.ui.consultation.base

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemChipBinding
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui.utils.extensions.playScaleAnimation

abstract class CarouselBaseViewHolder(
    private val binding: ItemChipBinding
) : RecyclerView.ViewHolder(binding.root) {

    open val uncheckedBackgroundColor: Int = Color.WHITE
    open val checkedBackgroundColor: Int = itemView.context.getColor(R.color.deprecated_app_base_orange)

    abstract fun isSelected(): Boolean
    /**
     * May be null, in which case setOnClickListener leaves the view without a handler.
     */
    abstract val onClickListener: View.OnClickListener?

    fun bind(name: String, url: String?) {
        with(binding) {
            nameTv.text = name
            iconIv.loadImageFromUrl(url, null, null)

            if (isSelected()) {
                setCheckedState()
            } else {
                setUncheckedState()
            }
        }
    }

    private fun setCheckedState() {
        binding.root.backgroundTintList = ColorStateList.valueOf(checkedBackgroundColor)
        binding.nameTv.setTextColor(Color.WHITE)
    }

    private fun setUncheckedState() {
        binding.root.backgroundTintList = ColorStateList.valueOf(uncheckedBackgroundColor)
        binding.nameTv.setTextColor(Color.BLACK)
    }

    fun setOnClickListener() {
        onClickListener?.let { itemView.setOnClickListener(it) }
    }

    /**
     * Re-reads the selection. A selected chip plays a scale animation and takes the checked
     * colours only when the animation ends, while an unselected chip switches to the unchecked
     * colours at once.
     */
    fun startOnClickAnimation() {
        if (isSelected()) {
            itemView.playScaleAnimation(onAnimationEnd = { setCheckedState() })
        } else {
            setUncheckedState()
        }
    }

    fun removeOnClickListener() {
        itemView.setOnClickListener(null)
    }

}
