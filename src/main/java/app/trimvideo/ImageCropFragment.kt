package app.trimvideo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.drawing.getImagesDir
import app.drawing.saveBitmap
import com.bumptech.glide.Glide
import com.weldatra.advodroid.AppConstants
import com.weldatra.cgdb.android.googleplay.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

/**
 * Shows the picked image and crops it: to its centred square for [AppConstants.CropMode.CROP_SQUARE], whole for
 * [AppConstants.CropMode.CROP_ANY]. The cropped image is saved to the images directory and handed back to the
 * caller of the host activity as the data of an OK result.
 */
class ImageCropFragment : Fragment() {

    private var imageUri: Uri? = null
    private var cropMode = AppConstants.CropMode.CROP_ANY
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            imageUri = it.getParcelable(KEY_IMAGE_URI)
            cropMode = it.getSerializable(KEY_CROP_MODE) as AppConstants.CropMode? ?: AppConstants.CropMode.CROP_ANY
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val imageView = ImageView(inflater.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = if (cropMode == AppConstants.CropMode.CROP_SQUARE) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        Glide.with(this).load(imageUri).into(imageView)
        return imageView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menu.add(Menu.NONE, R.id.crop_done, Menu.NONE, R.string.crop)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId != R.id.crop_done) {
                    return false
                }
                crop()
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun crop() {
        val uri = imageUri ?: return
        val resolver = requireContext().contentResolver
        disposables.add(Single.fromCallable {
            val original = resolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                ?: throw IllegalArgumentException("Cannot decode $uri")
            val cropped = if (cropMode == AppConstants.CropMode.CROP_SQUARE) centreSquare(original) else original
            val file = File(getImagesDir(), String.format("%d_cropped.jpg", System.currentTimeMillis()))
            file.saveBitmap(cropped, Bitmap.CompressFormat.JPEG, 95)
            Uri.fromFile(file)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ croppedUri ->
                activity?.let {
                    it.setResult(Activity.RESULT_OK, Intent().setData(croppedUri))
                    it.finish()
                }
            }, {
                Toast.makeText(context, R.string.error_loading_image, Toast.LENGTH_SHORT).show()
            }))
    }

    private fun centreSquare(bitmap: Bitmap): Bitmap {
        val side = minOf(bitmap.width, bitmap.height)
        return Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        private const val KEY_IMAGE_URI = "imageuri"
        private const val KEY_CROP_MODE = "key_crop_type"

        fun create(imageUri: Uri?, cropMode: AppConstants.CropMode): ImageCropFragment {
            val fragment = ImageCropFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(KEY_IMAGE_URI, imageUri)
                putSerializable(KEY_CROP_MODE, cropMode)
            }
            return fragment
        }
    }
}
