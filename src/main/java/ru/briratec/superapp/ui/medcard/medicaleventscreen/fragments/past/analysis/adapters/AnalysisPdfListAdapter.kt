/*
 * Lists the PDF files of one medical event and reports each tap as the event plus the index of the
 * tapped row. setData stores the event and redraws every row. The item count and row contents come
 * from the event's pdfInfoList through pdfList, which is empty until an event is set. Each holder
 * keeps its bound position and passes it to a shared lambda, which adds the current event before
 * calling the outer listener.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemAnalysisPdfDetailsBinding
import ru.briratec.superapp.domain.medcard.model.MedicalEvent
import ru.briratec.superapp.domain.medcard.model.protocol.PdfFileInfo
import ru.briratec.superapp.ui.utils.UtcDate

class AnalysisPdfListAdapter(
    private val onPdfClickListener: (event: MedicalEvent, pdfIndex: Int) -> Unit
) : RecyclerView.Adapter<AnalysisPdfListAdapter.ViewHolder>() {

    private var event: MedicalEvent? = null

    /**
     * The event is read at tap time, so a tap after setData reports the new event, and taps made
     * before any event is set are dropped.
     */
    private val onViewHolderClickListener: (Int) -> Unit = {
        event?.let { event ->
            onPdfClickListener(event, it)
        }
    }

    private val pdfList: List<PdfFileInfo>
        get() = event?.pdfInfoList ?: listOf()

    fun setData(event: MedicalEvent) {
        this.event = event
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_analysis_pdf_details, parent, false)
        return ViewHolder(ItemAnalysisPdfDetailsBinding.bind(view), onViewHolderClickListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = pdfList[position]
        holder.bind(data, position)
    }

    override fun getItemCount(): Int = pdfList.size

    class ViewHolder(
        private val binding: ItemAnalysisPdfDetailsBinding,
        onViewHolderClickListener: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This stays null until the first bind, so a click on a holder that was never bound does
         * nothing.
         */
        private var pdfIndex: Int? = null

        init {
            binding.root.setOnClickListener {
                pdfIndex?.let {
                    onViewHolderClickListener.invoke(it)
                }
            }
        }

        fun bind(data: PdfFileInfo, position: Int) {
            // The stored position matches the index into pdfInfoList because setData rebinds every
            // row whenever the event changes.
            pdfIndex = position

            binding.analysisPdfDateTv.text = data.date.format(UtcDate.DateFormat.local_ddMMyyyyHHmm)
            binding.analysisPdfNameTv.text = data.fileName
        }
    }
}
