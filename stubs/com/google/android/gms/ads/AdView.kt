// Stand-in for the Google Mobile Ads SDK's AdView: the ad service is not rebuilt, so the banner is
// an empty view that takes requests and shows no ad.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    fun loadAd(request: AdRequest) {}
}
