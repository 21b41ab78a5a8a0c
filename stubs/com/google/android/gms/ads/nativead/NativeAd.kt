// Stand-in for Google Mobile Ads' NativeAd (no ad server here): a type that is never loaded.
package com.google.android.gms.ads.nativead

abstract class NativeAd
