/*
 * Shows either a video-trim or an image-crop fragment, picked from the launching intent's extras,
 * and tells the caller which selection screen to reopen. onCreate reads the content type,
 * defaulting to image, adds the matching fragment to the root container and enables the home
 * button. Back press and the home menu item both go through finishWithResult, which sets a result
 * code and action for that type and then finishes. createIntent builds only the image-crop intent
 * and sets no content type, so those launches use the image default.
 */
package com.weldatra.advodroid.submitcontent.crop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import app.fragment.BaseFragment
import app.trimvideo.BaseActivity
import app.trimvideo.ImageCropFragment
import app.trimvideo.TrimVideoFragment

@AndroidEntryPoint
class CropFragmentActivity : BaseActivity(), BaseFragment.FragmentBackHandler {

    /**
     * Assigned in onCreate before any fragment is added; finishWithResult reads it, so it must be
     * set before back or home is handled.
     */
    lateinit var mContentType: SubmitContentType

    override fun onBackPressed() {
        finishWithResult()
        WeldaTraApplication.getInstance().isInForeground = true
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = intent?.extras
        if (bundle == null) {
            Toast.makeText(this, R.string.error_bad_screen_configuration_, Toast.LENGTH_SHORT)
                .show()
            finish()
            return
        } else {
            // A missing "submit_content_type" extra falls back to IMAGE, which is the case for
            // intents from createIntent.
            mContentType = if (bundle.getSerializable("submit_content_type") != null) {
                bundle.getSerializable("submit_content_type") as SubmitContentType
            } else {
                SubmitContentType.IMAGE
            }
            val fragment: Fragment = if (mContentType == SubmitContentType.VIDEO) {
                val videoUri = bundle.getParcelable<Uri>("videoUri")
                setTitleResource(R.string.trim)
                TrimVideoFragment.newInstance(videoUri)
            } else {
                // The image path reads the lowercase "imageuri" key written by createIntent, while
                // the video path reads "videoUri".
                val imageUri = bundle.getParcelable<Uri>("imageuri")
                setTitleResource(R.string.crop)
                ImageCropFragment.create(imageUri, bundle.getSerializable("key_crop_type") as AppConstants.CropMode)
            }
            supportFragmentManager.beginTransaction().add(R.id.root_container, fragment).commit()
            enableHomeButton()

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            com.google.android.material.R.id.home -> {
                finishWithResult()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun finishWithResult() {
        val resultIntent = Intent()
        // IMAGE gives code 8761 with "Launch image selection" and VIDEO gives 8765 with "Launch
        // video selection"; any other type sets no result, yet the activity still finishes.
        when (mContentType) {
            SubmitContentType.IMAGE -> {
                resultIntent.action = "Launch image selection"
                setResult(8761, resultIntent)
            }
            SubmitContentType.VIDEO -> {
                resultIntent.action = "Launch video selection"
                setResult(8765, resultIntent)
            }
            else -> {}
        }
        finish()
    }

    companion object {
        fun createIntent(context: Context?, uri: Uri?, cropType: AppConstants.CropMode?): Intent {
            val intent = Intent(context, CropFragmentActivity::class.java)
            intent.putExtra("imageuri", uri)
            intent.putExtra("key_crop_type", cropType)
            return intent
        }
    }
}
