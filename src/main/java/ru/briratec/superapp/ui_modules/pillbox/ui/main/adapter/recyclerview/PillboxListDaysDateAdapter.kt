/*
 * Lays out the day calendar as a list of rows, each row a seven-column grid backed by its own
 * PillboxDayDateAdapter. Callers pass all rows to setItems. onBindViewHolder gives one row to its
 * holder, which submits it to the nested adapter. The day-click callback is handed down unchanged
 * to every nested adapter.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.main.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.databinding.ItemPillboxMainListDaysBinding
import ru.briratec.superapp.ui_modules.pillbox.ui.main.model.PillboxDayDateUi

class PillboxListDaysDateAdapter(
    private val onPillboxDayDateClick: (String) -> Unit
) : RecyclerView.Adapter<PillboxListDaysDateAdapter.ViewHolder>() {

    /**
     * The outer list is the adapter's own, and setItems replaces its contents. The inner row lists
     * are still the caller's objects.
     */
    private val items: ArrayList<List<PillboxDayDateUi>> = ArrayList()

    companion object {
        private const val PILLBOX_DAY_LIST_SPAN = 7
    }

    fun setItems(items: List<List<PillboxDayDateUi>>) {
        this.items.clear()
        this.items.addAll(items)
        // Every row is rebound with no diffing at this level; finer updates come from DiffUtil
        // inside each row's nested adapter.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemPillboxMainListDaysBinding.inflate(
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
        private val binding: ItemPillboxMainListDaysBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and kept across rebinds, so a recycled holder diffs its new row
         * against the row it showed before.
         */
        private val dayAdapter = PillboxDayDateAdapter(onPillboxDayDateClick)

        init {
            binding.dayRv.adapter = dayAdapter
            // Seven spans make each row week-wide; a row with more than seven days wraps onto a
            // further line.
            binding.dayRv.layoutManager =
                GridLayoutManager(itemView.context, PILLBOX_DAY_LIST_SPAN)
        }

        fun bind(daysList: List<PillboxDayDateUi>) {
            dayAdapter.submitList(daysList)
        }
    }

}
