/*
 * Shows the header row of a past diagnostic event: its title, its formatted date and a download
 * area for the PDF. The adapter binds each inflated item_diagnostic_header view to a ViewHolder
 * and hands every holder the same click listener.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.diagnostic.adapters

import android.view.View

import androidx.core.view.isVisible

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemDiagnosticHeaderBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.diagnostic.model.DiagnosticEventUi
import ru.briratec.superapp.ui.utils.UtcDate

class DiagnosticHeaderAdapter(private val onPDFClickListener: View.OnClickListener) :
    SingleAdapter<DiagnosticEventUi>(
        R.layout.item_diagnostic_header
    ) {

    override fun createViewHolder(view: View): SingleViewHolder<DiagnosticEventUi> {
        val binding = ItemDiagnosticHeaderBinding.bind(view)
        return ViewHolder(binding, onPDFClickListener)
    }

    class ViewHolder(
        private val binding: ItemDiagnosticHeaderBinding,
        onPDFClickListener: View.OnClickListener
    ) : SingleViewHolder<DiagnosticEventUi>(binding.root) {

        init {
            // The listener is attached once per holder rather than in bind. It receives only the
            // clicked view, so the handler must get the event id from somewhere else.
            binding.downloadLayout.setOnClickListener(onPDFClickListener)
        }

        override fun bind(data: DiagnosticEventUi) {
            binding.downloadLayout.isVisible = data.hasConclusion
            binding.diagnosticTitleTv.text = data.title
            // Formats the event date with UtcDate's local_ddMMMMeeHHmm pattern.
            binding.diagnosticDateTv.text = data.date.format(UtcDate.DateFormat.local_ddMMMMeeHHmm)
            binding.downloadLayout.isVisible = data.isFileReady
        }
    }
}
