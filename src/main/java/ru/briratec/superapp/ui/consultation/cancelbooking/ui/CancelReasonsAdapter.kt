/*
 * A RecyclerView adapter that lets the user pick exactly one cancellation reason from a list.
 * previousSelected holds the index of the picked row, and each Reason's isPicked flag mirrors it.
 * A tap unpicks the old row, picks the tapped one, asks both rows to rebind and then tells the
 * listener. Click handling is attached only while a row is on screen and removed when the row is
 * detached.
 */
package ru.briratec.superapp.ui.consultation.cancelbooking.ui

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemCancelReasonsAdapterBinding
import ru.briratec.superapp.domain.appointment.model.Reason
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.utils.Dimensions

class CancelReasonsAdapter(
    private val cancelReasons: MutableList<Reason>,
    private val onItemSelectListener: OnItemSelectListener
) : RecyclerView.Adapter<CancelReasonsAdapter.ViewHolder>() {

    /**
     * This is the index of the single picked reason, or null until the first tap. bind and
     * getSelectedItems compare row positions against it.
     */
    private var previousSelected: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCancelReasonsAdapterBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(cancelReasons[position], position)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.setOnClickListener()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.removeOnClickListener()
    }

    override fun getItemCount(): Int {
        return cancelReasons.size
    }

    /**
     * The result holds at most one reason: the one at previousSelected, or none when nothing has
     * been tapped yet.
     */
    fun getSelectedItems(): List<Reason> {
        return cancelReasons.filterIndexed { index, cancelReason ->
            previousSelected != null && index == previousSelected
        }
    }

    interface OnItemSelectListener {
        fun onItemSelected(chosenReason: Reason)
    }

    inner class ViewHolder(private val binding: ItemCancelReasonsAdapterBinding) :
        RecyclerView.ViewHolder(binding.root), ItemOffsetDecorator.OffsetProvider {

        /**
         * The listener is created once per holder, so it reads this field at click time to learn
         * which row the holder currently shows.
         */
        private var reasonPosition: Int = 0

        init {
            // The checkbox cannot take input itself, so taps go to the row, and its state changes
            // only through bind.
            binding.reasonCbox.isEnabled = false
            binding.reasonCbox.isClickable = false
        }

        /**
         * Each row gets 20 dp of space on the left, top and right and none at the bottom, so rows
         * are separated by the top gap alone.
         */
        private val offset: Rect = Rect(
            Dimensions.dpAsPx20,
            Dimensions.dpAsPx20,
            Dimensions.dpAsPx20,
            0
        )

        override fun getOffsets(): Rect = offset

        private fun isSelected(): Boolean {
            return previousSelected == reasonPosition
        }

        fun bind(reason: Reason, reasonPosition: Int) {
            this.reasonPosition = reasonPosition
            binding.reasonCbox.setChecked(reason.isPicked, isSelected())
            val font = if (isSelected()) R.font.effra_medium else R.font.effra_regular
            binding.reasonTitleTv.typeface = ResourcesCompat.getFont(itemView.context, font)
            binding.reasonTitleTv.text = reason.name
        }

        /**
         * For example, with row 2 picked, a tap on row 5 clears row 2's flag, sets row 5's,
         * requests rebinds of rows 2 and 5 and stores 5. Tapping the picked row again clears and
         * sets the same flag, so it stays picked. The rebinds run on a later layout pass, so they
         * see the updated previousSelected.
         */
        private val onClickListener = View.OnClickListener {
            previousSelected?.let {
                cancelReasons[it].isPicked = false
            }
            cancelReasons[reasonPosition].isPicked = true
            previousSelected?.let { notifyItemChanged(it) }
            notifyItemChanged(reasonPosition)

            previousSelected = reasonPosition
            onItemSelectListener.onItemSelected(cancelReasons[reasonPosition])
        }

        fun setOnClickListener() {
            itemView.setOnClickListener(onClickListener)
        }

        fun removeOnClickListener() {
            itemView.setOnClickListener(null)
        }
    }
}
