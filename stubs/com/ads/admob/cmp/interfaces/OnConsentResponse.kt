// Stand-in for the ad wrapper's OnConsentResponse: the answer of a consent request.
package com.ads.admob.cmp.interfaces

interface OnConsentResponse {
    fun onResponse(errorMessage: String?)

    fun onPolicyRequired(isRequired: Boolean)
}
