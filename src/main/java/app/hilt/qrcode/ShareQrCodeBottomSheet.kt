/*
 * Bottom sheet that lets the user save the current program's QR code image to the gallery or share
 * it with other apps. On view creation it starts a background job. That job downloads the QR image
 * named by the program store, writes it to a file and turns it into a share intent kept in
 * shareIntent; sharing does nothing until that intent exists. Saving instead compresses the
 * drawable already shown in qr_code_img into the device's Pictures collection. Both jobs are held
 * in disposables, which are cleared in onDestroy.
 */
package app.hilt.qrcode

import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import app.cache2.ProgramStore
import app.databinding.ButtonPanelBinding
import app.feature.FileUtils
import app.feature.NetworkUtils
import app.image.ImageLoader
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import submission.ToastUtils
import submission.ViewUtils
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class ShareQrCodeBottomSheet : HiltFragmentBase() {

    @Inject
    lateinit var programDataCacheManager: ProgramStore
    private lateinit var viewBinder: ButtonPanelBinding
    private val disposables = CompositeDisposable()
    /**
     * Null until the background QR job succeeds; onCreateView checks it so a recreated view on the
     * same fragment does not start the job again.
     */
    private var shareIntent: Intent? = null

    companion object {
        fun newInstance(): ShareQrCodeBottomSheet {
            return ShareQrCodeBottomSheet()
        }
    }

    private fun createQrCodeUri(): Single<Uri> {
        // Single.create runs prepareQrCodeUri on the subscribing thread, which loadShareIntent
        // sets to the IO scheduler.
        return Single.create { emitter: SingleEmitter<Uri> ->
            prepareQrCodeUri(
                emitter
            )
        }
    }

    private fun prepareQrCodeUri(emitter: SingleEmitter<Uri>) {
        try {
            val qrCodeImageUrl = programDataCacheManager.program?.qrCodeImageUrl
            // With no URL nothing is emitted, so onQrUriReady never runs and shareIntent stays
            // null.
            if (qrCodeImageUrl.isNullOrBlank()) {
                return
            }
            val application = WeldaTraApplication.getInstance()
            // A random UUID name gives each run its own file.
            val file: File = ViewUtils.createFile(
                application,
                UUID.randomUUID().toString()
            )
            // submit().get() blocks until the image has loaded, which is why this runs on the IO
            // scheduler.
            val bitmap =
                ImageLoader.load(
                    WeldaTraApplication.getInstance(),
                    programDataCacheManager.program?.qrCodeImageUrl
                )
                    .submit().get() as Bitmap
            ViewUtils.saveBitmap(bitmap, file)
            // Emits only when the file exists and a Uri can be made for it; otherwise, as with any
            // exception below, nothing is emitted.
            if (file.exists()) {
                val uri = NetworkUtils.getUri(file)
                if (uri != null) {
                    emitter.onSuccess(uri)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    private fun loadShareIntent() {
        // The work runs on the IO scheduler and the result arrives on the main thread, where
        // shareIntent is written.
        disposables.add(
            createQrCodeUri()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onQrUriReady(it) }
        )
    }

    private fun onQrUriReady(uri: Uri?) {
        // A null Uri is ignored, leaving any earlier intent in place.
        uri ?: return
        shareIntent = createShareIntent(uri)
    }


    private fun createShareIntent(uri: Uri): Intent {
        val intent = Intent()
        // ACTION_SEND with EXTRA_STREAM attaches the image, and EXTRA_TEXT adds the caption
        // string.
        intent.action = Intent.ACTION_SEND
        intent.type = "image/png"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_program_qr_code))
        grantSharePermissions(intent, uri)
        return intent
    }

    private fun grantSharePermissions(intent: Intent, uri: Uri) {
        // Grant permissions for each app to be able to add image attachments
        val resInfoList: List<ResolveInfo> = requireActivity().packageManager
            .queryIntentActivities(
                Intent.createChooser(
                    intent,
                    "Send your image"
                ), PackageManager.MATCH_DEFAULT_ONLY
            )
        // Each resolved package gets read and write access to this uri by name, because the intent
        // itself carries no grant flags.
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            requireActivity().grantUriPermission(
                packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }

    /**
     * Emits true once writing finishes, and the subscriber gets the result on the main thread.
     */
    private fun saveImage(drawable: Drawable): Single<Boolean> {
        return Single.create { emitter: SingleEmitter<Boolean> ->
            saveDrawableToGallery(
                drawable,
                emitter
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun saveDrawableToGallery(drawable: Drawable, emitter: SingleEmitter<Boolean>) {
        var fos: OutputStream? = null
        try {
            // The cast throws for a drawable that is not a BitmapDrawable, and the catch turns
            // that into an error emission.
            val bitmap = (drawable as BitmapDrawable).toBitmap()
            // Named by the current time in milliseconds plus .jpg.
            val filename = System.currentTimeMillis().toString() + ".jpg"
            // From Android 10 on, a MediaStore row under Pictures is inserted and written through
            // its stream; older versions write a file straight into the public Pictures folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = context?.contentResolver
                if (resolver != null) {
                    val contentValues = ContentValues()
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    contentValues.put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES
                    )
                    val imageUri =
                        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    // fos stays null when there is no context or the insert gives no Uri; then
                    // nothing is written but true is still emitted.
                    fos = imageUri?.let { resolver.openOutputStream(it) }
                }
            } else {
                val imagesDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val image = File(imagesDir, filename)
                fos = FileOutputStream(image)
            }

            fos?.use {
                // 100 is the highest JPEG quality setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                Logger.info("QR code image saved to disk.")
            }
            emitter.onSuccess(true)
        } catch (e: Exception) {
            Logger.error("Could not save QR code image file to disk")
            // The caught exception is dropped, so the subscriber only sees this message.
            emitter.onError(Throwable("Could not save QR code image file to disk"))
        } finally {
            FileUtils.closeQuietly(fos)
        }
    }

    private fun onDownloadClick(view: View) {
        // The image is looked up in the host activity's view tree, not this fragment's binding;
        // with no view or drawable the click does nothing.
        val img = activity?.findViewById<ImageView>(R.id.qr_code_img)
        val drawable = img?.drawable ?: return
        disposables.add(
            saveImage(drawable)
                .subscribe(
                    { onDownloadSuccess(it) },
                    { onDownloadError(it) }
                )
        )
    }

    /**
     * Both outcomes show a toast and close the sheet.
     */
    private fun onDownloadSuccess(success: Boolean?) {
        ToastUtils.show(R.string.image_downloaded)
        dismiss()
    }

    private fun onDownloadError(throwable: Throwable) {
        ToastUtils.show(R.string.unable_to_download_image)
        dismiss()
    }

    private fun onShareClick(view: View) {
        // Starts the send intent directly, without wrapping it in a chooser.
        shareIntent?.let { startActivity(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinder = DataBindingUtil.inflate<ButtonPanelBinding>(
            inflater,
            R.layout.share_qr_code_bottom_sheet,
            container,
            false
        )

        // Saving, sharing and closing are wired to the binding's mTitle, mSubtitle and mButton
        // views; the ?. calls skip any view the binding lacks.
        viewBinder.mTitle?.setOnClickListener { view: View -> this.onDownloadClick(view) }
        if (shareIntent == null) {
            loadShareIntent()
        }
        viewBinder.mSubtitle?.setOnClickListener { view: View -> this.onShareClick(view) }
        viewBinder.mButton?.setOnClickListener { view: View -> this.onCloseClick(view) }
        return viewBinder.root
    }

    override fun onDestroy() {
        // Clearing disposes pending jobs, so their callbacks cannot reach the fragment after it is
        // destroyed.
        disposables.clear()
        super.onDestroy()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

}
