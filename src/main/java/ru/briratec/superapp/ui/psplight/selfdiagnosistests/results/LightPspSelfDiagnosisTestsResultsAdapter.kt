/*
 * Shows completed self-diagnosis test results. Each row has a score indicator fed the whole
 * result, with the interpretation text beneath it; rows are diffed by result id.
 */
package ru.briratec.superapp.ui.psplight.selfdiagnosistests.results

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.databinding.ItemLightPspSelfDiagnosisTestResultBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestResult

/**
 * Результаты пройденных тестов: the score indicator and its interpretation.
 */
class LightPspSelfDiagnosisTestsResultsAdapter :
    ListAdapter<LightPspSelfDiagnosisTestResult, LightPspSelfDiagnosisTestsResultsAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLightPspSelfDiagnosisTestResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: ItemLightPspSelfDiagnosisTestResultBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(result: LightPspSelfDiagnosisTestResult) = with(binding) {
            // The indicator view receives the whole result object and decides from it what to
            // draw.
            progress.setData(result)
            interpretation.text = result.interpretation
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<LightPspSelfDiagnosisTestResult>() {
            // The same id means the same row, so a result whose fields change under the same id is
            // rebound in place rather than replaced. Full equality decides whether that rebind is
            // needed.
            override fun areItemsTheSame(oldItem: LightPspSelfDiagnosisTestResult, newItem: LightPspSelfDiagnosisTestResult) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: LightPspSelfDiagnosisTestResult, newItem: LightPspSelfDiagnosisTestResult) =
                oldItem == newItem
        }
    }
}
