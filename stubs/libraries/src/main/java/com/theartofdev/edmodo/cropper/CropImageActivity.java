// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper), not served by any registry: the crop screen.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Crops nothing: it hands the picked image back as the result at once (RESULT_OK with the same uri), or
 * CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE when it was given no image.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        Exception error = source == null ? new IllegalArgumentException("No image to crop") : null;
        Intent result = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(source, source, error));
        setResult(error == null ? RESULT_OK : CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        finish();
    }
}
