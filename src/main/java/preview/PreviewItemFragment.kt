/*
 * Shows one media item for preview, and lets the user place stickers on it, crop it and save the
 * results back into an Item. newInstance puts the Item into the arguments. onViewCreated reads it,
 * finds the views and loads the image, and onActivityCreated then re-adds any saved sticker
 * entities to the MotionView. Stickers come from StickerSelectActivity under request code 123 and
 * are loaded with Glide into the MotionView. saveEdits redraws them onto the base image on an io
 * thread and writes a PNG, while saveCroppedImage writes the crop view's bitmap to a cache JPEG.
 * Both report the new Item through the listener, and their Rx subscriptions share one
 * CompositeDisposable that is cleared in onDestroy.
 */
package preview

import media.AppDirs
import util.ImageSizes
import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.weldatra.advodroid.crop.CropImageViewInternal
import com.weldatra.advodroid.mediaPicker.R
import com.weldatra.advodroid.mediaPicker.internal.entity.Item
import com.weldatra.advodroid.mediaPicker.stickers.StickerSelectActivity
import com.weldatra.advodroid.mediaPicker.stickers.widget.MotionView
import com.weldatra.advodroid.mediaPicker.stickers.widget.entity.ImageEntity
import com.weldatra.advodroid.mediaPicker.stickers.widget.entity.MotionEntity
import com.weldatra.advodroid.mediaPicker.stickers.widget.layers.Layer
import app.drawing.EditMode
import app.drawing.EditModeProvider
import app.drawing.getImagesDir
import app.drawing.saveBitmap
import it.sephiroth.android.library.imagezoom.ImageViewTouch
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ExecutionException
import config.AppConfig
import interaction.FragmentInteractionListener

/**
 * Implements EditModeProvider so the MotionView can read editMode, because onActivityCreated
 * assigns this fragment as its provider.
 */
class PreviewItemFragment : Fragment(), EditModeProvider {

    /**
     * The host activity is cast to BasePreviewActivity in onCreateView and stored as this
     * callback, so that activity must implement it.
     */
    interface PreviewItemCallback {
        fun setControlsVisible(visible: Boolean)
    }

    /**
     * Assigned in onCreateView, so the motion view callbacks test isInitialized before using it.
     */
    private lateinit var previewItemCallback: PreviewItemCallback

    /**
     * Assigned only in onViewCreated when the arguments hold an Item; every later use assumes that
     * happened.
     */
    private lateinit var item: Item
    private var touchView: ImageViewTouch? = null
    private var cropView: CropImageViewInternal? = null
    private var motionView: MotionView? = null
    private var fabAddSticker: FloatingActionButton? = null
    private var deleteItemLayout: View? = null
    private lateinit var parentActivity: BasePreviewActivity
    private lateinit var progressDialog: ProgressDialog
    private var listener: FragmentInteractionListener? = null

    /**
     * Starts as STICKER, and addSticker sets it to STICKER again when the motion view was not
     * visible.
     */
    override var editMode: EditMode = EditMode.STICKER

    private val disposables = CompositeDisposable()

    fun getDeleteItemLayout() = deleteItemLayout

    /**
     * Runs after onViewCreated, so motionView is already found here. Entities stored in
     * item.entities by onDetach are re-added by reloading each ImageEntity's bitmap from its URL,
     * and the controls are shown only when at least one entity exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        motionView?.setMotionViewCallback(motionViewCallback)
        motionView?.visibility = View.VISIBLE
        motionView?.editModeProvider = this
        if (!item.entities.isNullOrEmpty()) {
            for (entity in item.entities) {
                if (entity is ImageEntity) {
                    addStickerView(entity.imageUrl, entity)
                }
            }
            previewItemCallback.setControlsVisible(true)
        }
        fabAddSticker?.setOnClickListener { view -> openStickerSelect(view) }
    }

    /**
     * onEntitySelected enters full screen, shows the bottom bar and hides the delete zone. It then
     * deletes the selected entity if its centre lies near the delete zone, which is expanded by 50
     * px upward and sideways. Example: zone left 400, top 1800, right 600, bottom 1900, motionView
     * top 0, centre (380, 1760). Then 1760 > 1750, 1760 < 1900 and 350 < 380 < 650, so the entity
     * is deleted.
     */
    private val motionViewCallback: MotionView.Callbacks = object : MotionView.Callbacks {
        override fun onEntitySelected(entity: MotionEntity?) {
            parentActivity.setFullScreen(true)
            parentActivity.setBottomBarVisibility(View.VISIBLE)
            deleteItemLayout?.visibility = View.GONE
            var selectedEntityPosition: PointF? = null
            if (motionView?.selectedEntity != null) {
                selectedEntityPosition = motionView?.selectedEntity?.absoluteCenter
            }
            // getLocationOnScreen fills index 0 with x and index 1 with y, giving the zone's
            // screen rectangle together with its width and height.
            val deleteItemLocationOnScreen = IntArray(2)
            val deleteItemRect: Rect
            if (deleteItemLayout != null) {
                deleteItemLayout!!.getLocationOnScreen(deleteItemLocationOnScreen)

                deleteItemRect = Rect(
                    deleteItemLocationOnScreen[0],
                    deleteItemLocationOnScreen[1],
                    deleteItemLocationOnScreen[0] + deleteItemLayout!!.width,
                    deleteItemLocationOnScreen[1] + deleteItemLayout!!.height
                )
                if (selectedEntityPosition != null && selectedEntityPosition.y + (motionView?.top ?: 0) > deleteItemRect.top - 50 && selectedEntityPosition.y < deleteItemRect.bottom
                    && (selectedEntityPosition.x > deleteItemRect.left - 50 && selectedEntityPosition.x < deleteItemRect.right + 50)
                ) {
                    motionView?.deleteSelectedEntity()
                }
            }
        }

        override fun onEntityDoubleTap(entity: MotionEntity?) {
        }

        override fun onEntityMoved(entity: MotionEntity) {
        }

        // Undoes the selection state: leaves full screen, shows the delete zone again and hides
        // the bottom bar.
        override fun onEntityReleased(entity: MotionEntity?) {
            parentActivity.setFullScreen(false)
            deleteItemLayout?.visibility = View.VISIBLE
            parentActivity.setBottomBarVisibility(View.GONE)
        }

        // Controls are hidden once no entity remains. In every case the delete zone is hidden and
        // the bottom bar shown.
        override fun onEntityCountChanged(currentSize: Int) {
            if (this@PreviewItemFragment::previewItemCallback.isInitialized) {
                if (currentSize < 1) {
                    hideControls()
                }
                deleteItemLayout?.visibility = View.GONE
                parentActivity.setBottomBarVisibility(View.VISIBLE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 123, the sticker picker, is handled on success. A cancel with no
        // stored sticker ids hides the controls, so an empty sticker overlay is not left showing.
        if (Activity.RESULT_OK == resultCode) {
            if (123 == requestCode) {
                if (data != null) {
                    val stickerId = data.getStringExtra("extra_sticker_id")
                    val stickerUrl = data.getStringExtra("extra_sticker_url")
                    if (stickerUrl != null && stickerId != null) {
                        // Notify about the picked sticker
                        AppConfig.instance.stickerCallbacks?.onStickerPicked(stickerId)
                        // Load sticker and add to motionView
                        addStickerView(stickerUrl, null)

                        // Update item stickerIds (store as comma-separated string)
                        val ids: MutableList<String>? = if (item.stickerIds != null) {
                            // stickerIds is kept as one string; joinToString's default ", "
                            // separator plus trim on split make the round trip stable. Example:
                            // "a, b" with new id "c" becomes "a, b, c". Re-adding "b" changes
                            // nothing.
                            item.stickerIds?.split(",")?.map { it.trim() }?.toMutableList()
                        } else mutableListOf()
                        if (ids != null && !ids.contains(stickerId)) ids.add(stickerId)
                        item.stickerIds = ids?.joinToString()
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (item.stickerIds.isNullOrBlank()) {
                hideControls()
            }
        }
    }

    /**
     * The host context must implement FragmentInteractionListener or attaching fails with a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * The activity cast throws ClassCastException when the host is not a BasePreviewActivity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        parentActivity = activity as BasePreviewActivity
        previewItemCallback = parentActivity
        return inflater.inflate(R.layout.fragment_preview_item, container, false)
    }

    /**
     * Clears pending save subscriptions so their main-thread callbacks do not run after the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Copies the MotionView's current entities into item so onActivityCreated can rebuild them
     * later. It also clears each ImageEntity's bitmap callback.
     */
    override fun onDetach() {
        super.onDetach()
        if (motionView != null) {
            item.entities = motionView!!.entities as ArrayList<MotionEntity>
            for (e in item.entities) {
                if (e is ImageEntity) {
                    (e as ImageEntity).setBitmapCallback(null)
                }
            }
        }
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an Item argument no views are looked up and nothing is loaded.
        val arg = arguments?.getParcelable<Item?>(ARGS_ITEM)
        if (arg == null) {
            // no data
            return
        }
        item = arg
        val videoPlayButton = ViewCompat.requireViewById<View>(view, R.id.video_play_button)

        if (item.isVideo) {
            videoPlayButton.visibility = View.VISIBLE
            videoPlayButton.setOnClickListener { v ->
                openVideoPlayer(v)
            }
        } else {
            videoPlayButton.visibility = View.GONE
        }

        cropView = view.findViewById(R.id.crop_image)

        touchView = view.findViewById(R.id.image_view)
        touchView?.let {
            it.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)
            it.setSingleTapListener(ImageViewTouch.OnImageViewTouchSingleTapListener { toggleBars() })
        }

        // A non-blank baseContentPath is preferred over contentUri as the image source.
        val src =
            if (item.baseContentPath.isNullOrBlank())
                item.contentUri
            else
                Uri.parse(item.baseContentPath)

        // touchView must already be assigned, because loadImage returns early without it.
        loadImage(src, item.isCropped)

        motionView = view.findViewById<MotionView>(R.id.main_motion_view)
        deleteItemLayout = view.findViewById(R.id.deleteItemLayout)
        fabAddSticker = view.findViewById<FloatingActionButton>(R.id.fab_add_sticker)

        progressDialog = ProgressDialog(this.context)
        progressDialog.setCancelable(false)
        progressDialog.setMessage(context?.resources?.getString(R.string.awaiting_awesomeness))
    }

    private fun toggleBars() {
        if (listener != null) {
            listener!!.onPreviewTapped()
        }
    }

    private fun openVideoPlayer(v: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(item.contentUri, "video/*")
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(context, R.string.error_no_video_activity, Toast.LENGTH_SHORT).show()
        }
    }

    private fun openStickerSelect(v: View) {
        startActivityForResult(Intent(context, StickerSelectActivity::class.java), 123)
    }

    /**
     * The work is posted to the MotionView so it runs after layout, when width and height are
     * known to size a new ImageEntity. With an existing entity, only its bitmap is replaced and
     * the view updated. Otherwise a fresh Layer and entity are created and added. onLoadCleared
     * does nothing, so the entity keeps its bitmap.
     */
    private fun addStickerView(stickerUrl: String, imageEntity: ImageEntity?) {
        motionView?.let { view ->
            view.post {
                Glide.with(this).asBitmap().load(stickerUrl).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        if (imageEntity != null) {
                            imageEntity.bitmap = resource
                            view.updateEntity(imageEntity)
                        } else {
                            val layer = Layer()
                            val entity = ImageEntity(layer, view.width, view.height, stickerUrl)
                            entity.bitmap = resource
                            view.addEntity(entity)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            }
        }
    }

    /**
     * The decoded size is written into item.width and item.height before loading. Cropped items go
     * through the hook's load. Others use loadInto with a target that resizes the touch view via
     * applyDrawable. If imageLoaderHook is null, nothing is loaded.
     */
    private fun loadImage(src: Uri, cropped: Boolean) {
        // decode target size
        val r: Point = ImageSizes.decodeSize(src, requireActivity())
        item.width = r.x
        item.height = r.y

        if (cropped) {
            val ctx = context ?: return
            val view = touchView ?: return
            AppConfig.instance.imageLoaderHook?.load(ctx, r.x, r.y, view, src)
        } else {
            val target = object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    applyDrawable(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) { }
            }
            val ctx = context ?: return
            val view = touchView ?: return
            AppConfig.instance.imageLoaderHook?.loadInto(ctx, r.x, r.y, view, src, target)
        }
    }

    /**
     * Blocks on Glide futures, so it must run off the main thread; saveEdits subscribes it on
     * Schedulers.io().
     */
    @Throws(FileNotFoundException::class, InterruptedException::class, ExecutionException::class)
    private fun collectEntities(view: MotionView) {
        val entities = view.entities
        renderEntities(entities)
    }

    @Throws(FileNotFoundException::class, InterruptedException::class, ExecutionException::class)
    private fun renderEntities(entities: List<MotionEntity>) {
        // The base image is loaded at item.width by item.height, which saveEdits sets from the
        // touch view. Caches are skipped and transforms disabled, so the pixel size matches the
        // on-screen view the stickers were placed in.
        val core = Glide.with(parentActivity).asBitmap()
            .load(if (item.baseContentPath != null) item.baseContentPath else item.contentUri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .apply(RequestOptions().override(item.width, item.height).priority(Priority.HIGH).dontTransform())
            .submit()

        val original = core.get()
        val c = Canvas(original)
        var i = 0
        for (entity in entities) {
            if (entity is ImageEntity) {
                // Each sticker is fetched synchronously at its own URL and drawn onto the base
                // bitmap's canvas.
                val stickerBitmap = Glide.with(parentActivity).asBitmap().load(entity.imageUrl).submit().get()
                entity.bitmap = stickerBitmap

                entity.draw(c, null, false)
                i++
                if (i == entities.size) {
                    // All entities drawn, save to disk and update item
                    val rootDir = getImagesDir()
                    // Once the counter reaches the list size, the composite is saved as a
                    // timestamped PNG in the images directory. The item gets the result URI and a
                    // copy of the current entities, the listener is notified, and the file is
                    // handed to the media scanner.
                    val effectsDir = File(rootDir, String.format("%d_with_effects.png", System.currentTimeMillis()))
                    effectsDir.saveBitmap(original, Bitmap.CompressFormat.PNG, 100)
                    val uri = Uri.fromFile(effectsDir)
                    item = Item.withResultUri(item, uri)
                    // update item in-memory with current entities
                    if (motionView != null) item.setEntities(ArrayList(motionView!!.entities))
                    listener?.onItemChanged(item)
                    scanMediaFile(Uri.fromFile(effectsDir))
                }
            }
        }
    }

    private fun hideControls() {
        previewItemCallback.setControlsVisible(false)
        motionView?.visibility = View.GONE
        fabAddSticker?.visibility = View.GONE
        deleteItemLayout?.visibility = View.GONE
    }

    private fun scanMediaFile(uri: Uri?) {
        // The URI must be non-null; the !! throws otherwise.
        val path = uri!!.path
        val toScan = File(path)
        MediaScannerConnection.scanFile(parentActivity, arrayOf(toScan.toString()), null, null)
    }

    /**
     * cropToFile runs on an io thread and the result is handled on the main thread.
     * Maybe.fromCallable completes empty when the callable returns null, so handleSavedUri is only
     * called with a written file.
     */
    fun saveCroppedImage() {
        disposables.add(
            Maybe.fromCallable { cropToFile() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleSavedUri)
        )
    }

    /**
     * With no entities, it goes straight to finishIfSaved without rendering. Otherwise the item
     * dimensions are taken from the touch view so the render matches the screen. Rendering errors
     * are only logged, and then finishIfSaved is not called.
     */
    fun saveEdits(done: Boolean) {
        val view = motionView
        if (view != null && !view.entities.isNullOrEmpty()) {
            // update item dimensions according to on-screen view
            if (touchView != null) {
                item.width = touchView!!.width
                item.height = touchView!!.height
            }

            disposables.add(
                Single.fromCallable { collectEntities(view) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ finishIfSaved(done) }, { e -> Log.e("PreviewItemFragment", "Failed to render stickers", e) })
            )
        } else {
            finishIfSaved(done)
        }
    }

    /**
     * Shows the new file uncropped, replaces item with one whose content URI is the file, and
     * leaves crop mode through onSavedItemReady.
     */
    private fun handleSavedUri(uri: Uri?) {
        if (uri != null) {
            loadImage(uri, false)
            // Create a new Item with the saved result URI and notify the listener
            item = Item.withContentUri(item, uri)
            listener?.onItemChanged(item)
            onSavedItemReady()
            AppConfig.instance.stickerCallbacks?.onStickerSaved()
        }
    }

    /**
     * Only when done is true does it mark the activity as loading and finish it.
     */
    private fun finishIfSaved(done: Boolean) {
        if (done) {
            parentActivity.setLoading(true)
            parentActivity.finish()
        }
    }

    /**
     * Returns null when there is no crop view, no context, or an IOException occurs. The stream is
     * closed in finally, with close errors ignored. The JPEG gets a random UUID name, so repeated
     * crops never overwrite each other.
     */
    private fun cropToFile(): Uri? {
        if (cropView == null) {
            return null
        }

        var out: FileOutputStream? = null
        var uri: Uri? = null
        try {
            val cropped = cropView!!.croppedImage
            val tmpName = "crop_" + UUID.randomUUID() + ".jpg"
            val ctx = context
            if (ctx != null) {
                val dir = AppDirs.cacheDir(ctx)
                val file = File(dir, tmpName)
                out = FileOutputStream(file)
                cropped.compress(Bitmap.CompressFormat.JPEG, 100, out)
                uri = Uri.fromFile(file)
            }
        } catch (e: IOException) {
            // fall through and return uri (may be null)
        } finally {
            try {
                out?.close()
            } catch (e: Exception) {
            }
        }
        return uri
    }

    /**
     * Enters full screen before the touchView null check, so a missing touch view leaves full
     * screen set. The current selection is dropped so no entity stays active while hidden. The
     * crop view receives the displayed bitmap, and any other drawable type throws.
     */
    fun showCropMode() {
        parentActivity.setFullScreen(true)
        val view = touchView ?: return
        view.visibility = View.GONE

        cropView?.visibility = View.VISIBLE
        motionView?.let { mv ->
            mv.visibility = View.GONE
            if (mv.entities.isNotEmpty()) {
                mv.unselectEntity()
            }
        }

        val drawable = view.drawable
        if (drawable !is BitmapDrawable) {
            throw RuntimeException("Not supported drawable format")
        }
        cropView?.setImageBitmap(drawable.bitmap)
    }

    // Leaves crop mode and shows the zoomable image again
    fun onSavedItemReady() {
        // Fragment.view is null before onCreateView and after the view is destroyed, so nothing is
        // touched then.
        if (view != null) {
            touchView?.resetDisplay()
            touchView?.visibility = View.VISIBLE
            cropView?.visibility = View.GONE
        }
    }

    // Switches to sticker mode and opens the sticker picker
    fun addSticker() {
        // Uses the same request code 123 that onActivityResult handles, so the picked sticker is
        // added to the motion view.
        if (view != null) {
            if (motionView?.visibility != View.VISIBLE) {
                motionView?.visibility = View.VISIBLE
                editMode = EditMode.STICKER
            }
            startActivityForResult(Intent(context, StickerSelectActivity::class.java), 123)
        }
    }

    /**
     * Sizes the touch view to the bitmap's pixel dimensions before setting it. The cast throws if
     * the drawable is not a BitmapDrawable.
     */
    private fun applyDrawable(drawable: Drawable) {
        val view = touchView ?: return
        view.layoutParams.height = (drawable as BitmapDrawable).bitmap.height
        view.layoutParams.width = (drawable).bitmap.width
        view.requestLayout()
        view.setImageDrawable(drawable)
    }

    /**
     * newInstance is the route that stores the Item under ARGS_ITEM, where onViewCreated reads it
     * back.
     */
    companion object {
        private const val ARGS_ITEM = "args_item"
        fun newInstance(item: Item): PreviewItemFragment {
            val fragment = PreviewItemFragment()
            val args = Bundle()
            args.putParcelable(ARGS_ITEM, item)
            fragment.arguments = args
            return fragment
        }
    }
}
