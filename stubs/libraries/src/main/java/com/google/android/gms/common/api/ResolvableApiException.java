// Stand-in for Google Play services base (com.google.android.gms.common.api); no services app on these machines.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

/** A failure the user can resolve on a screen: the status's resolution is started for a result. */
public class ResolvableApiException extends ApiException {

    public ResolvableApiException(Status status) {
        super(status);
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        activity.startIntentSenderForResult(mStatus.getResolution().getIntentSender(), requestCode, null, 0, 0, 0);
    }
}
