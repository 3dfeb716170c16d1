// Stand-in for android-inapp-update (eu.dkaratzas.android.inapp.update); not served, and Play's update service is absent.
package eu.dkaratzas.android.inapp.update;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

/** Asks the store for a newer version; without the store's update service no update is ever found. */
public class InAppUpdateManager {
    private final AppCompatActivity activity;
    private final int requestCode;
    private boolean resumeUpdates = true;
    private Constants.UpdateMode mode = Constants.UpdateMode.FLEXIBLE;

    private InAppUpdateManager(AppCompatActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static InAppUpdateManager Builder(AppCompatActivity activity, int requestCode) {
        return new InAppUpdateManager(activity, requestCode);
    }

    public InAppUpdateManager resumeUpdates(boolean resumeUpdates) {
        this.resumeUpdates = resumeUpdates;
        return this;
    }

    public InAppUpdateManager mode(Constants.UpdateMode mode) {
        this.mode = mode;
        return this;
    }

    public void checkForAppUpdate() {
        Log.d("InAppUpdateManager", "No update available (" + mode + " mode)");
    }
}
