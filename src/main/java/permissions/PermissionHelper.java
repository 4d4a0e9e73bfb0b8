/*
 * Wraps ContextCompat and ActivityCompat to check and request one permission at a time.
 * askNotificationPermission and askOtherPermissions share the same notification test, so when both
 * are called together at most one of them starts a request. The answers come back to the
 * activity's onRequestPermissionsResult under request codes 500 and 700.
 */
package permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Runtime-permission checks and requests (ContextCompat / ActivityCompat). */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static int checkSelfPermission(Activity activity, String permission) {
        // Returns PERMISSION_GRANTED or PERMISSION_DENIED.
        return ContextCompat.checkSelfPermission(activity, permission);
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        // The request is asynchronous, and its result arrives later under requestCode.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /** Notification permission (API 33+), answered under request code 500. */
    public static void askNotificationPermission(Activity activity) {
        // Below Android 13 this permission does not exist and notifications are allowed, so
        // nothing is asked there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU && checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            requestPermission(activity, "android.permission.POST_NOTIFICATIONS", 500);
        }
    }

    /**
     * Battery-optimisation exemption permission, answered under request code 700. Android runs one
     * permission request at a time (a second one is answered at once with empty results), so this
     * asks only when the notification permission is not being asked for.
     */
    public static void askOtherPermissions(Activity activity) {
        // Repeats askNotificationPermission's test, so the battery request goes ahead only once
        // notifications are granted or the device is below API 33.
        boolean notificationAsked = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU && checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED;
        if (!notificationAsked && checkSelfPermission(activity, "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS") != PackageManager.PERMISSION_GRANTED) {
            requestPermission(activity, "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", 700);
        }
    }
}
