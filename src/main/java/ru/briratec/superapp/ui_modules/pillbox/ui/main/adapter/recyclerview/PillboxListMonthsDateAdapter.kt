/*
 * Lays out month choices as a list of rows, each row a three-column grid backed by its own
 * PillboxMonthDateAdapter. setItems stores the rows. onBindViewHolder passes one row to its
 * holder, which submits it to the nested adapter for diffing. Month clicks reach the callback
 * given here and carry the full PillboxMonthDateUi rather than a date string.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.main.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.databinding.ItemPillboxMainListMonthsBinding
import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.PillboxMonthDateUi

class PillboxListMonthsDateAdapter(
    private val onPillboxMonthDateClick: (PillboxMonthDateUi) -> Unit
) : RecyclerView.Adapter<PillboxListMonthsDateAdapter.ViewHolder>() {

    /**
     * The outer list is copied by setItems, but the inner row lists remain the caller's objects.
     */
    private val items: ArrayList<List<PillboxMonthDateUi>> = ArrayList()

    companion object {
        private const val PILLBOX_MONTH_LIST_SPAN = 3
    }

    fun setItems(items: List<List<PillboxMonthDateUi>>) {
        this.items.clear()
        this.items.addAll(items)
        // All rows are rebound on every call; only the nested adapters diff their contents.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemPillboxMainListMonthsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(
        private val binding: ItemPillboxMainListMonthsBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One nested adapter per holder, reused across rebinds, so a recycled holder diffs the new
         * row against its old one.
         */
        private val monthAdapter = PillboxMonthDateAdapter(onPillboxMonthDateClick)

        init {
            binding.monthRv.adapter = monthAdapter
            binding.monthRv.layoutManager =
                GridLayoutManager(itemView.context, PILLBOX_MONTH_LIST_SPAN)
        }

        fun bind(monthsList: List<PillboxMonthDateUi>) {
            monthAdapter.submitList(monthsList)
        }
    }

}
