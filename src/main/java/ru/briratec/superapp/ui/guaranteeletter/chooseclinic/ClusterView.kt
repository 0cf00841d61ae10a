/*
 * Custom ConstraintLayout that inflates view_cluster into itself and shows a caller-supplied count
 * string in its text view.
 */
package ru.briratec.superapp.ui.guaranteeletter.chooseclinic

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewClusterBinding

class ClusterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is built during construction, so setData works as soon as the view exists.
     */
    private val binding: ViewClusterBinding = ViewClusterBinding.bind(
        inflate(context, R.layout.view_cluster, this)
    )

    fun setData(count: String) {
        binding.clusterTv.text = count
    }

}
