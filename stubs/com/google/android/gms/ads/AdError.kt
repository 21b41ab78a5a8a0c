// Stand-in for Google Mobile Ads' AdError (no ad server here): the error a failed show reports.
package com.google.android.gms.ads

open class AdError(val message: String)
