/*
 * Supplies a placeholder row inflated from layoutRes and, when it can, sizes that row to fill the
 * RecyclerView height left below its first child. onCreateViewHolder inflates the view and works
 * out the height. It then hands off to createViewHolder, which binds the view and wraps it in
 * ViewHolder.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemMedicalReportComingSoonBinding
import ru.briratec.superapp.ui.common.adapter.concat.NoDataSingleAdapter

class MedicalReportComingSoonAdapter(
    @LayoutRes
    private val layoutRes: Int = R.layout.item_medical_report_coming_soon
) : NoDataSingleAdapter(layoutRes) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        // Stretch the placeholder over the space left below the first child
        if (parent.height > 0
            && (parent.getChildAt(0)?.height ?: 0) > 0
        ) {
            // Both heights were checked to be positive, so this is the space left under the first
            // child. Example: a parent 1200 px tall with a first child 400 px tall gives a
            // full-width placeholder 800 px tall. If the check fails, the view keeps the layout
            // params it got from inflation.
            val height = parent.height - parent.getChildAt(0).height
            view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height)
        }
        return createViewHolder(view)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        val binding = ItemMedicalReportComingSoonBinding.bind(view)
        return ViewHolder(binding)
    }

    class ViewHolder(binding: ItemMedicalReportComingSoonBinding) : RecyclerView.ViewHolder(binding.root)
}
