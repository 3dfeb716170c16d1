/*
 * Asks the camera app for a picture, reads a QR code from the small bitmap it returns in the
 * "data" extra, and finishes with the code's text as the "qrCode" extra or as cancelled. onCreate
 * starts the capture, onActivityResult decodes the picture and sets the result, and decode turns
 * the pixels into a black-and-white image for ZXing.
 */
package com.gartebex.ui.scanQrCode

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.gartebex.client.milleniumtashkent.R
import com.google.zxing.BinaryBitmap
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/** Takes a picture with the camera and reads the QR code in it. */
class ScanQrCodeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after a recreation, such as a rotation, the earlier capture
        // still answers, and starting it again would open a second camera.
        if (savedInstanceState == null) {
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PICTURE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICTURE) return
        val picture = data?.extras?.get("data") as? Bitmap
        val qrCode = if (resultCode == Activity.RESULT_OK && picture != null) decode(picture) else null
        if (qrCode != null) {
            setResult(Activity.RESULT_OK, Intent().putExtra("qrCode", qrCode))
        } else {
            // The toast shows only when a picture came back without a readable code; a cancelled
            // capture closes silently.
            if (resultCode == Activity.RESULT_OK) Toast.makeText(this, R.string.scan_qr_code_not_found, Toast.LENGTH_SHORT).show()
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    private fun decode(picture: Bitmap): String? {
        val pixels = IntArray(picture.width * picture.height)
        picture.getPixels(pixels, 0, picture.width, 0, 0, picture.width, picture.height)
        val bitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(picture.width, picture.height, pixels)))
        return try {
            QRCodeReader().decode(bitmap).text
        } catch (e: ReaderException) {
            null
        }
    }

    companion object {
        private const val REQUEST_PICTURE = 1
    }
}
