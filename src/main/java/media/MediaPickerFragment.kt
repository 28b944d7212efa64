package media

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldatra.advodroid.mediaPicker.internal.entity.Album
import com.weldatra.advodroid.mediaPicker.internal.entity.Item
import mediaselection.SelectedCollection
import picker.MediaPicker
import preview.SelectedPreviewActivity

/**
 * The media picker: a grid of the device's media of the album in the arguments ("extra_album"), with the options set
 * up by [MediaPicker]. The media already picked come in the arguments ([SelectedCollection.toBundle]); the listener
 * gets the new selection when the user confirms it.
 */
class MediaPickerFragment : DialogFragment() {

    interface MediaPickerListener {
        fun onItemsSelected(items: List<Item>?)
    }

    private var listener: MediaPickerListener? = null
    private val selected = ArrayList<Item>()
    private val spec = MediaPicker.spec()

    fun setListener(listener: MediaPickerListener): MediaPickerFragment {
        this.listener = listener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        arguments?.getParcelableArrayList<Item>(SelectedCollection.STATE_SELECTION)?.let { selected.addAll(it) }
        val album: Album? = arguments?.getParcelable(EXTRA_ALBUM)
        val items = loadItems(album).filter { item -> spec.filters.all { it.accepts(item) } }

        val grid = RecyclerView(context)
        grid.layoutManager = GridLayoutManager(context, spec.columnCount)
        grid.adapter = ItemAdapter(items)
        val done = Button(context)
        done.setText(android.R.string.ok)
        done.setOnClickListener {
            if (arguments?.getBoolean(SelectedCollection.EXTRA_EFFECTS_ENABLED) == true) {
                // the picked images go through the preview, for stickers; it answers the picker's screen (request 23)
                val picked = Bundle(requireArguments()).apply { putParcelableArrayList(SelectedCollection.STATE_SELECTION, ArrayList(selected)) }
                requireActivity().startActivityForResult(Intent(context, SelectedPreviewActivity::class.java).putExtras(picked), 23)
                dismiss()
            } else {
                listener?.onItemsSelected(ArrayList(selected))
            }
        }

        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.addView(grid, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        root.addView(done, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    override fun onStart() {
        super.onStart()
        // the grid fills the screen: its tiles are sized from its width
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun loadItems(album: Album?): List<Item> {
        val mimeTypes = spec.mimeTypes.map { it.mimeTypeName }
        var selection = MediaStore.Images.Media.MIME_TYPE + " IN (" + mimeTypes.joinToString(",") { "?" } + ")"
        val selectionArgs = ArrayList(mimeTypes)
        if (album != null && album.id != Album.ALL_ID) {
            selection += " AND " + MediaStore.Images.Media.BUCKET_ID + "=?"
            selectionArgs.add(album.id)
        }
        val items = ArrayList<Item>()
        val cursor: Cursor? = requireContext().contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE),
            selection, selectionArgs.toTypedArray(), MediaStore.Images.Media.DATE_ADDED + " DESC"
        )
        cursor?.use {
            while (it.moveToNext()) {
                items.add(Item(it.getLong(0), it.getString(1), it.getLong(2), 0))
            }
        }
        return items
    }

    /** Picks or unpicks [item]; with single selection a new pick replaces the old one. */
    private fun toggle(item: Item) {
        val index = selected.indexOfFirst { it.id == item.id }
        when {
            index >= 0 -> selected.removeAt(index)
            spec.singleSelection || spec.maxSelectable == 1 -> {
                selected.clear()
                selected.add(item)
            }
            selected.size < spec.maxSelectable -> selected.add(item)
        }
    }

    private inner class ItemAdapter(private val items: List<Item>) : RecyclerView.Adapter<ItemHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            val size = parent.width / spec.columnCount
            val cell = FrameLayout(parent.context)
            cell.layoutParams = ViewGroup.LayoutParams(size, size)
            val image = ImageView(parent.context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            cell.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            val check = TextView(parent.context)
            cell.addView(check, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
            return ItemHolder(cell, image, check)
        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val item = items[position]
            val size = (holder.itemView.layoutParams.width * spec.thumbnailScale).toInt()
            val uri: Uri = item.contentUri
            spec.imageEngine.loadImage(holder.itemView.context, size, size, holder.image, uri)
            val index = selected.indexOfFirst { it.id == item.id }
            holder.check.text = when {
                index < 0 -> ""
                spec.countable -> (index + 1).toString()
                else -> "\u2713"
            }
            holder.itemView.setOnClickListener {
                toggle(item)
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int = items.size
    }

    private class ItemHolder(view: View, val image: ImageView, val check: TextView) : RecyclerView.ViewHolder(view)

    companion object {
        const val EXTRA_ALBUM = "extra_album"

        fun newInstance(args: Bundle): MediaPickerFragment {
            val fragment = MediaPickerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
