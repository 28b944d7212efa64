package picker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.submitcontent.SubmissionType;
import com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity;
import com.weldatra.cgdb.android.googleplay.R;

import java.io.File;

import app.drawing.FileStorageKt;
import app.zenvara.MediaPickCallback;

/**
 * Picks an image or a video from the device's library or captures it with the camera, then has an image cropped
 * (when a crop mode is given) or a video trimmed in {@link CropFragmentActivity}, and hands the resulting URI to
 * {@link MediaPickCallback#onUriReceived(Uri)}. The host forwards its activity results to {@link #handleResult}.
 */
public class ContentPicker {

    /** Request codes of the image flow: library, camera, crop. */
    public static final int REQUEST_PICK_IMAGE = 8761;
    public static final int REQUEST_CAPTURE_IMAGE = 8762;
    public static final int REQUEST_CROP_IMAGE = 8763;

    /** Request codes of the video flow: library, camera, trim. */
    public static final int REQUEST_PICK_VIDEO = 8765;
    public static final int REQUEST_CAPTURE_VIDEO = 8766;
    public static final int REQUEST_TRIM_VIDEO = 8767;

    /** The FileProvider that shares camera output files with the camera app. */
    private static final String FILE_PROVIDER_AUTHORITY = "com.zhihu.matisse.sample.fileprovider";

    private final SubmissionType type;
    private final MediaPickCallback callbacks;
    private final Context context;
    private final PickerCallback pickerCallback;

    private AppConstants.CropMode cropMode;
    private Uri captureUri;

    public ContentPicker(SubmissionType type, MediaPickCallback callbacks, Context context, PickerCallback pickerCallback) {
        this.type = type;
        this.callbacks = callbacks;
        this.context = context;
        this.pickerCallback = pickerCallback;
    }

    /**
     * Starts picking a video (or an image, uncropped) from the library or the camera.
     */
    public void launch(boolean fromLibrary) {
        cropMode = null;
        start(fromLibrary);
    }

    /**
     * Starts picking an image from the library or the camera; the image is then cropped in the given mode.
     */
    public void pickPhoto(boolean fromLibrary, AppConstants.CropMode cropMode) {
        this.cropMode = cropMode;
        start(fromLibrary);
    }

    /**
     * Handles the OK result of a request this picker started.
     */
    public void handleResult(int requestCode, Intent data) {
        Uri dataUri = data != null ? data.getData() : null;
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
            case REQUEST_PICK_VIDEO:
                onPicked(dataUri);
                break;
            case REQUEST_CAPTURE_IMAGE:
                onPicked(captureUri);
                break;
            case REQUEST_CAPTURE_VIDEO:
                onPicked(dataUri);
                break;
            case REQUEST_CROP_IMAGE:
                deliver(dataUri);
                break;
            case REQUEST_TRIM_VIDEO:
                deliver(data != null ? (Uri) data.getParcelableExtra("videoUri") : null);
                break;
            default:
                break;
        }
    }

    private boolean isVideo() {
        return type == SubmissionType.VIDEO;
    }

    private void start(boolean fromLibrary) {
        Intent intent;
        int requestCode;
        if (fromLibrary) {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(isVideo() ? "video/*" : "image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE);
            requestCode = isVideo() ? REQUEST_PICK_VIDEO : REQUEST_PICK_IMAGE;
        } else if (isVideo()) {
            intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            requestCode = REQUEST_CAPTURE_VIDEO;
        } else {
            File output = new File(FileStorageKt.getImagesDir(), System.currentTimeMillis() + "_camera.jpg");
            captureUri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, output);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            requestCode = REQUEST_CAPTURE_IMAGE;
        }
        try {
            callbacks.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            showRetrieveError();
        }
    }

    private void onPicked(Uri uri) {
        if (uri == null) {
            showRetrieveError();
        } else if (isVideo()) {
            Intent trim = new Intent(context, CropFragmentActivity.class)
                    .putExtra("submit_content_type", SubmissionType.VIDEO)
                    .putExtra("videoUri", uri);
            callbacks.startActivityForResult(trim, REQUEST_TRIM_VIDEO);
        } else if (cropMode != null) {
            callbacks.startActivityForResult(CropFragmentActivity.Companion.createIntent(context, uri, cropMode),
                    REQUEST_CROP_IMAGE);
        } else {
            deliver(uri);
        }
    }

    private void deliver(Uri uri) {
        if (uri == null) {
            showRetrieveError();
        } else {
            callbacks.onUriReceived(uri);
        }
    }

    private void showRetrieveError() {
        pickerCallback.showMessage(isVideo() ? R.string.could_not_retrieve_video : R.string.could_not_retrieve_photo);
    }
}
