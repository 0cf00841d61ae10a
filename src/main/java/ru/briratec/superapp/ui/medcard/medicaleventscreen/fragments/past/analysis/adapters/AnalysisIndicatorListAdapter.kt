/*
 * Shows a list of lab indicators. Each row is a vertical stack built in code from two inflated
 * layouts: a header with name and value, and a content block with a reference chart, description
 * and range text. setData replaces the whole list and redraws every row, and binding fills both
 * parts from one indicator model.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import ru.briratec.superapp.databinding.ItemAnalysisIndicatorContentBinding
import ru.briratec.superapp.databinding.ViewAnalysisIndicatorHeaderBinding
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.model.AnalysisIndicatorUI

/**
 * One row per indicator: its header (name, value) above its content (reference chart, description,
 * reference range). The chart marks a value beyond the range in red.
 */
class AnalysisIndicatorListAdapter : RecyclerView.Adapter<AnalysisIndicatorListAdapter.ViewHolder>() {

    private var indicators: List<AnalysisIndicatorUI> = listOf()

    fun setData(indicators: List<AnalysisIndicatorUI>) {
        this.indicators = indicators
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The row root is created in code with RecyclerView layout params, so it matches the list
        // width and wraps its height.
        val root = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The header is attached to root first, so it sits above the content in the vertical
        // stack.
        val header = ViewAnalysisIndicatorHeaderBinding.inflate(inflater, root, true)
        // The content layout is a merge for a ConstraintLayout parent.
        val content = ItemAnalysisIndicatorContentBinding.inflate(
            inflater,
            ConstraintLayout(parent.context).also { root.addView(it) }
        )
        // Both bindings are kept on the holder, so bind can reach views in either part without
        // lookups.
        return ViewHolder(root, header, content)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(indicators[position])
    }

    override fun getItemCount(): Int = indicators.size

    class ViewHolder(
        root: LinearLayout,
        private val header: ViewAnalysisIndicatorHeaderBinding,
        private val content: ItemAnalysisIndicatorContentBinding
    ) : RecyclerView.ViewHolder(root) {

        fun bind(data: AnalysisIndicatorUI) {
            header.indicatorNameTv.text = data.name
            header.indicatorValueTv.text = data.value

            content.chartRv.setReferenceValue(data.referenceValue)
            content.descriptionTv.text = data.description
            // The range text joins min and max with a spaced dash; for example, min 3.5 and max
            // 5.5 give "3.5 - 5.5".
            content.referenceValueTv.text = "${data.referenceValue.min} - ${data.referenceValue.max}"
        }
    }
}
