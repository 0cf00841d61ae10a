/*
 * A custom layout that shows a group header (title with the element count appended, and a tinted
 * icon) above a RecyclerView of rows, where each row can be expanded to reveal its description.
 * setData fills the header and hands the elements to a private adapter, which replaces its whole
 * list. Tapping an enabled row toggles its expanded state, rotates its arrow, shows or hides the
 * description and reports the change through the listener given to setListener. Expanded state is
 * kept in the adapter as a set of element hash codes, so it is reapplied whenever a row is bound.
 * setRecyclerViewPool lets several of these views share one pool of recycled rows.
 */
package ru.briratec.superapp.ui.checkup.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemGroupElementBinding
import ru.briratec.superapp.databinding.ViewGroupElementsBinding
import ru.briratec.superapp.ui.common.itemdecorators.DividerItemDecoration
import ru.briratec.superapp.ui.common.itemdecorators.HorizontalItemDecorator
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui.utils.helpers.SpannableTextHelper

class GroupElementsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewGroupElementsBinding.bind(
        View.inflate(context, R.layout.view_group_elements, this)
    )

    private var listener: Listener? = null

    /**
     * The lambda reads listener when a row is tapped, not when the adapter is built, so a listener
     * set or replaced later still gets events; while it is null, events are dropped.
     */
    private val adapter = GroupAdapter { isExpanded, title ->
        listener?.onSectionExpand(isExpanded, title)
    }

    private val dividerMargin = Dimensions.dpAsPx20

    init {
        binding.contentRv.run {
            adapter = this@GroupElementsView.adapter
            // With no item animator, the notifyItemChanged after a tap rebinds the row in place
            // without the default change animation.
            itemAnimator = null
            isNestedScrollingEnabled = false

            addItemDecoration(
                DividerItemDecoration(
                    false,
                    colorRes = R.color.deprecated_app_black_10,
                    marginLeft = dividerMargin,
                    marginRight = 0,
                )
            )

            addItemDecoration(HorizontalItemDecorator(dividerMargin, end = dividerMargin))
        }
    }

    fun setData(data: GroupData) = with(binding) {
        // For a title "Pills" with 12 elements the text becomes "Pills  12", and the length 2 is
        // passed along with it, which is the number of characters the count takes at the end of
        // the text.
        val counter = data.elements.size.toString()
        titleTv.text = SpannableTextHelper.endColorSpannable(
            data.title + "  " + counter,
            counter.length,
            context.getColor(R.color.deprecated_app_black_30)
        )
        iconIv.loadImageFromUrl(data.icon)
        iconIv.backgroundTintList = ColorStateList.valueOf(data.color)
        adapter.submitList(data.elements)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setRecyclerViewPool(recyclerViewPool: RecyclerView.RecycledViewPool) {
        binding.contentRv.setRecycledViewPool(recyclerViewPool)
    }

    data class GroupData(
        val title: String,
        val icon: String?,
        val color: Int,
        val elements: List<Element>
    ) {
        data class Element(
            val iconColor: Int,
            val title: String,
            val description: String
        )
    }

    private class GroupAdapter(
        val onExpandGroup: (isExpand: Boolean, title: String) -> Unit
    ) : RecyclerView.Adapter<GroupAdapter.ViewHolder>() {

        private val dataset = mutableListOf<GroupData.Element>()
        /**
         * Keys are element hash codes, not positions. Because Element is a data class, equal
         * elements share one key and expand or collapse together, and an element keeps its state
         * across setData as long as an equal element is submitted again.
         */
        private val expandedItems = mutableSetOf<Int>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            binding = ItemGroupElementBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(dataset[position])
        }

        override fun getItemCount() = dataset.size

        /**
         * expandedItems is not cleared here, so an element equal to one expanded earlier comes
         * back expanded.
         */
        fun submitList(list: List<GroupData.Element>) {
            dataset.clear()
            dataset.addAll(list)
            notifyDataSetChanged()
        }

        inner class ViewHolder(
            private val binding: ItemGroupElementBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            init {
                binding.rootLayout.setOnClickListener {
                    // The position is NO_POSITION while the row is not bound to an adapter
                    // position, and reading dataset with it would throw.
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val element = dataset[bindingAdapterPosition]
                    val key = element.hashCode()
                    if (key in expandedItems) {
                        expandedItems.remove(key)
                        expand(false)
                        onExpandGroup.invoke(false, element.title)
                    } else {
                        expandedItems.add(key)
                        expand(true)
                        onExpandGroup.invoke(true, element.title)
                    }
                    // The rebind calls bind, which calls expand again with the state just stored,
                    // so the row shows the same result as the direct expand call above.
                    notifyItemChanged(bindingAdapterPosition)
                }
            }

            fun bind(data: GroupData.Element) = with(binding) {
                val isExpanded = data.hashCode() in expandedItems
                titleTv.text = data.title
                dotIndicatorIv.imageTintList = ColorStateList.valueOf(data.iconColor)
                // A row with an empty description hides its arrow and is disabled, so a tap does
                // not reach the click listener and the row cannot be toggled.
                val enabled = data.description.isNotEmpty()
                iconIv.isVisible = enabled
                rootLayout.isEnabled = enabled
                descriptionTv.text = data.description
                expand(isExpanded)
            }

            private fun expand(isExpanded: Boolean) = with(binding) {
                // Rotation is absolute, so repeated calls with the same state leave the arrow
                // where it is instead of turning it further.
                val degree = if (isExpanded) EXPANDED_DEGREE else COLLAPSES_DEGREE
                iconIv.animate()
                    .setDuration(ANIMATION_DURATION)
                    .rotation(degree)
                    .start()
                descriptionTv.isVisible = isExpanded
            }
        }

        companion object {
            private const val EXPANDED_DEGREE = 180F
            private const val COLLAPSES_DEGREE = 0F

            private const val ANIMATION_DURATION = 150L
        }
    }

    /**
     * Being a fun interface, it can be supplied as a Kotlin lambda.
     */
    fun interface Listener {
        fun onSectionExpand(isExpanded: Boolean, title: String)
    }
}
