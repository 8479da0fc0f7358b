// Stand-in for XXPermissions (com.hjq.permissions), not served by any registry: checks runtime
// permissions with the platform and asks the user for the missing ones through the activity's
// ActivityResultRegistry (RequestMultiplePermissions), then answers the OnPermissionCallback.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {

    private static final AtomicInteger nextKey = new AtomicInteger();

    private final Context context;
    private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context, null);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(null, fragment);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    /** The real library skips its manifest and target-SDK checks here; this one makes none. */
    public XXPermissions unchecked() {
        return this;
    }

    /**
     * Answers at once when every permission is granted; otherwise asks for the denied ones and
     * answers when the user has decided: onGranted with the granted ones (if any), onDenied with
     * the denied ones (if any).
     */
    public void request(OnPermissionCallback callback) {
        Context from = fragment != null ? fragment.getActivity() : context;
        List<String> denied = getDenied(from, permissions.toArray(new String[0]));
        if (denied.isEmpty()) {
            answer(null, callback);
            return;
        }
        ComponentActivity activity = findActivity(from);
        if (activity == null) {
            answer(null, callback);
            return;
        }
        String key = "com.hjq.permissions#" + nextKey.getAndIncrement();
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
        launcher.add(activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get(0).unregister();
                    answer(activity, callback);
                }));
        launcher.get(0).launch(denied.toArray(new String[0]));
    }

    public static List<String> getDenied(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static List<String> getDenied(Context context, String[]... permissions) {
        List<String> all = new ArrayList<>();
        for (String[] group : permissions) {
            all.addAll(Arrays.asList(group));
        }
        return getDenied(context, all.toArray(new String[0]));
    }

    private void answer(Activity activity, OnPermissionCallback callback) {
        Context from = fragment != null ? fragment.getActivity() : context;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (isGranted(from, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                never |= activity != null
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
    }

    private static boolean isGranted(Context context, String permission) {
        if (Build.VERSION.SDK_INT < sinceSdk(permission)) {
            // the permission does not exist on this Android version; what it guards is allowed
            return true;
        }
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The Android version that made the permission a runtime permission (1 for the older ones). */
    private static int sinceSdk(String permission) {
        switch (permission) {
            case "android.permission.BLUETOOTH_SCAN":
            case "android.permission.BLUETOOTH_CONNECT":
            case "android.permission.BLUETOOTH_ADVERTISE":
                return Build.VERSION_CODES.S;
            default:
                return 1;
        }
    }

    private static ComponentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) {
                return (ComponentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
