/*
 * Single-method listener that receives a connection status and a numeric billing response code.
 */
package com.ads.admob.listener

interface BillingClientConnectionListener {

    fun onConnected(status: Boolean, billingResponseCode: Int)

}
