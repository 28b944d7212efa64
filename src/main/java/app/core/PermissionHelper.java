package app.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import callbacks.PermissionDialogFragment;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.cgdb.android.googleplay.R;

import submission.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import text.StringUtils;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Helpers to determine if needed permissions have already been granted and if not requests them
 * from the underlying OS.
 */
public class PermissionHelper {

    /**
     * Adds the permission to the list when it is not granted yet. Returns false only when it is not
     * granted and the OS asks to show a rationale for it.
     */
    public static boolean addUngrantedPermission(List<String> ungrantedList, String permission, Activity activity) {
        boolean doNotShowRationale = true;
        if (!isPermissionGranted(permission, activity)) {
            ungrantedList.add(permission);

            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                doNotShowRationale = false;
            } else {
                doNotShowRationale = true;
            }
        }
        return doNotShowRationale;
    }

    public static void requestPermissionsWithRationale(final Map<String, String> permissionMap,
                                                          final Fragment fragment,  final int requestCode,
                                                          final PermissionCallback callback, final Activity activity, boolean hidePrefix) {

        if (activity == null) {
            //the context is broken now
            return;
        }

        List<String> ungrantedList = new ArrayList<>();

        StringBuilder msgReason = new StringBuilder();

        for(String permission : permissionMap.keySet()) {

            if(!addUngrantedPermission(ungrantedList, permission, activity)) {
                msgReason.append(permissionMap.get(permission)).append(",");
            }
        }

        String message = null;
        if (msgReason.length() > 0) {
            msgReason.setLength(msgReason.length() - 1);
            message = (hidePrefix ? "" : activity.getString(R.string.permission_helper)) + msgReason.toString();
        }

        //If any permission needed, request it from the OS
        if(ungrantedList.size() > 0) {
            if(StringUtils.isNotEmpty(message)) {
                ViewUtils.hideKeyboard(activity);
                showPermissionAlertDialog(message, (dialog, which) -> onRationaleAccepted(ungrantedList, requestCode, activity, fragment, dialog, which), (dialog, which) -> onRationaleDeclined(callback, requestCode, dialog, which), activity);
            } else {
                requestPermissionsNow(ungrantedList, requestCode, activity, fragment);
            }
        } else {
            //Permissions already granted if callback is registered, inform the caller
            if(callback != null) {
                callback.onPermissionsGranted(requestCode);
            }
        }
    }

    public static void onRationaleAccepted(final List<String> ungrantedList, final int requestCode,
                                    final Activity activity, final Fragment fragment,
                                    final DialogInterface dialog, final int which) {
        //continue with requesting the permission
        requestPermissionsNow(ungrantedList, requestCode, activity, fragment);
    }

    public static void onRationaleDeclined(final PermissionCallback callback, final int requestCode,
                                    final DialogInterface dialog, final int which){
        if (callback != null) {
            callback.onPermissionsDenied(requestCode);
        }
    }

    public static boolean isPermissionGranted(String permission,
                                                Activity activity) {
        boolean result = false;
        int permissionCheck = ContextCompat.checkSelfPermission(activity, permission);
        if(permissionCheck == PackageManager.PERMISSION_GRANTED) {
            result = true;
        }

        return result;
    }


    // Just a direct permission spawn-er - may or may not have an associated dialog
    public static void requestPermissions(List<String> ungrantedList, int code, Activity activity, Fragment fragment) {
        requestPermissionsNow(ungrantedList, code, activity, fragment);
    }

    /**
     * Triggers the OS to prompt the user for permission at the behest of a fragment or activity.
     */
    public static void requestPermissionsNow(List<String> permissions, int requestCode,
                                              Activity activity, Fragment fragment) {
        WeldaTraApplication.getInstance().isInForeground = true;
        if(fragment != null) {
            fragment.requestPermissions(permissions.toArray(new String[permissions.size()]), requestCode);
        } else if (activity != null) {
            ActivityCompat.requestPermissions(activity,
                    permissions.toArray(new String[permissions.size()]), requestCode);
        }
    }


    /**
     * Requests the needed permissions, first showing a permission dialog fragment when a dialog
     * title is supplied.
     */
    public static void requestPermissionsWithDialog(Map<String, String> permissionMap, String dialogTitle,
                                                    String dialogIconUrl, int dialogIconDefault,

                                                    final Fragment fragment,  final int requestCode,
                                                    final PermissionCallback callback, final Activity activity) {

        List<String> ungrantedList = new ArrayList<>();
        for (String permission : permissionMap.keySet()) {

            addUngrantedPermission(ungrantedList, permission, activity);
        }


        //If any permission needed, request it from the OS
        if(ungrantedList.size() > 0) {
            if(StringUtils.isNotEmpty(dialogTitle)) {
                ViewUtils.hideKeyboard(activity);
                showPermissionDialogFragment(dialogTitle, dialogIconUrl, dialogIconDefault,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermissions( ungrantedList, requestCode, activity, fragment);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (callback != null) {
                                    callback.onPermissionsDenied(requestCode);
                                }
                            }
                        }, activity);
            } else {
                requestPermissionsNow(ungrantedList, requestCode, activity, fragment);
            }
        } else {
            //Permissions already granted, inform the caller
            if(callback != null) {
                callback.onPermissionsGranted(requestCode);
            }
        }
    }


    /**
     * Will handle whether a simple alert with the reason is shown, or request it directly from the OS.
     */
    public static void requestPermission(String permission, String reason,
                                         final Activity activity, int requestCode, PermissionCallback callback) {
        Map<String, String> permissionMap = new HashMap<String, String>();
        permissionMap.put(permission, reason);

        requestPermissionsWithRationale(permissionMap, null, requestCode, callback, activity, false);
    }

    /**
     * Shows the permission request in a dialog fragment.
     */
    public static void showPermissionDialogFragment(String dialogTitle, String dialogIconUrl, int dialogIconDefault, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, Activity activity) {
        PermissionDialogFragment alertDialogFragment = PermissionDialogFragment.newInstance(dialogTitle, dialogIconUrl, dialogIconDefault, positiveListener, negativeListener);
        alertDialogFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "PermissionDialogFragment");
    }

    public static void showPermissionAlertDialog(String permissionReasonMessage, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener,Activity activity) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.AlertDialogTheme).setMessage(permissionReasonMessage)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.ok), positiveListener)
                .setNegativeButton(activity.getString(R.string.cancel), negativeListener)
                .create();
        alertDialog.show();
    }



    /**
     * Implement this if you want to be notified of permissions results.
     */
    public interface PermissionCallback {
        void onPermissionsGranted(int requestCode);
        void onPermissionsDenied(int requestCode);
    }
}
