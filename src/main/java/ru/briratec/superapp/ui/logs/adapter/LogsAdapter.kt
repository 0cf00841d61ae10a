/*
 * Shows each string of a fixed list as one row in a RecyclerView, using a bare TextView built in
 * code with no layout file.
 */
package ru.briratec.superapp.ui.logs.adapter

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class LogsAdapter(val lines: List<String>): RecyclerView.Adapter<LogsAdapter.LogsViewHolder>()  {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogsViewHolder {
        return LogsViewHolder(TextView(parent.context))
    }

    override fun onBindViewHolder(holder: LogsViewHolder, position: Int) {
        // Rebinding only swaps the text, so the list must not change size without the adapter
        // being told.
        holder.textView.text = lines[position]
    }

    override fun getItemCount(): Int = lines.size

    inner class LogsViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
