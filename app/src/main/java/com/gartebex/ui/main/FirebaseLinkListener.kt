/*
 * Reads the referralCode query parameter of a received dynamic link and stores it through the
 * app's preferencesDataSource; null data, link or parameter stores nothing.
 */
package com.gartebex.ui.main

import com.gartebex.App
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

/** An invitation link carries the inviting client's referral code; */
internal class FirebaseLinkListener(private val activity: MainActivity) : OnSuccessListener<PendingDynamicLinkData?> {
    override fun onSuccess(data: PendingDynamicLinkData?) {
        data?.link?.getQueryParameter("referralCode")?.let { referralCode ->
            (activity.application as App).preferencesDataSource.setReferralCode(referralCode)
        }
    }
}
