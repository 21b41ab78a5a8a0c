// Stand-in for the ad wrapper's BannerAdParam: what a banner request asks for.
package com.ads.admob.helper.banner.params

sealed class BannerAdParam {
    object Request : BannerAdParam()
}
