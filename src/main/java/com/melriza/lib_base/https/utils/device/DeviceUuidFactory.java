/*
 * Keeps one process-wide UUID in a static field: the first constructor call reads it from the
 * device_id preferences or, on a first run, derives it from ANDROID_ID, or picks a random one when
 * that is absent, and stores it. Later constructor calls return at once. getUuid returns null
 * until a constructor has run.
 */
package com.melriza.lib_base.https.utils.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.Charset;
import java.util.UUID;

/** A stable id for this device: made once from ANDROID_ID (or at random) and kept in preferences. */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    /**
     * volatile so a thread taking the unlocked fast path sees a fully built UUID.
     */
    private static volatile UUID uuid;

    public DeviceUuidFactory(Context context) {
        if (uuid != null) {
            return;
        }
        // A second thread waiting here re-reads the preferences, which the first thread has
        // already committed, so both end with the same id.
        synchronized (DeviceUuidFactory.class) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            String id = prefs.getString(PREFS_DEVICE_ID, null);
            if (id != null) {
                uuid = UUID.fromString(id);
                return;
            }
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // nameUUIDFromBytes gives the same name-based UUID for the same ANDROID_ID, so the id
            // survives clearing the preferences; a random one does not.
            uuid = androidId != null && androidId.length() > 0
                    ? UUID.nameUUIDFromBytes(androidId.getBytes(Charset.forName("UTF-8")))
                    : UUID.randomUUID();
            // commit writes synchronously, so the id is on disk before the lock is released.
            prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
        }
    }

    public static UUID getUuid() {
        return uuid;
    }
}
