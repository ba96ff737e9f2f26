// Stand-in for the Google Mobile Ads SDK's AdRequest: the ad service is not rebuilt, so a request
// carries nothing.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
