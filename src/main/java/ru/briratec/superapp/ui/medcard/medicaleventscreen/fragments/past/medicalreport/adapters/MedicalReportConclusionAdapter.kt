/*
 * Shows collapsible report sections, each a title above a nested list of either report entries or
 * drug entries. submitList replaces all sections. getItemViewType picks the drug holder when a
 * section's first item is a Drug and the report holder otherwise. Each bind restores the section's
 * saved expanded state and attaches a new inner adapter. Tapping a section toggles its list, saves
 * the new state under the title, and passes visibility and title to onSectionExpanded.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ru.briratec.superapp.databinding.ItemMedicalReportConclusionBinding
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.model.ReportItemListUi
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.model.ReportItemUi

class MedicalReportConclusionAdapter(
    private val onSectionExpanded: (Boolean, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A single pool shared by the nested lists of every section, so inner row views can be reused
     * across sections.
     */
    private val sharedViewPool = RecyclerView.RecycledViewPool()
    private val dataSet = mutableListOf<ReportItemListUi>()
    /**
     * Keyed by title text, so sections with equal titles share one state. submitList does not
     * clear it, so saved states carry over to new lists with matching titles.
     */
    private val expandedStates = mutableMapOf<String, Boolean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_DRUGS) {
            DrugsViewHolder(
                binding = ItemMedicalReportConclusionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ReportViewHolder(
                binding = ItemMedicalReportConclusionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReportViewHolder -> {
                // The cast is unchecked because of type erasure. It relies on getItemViewType
                // sending only sections whose first item is not a Drug to this holder, and the
                // elements are not checked here.
                holder.bind(dataSet[position].title, dataSet[position].items as List<ReportItemUi.Report>)
            }
            is DrugsViewHolder -> {
                holder.bind(dataSet[position].title, dataSet[position].items as List<ReportItemUi.Drug>)
            }
        }
    }

    override fun getItemCount(): Int = dataSet.size

    override fun getItemViewType(position: Int): Int {
        // An empty section gives null here and so falls back to TYPE_REPORT.
        val item = dataSet[position].items.firstOrNull()
        return if (item is ReportItemUi.Drug) TYPE_DRUGS else TYPE_REPORT
    }

    fun submitList(list: List<ReportItemListUi>) {
        dataSet.clear()
        dataSet.addAll(list)
        notifyDataSetChanged()
    }

    abstract inner class ViewHolder<T : ReportItemUi>(
        private val binding: ItemMedicalReportConclusionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read at construction, before any bind changes them, so these hold the layout's initial
         * values for titles with no saved state.
         */
        private val defaultVisible = binding.conclusionRv.isVisible
        private val defaultRotation = binding.arrowIv.rotation

        init {
            binding.root.setOnClickListener {
                // The degree is picked from the visibility before the toggle. A shown list that is
                // about to collapse turns the arrow to EXPANDED_DEGREE, and a hidden one turns it
                // to COLLAPSES_DEGREE, matching what bind sets for each state.
                val degree = if (binding.conclusionRv.isVisible) EXPANDED_DEGREE else COLLAPSES_DEGREE
                binding.arrowIv.animate().setDuration(ANIMATION_DURATION).rotation(degree).start()
                binding.conclusionRv.isVisible = !binding.conclusionRv.isVisible
                // Saved after the toggle, so the map holds the new visibility, keyed by the title
                // currently shown.
                expandedStates[binding.titleTv.text.toString()] = binding.conclusionRv.isVisible
                onSectionExpanded.invoke(binding.conclusionRv.isVisible, binding.titleTv.text.toString())
            }
        }

        open fun bind(title: String, items: List<T>) {
            binding.titleTv.text = title
            val visible = expandedStates[title]
            // Stops any rotation still running from a tap on this reused holder, so it cannot
            // overwrite the rotation set below.
            binding.arrowIv.animate().cancel()
            binding.conclusionRv.isVisible = visible ?: defaultVisible
            // Example: a title saved as true shows its list with the arrow at 180, false hides it
            // at 0, and an unsaved title keeps the layout defaults.
            binding.arrowIv.rotation = when (visible) {
                null -> defaultRotation
                true -> COLLAPSES_DEGREE
                false -> EXPANDED_DEGREE
            }
        }
    }

    inner class ReportViewHolder(val binding: ItemMedicalReportConclusionBinding) :
        ViewHolder<ReportItemUi.Report>(binding) {

        init {
            binding.conclusionRv.setRecycledViewPool(sharedViewPool)
        }

        override fun bind(title: String, items: List<ReportItemUi.Report>) {
            super.bind(title, items)
            // A new inner adapter is made on every bind, so rows from the section previously bound
            // to this holder are never kept.
            val adapter = ReportRecycledViewAdapter()
            binding.conclusionRv.adapter = adapter
            adapter.setItems(items)
        }
    }

    inner class DrugsViewHolder(val binding: ItemMedicalReportConclusionBinding) :
        ViewHolder<ReportItemUi.Drug>(binding) {

        init {
            binding.conclusionRv.setRecycledViewPool(sharedViewPool)
        }

        override fun bind(title: String, items: List<ReportItemUi.Drug>) {
            super.bind(title, items)
            val adapter = DrugsRecycledViewAdapter()
            binding.conclusionRv.adapter = adapter
            adapter.setItems(items)
        }
    }

    companion object {
        private const val TYPE_REPORT = 0
        private const val TYPE_DRUGS = 1
        /**
         * Per bind, COLLAPSES_DEGREE is the arrow rotation while the list is shown and
         * EXPANDED_DEGREE while it is hidden. ANIMATION_DURATION is in milliseconds, as
         * setDuration expects.
         */
        private const val EXPANDED_DEGREE = 0.0f
        private const val COLLAPSES_DEGREE = 180.0f
        private const val ANIMATION_DURATION = 150L
    }
}
