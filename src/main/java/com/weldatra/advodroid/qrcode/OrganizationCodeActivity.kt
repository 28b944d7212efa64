/*
 * Shows the current program from ProgramStore in the share_org_code layout, with a toolbar that
 * navigates back. Its action button leads to a ShareQrCodeBottomSheet, but only once
 * WRITE_EXTERNAL_STORAGE is granted. Without the permission, it first asks through
 * PermissionHelper's explanatory dialog using request code 0. Results arrive either through that
 * helper's callback or through onRequestPermissionsResult. A denial in the latter offers a
 * snackbar action that opens this app's system settings page.
 */
package com.weldatra.advodroid.qrcode

import analytics.Analytics
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.cache2.ProgramStore
import com.google.android.material.snackbar.Snackbar
import com.weldatra.cgdb.android.googleplay.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ProgramHeaderBinding
import submission.AuthDialogHelper
import javax.inject.Inject
import app.hilt.qrcode.HiltActivityBase
import app.hilt.qrcode.ShareQrCodeBottomSheet
import app.core.PermissionHelper

@AndroidEntryPoint
class OrganizationCodeActivity : HiltActivityBase() {

    /**
     * Assigned in onCreate; setupToolbar and the permission result handler read it, so they must
     * run after setContentView.
     */
    lateinit var  mViewBinder: ProgramHeaderBinding

    @Inject
    lateinit var mProgramDataCacheManager: ProgramStore

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewBinder =  DataBindingUtil.setContentView(this, R.layout.share_org_code)
        mViewBinder.setProgram(mProgramDataCacheManager.program)
        mViewBinder.actionButton.setOnClickListener {
            when {
                // Each tap either starts the permission request or opens the sheet, never both.
                !hasStoragePermission() -> requestStoragePermission()
                else -> showShareQrSheet()
            }
        }
        // Runs after binding because it needs mViewBinder.toolbar to exist.
        setupToolbar()
    }

    fun setupToolbar() {
        // The title is cleared before the toolbar becomes the action bar, so no default activity
        // label appears.
        mViewBinder.toolbar.title = ""
        setSupportActionBar(mViewBinder.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 0 is handled here, the same code passed to requestPermissionsWithDialog.
        if (requestCode == 0) {

            // An empty grantResults array, as when the request is interrupted, counts as denied.
            val allPermissionsGranted = (grantResults.isNotEmpty()
                    && grantResults.all { grantResult -> grantResult == PackageManager.PERMISSION_GRANTED })

            if (allPermissionsGranted) {
                showShareQrSheet()
                AuthDialogHelper.showMessage(this, R.string.permission_granted, true)
            } else {
                Snackbar.make(mViewBinder.root, R.string.permission_not_granted, Snackbar.LENGTH_LONG)
                        .setAction(R.string.common_launch) {
                            // Open this app's system settings page
                            val intent = Intent()
                            // This is the action string of
                            // Settings.ACTION_APPLICATION_DETAILS_SETTINGS.
                            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                            // The "package" URI tells Settings which app's detail page to open.
                            val uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            startActivity(intent)
                        }
                        .show()
            }
        }
    }

    fun hasStoragePermission(): Boolean {
        return PermissionHelper.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, this)
    }

    fun requestStoragePermission() {

        // Maps each requested permission to the label the helper shows for it in its dialog.
        val storagePermission: MutableMap<String, String> = HashMap()
        storagePermission[Manifest.permission.WRITE_EXTERNAL_STORAGE] = getString(R.string.write_to_external_storage)

        // The dialog title and description come from string resources, with the app name inserted
        // into the description, and the outcome is reported through the callback below.
        PermissionHelper.requestPermissionsWithDialog(storagePermission,
                getString(R.string.file_access),
                getString(R.string.file_access_permission_description, getString(R.string.app_name)),
                R.drawable.permissions_file,
                null,
                0,
                object : PermissionHelper.PermissionCallback {

                    override fun onPermissionsGranted(requestCode: Int) {
                        showShareQrSheet()
                    }

                    override fun onPermissionsDenied(requestCode: Int) {
                        AuthDialogHelper.showMessage(this@OrganizationCodeActivity, R.string.write_to_external_storage_denied, true)
                    }

                }, this)

    }

    fun showShareQrSheet() {
        // The tap event is tracked each time the sheet is opened, from any of its three callers.
        Analytics.trackEvent("ADV:ShareOrgCode:tap")
        val shareQrCodeBottomSheet: ShareQrCodeBottomSheet = ShareQrCodeBottomSheet.newInstance()
        // The tag names the sheet's fragment in supportFragmentManager.
        shareQrCodeBottomSheet.show(supportFragmentManager, "ShareQRBottomSheet")
    }
}
