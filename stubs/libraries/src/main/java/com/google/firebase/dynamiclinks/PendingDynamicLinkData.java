// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks); not served, no services app on these machines.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** A dynamic link the app was opened with. */
public class PendingDynamicLinkData {
    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
