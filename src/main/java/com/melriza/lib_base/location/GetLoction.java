package com.melriza.lib_base.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import com.melriza.lib_base.SharedPrefs;

import java.util.List;

/**
 * Reads the device's last known location from the platform LocationManager and stores it as the
 * Strings "Lat" and "Lng" (SharedPrefs, OUT_CLEAR), where the service-point list reads it.
 */
public class GetLoction {

    /**
     * Stores the newest last-known fix of the enabled providers. Without a location permission,
     * without a LocationManager or without any fix, the stored values stay as they were.
     *
     * @param flag request mode; 0 (the only one used) means a single read of the last fix
     */
    public void RequestLocation(Activity activity, int flag) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        Location best = null;
        try {
            List<String> providers = manager.getProviders(true);
            for (String provider : providers) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return;
        }
        if (best != null) {
            SharedPrefs.putValue(activity, "Lat", String.valueOf(best.getLatitude()));
            SharedPrefs.putValue(activity, "Lng", String.valueOf(best.getLongitude()));
        }
    }
}
