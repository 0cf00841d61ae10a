/*
 * Shows each URL entry of an ApiSettings as a two-line row in a RecyclerView and reports taps with
 * the settings and the tapped row index. setData stores the settings, rebuilds the text rows and
 * refreshes the list. Holders read the stored settings when clicked, and rows exist only after
 * setData, so a tap always follows it.
 */
package ru.briratec.superapp.ui.selectapi.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.selectapi.model.ApiSettings
import ru.briratec.superapp.ui.utils.extensions.inflate

class EnvironmentUrlAdapter(
    private val onLineClick: (apiSettings: ApiSettings, position: Int) -> Unit
) : RecyclerView.Adapter<EnvironmentUrlAdapter.UrlViewHolder>() {

    private var apiSettings: ApiSettings? = null
    private val lines = mutableListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UrlViewHolder {
        return UrlViewHolder(
            R.layout.item_environment_url.inflate(parent) as TextView
        )
    }

    inner class UrlViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {
        /**
         * Updated on each bind so the listener attached once in init reports the row this recycled
         * holder currently shows.
         */
        private var textPosition: Int = 0

        init {
            textView.setOnClickListener {
                onLineClick(apiSettings!!, textPosition)
            }
        }

        fun bind(position: Int, text: String) {
            this.textPosition = position
            textView.text = text
        }
    }

    fun setData(apiSettings: ApiSettings) {
        this.apiSettings = apiSettings

        val list = apiSettings.urlList.map { "${it.name}\n${it.urlForInterceptor}" }
        lines.clear()
        lines.addAll(list)
        // The whole list is replaced, so a full refresh is used instead of per-item notifications.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: UrlViewHolder, position: Int) {
        holder.bind(position, lines[position])
    }

    override fun getItemCount(): Int {
        return lines.size
    }
}
