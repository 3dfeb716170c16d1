package com.gartebex.models.ui

import androidx.annotation.StringRes

/** A link of the side menu: its title and its address, both string resources. */
data class MenuItem(@StringRes val title: Int, @StringRes val link: Int)
