/*
 * Manages media capture and selection for content submission: selectType records a submission type
 * and builds a ContentPicker for it from the injected factory, and the pick methods, the photo
 * dialog and onActivityResult then act on that picker. selectType must run before any of those
 * calls, because picker stays null until it does. selectedType is shared state: it picks the error
 * text and whether a failure is tracked in analytics. Messages from the picker come back through a
 * PickerCallback and are shown as short toasts on the stored context.
 */
package app.zenvara;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.cgdb.android.googleplay.R;

import submission.ToastUtils;
import submission.ViewUtils;

import javax.inject.Inject;

import app.analytics.ContentAnalytics;

import analytics.Analytics;

import picker.ContentPicker;
import picker.ContentPickerFactory;
import picker.PickerCallback;

import androidx.core.content.ContextCompat;

/**
 * Handles capturing/selecting of media content and executing callback interfaces.
 */
public class ZenvaRaManager  {

    public Context context;
    public ContentPicker picker;
    public MediaPickCallback callbacks;
    @Inject
    public ContentPickerFactory mZenvaRaFactory;

    /**
     * Starts as UNKNOWN, so failures before selectType show the generic bad-request text.
     */
    public com.weldatra.advodroid.submitcontent.SubmissionType selectedType = com.weldatra.advodroid.submitcontent.SubmissionType.UNKNOWN;


    /**
     * Injection runs first, so mZenvaRaFactory is set before selectType can use it.
     */
    public ZenvaRaManager(Context context, MediaPickCallback callbacks) {
        WeldaTraApplication.getAppEntryPoint().inject(this);
        this.context = context;
        this.callbacks = callbacks;
    }

    public ContentPicker getPicker() {
        return picker;
    }

    /**
     * Maps the selected type to an error string: IMAGE gives could_not_retrieve_photo, VIDEO gives
     * could_not_retrieve_video, and anything else, UNKNOWN included, gives
     * common_error_bad_request.
     */
    public int getErrorMessageRes() {
        switch (selectedType) {
            case IMAGE:
                return R.string.could_not_retrieve_photo;
            case VIDEO:
                return R.string.could_not_retrieve_video;
            default:
                return R.string.common_error_bad_request;
        }
    }

    /**
     * Any RESULT_OK goes to the picker whatever the request code. A failed crop result while write
     * storage permission is not granted shows the permission toast. Every other failure goes to
     * onPickFailed.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            picker.handleResult(requestCode, data);
            } else if (requestCode == ContentPicker.REQUEST_CROP_IMAGE
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

            showToast(R.string.write_to_external_storage_denied);

        } else {
            onPickFailed();
        }

    }
    /**
     * Only video failures are tracked in analytics; every type gets the toast.
     */
    public final void onPickFailed() {
        if(selectedType == com.weldatra.advodroid.submitcontent.SubmissionType.VIDEO) {
            Analytics.track("ADV:Submit:AddVideo:SelectVideo:error");
        }
        showToast(getErrorMessageRes());
    }

    /**
     * The library path passes true to launch; both camera paths here pass false.
     */
    public void pickVideoFromLibrary() {
        logEvent("ADV:Submit:AddVideo:SelectVideo:tap");
        picker.launch(true);
    }

    public void pickPhotoFromCamera() {
        logCameraTap();
        picker.launch(false);

    }
    public void pickVideoFromCamera() {
        logEvent("ADV:Submit:AddVideo:SelectVideoCamera:tap");
        picker.launch(false);
    }
    /**
     * Each call replaces the picker, so a new type drops any earlier picker and its state.
     */
    public void selectType(com.weldatra.advodroid.submitcontent.SubmissionType submissionType) {
        selectedType = submissionType;
        picker = mZenvaRaFactory.create(selectedType, callbacks, context, new PickerCallback() {
            @Override
            public void showMessage(int message) {
                showToast(message);
            }

            @Override
            public void showFormattedMessage(int message, Object... formatArgs) {
                showFormattedToast(message, formatArgs);
            }
        });
    }

    public final void showToast(int messageRes) {
        android.widget.Toast.makeText(context, messageRes, android.widget.Toast.LENGTH_SHORT).show();
    }

    public final void showFormattedToast(int messageRes, Object[] formatArgs) {
        ToastUtils.showToast(context, context.getString(messageRes, formatArgs), android.widget.Toast.LENGTH_SHORT);
    }

    /**
     * The dialog uses the selected picker, so selectType must have run first.
     */
    public void showPhotoDialog(final boolean webcamAllowed, final com.weldatra.advodroid.AppConstants.CropMode cropMode) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setTitle(R.string.image_select);

        String[] items =  context.getResources().getStringArray(R.array.photo_dialog_items);

        if(!webcamAllowed) {
            // With two items left, choice 2 cannot be picked, so the cancel branch that calls
            // onCancelled is not reachable from this dialog.
            items = firstTwoItems(items);
        }

        builder.setItems(items, (dialog, which) -> onDialogChoice(cropMode, dialog, which));
        // Cancelling with back or a tap outside runs the empty handler, so callbacks.onCancelled
        // is not called on that path.
        builder.setOnCancelListener(ZenvaRaManager::onDialogCancel);

        builder.show();
    }

    public final void logEvent(String event) {
        Analytics.track(event);
    }

    /**
     * Hides the keyboard and sets the application's foreground flag before any picker launches.
     */
    private void onDialogChoice(AppConstants.CropMode cropMode, DialogInterface dialog, int which) {
        ViewUtils.hideKeyboard(context);

        // Mark the application as in the foreground
        WeldaTraApplication.getInstance().isInForeground = true;
        // Choice 0 picks from the library (true), choice 1 from the camera (false), and choice 2
        // reports a cancel. Any other index does nothing and leaves the dialog open.
        switch (which) {
            case 0: // Existing photo
                logExistingPhotoTap();
                picker.pickPhoto(true, cropMode);
                ContentAnalytics.trackProfileEvent("ADV:Profile:PhotoUpload:Library:tap");
                dialog.dismiss();
                break;

            case 1: // Snap photo
                logCameraTap();
                picker.pickPhoto(false, cropMode);
                ContentAnalytics.trackProfileEvent("ADV:Profile:PhotoUpload:Camera:tap");
                dialog.dismiss();
                break;

            case 2:
                cancelCallback();
                dialog.dismiss();
                break;
        }

    }

    public static void onDialogCancel(DialogInterface dialogInterface) {
    }

    public final void logExistingPhotoTap() {
        logEvent("ADV:Submit:SelectPhoto:ExistingPhoto:tap");
    }

    public final void logCameraTap() {
        logEvent("ADV:Submit:AddPhoto:SelectCamera:tap");
    }

    public final void cancelCallback() {
        callbacks.onCancelled();
    }

    /**
     * Needs at least two items, otherwise it throws ArrayIndexOutOfBoundsException.
     */
    public final String[] firstTwoItems(String[] items) {
        // keep only the first two items
        return new String[]{items[0], items[1]};
    }
}
