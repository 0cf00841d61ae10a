/*
 * Base dialog fragment that sizes and places its root view in the dialog window using overridable
 * content properties, shown with a transparent-status theme. Subclasses pass a layout and may
 * override the content values. onViewCreated applies them to the root's FrameLayout params, and
 * getDialogContentBackground builds a rounded drawable tinted white.
 */
package ru.briratec.superapp.ui.dialogs

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import ru.briratec.superapp.R
import ru.briratec.superapp.ui.base.AppDialogFragment
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.extensions.getCompatDrawable

abstract class FullscreenPopupDialogFragment
/**
 * JvmOverloads also emits a no-argument constructor for Java callers.
 */
@JvmOverloads constructor(
    @LayoutRes layoutRes: Int = 0
) : AppDialogFragment(layoutRes) {

    protected open val contentWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
    protected open val contentHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    protected open val contentMarginHorizontal: Int = 0
    // Default placement: full width, wrapped height, vertically centred, 16dp apart from the top
    // and bottom edges and no side margin.
    protected open val contentMarginVertical: Int = Dimensions.dpAsPx16
    protected open val contentGravity: Int = Gravity.CENTER_VERTICAL

    override fun getTheme(): Int = R.style.TransparentStatusAlertDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.layoutParams as FrameLayout.LayoutParams).apply {
            width = contentWidth
            height = contentHeight
            gravity = contentGravity
            setMargins(
                contentMarginHorizontal,
                contentMarginVertical,
                contentMarginHorizontal,
                contentMarginVertical
            )
        }.let { view.layoutParams = it }
    }

    // Only valid while attached, since requireContext throws otherwise. Returns null when the
    // drawable cannot be loaded.
    fun getDialogContentBackground(): Drawable? {
        return requireContext().getCompatDrawable(R.drawable.bg_rounded_40)?.also {
            it.setTint(requireContext().getColor(R.color.deprecated_app_white))
        }
    }

}
