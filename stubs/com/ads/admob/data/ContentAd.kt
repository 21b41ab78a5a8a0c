// Stand-in for the ad wrapper's ContentAd (no ad server here): the loaded-ad type, of which none is ever made.
package com.ads.admob.data

abstract class ContentAd
