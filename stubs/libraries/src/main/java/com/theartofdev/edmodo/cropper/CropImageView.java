// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper), not served by any registry: only the crop
// shape the profile photo asks for.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {
    }

    public enum CropShape {
        RECTANGLE,
        OVAL
    }
}
