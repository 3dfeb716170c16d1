/*
 * Handles a failed location settings check for an activity. An ApiException with status 6 that is
 * also resolvable starts the resolution flow, which reports back under the stored request code.
 * Any other ApiException shows its message as a short toast, and other exception types are
 * ignored. The instance method passes the stored fields to the static helper and rethrows whatever
 * that throws, unwrapped.
 */
package com.gartebex.countries;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSettingsFailureListener implements com.google.android.gms.tasks.OnFailureListener {

  public final Activity activity;

  public final int requestCode;

  public LocationSettingsFailureListener(Activity activity, int requestCode) {
    this.activity = activity;
    this.requestCode = requestCode;
  }

  static void onFailure(Activity activity, int requestCode, Exception exception) throws Exception {
    Intrinsics.checkNotNullParameter(activity, "$activity");

    if (exception instanceof ApiException) {
      // 6: the settings problem can be resolved by asking the user
      if (((ApiException) exception).getStatusCode() == 6) {
        // With status 6 but no ResolvableApiException type, nothing is shown or started.
        if (exception instanceof ResolvableApiException) {
            ((ResolvableApiException) exception).startResolutionForResult(activity, requestCode);
        }
      } else {
        String message = exception.getMessage();
        String text = message;
        if (message == null) {
          // Used when the exception carries no message, so the toast still has text.
          text = "Location settings error";
        }

        Toast.makeText(activity.getApplicationContext(), (CharSequence) text, Toast.LENGTH_SHORT).show();
      }
    }

  }

  @Override
  public final void onFailure(Exception exception) {
    try {
      onFailure(this.activity, this.requestCode, exception);
    } catch (Throwable thrown) {
      // The helper declares checked exceptions that this interface method cannot, so sneakyThrow
      // rethrows the original exception without a wrapper.
      throw sneakyThrow(thrown);
    }
  }

  /** Rethrows the given throwable unchanged without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
