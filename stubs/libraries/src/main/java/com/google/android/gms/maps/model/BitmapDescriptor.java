// Stand-in for Google Maps (com.google.android.gms.maps.model); no services app on these machines.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** A marker image. */
public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Stand-in only: the image, for drawing the marker. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
