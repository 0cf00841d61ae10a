/*
 * Shows one analysis event as a header row with its title, event date, clinic, and a PDF block
 * that appears only when the event's file is ready. The adapter gives the PDF click listener to
 * each holder when the holder is created, so the listener is attached once per view and not on
 * every bind.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.adapters

import android.view.View

import androidx.core.view.isVisible

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemAnalysisHeaderBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.model.AnalysisEventUI
import ru.briratec.superapp.ui.utils.UtcDate

class AnalysisHeaderAdapter(
    private val onPDFClickListener: View.OnClickListener
) : SingleAdapter<AnalysisEventUI>(R.layout.item_analysis_header) {

    override fun createViewHolder(view: View): SingleViewHolder<AnalysisEventUI> =
        ViewHolder(ItemAnalysisHeaderBinding.bind(view), onPDFClickListener)

    class ViewHolder(
        private val binding: ItemAnalysisHeaderBinding,
        onPDFClickListener: View.OnClickListener,
    ) : SingleViewHolder<AnalysisEventUI>(binding.root) {

        init {
            // This is set once here and bind never replaces it, so the same listener serves every
            // event the holder later shows.
            binding.downloadLayout.setOnClickListener(onPDFClickListener)
        }

        override fun bind(data: AnalysisEventUI) {
            with(binding) {
                analysisTitleTv.text = data.title
                analysisDateTv.text = data.eventDate.format(UtcDate.DateFormat.local_ddMMMMeeHHmm)
                analysisPlaceTv.text = data.clinic
                downloadLayout.isVisible = data.isFileReady
                analysisPdfListTitle.isVisible = data.isFileReady
                analysisPdfListSize.isVisible = data.isFileReady
                // The count is written even while the block is hidden, so it is already correct
                // when isFileReady becomes true.
                analysisPdfListSize.text = data.pdfInfoList.size.toString()
            }

        }
    }
}
