package com.gartebex.ui.main.hitchhike

import android.view.View
import com.gartebex.client.milleniumtashkent.R
import com.suke.widget.SwitchButton

/** A tap on the tag's label switches the tag as its switch would. */
class PackageTagClickListener(private val fragment: HitchhikeTagsPickerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val switchButton = fragment.requireView().findViewById<SwitchButton>(R.id.fragmentHitchhikeTagsPackageSwitchButton)
        switchButton.isChecked = !switchButton.isChecked
    }
}
