/*
 * Wraps a Google Play BillingClient that connects on construction, loads product details for the
 * configured one-time products and then the subscriptions, and finally queries existing purchases
 * on an IO coroutine so they are reported as restored. Buying looks up product details and either
 * launches the Play purchase flow or, in debug mode, shows an IapDialog that reports the purchase
 * directly. Play results arrive in onPurchasesUpdated, which passes them to processPurchases to
 * consume one-time products, record subscriptions and acknowledge new purchases. The
 * productDetailsMap cache is the shared state: a product can be bought, and its purchases
 * processed, only once its details are stored there. Callers learn every outcome only through the
 * registered connection and purchase listeners.
 */
package com.ads.admob.billing.factory

import android.app.Activity
import android.app.Application
import android.util.Log
import com.ads.admob.data.IapItem
import com.ads.admob.dialog.IapDialog
import com.ads.admob.listener.BillingClientConnectionListener
import com.ads.admob.listener.PurchaseServiceListener
import com.ads.admob.widget.DataWrappers
import com.ads.admob.widget.Security
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * iapList is read only inside the connection callback to decide which products to preload, and
 * debugMode swaps the real Play purchase flow for a local IapDialog.
 */
class IapFactoryImpl(
    application: Application,
    iapList: List<IapItem>,
    private val debugMode: Boolean = false
) : IapFactory, PurchasesUpdatedListener,
    AcknowledgePurchaseResponseListener {
    private var publicKey: String? = null
    /**
     * Copy-on-write lists let a listener register or unregister itself while a notification is
     * running, because forEach walks a snapshot of the list.
     */
    private val connectionListeners = CopyOnWriteArrayList<BillingClientConnectionListener>()
    private val purchaseListeners = CopyOnWriteArrayList<PurchaseServiceListener>()
    /**
     * Keyed by productId and filled only by syncPurchaseItemsToListProduct; isSkuReady reads it,
     * so a product missing here cannot be bought and its purchases are reported as failed by
     * processPurchases.
     */
    private val productDetailsMap = mutableMapOf<String, ProductDetails>()
    /**
     * Receives every purchase passed to productOwned or subscriptionOwned, so isProductPurchased
     * turns true once any one-time product or subscription has been recorded.
     */
    private val purchaseInfoList = mutableListOf<DataWrappers.PurchaseInfo>()
    /**
     * setListener(this) routes every purchase-flow result into onPurchasesUpdated, and
     * enablePendingPurchases lets PENDING purchases arrive there, which processPurchases accepts
     * alongside PURCHASED ones.
     */
    private var billingClient: BillingClient =
        BillingClient.newBuilder(application.applicationContext ?: application)
            .setListener(this)
            .enablePendingPurchases()
            .build()


    init {
        // The connection is started once, here; onBillingServiceDisconnected only logs.
        billingClient.startConnection(
            object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    logMessage("onBillingServiceDisconnected: ")
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {

                    logMessage("onBillingSetupFinishedOkay: billingResult: $billingResult")
                    if (billingResult.isResultOk()) {
                        Log.e(tag, "onBillingSetupFinished: e2 ${billingClient.isReady}" )
                        notifyConnectionListeners {
                            it.onConnected(true, billingResult.responseCode)
                        }
                        // One-time details are loaded first and subscriptions only in its onDone
                        // callback, so the two queries never overlap, and queryPurchases runs only
                        // after both finish so that isSkuReady can find the products of restored
                        // purchases.
                        val inAppProducts = iapList.filter {
                            it.type == BillingClient.ProductType.INAPP
                        }
                        syncPurchaseItemsToListProduct(inAppProducts) {
                            val subProducts = iapList.filter {
                                it.type == BillingClient.ProductType.SUBS
                            }
                            syncPurchaseItemsToListProduct(subProducts) {
                                Log.e(tag, "onBillingSetupFinished: ${productDetailsMap.size}" )
                                // queryPurchasesAsync is a suspend extension, so the restore runs
                                // in a coroutine launched on a fresh IO scope.
                                CoroutineScope(Dispatchers.IO).launch { queryPurchases() }
                            }
                        }


                    } else {
                        Log.e(tag, "onBillingSetupFinished: ")
                        // On a failed setup no product details are loaded, so every later buy call
                        // returns early at its isSkuReady check.
                        notifyConnectionListeners {
                            it.onConnected(false, billingResult.responseCode)
                        }
                    }
                }
            })
    }

    private fun BillingResult.isResultOk(): Boolean {
        return responseCode == BillingClient.BillingResponseCode.OK
    }

    private fun notifyConnectionListeners(function: (BillingClientConnectionListener) -> Unit) {
        connectionListeners.forEach { listener ->
            function(listener)
        }
    }

    private fun invokePurchaseServiceListener(function: (PurchaseServiceListener) -> Unit) {
        purchaseListeners.forEach { listener ->
            function(listener)
        }
    }

    private fun logMessage(message: String) {
        Log.d(tag, message)
    }

    /**
     * Returns without calling any listener when the product's details are not cached, for example
     * when it was not in iapList or setup failed.
     */
    override fun buyIap(activity: Activity, iapId: String) {
        if (!isSkuReady(iapId)) {
            logMessage("buy. Google billing service is not ready yet. (SKU is not ready yet -2)")
            return
        }
        launchBillingFlow(activity, iapId, BillingClient.ProductType.INAPP)
    }

    override fun buySubscription(activity: Activity, subId: String) {
        if (!isSkuReady(subId)) {
            logMessage("buy. Google billing service is not ready yet. (SKU is not ready yet -2)")
            return
        }
        launchBillingFlow(activity, subId, BillingClient.ProductType.SUBS)
    }

    /**
     * A value can only come back when toProductDetails calls back before returning, that is when
     * the client is not ready (null) or the details are cached; on a cache miss the lookup is
     * asynchronous and null is returned.
     */
    override fun getPriceById(skuId: String, type: String): String? {
        var skuPrice: String? = null
        toProductDetails(skuId, type) { details ->
            skuPrice = if (type == BillingClient.ProductType.SUBS) {
                // Uses the first pricing phase of the first offer, so for an offer whose first
                // phase is a trial it is the trial phase's price that is returned.
                details?.subscriptionOfferDetails?.getOrNull(0)?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.formattedPrice
            } else {
                details?.oneTimePurchaseOfferDetails?.formattedPrice
            }
        }
        return skuPrice
    }

    override fun getProductPurchaseList(): List<DataWrappers.PurchaseInfo> {
        // Hands out the live internal list typed as a read-only List, so callers see purchases
        // added later.
        return purchaseInfoList
    }

    override fun isProductPurchased(): Boolean {
        return purchaseInfoList.isNotEmpty()
    }

    /**
     * Only failures reach listeners, with no purchase info; a successful acknowledgement is just
     * logged.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        logMessage("onAcknowledgePurchaseResponse: billingResult: $billingResult")

        if (!billingResult.isResultOk()) {
            updateFailedPurchase(billingResultCode = billingResult.responseCode)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {

        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        logMessage("onPurchasesUpdated: responseCode:$responseCode debugMessage: $debugMessage")

        // Failures are reported per purchase before the code-specific handling below; when
        // purchases is null, updateFailedPurchases does nothing, so such a result, for example a
        // cancellation without a list, notifies no listener.
        if (!billingResult.isResultOk()) {
            updateFailedPurchases(purchases?.map { it.toPurchaseInfo() }, responseCode)
        }
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.d(tag, "onPurchasesUpdated. purchase: $purchases")
                processPurchases(purchases)
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                logMessage("onPurchasesUpdated: User canceled the purchase")

            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                logMessage("onPurchasesUpdated: The user already owns this item")
                // An already-owned item is recovered by rerunning the purchase query, which
                // reports owned items through processPurchases with restored set to true.
                CoroutineScope(Dispatchers.IO).launch { queryPurchases() }
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                Log.e(
                    tag,
                    "onPurchasesUpdated: Developer error means that Google Play " +
                            "does not recognize the configuration. If you are just getting started, " +
                            "make sure you have configured the application correctly in the " +
                            "Google Play Console. The SKU product ID must match and the APK you " +
                            "are using must be signed with release keys."
                )
            }
        }
    }

    override fun registerBillingClientConnectionListener(adCallback: BillingClientConnectionListener) {
        connectionListeners.add(adCallback)
    }

    override fun registerPurchaseServiceListener(adCallback: PurchaseServiceListener) {
        purchaseListeners.add(adCallback)
    }

    override fun unregisterAllBillingClientConnectionListener() {
        connectionListeners.clear()
    }

    override fun unregisterAllPurchaseServiceListener() {
        purchaseListeners.clear()
    }

    override fun unregisterBillingClientConnectionListener(adCallback: BillingClientConnectionListener) {
        connectionListeners.remove(adCallback)
    }

    override fun unregisterPurchaseServiceListener(adCallback: PurchaseServiceListener) {
        purchaseListeners.remove(adCallback)
    }

    /**
     * Calls onDone exactly once on every path: client not ready, empty list, or after the async
     * query whatever its result, which the chained loading in init depends on.
     */
    private fun syncPurchaseItemsToListProduct(iapList: List<IapItem>, onDone: () -> Unit) {
        if (!billingClient.isReady) {
            logMessage("queryProductDetails. Google billing service is not ready yet.")
            onDone()
            return
        }

        if (iapList.isEmpty()) {
            logMessage("syncPurchaseItemsToListProduct: Data Empty")
            onDone()
            return
        }
        val queryProductList = mutableListOf<QueryProductDetailsParams.Product>()
        for (iapItem in iapList) {
            Log.e(tag, "syncPurchaseItemsToListProduct: ${iapItem.itemId}")
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(iapItem.itemId)
                .setProductType(iapItem.type)
                .build()
            queryProductList.add(product)
        }
        Log.e(tag, "syncPurchaseItemsToListProduct: ${queryProductList.size}" )
        val params = QueryProductDetailsParams.newBuilder().setProductList(queryProductList)
        val requestCode = params.build()
        billingClient.queryProductDetailsAsync(
            requestCode
        ) { billingResult, productDetailsList ->
            if (billingResult.isResultOk()) {
                // Listeners are told the sync finished before the new details are put into
                // productDetailsMap, so a listener reading prices synchronously sees the previous
                // cache.
                notifyConnectionListeners {
                    it.onSyncDetailsComplete(
                        billingResult = billingResult
                    )
                }
                productDetailsList.forEach {
                    Log.e(tag, "syncPurchaseItemsToListProduct: " )
                    // Later entries with the same productId overwrite earlier ones, so a product
                    // listed twice keeps a single cached entry.
                    productDetailsMap[it.productId] = it
                }
                // Rebuilds the price view from the whole cache, so the subscription pass also
                // includes the one-time entries from the first pass; micros are divided by
                // 1_000_000, e.g. 4990000 becomes 4.99.
                productDetailsMap.mapNotNull {
                    it.value?.let { product ->
                        when (product.productType) {
                            BillingClient.ProductType.SUBS -> {
                                // A subscription yields one entry per pricing phase of its first
                                // offer, or an empty list when it has no offer.
                                val details =
                                    product.subscriptionOfferDetails?.getOrNull(0)?.pricingPhases?.pricingPhaseList?.
                                        map { details ->
                                            DataWrappers.ProductDetails(
                                                title = product.title,
                                                description = product.description,
                                                formattedPrice = details.formattedPrice,
                                                price = details.priceAmountMicros.div(1_000_000.0),
                                                currencyCode = details.priceCurrencyCode,
                                                billingCycleCount = details.billingCycleCount,
                                                billingPeriod = details.billingPeriod,
                                                recurrenceMode = details.recurrenceMode
                                            )
                                        } ?: emptyList()
                                it.key to details
                            }
                            else -> {
                                // A one-time product yields exactly one entry, with every price
                                // field null when it has no one-time offer details.
                                val details = DataWrappers.ProductDetails(
                                    title = product.title,
                                    description = product.description,
                                    formattedPrice = product.oneTimePurchaseOfferDetails?.formattedPrice,
                                    price = product.oneTimePurchaseOfferDetails?.priceAmountMicros?.div(
                                        1_000_000.0),
                                    currencyCode = product.oneTimePurchaseOfferDetails?.priceCurrencyCode,
                                    billingCycleCount = null,
                                    billingPeriod = null,
                                    recurrenceMode = 3
                                )
                                it.key to listOf(details)
                            }

                        }
                    }
                }.toMap().run {
                    updatePrices(
                        this
                    )
                }

            }

            // Runs whether or not the query succeeded, so a failed one-time query still lets the
            // subscription query and the purchase restore go ahead.
            onDone()
        }

    }

    private fun launchBillingFlow(
        activity: Activity,
        skuId: String,
        type: String,
        accountId: String? = null,
        profileId: String? = null
    ) {
        // Does nothing when details come back null, so a not-ready client or an unknown product
        // gives the caller no result.
        toProductDetails(
            skuId, type
        ) { details ->
            details?.let {
                if (debugMode) {
                    // runOnUiThread makes sure the dialog is built on the main thread whichever
                    // thread invokes the details callback; the dialog's result is reported as a
                    // new purchase without going through Play, so nothing is consumed or
                    // acknowledged.
                    activity.runOnUiThread {
                        IapDialog(activity, type, details) { purchaseInfo ->
                            if (type == BillingClient.ProductType.SUBS) {
                                subscriptionOwned(purchaseInfo, false)
                            } else {
                                productOwned(purchaseInfo, false)
                            }
                        }.show()
                    }
                } else {
                    val productDetailsParamsList = arrayListOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(details)
                            .apply {
                                // Subscriptions need an offer token in the flow parameters; the
                                // first offer is always the one chosen.
                                if (type == BillingClient.ProductType.SUBS) {
                                    details.subscriptionOfferDetails?.getOrNull(0)?.let { offer ->
                                        setOfferToken(offer.offerToken)
                                    }
                                }
                            }
                            .build()
                    )
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .apply {
                            accountId?.let {
                                setObfuscatedAccountId(it)
                            }
                            profileId?.let {
                                setObfuscatedProfileId(it)
                            }
                        }.build()

                    // Only the launch result is returned here; the outcome of the purchase arrives
                    // later in onPurchasesUpdated.
                    val responseCode = billingClient.launchBillingFlow(activity, billingFlowParams)
                    logMessage("launchBillingFlow: $responseCode")
                }
            }
        }
    }

    /**
     * Calls function before returning when the client is not ready (with null) or the details are
     * cached; otherwise it queries Play and calls it later, and the fetched details are not stored
     * in productDetailsMap.
     */
    private fun toProductDetails(
        skuId: String,
        type: String,
        function: (ProductDetails?) -> Unit = {}
    ) {
        if (!billingClient.isReady) {
            logMessage("buy. Google billing service is not ready yet.(mBillingClient is not ready yet - 001)")
            function(null)
            return
        }

        productDetailsMap[skuId]?.let {
            function(it)
            return
        }

        val queryProductList = mutableListOf<QueryProductDetailsParams.Product>()
        for (skuItem in listOf(skuId)) {
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(skuItem)
                .setProductType(type)
                .build()
            queryProductList.add(product)
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(queryProductList)
        val requestCode = params.build()
        billingClient.queryProductDetailsAsync(
            requestCode
        ) { billingResult, productDetailsList ->
            if (billingResult.isResultOk()) {
                notifyConnectionListeners {
                    it.onSyncDetailsComplete(
                        billingResult = billingResult
                    )
                }
                // Passes the details whose productId matches skuId, or null when Play returned no
                // match.
                productDetailsList.firstOrNull { it.productId == skuId }.run(function)
            } else {
                logMessage("launchBillingFlow. Failed to get details for sku: $skuId")
                function(null)
            }
        }
    }

    /**
     * restored only affects subscriptions, choosing between the restored and purchased listener
     * callbacks.
     */
    private fun processPurchases(
        purchases: List<Purchase>?,
        restored: Boolean = false
    ) {
        if (purchases.isNullOrEmpty()) {
            logMessage("processPurchases: with no purchases")
        } else {
            logMessage("processPurchases: " + purchases.size + " purchase(s)")
            for (purchase in purchases) {
                // Only the first product id of a purchase is looked at; a purchase that is in
                // neither state, or whose product is not cached, is reported as failed in the else
                // branch.
                if ((purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                            || purchase.purchaseState == Purchase.PurchaseState.PENDING)
                    &&
                    isSkuReady(purchase.products[0])
                ) {
                    if (!verifySignature(purchase)) {
                        logMessage("processPurchases. Signature is not valid for: $purchase")
                        updateFailedPurchase(purchase.toPurchaseInfo())
                        continue
                    }

                    // A PURCHASED one-time product is consumed, so it can be bought again, and it
                    // is recorded only after Play confirms consumption; a PENDING one is not
                    // reported; subscriptions are recorded in both states, and a product type
                    // matching neither branch is not recorded.
                    when (productDetailsMap[purchase.products[0]]?.productType) {
                        BillingClient.ProductType.INAPP -> {
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                val consumeParams =
                                    ConsumeParams.newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken)
                                billingClient.consumeAsync(consumeParams.build()) { billingResult, _ ->
                                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                        productOwned(purchase.toPurchaseInfo(), false)
                                    } else {
                                        logMessage(
                                            "Handling consumables : Error during consumption attempt -> " +
                                                    billingResult.debugMessage
                                        )
                                        updateFailedPurchase(
                                            purchase.toPurchaseInfo(), billingResult.responseCode
                                        )
                                    }
                                }
                            }
                        }
                        BillingClient.ProductType.SUBS -> {
                            subscriptionOwned(purchase.toPurchaseInfo(), restored)
                        }
                    }

                    // Already acknowledged purchases need no further call, and since the owned or
                    // restored event has already been sent above, skipping ahead loses nothing.
                    if (purchase.isAcknowledged) {
                        continue
                    }

                    // PENDING purchases are not acknowledged here; only a later result showing
                    // PURCHASED reaches this call, and its outcome is reported through
                    // onAcknowledgePurchaseResponse via this.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams
                            .newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        billingClient.acknowledgePurchase(
                            acknowledgePurchaseParams,
                            this
                        )
                    }
                } else {
                    Log.e(
                        tag,
                        "processPurchases failed. purchase: " + purchase.toString() + " purchaseState: " + purchase.purchaseState + " isSkuReady: " + isSkuReady(
                            purchase.products[0]
                        )
                    )
                    updateFailedPurchase(purchase.toPurchaseInfo())
                }
            }
        }
    }

    /**
     * Records the purchase before notifying listeners, so a listener calling isProductPurchased
     * already sees true.
     */
    private fun productOwned(purchaseInfo: DataWrappers.PurchaseInfo, restored: Boolean) {
        purchaseInfoList.add(purchaseInfo)

        if (restored) {
            invokePurchaseServiceListener { it.onProductRestored(purchaseInfo) }
        } else {
            invokePurchaseServiceListener { it.onProductPurchased(purchaseInfo) }
        }
    }

    private fun subscriptionOwned(purchaseInfo: DataWrappers.PurchaseInfo, restored: Boolean) {
        purchaseInfoList.add(purchaseInfo)
        if (restored) {
            invokePurchaseServiceListener { it.onSubscriptionRestored(purchaseInfo) }
        } else {
            invokePurchaseServiceListener { it.onSubscriptionPurchased(purchaseInfo) }
        }
    }

    /**
     * Queries one-time purchases and then subscriptions one after the other, each passed to
     * processPurchases with restored set to true.
     */
    private suspend fun queryPurchases() {
        val inAppParams =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        val inAppResult = billingClient.queryPurchasesAsync(inAppParams)
        processPurchases(inAppResult.purchasesList, true)

        val subParams =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        val subResult = billingClient.queryPurchasesAsync(subParams)
        processPurchases(subResult.purchasesList, true)
    }

    /**
     * Only details stored by syncPurchaseItemsToListProduct count; details fetched by
     * toProductDetails on a cache miss do not make a product ready.
     */
    private fun isSkuReady(sku: String): Boolean {
        return productDetailsMap.containsKey(sku) && (productDetailsMap[sku] != null)
    }

    /**
     * Only the first product id goes into sku, matching how processPurchases looks products up.
     */
    private fun Purchase.toPurchaseInfo() = DataWrappers.PurchaseInfo(
        purchaseState = purchaseState,
        developerPayload = developerPayload,
        isAcknowledged = isAcknowledged,
        isAutoRenewing = isAutoRenewing,
        orderId = orderId,
        originalJson = originalJson,
        packageName = packageName,
        purchaseTime = purchaseTime,
        purchaseToken = purchaseToken,
        signature = signature,
        sku = products[0],
        accountIdentifiers = accountIdentifiers
    )

    /**
     * Both arguments default to null, so callers can report a failure with only a code, only the
     * purchase, or both.
     */
    private fun updateFailedPurchase(
        purchaseInfo: DataWrappers.PurchaseInfo? = null,
        billingResultCode: Int? = null
    ) {
        invokePurchaseServiceListener { it.onPurchaseFailed(purchaseInfo, billingResultCode) }
    }

    /**
     * Sends one onPurchaseFailed per purchase, all with the same code; a null or empty list
     * produces no callback.
     */
    private fun updateFailedPurchases(
        purchaseInfo: List<DataWrappers.PurchaseInfo>?,
        billingResultCode: Int
    ) {
        purchaseInfo?.forEach { info ->
            invokePurchaseServiceListener {
                it.onPurchaseFailed(info, billingResultCode)
            }
        }

    }

    private fun verifySignature(
        purchase: Purchase
    ): Boolean {
        return publicKey?.let { Security.verifyPurchase(it, purchase.originalJson, purchase.signature) } ?: true
    }

    private fun updatePrices(priceMap: Map<String, List<DataWrappers.ProductDetails>>) {
        priceMap.forEach {
            Log.e(tag, "updatePrices: $priceMap")
        }
    }

    companion object {
        /**
         * The class's simple name is the log tag for every message.
         */
        private val tag = IapFactoryImpl::class.simpleName
    }

}
