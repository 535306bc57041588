// A stand-in for Firebase Remote Config (not the real library, which no registry here serves): a
// small working replacement. fetch() reads the values from remote_config.json (kept in stubs/ and
// copied onto the class path), which stands for the console's config; activateFetched() makes them
// active and getString() reads them.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class FirebaseRemoteConfig {

    private static final String CONFIG_RESOURCE = "remote_config.json";

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();

    private Map<String, String> fetched;

    private Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        // No FirebaseApp is needed here, whereas the library throws IllegalStateException when the
        // default app is not initialized.
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        configSettings = settings;
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(configSettings);
    }

    /**
     * Reads the file on every call (the cache age is not used). The task is already complete;
     * listeners added without an executor run on the main thread. A missing or malformed file
     * fails the task.
     */
    public synchronized Task<Void> fetch(long cacheExpirationSeconds) {
        // Never throttled, with or without developer mode, whereas the library limits frequent
        // fetches outside developer mode.
        try {
            JSONObject values = new JSONObject(readConfigFile());
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // An object or array value is kept as its JSON text, as the console keeps strings.
                map.put(key, String.valueOf(values.get(key)));
            }
            fetched = map;
            return Tasks.forResult(null);
        } catch (IOException | JSONException e) {
            // The task fails with the IOException or JSONException itself, where the library fails
            // with its own fetch exception types.
            return Tasks.forException(e);
        }
    }

    /** Returns false when there is nothing fetched that is not active yet. */
    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    /** The active value, or "" when the key has none. */
    public synchronized String getString(String key) {
        String value = active.get(key);
        return value != null ? value : "";
    }

    private static String readConfigFile() throws IOException {
        InputStream in = FirebaseRemoteConfig.class.getClassLoader().getResourceAsStream(CONFIG_RESOURCE);
        if (in == null) {
            throw new IOException(CONFIG_RESOURCE + " is not on the class path");
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
