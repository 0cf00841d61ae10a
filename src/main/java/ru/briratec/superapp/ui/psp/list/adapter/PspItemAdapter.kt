/*
 * Renders a list of PspInfoUi entries in a RecyclerView, setting each row's background image,
 * activation badge and clickability from its PspInfo. Rows are matched by the PspInfo tag and
 * compared by full equality, so submitting a new list rebinds only the rows that changed. Each
 * holder's click listener looks its item up by adapter position at click time and passes the whole
 * PspInfoUi to onPspClick.
 */
package ru.briratec.superapp.ui.psp.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.databinding.ItemPspListPspBinding
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.domain.psp.model.PspStatus
import ru.briratec.superapp.ui.psp.list.model.PspInfoUi
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl

class PspItemAdapter(
    private val onPspClick: (PspInfoUi) -> Unit
) : ListAdapter<PspInfoUi, PspItemAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPspListPspBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the domain PspInfo is bound into the row; realizationType reaches the caller only
        // through the click callback.
        holder.bind(getItem(position).pspInfo)
    }

    inner class ViewHolder(
        private val binding: ItemPspListPspBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val resources = binding.root.context.resources

        init {
            with(binding.root) {
                // Clips the root's children to the root's outline, so the background image keeps
                // the row's shape.
                clipToOutline = true
                setOnClickListener {
                    // Position is read when the click happens, not captured at bind, because
                    // holders are reused; NO_POSITION clicks are dropped.
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        val pspInfoUi = getItem(position)
                        onPspClick(pspInfoUi)
                    }
                }
            }
        }

        fun bind(data: PspInfo) {
            val viewState = getViewState(data)
            setViewState(viewState)
        }

        private fun setViewState(viewState: ViewState) {
            with(binding) {
                pspBackgroundIv.loadImageFromUrl(viewState.backgroundImage)

                activatedStatusTv.visibility = if (viewState.isActivated) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // setOnClickListener in init makes the root clickable, so this must be set on
                // every bind to turn clicks off for coming-soon rows.
                root.isClickable = viewState.isClickable
            }
        }

        private fun getViewState(data: PspInfo): ViewState {
            // COMING_SOON hides the badge and disables clicks whatever isActivated says. Every
            // other status keeps the item's own flag and stays clickable.
            return when (data.status) {
                PspStatus.COMING_SOON -> {
                    ViewState(
                        backgroundImage = data.backgroundImage,
                        isActivated = false,
                        isClickable = false
                    )
                }
                else -> {
                    ViewState(
                        backgroundImage = data.backgroundImage,
                        isActivated = data.isActivated,
                        isClickable = true
                    )
                }
            }
        }
    }

    data class ViewState(
        val backgroundImage: String?,
        val isClickable: Boolean,
        val isActivated: Boolean
    )

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<PspInfoUi>() {

            override fun areItemsTheSame(
                oldItem: PspInfoUi,
                newItem: PspInfoUi
            ): Boolean {
                // Identity is the tag alone, so an entry with the same tag but other changed
                // fields is updated in place rather than removed and re-added.
                return oldItem.pspInfo.tag == newItem.pspInfo.tag
            }

            override fun areContentsTheSame(
                oldItem: PspInfoUi,
                newItem: PspInfoUi
            ): Boolean {
                // Data class equality compares both pspInfo and realizationType.
                return oldItem == newItem
            }
        }
    }
}
