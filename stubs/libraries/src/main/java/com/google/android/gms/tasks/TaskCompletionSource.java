// Stand-in for Google Play services tasks (com.google.android.gms.tasks); no services app on these machines.
package com.google.android.gms.tasks;

/** Completes the task it makes. */
public class TaskCompletionSource<TResult> {
    private final TaskImpl<TResult> task = new TaskImpl<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    public void setException(Exception e) {
        task.complete(null, e);
    }
}
