// Stand-in for the Google Mobile Ads SDK's MobileAds: the ad service is not rebuilt, so
// initializing it does nothing.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    fun initialize(context: Context, appId: String) {}
}
