/*
 * Routes taps on submission options to the content submission screen and logs an analytics event
 * for each. Every add method first asks the throttle whether eventOne may fire. Article, link and
 * note start SubmitContentActivity at once. Photo and video store the pending type in submitType
 * and request external storage write permission, starting the activity only from the grant
 * callback. submit sends a SubmissionType to the matching add method.
 */
package app.meldalix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.cards.click.RecentActivitySeeAllHandler;
import app.core.PermissionHelper;
import app.feature.EventThrottle;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.SnackBarNotificationEvent;
import com.weldatra.advodroid.submitcontent.SubmissionType;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.cgdb.android.googleplay.R;

import java.util.HashMap;
import java.util.Map;

import analytics.Analytics;

import org.greenrobot.eventbus.EventBus;

public class SubmissionClickHandler extends RecentActivitySeeAllHandler {

    /**
     * Pending type read by startPendingSubmit after a permission grant; while it is UNKNOWN, that
     * start does nothing.
     */
    public SubmissionType submitType = SubmissionType.UNKNOWN;

    public SubmissionClickHandler(CacheManager manager, EventThrottle eventThrottle) {
        super(manager, eventThrottle, "submission");
    }

    public final void requestStoragePermission(final Activity activity, Fragment fragment) {
        Map<String, String> permissionsToRequest = new HashMap<>();
        permissionsToRequest.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, activity.getString(R.string.write_to_external_storage));
        // Request code 0 is passed and the callbacks ignore it, so the single submitType field
        // carries the pending submission.
        PermissionHelper.requestPermissionsWithDialog(
                permissionsToRequest,
                activity.getString(R.string.file_access),
                activity.getString(R.string.file_access_permission_description, activity.getString(R.string.app_name)),
                R.drawable.permissions_file,
                fragment,
                0,
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionsGranted(int requestCode) {
                        startPendingSubmit(activity);
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode) {
                        // On denial no activity starts; a snackbar event is posted on the default
                        // EventBus instead.
                        EventBus.getDefault().post(new SnackBarNotificationEvent(activity.getString(R.string.write_to_external_storage_denied)));
                    }
                },
                activity);
    }

    public final void startSubmitActivity(Context context, SubmissionType type) {
        // UNKNOWN is skipped so no screen opens for an unset type.
        if (type != SubmissionType.UNKNOWN) {
            Intent intent = new Intent(context, SubmitContentActivity.class);
            // The chosen type is passed under the submit_content_type key.
            intent.putExtra("submit_content_type", type);
            context.startActivity(intent);
        }
    }

    public void startPendingSubmit(Context context) {
        startSubmitActivity(context, submitType);
    }

    public void addArticle(Context context) {
        // When shouldFire returns false the tap is dropped: no screen starts and no event is
        // logged.
        if (featureFlags.shouldFire(EventThrottle.eventOne)) {
            startSubmitActivity(context, SubmissionType.ARTICLE);
            logEvent("ADV:Submit:AddArticle:tap");
        }
    }

    public void addLink(Context context) {
        if (featureFlags.shouldFire(EventThrottle.eventOne)) {
            startSubmitActivity(context, SubmissionType.LINK);
            logEvent("ADV:Submit:AddLink:tap");
        }
    }

    public void addNote(Context context) {
        if (featureFlags.shouldFire(EventThrottle.eventOne)) {
            startSubmitActivity(context, SubmissionType.NOTE);
            logEvent("ADV:Submit:AddNote:tap");
        }
    }

    public void addPhoto(final Activity activity, Fragment fragment) {
        if (featureFlags.shouldFire(EventThrottle.eventOne)) {
            // Set before the request so the grant callback, which may arrive later, starts an
            // image submission.
            submitType = SubmissionType.IMAGE;
            requestStoragePermission(activity, fragment);
            logEvent("ADV:Submit:AddPhoto:tap");
        }
    }

    public void addVideo(final Activity context, Fragment fragment) {
        if (featureFlags.shouldFire(EventThrottle.eventOne)) {
            // Remember the pending type so it can be started once the permission is granted
            submitType = SubmissionType.VIDEO;
            requestStoragePermission(context, fragment);
            logEvent("ADV:Submit:AddVideo:tap");
        }
    }

    public void submit(SubmissionType type, Activity activity, Fragment fragment) {
        // Stored before dispatch and before any throttle check, so it changes even when the chosen
        // add method drops the tap.
        submitType = type;
        // Types not listed, such as UNKNOWN, match no case and nothing starts.
        switch (type) {
            case ARTICLE:
                addArticle(activity);
                break;
            case IMAGE:
                addPhoto(activity, fragment);
                break;
            case VIDEO:
                addVideo(activity, fragment);
                break;
            case LINK:
                addLink(activity);
                break;
            case NOTE:
                addNote(activity);
                break;
        }
    }

    public final void logEvent(String eventId) {
        Analytics.trackEvent(eventId);
    }

}
