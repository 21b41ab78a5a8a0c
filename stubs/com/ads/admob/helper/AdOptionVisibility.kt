// Stand-in for the ad wrapper's AdOptionVisibility: how an ad slot is hidden when its ad fails.
package com.ads.admob.helper

enum class AdOptionVisibility {
    INVISIBLE,
    GONE
}
