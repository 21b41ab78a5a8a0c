// Stand-in for Google Mobile Ads' LoadAdError (no ad server here): the error every load reports.
package com.google.android.gms.ads

class LoadAdError(message: String) : AdError(message)
