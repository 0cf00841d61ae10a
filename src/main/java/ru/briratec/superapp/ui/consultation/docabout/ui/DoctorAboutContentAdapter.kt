/*
 * Renders the collapsible sections of a doctor's profile, where each row shows a title and a
 * nested list of that section's elements built by DoctorAboutInnerAdapter. Only one section is
 * open at a time, and expandedPosition tracks which; the first section starts open. Clicking a row
 * changes that state and asks RecyclerView to rebind the old and new rows, and the rebind applies
 * the expanded or collapsed look. The click listener is attached when a row enters the window and
 * cleared when it leaves. onExpanded or onCollapsed is called on every bind with the section
 * title, not only after a click.
 */
package ru.briratec.superapp.ui.consultation.docabout.ui

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemDoctorAboutContentAdapterBinding
import ru.briratec.superapp.ui.common.itemdecorators.DividerItemDecoration
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.consultation.docabout.model.DoctorAboutSectionDataUi
import ru.briratec.superapp.ui.utils.Dimensions

class DoctorAboutContentAdapter(
    private val items: List<DoctorAboutSectionDataUi>,
    val onExpanded: (String) -> Unit,
    val onCollapsed: (String) -> Unit,
    private val offsets: Rect
) : RecyclerView.Adapter<DoctorAboutContentAdapter.ViewHolder>() {

    /**
     * Starts at 0 so the first section is open on first display; RecyclerView.NO_POSITION means
     * every section is closed.
     */
    private var expandedPosition: Int = 0
    /**
     * Row drawn as open before the latest click, which is rebound so it can close.
     */
    private var previousExpandedPosition: Int = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemDoctorAboutContentAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bind(items[position])
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.setOnClickListener()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.removeOnClickListener()
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(private val binding: ItemDoctorAboutContentAdapterBinding) : RecyclerView.ViewHolder(binding.root),
        ItemOffsetDecorator.OffsetProvider {

        /**
         * Added once per holder in init because holders are reused; adding it in bind would stack
         * another divider on each rebind.
         */
        init {
            binding.doctorInfoRv.addItemDecoration(
                DividerItemDecoration(
                    false,
                    marginLeft = Dimensions.dpAsPx20
                )
            )
        }

        fun bind(sectionData: DoctorAboutSectionDataUi) {
            binding.titleTv.text = sectionData.title
            // A fresh inner adapter is created on every bind, even when the same section is
            // rebound.
            binding.doctorInfoRv.adapter = DoctorAboutInnerAdapter(sectionData.elements)

            // A null title is passed to the callbacks as an empty string.
            if (bindingAdapterPosition == expandedPosition) {
                expand(sectionData.title ?: "")
            } else {
                collapse(sectionData.title ?: "")
            }
        }

        private fun expand(sectionName: String) {
            onExpanded(sectionName)
            setExpandedView()
        }

        private fun setExpandedView() {
            binding.titleTv.typeface = ResourcesCompat.getFont(itemView.context, R.font.effra_medium)
            binding.doctorInfoRv.visibility = View.VISIBLE
            binding.imgArrowIv.rotation = 180f
        }

        private fun collapse(sectionName: String) {
            onCollapsed(sectionName)
            setCollapsedView()
        }

        private fun setCollapsedView() {
            binding.titleTv.typeface = ResourcesCompat.getFont(itemView.context, R.font.effra_regular)
            binding.doctorInfoRv.visibility = View.GONE
            binding.imgArrowIv.rotation = 0f
        }

        fun setOnClickListener() {
            itemView.setOnClickListener {
                // Example: row 0 is open and row 2 is clicked, so expandedPosition becomes 2, row
                // 0 is rebound and closes, and row 2 is rebound and opens; clicking row 2 again
                // sets NO_POSITION and row 2 closes.
                expandedPosition = if (bindingAdapterPosition == expandedPosition) RecyclerView.NO_POSITION else bindingAdapterPosition

                notifyItemChanged(previousExpandedPosition)
                previousExpandedPosition = expandedPosition

                notifyItemChanged(bindingAdapterPosition)
            }
        }

        fun removeOnClickListener() {
            itemView.setOnClickListener(null)
        }

        /**
         * The same Rect from the constructor is returned by every holder, so all rows get equal
         * offsets.
         */
        override fun getOffsets(): Rect = offsets

    }

}
