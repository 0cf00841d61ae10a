/*
 * Lists research groups, with each row drawn by a GroupElementsView. submitList swaps in the whole
 * list and redraws every row, with no diffing. All holders give their group view the same
 * RecycledViewPool. Each holder also registers a listener that forwards a section's checked flag
 * and title to onSectionExpanded. Every row reports the one offsets Rect to the item decorator.
 */
package ru.briratec.superapp.ui.checkup.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.briratec.superapp.databinding.ItemCheckupGroupBinding
import ru.briratec.superapp.ui.checkup.view.GroupElementsView
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class CheckupGroupAdapter(
    private val offsets: Rect,
    private val onSectionExpanded: (isChecked: Boolean, title: String) -> Unit
) : RecyclerView.Adapter<CheckupGroupAdapter.ViewHolder>() {

    /**
     * One pool per adapter, handed to every group view, so views can be reused across groups.
     */
    private val sharedViewPool = RecyclerView.RecycledViewPool()

    private val dataSet = ArrayList<GroupElementsView.GroupData>()

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCheckupGroupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataSet[position])
    }

    /**
     * The list is copied, so later changes to the caller's list do not reach the adapter.
     */
    fun submitList(list: List<GroupElementsView.GroupData>) {
        dataSet.clear()
        dataSet.addAll(list)
        // Every row is rebound, even if only one group changed.
        notifyDataSetChanged()
    }



    inner class ViewHolder(private val binding: ItemCheckupGroupBinding) :
        RecyclerView.ViewHolder(binding.root),
        ItemOffsetDecorator.OffsetProvider{
        /**
         * The pool and listener are set once per holder rather than in bind, so rebinding does not
         * register them again.
         */
        init {
            binding.groupView.apply {
                setRecyclerViewPool(sharedViewPool)
                setListener { isChecked, title ->
                    onSectionExpanded(isChecked, title)
                }
            }
        }

        fun bind(data: GroupElementsView.GroupData) {
            binding.groupView.setData(data)
        }

        override fun getOffsets(): Rect {
            return offsets
        }
    }
}
