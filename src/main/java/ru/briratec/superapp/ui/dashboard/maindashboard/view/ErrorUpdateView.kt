/*
 * Wraps an error layout that has an update button and lets the caller attach a click handler to
 * that button.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewErrorUpdateBinding

class ErrorUpdateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewErrorUpdateBinding.bind(
        inflate(context, R.layout.view_error_update, this)
    )

    fun setOnUpdateClick(onUpdateBtnClick: () -> Unit) {
        // Each call replaces the listener set by an earlier one, since a view holds a single click
        // listener.
        binding.errorViewUpdateBtn.setOnClickListener { onUpdateBtnClick() }
    }
}
