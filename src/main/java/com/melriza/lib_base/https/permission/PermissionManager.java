package com.melriza.lib_base.https.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions. Each permission already granted (every one below API 23) is answered
 * onRequestAllow at once; the others are asked for in one system dialog and answered when the user
 * replies. The reply comes back to a hidden fragment of the activity, so only a FragmentActivity
 * (every BASEActivity) gets answers for permissions it had to ask for.
 */
public class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();
    private static final String TAG = "PermissionManager";
    private static final int REQUEST_CODE = 0x4a;

    public static PermissionManager instance() {
        return INSTANCE;
    }

    public void request(Activity activity, OnPermissionCallback callback, String... permissions) {
        List<String> asked = new ArrayList<>();
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                callback.onRequestAllow(permission);
            } else {
                asked.add(permission);
            }
        }
        if (asked.isEmpty()) {
            return;
        }
        String[] names = asked.toArray(new String[asked.size()]);
        if (activity instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            RequestFragment fragment = new RequestFragment();
            fragment.callback = callback;
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
            // Goes through the activity to ActivityCompat.requestPermissions; the answer comes
            // back to the fragment.
            fragment.requestPermissions(names, REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(activity, names, REQUEST_CODE);
        }
    }

    /** Hidden fragment that receives the user's answer for one request, then removes itself. */
    public static class RequestFragment extends Fragment {
        OnPermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            if (callback != null) {
                for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        callback.onRequestAllow(permissions[i]);
                    } else if (shouldShowRequestPermissionRationale(permissions[i])) {
                        callback.onRequestRefuse(permissions[i]);
                    } else {
                        callback.onRequestNoAsk(permissions[i]);
                    }
                }
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
