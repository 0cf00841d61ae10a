/*
 * Footer for a paged list that shows a loading indicator while a page loads and an error group
 * with a retry button when loading fails. Each holder wires the retry button to
 * onReloadClickListener once, at creation. Binding only toggles visibility from the LoadState
 * type, so NotLoading hides both the indicator and the error group.
 */
package ru.briratec.superapp.ui.medcard.medcardscreen.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.databinding.ItemLoadStateBinding

class FooterLoadStateAdapter(
    val onReloadClickListener: () -> Unit
) : LoadStateAdapter<FooterLoadStateAdapter.StateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        StateViewHolder(
            ItemLoadStateBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    override fun onBindViewHolder(holder: StateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    /**
     * Inner class so the retry click can reach the adapter's onReloadClickListener.
     */
    inner class StateViewHolder(
        private val binding: ItemLoadStateBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout) {

        init {
            binding.retryButton.setOnClickListener { onReloadClickListener() }
        }

        /**
         * Only one of the two views can be visible, because a LoadState is either Error or
         * Loading, never both.
         */
        fun bind(loadState: LoadState) {
            binding.errorGroup.isVisible = loadState is LoadState.Error
            binding.loadingIndicator.isVisible = loadState is LoadState.Loading
        }
    }
}
