/*
 * Shows the attachments of a planned hospitalization request as a list that mixes a tile for
 * adding a file with tiles for files already added. getItemViewType turns each item's type into a
 * layout id, onCreateViewHolder picks the matching holder by that id, and onBindViewHolder hands
 * the item to the holder's bind. The two constructor callbacks are called from the holders on
 * click. The delete callback gets the file name, and DiffUtil also uses that name as an item's
 * identity. All added-file holders share the decoded image previews held in previewBitmaps.
 */
package ru.briratec.superapp.ui.medpacs.plannedhospitalization.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.util.MimeTypes
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemAddFileForHospitalizationBinding
import ru.briratec.superapp.databinding.ItemAddedFileForHospitalizationBinding
import ru.briratec.superapp.ui.medpacs.plannedhospitalization.model.FileForHospitalizationData
import ru.briratec.superapp.ui.medpacs.plannedhospitalization.model.FileForHospitalizationType

class AddFileForHospitalizationAdapter(
    private val onAddFileClickListener: () -> Unit,
    private val onDeleteFileClickListener: (fileName: String) -> Unit
) : ListAdapter<FileForHospitalizationData, AddFileForHospitalizationAdapter.FileForHospitalizationBinderViewHolder>(DIFF_CALLBACK) {

    // Decoded previews, keyed by the stream they were read from, so that a rebind does not read it again.
    private val previewBitmaps = HashMap<Any, Bitmap?>()

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can switch on the
     * same value. The `when` over the enum has no else branch and covers both types.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).type) {
            FileForHospitalizationType.ADD_FILE -> R.layout.item_add_file_for_hospitalization
            FileForHospitalizationType.ADDED_FILE -> R.layout.item_added_file_for_hospitalization
        }
    }

    /**
     * Any view type other than the two layout ids throws, so a new item type needs a branch both
     * here and in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileForHospitalizationBinderViewHolder {
        return when (viewType) {
            R.layout.item_add_file_for_hospitalization -> AddFileForHospitalizationViewHolder(
                binding = ItemAddFileForHospitalizationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            R.layout.item_added_file_for_hospitalization -> AddedFileForHospitalizationViewHolder(
                binding = ItemAddedFileForHospitalizationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw Exception("Wrong ViewType")
        }
    }

    override fun onBindViewHolder(holder: FileForHospitalizationBinderViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class AddFileForHospitalizationViewHolder(
        private val binding: ItemAddFileForHospitalizationBinding
    ) : FileForHospitalizationBinderViewHolder(binding.root) {

        /**
         * The item is not read; each bind only wires the tile's click to the add callback.
         */
        override fun bind(data: FileForHospitalizationData) = with(binding) {
            root.setOnClickListener {
                onAddFileClickListener()
            }
        }
    }

    inner class AddedFileForHospitalizationViewHolder(
        private val binding: ItemAddedFileForHospitalizationBinding
    ) : FileForHospitalizationBinderViewHolder(binding.root) {

        private val context = binding.root.context

        /**
         * Holders are recycled, so each branch sets both the title and the preview to undo what an
         * earlier item left behind.
         */
        override fun bind(data: FileForHospitalizationData) = with(binding) {
            // The two MIME types cover Word files in the legacy and OpenXML formats.
            val isTypeDoc = data.fileForHospitalization.mimeType == "application/msword" ||
                    data.fileForHospitalization.mimeType == "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            val isTypePdf = data.fileForHospitalization.mimeType == "application/pdf"
            val isTypeImage = MimeTypes.isImage(data.fileForHospitalization.mimeType)

            // Document and PDF rows clear any preview bitmap and show a text title in its place.
            if (isTypeDoc) {
                previewIv.setImageBitmap(null)
                docTitle.visibility = View.VISIBLE
                docTitle.text = context.getString(R.string.planned_hospitalization_doc_title)
            } else if (isTypePdf) {
                previewIv.setImageBitmap(null)
                docTitle.visibility = View.VISIBLE
                docTitle.text = context.getString(R.string.planned_hospitalization_pdf_title)
            } else if (isTypeImage) {
                docTitle.visibility = View.GONE
                // A null stream leaves the preview view as it is.
                data.fileForHospitalization.fileInputStream?.let {
                    // Kotlin's getOrPut treats a stored null like a missing key, so if
                    // decodeStream returned null, the next bind decodes the same stream again.
                    val bitmap = previewBitmaps.getOrPut(it) { BitmapFactory.decodeStream(it) }
                    previewIv.setImageBitmap(bitmap)
                }
            }

            // The listener is set again on every bind, so a recycled holder deletes the file it
            // currently shows.
            crossIv.setOnClickListener {
                onDeleteFileClickListener(data.fileForHospitalization.fileName)
            }
        }
    }

    /**
     * The holders are inner classes, so they can reach the adapter's callbacks and its shared
     * preview map.
     */
    abstract inner class FileForHospitalizationBinderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(data: FileForHospitalizationData)
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FileForHospitalizationData>() {

            override fun areItemsTheSame(oldItem: FileForHospitalizationData, newItem: FileForHospitalizationData): Boolean {
                return oldItem.fileForHospitalization.fileName == newItem.fileForHospitalization.fileName
            }

            // Items with the same file name count as unchanged, so DiffUtil does not rebind them
            // even if their MIME type or stream differ.
            override fun areContentsTheSame(oldItem: FileForHospitalizationData, newItem: FileForHospitalizationData): Boolean {
                return oldItem.fileForHospitalization.fileName == newItem.fileForHospitalization.fileName
            }
        }
    }
}
