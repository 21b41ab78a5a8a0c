// Stand-in for Google Mobile Ads' AdActivity (no ad server here): a screen that is never opened.
package com.google.android.gms.ads

import android.app.Activity

class AdActivity : Activity()
