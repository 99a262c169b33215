/*
 * Decides once, at construction, whether data collection is on. It reads a stored preference from
 * a per-key preferences file first, then the app manifest's meta-data, and defaults to true when
 * neither holds the setting.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import compat.ResourceCompat;

import config.Settings;

public class DataCollectionConfig {
    public final Context context;
    public final SharedPreferences preferences;
    public final Settings settings;
    public boolean dataCollectionEnabled;

    public DataCollectionConfig(Context context, String key, Settings settings) {
        boolean enabled = true;
        if (Build.VERSION.SDK_INT >= 24) {
            Object lock = ResourceCompat.lock;
            if (Build.VERSION.SDK_INT >= 24) {
                // From API 24 on, the preferences and package lookups use the context returned by
                // ResourceCompat.Api24.storageContext instead of the one passed in.
                context = ResourceCompat.Api24.storageContext(context);
            } else {
                context = null;
            }
        }
        this.context = context;
        // Mode 0 is private. Each key gets its own preferences file because the key is appended to
        // the file name.
        this.preferences = context.getSharedPreferences("com.google.firebase.common.prefs:" + key, 0);
        this.settings = settings;
        // A stored preference wins over the manifest meta-data default.
        if (this.preferences.contains("firebase_data_collection_default_enabled")) {
            enabled = this.preferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // If the package lookup throws NameNotFoundException, enabled keeps its default of
            // true.
            try {
                PackageManager packageManager = this.context.getPackageManager();
                if (packageManager != null) {
                    // Flag 128 requests meta-data; without it, metaData would be null.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), 128);
                    if (applicationInfo != null) {
                        Bundle bundle = applicationInfo.metaData;
                        if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        this.dataCollectionEnabled = enabled;
    }
}
