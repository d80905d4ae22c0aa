package com.melriza.lib_base.https.permission;

/** Answer for each permission asked through PermissionManager, on the main thread. */
public interface OnPermissionCallback {
    /** Granted (already, or by the user now). */
    void onRequestAllow(String permissionName);

    /** Denied by the user this time; asking again shows the system dialog again. */
    void onRequestRefuse(String permissionName);

    /** Denied with "don't ask again": only the app settings can grant it now. */
    void onRequestNoAsk(String permissionName);
}
