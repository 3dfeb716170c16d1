package com.gartebex.models.ui

import android.net.Uri

/** The client's profile. */
data class ClientInfo(
    var name: String? = null,
    var age: Int? = null,
    var email: String? = null,
    var photoUri: Uri? = null,
    var gender: String? = null
)
