// Stand-in for Google Play services tasks (com.google.android.gms.tasks); no services app on these machines.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
