// Stand-in for the ad wrapper's NativeAdParam: what a native request asks for.
package com.ads.admob.helper.adnative.params

import com.ads.admob.data.ContentAd

sealed class NativeAdParam {
    object Request : NativeAdParam()

    data class Ready(val nativeAd: ContentAd) : NativeAdParam()
}
