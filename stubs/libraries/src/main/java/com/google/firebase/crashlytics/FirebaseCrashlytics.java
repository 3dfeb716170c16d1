// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics); not served, no services app on these machines.
package com.google.firebase.crashlytics;

import android.util.Log;

/** Nothing is recorded or sent: the log only notes that a user id or a custom key was set (not the values). */
public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        Log.d(TAG, "user id set");
    }

    public void setCustomKey(String key, String value) {
        Log.d(TAG, "custom key set: " + key);
    }
}
