// Stand-in for Google Mobile Ads' InterstitialAd (no ad server here): a type that is never loaded.
package com.google.android.gms.ads.interstitial

abstract class InterstitialAd
