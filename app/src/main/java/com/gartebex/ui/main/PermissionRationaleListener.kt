package com.gartebex.ui.main

import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Once the system no longer asks for location, the rationale dialog's confirmation opens the app's settings, where the permission can be granted. */
internal class PermissionRationaleListener(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null)))
    }
}
