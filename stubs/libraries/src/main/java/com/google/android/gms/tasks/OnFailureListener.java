// Stand-in for Google Play services tasks (com.google.android.gms.tasks); no services app on these machines.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
