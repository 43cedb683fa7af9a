/*
 * Wraps a Google Play BillingClient so that the app learns what the user owns, stores product
 * details and reports purchase outcomes. startBillingConnection builds the client. Once setup
 * succeeds it queries owned purchases and then product details for subscriptions and one-time
 * products. Those results come back through the listener callbacks this class implements,
 * onPurchasesUpdated and onProductDetailsResponse. The callbacks write the "is_premium" preference
 * and the SkuDetailsDao table, then publish to three flows: product details, raw purchases, and
 * one-shot purchase events. All query methods use the nullable billingClient, so they do nothing
 * before startBillingConnection runs or after terminateBillingConnection.
 */
package com.fast.billingclientkoin.billing

import android.content.Context
import androidx.lifecycle.LiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.fast.billingclient.utils.BillingConstant
import com.fast.billingclientkoin.billing.enums.BillingErrors
import com.fast.billingclientkoin.billing.enums.BillingState
import com.fast.billingclientkoin.billing.model.BillingModel
import com.fast.billingclientkoin.database.dataAccessObject.SkuDetailsDao
import com.fast.billingclientkoin.database.entities.SkuDetail
import com.fast.billingclientkoin.utils.Events
import com.fast.billingclientkoin.utils.SharedPreferencesWrapper
import com.fast.billingclientkoin.utils.printLine
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BillingClientWrapper(
    private val context: Context,
    private val sharedPreferences: SharedPreferencesWrapper,
    internal val inAppDatabase: SkuDetailsDao,
) :
    PurchasesUpdatedListener, ProductDetailsResponseListener {

    private val billingClientWrapperHeading by lazy { "BillingClientWrapper" }

    /**
     * Null until startBillingConnection runs, and set back to null by terminateBillingConnection;
     * every call on it goes through ?. so a missing client silently skips the request.
     */
    var billingClient: BillingClient? = null

    init {
        printLine("Billing $billingClientWrapperHeading init")
    }

    // First: subscription product ids, second: lifetime purchase product ids
    private val listOfSubscriptionLifeTime by lazy {
        // Resolved from string resources on first access, so the context must be able to read them
        // by then; the two lists decide both which ids are queried and which owned purchases count
        // as premium.
        Pair(
            listOf(
                context.getString(BillingConstant.basicSubscription),
                context.getString(BillingConstant.yearSubscription),
            ),

            listOf(
                context.getString(BillingConstant.lifeTimePurchase)
            ),
        )
    }


    /**
     * Has no replay, so a collector that subscribes after an emit misses that map; each emit
     * carries every row stored in the database, not just the latest response.
     */
    internal val _productWithProductDetails =
        MutableSharedFlow<Map<String, SkuDetail>>()
    val productDetailProcess =
        _productWithProductDetails.asSharedFlow()

    private val _purchaseFlow =
        MutableSharedFlow<List<Purchase>>()
    val purchasesProcess = _purchaseFlow.asSharedFlow()

    /**
     * Unlike the shared flows, this keeps its last value and starts at null, so a new collector
     * immediately receives the most recent purchase or error event.
     */
    internal val _isNewPurchaseAcknowledged =
        MutableStateFlow<Events<BillingModel>?>(null)
    val isNewPurchaseAcknowledged =
        _isNewPurchaseAcknowledged.asStateFlow()

    /**
     * Each read asks the DAO again rather than caching one LiveData, so observers should keep the
     * instance they received.
     */
    val subscriptionLists: LiveData<List<SkuDetail>>
        get() = inAppDatabase.getSubscriptionSkuDetails()

    fun getDetailByProductId(sku: String) = inAppDatabase.getById(sku)

    /**
     * Each call builds a fresh client and replaces the stored reference.
     */
    fun startBillingConnection() {
        printLine("Billing $billingClientWrapperHeading startBillingConnection Before ${billingClient?.connectionState}")

        val billingClientBuilder = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()

        billingClient = billingClientBuilder.build()

        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                printLine("Billing $billingClientWrapperHeading startBillingConnection")
                // Purchases are queried first, then SUBS and INAPP details as two separate
                // requests, each answered through onProductDetailsResponse.
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    queryPurchases()
                    printLine("Billing $billingClientWrapperHeading Billing Response OK")
                    queryProductDetail(BillingClient.ProductType.SUBS)
                    queryProductDetail(BillingClient.ProductType.INAPP)
                } else {
                    printLine("Billing ${billingResult.debugMessage}")
                }
            }

            // A disconnect here is only logged; reconnection happens only from
            // onProductDetailsResponse when a query reports SERVICE_DISCONNECTED.
            override fun onBillingServiceDisconnected() {
                printLine("Billing $billingClientWrapperHeading onBillingServiceDisconnected")
            }
        })
    }

    /**
     * These two flags and purchaseList1 are shared by the two async callbacks in queryPurchases,
     * so calling queryPurchases again while one is pending resets them under it.
     */
    private var isSubscriptionResponse = false
    private var isInAppResponse = false
    private val purchaseList1 = ArrayList<Purchase>()

    /**
     * Runs the SUBS and INAPP purchase queries in parallel and merges their lists. Whichever
     * callback arrives second sees the other's flag set and hands the combined list to
     * mainHandelQueryPurchase. For example, if INAPP answers first, it stores its purchases and
     * sets isInAppResponse; the SUBS callback then adds its own and makes the call. Only the
     * second callback's BillingResult is forwarded, so an error in the first response is not
     * checked.
     */
    fun queryPurchases(listener: BillingCallback? = null) {
        purchaseList1.clear()
        isSubscriptionResponse = false
        isInAppResponse = false
        billingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { billingResult, subscriptionList ->
            purchaseList1.addAll(subscriptionList)
            printLine("Billing BillingClient SUBS queryPurchasesAsync InappResponse:${isInAppResponse}  and ProductList:${Gson().toJson(purchaseList1)}")
            isSubscriptionResponse = true
            if (isInAppResponse) {
                mainHandelQueryPurchase(billingResult, purchaseList1, listener)
            }
        }
        billingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        ) { billingResult, subscriptionList ->
            purchaseList1.addAll(subscriptionList)
            printLine("Billing BillingClient IN_APP queryPurchasesAsync InSubscriptionResponse:${isSubscriptionResponse}  and ProductList:${Gson().toJson(purchaseList1)}")
            isInAppResponse = true
            if (isSubscriptionResponse) {
                mainHandelQueryPurchase(billingResult, purchaseList1, listener)
            }
        }
    }

    /**
     * Decides the premium state from the merged owned purchases. An empty list or a non-OK result
     * clears premium through implementPurchase(false). Otherwise it emits the list and marks
     * premium for any PURCHASED item whose first product id is a known subscription or lifetime
     * id. If no item matches, the preference is left as it was.
     */
    private fun mainHandelQueryPurchase(
        billingResult: BillingResult,
        purchaseList: MutableList<Purchase>,
        listener: BillingCallback? = null,
    ) {
        printLine("Billing $billingClientWrapperHeading mainHandelQueryPurchase is called")
        if (purchaseList.isEmpty()) {
            implementPurchase(false, listener)
        } else if (billingResult.responseCode == BillingResponseCode.OK) {
            if (purchaseList.isEmpty()) {
                implementPurchase(false, listener)
                printLine("Billing $billingClientWrapperHeading queryPurchases List Empty")
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    _purchaseFlow.emit(purchaseList)
                    var isAlreadySubscribeOrLifeTime = false
                    purchaseList.filter {
                        it.purchaseState == Purchase.PurchaseState.PURCHASED
                    }.forEach {
                        if (listOfSubscriptionLifeTime.first.contains(it.products[0])) {
                            isAlreadySubscribeOrLifeTime = true
                            setFullInApp(true)
                        } else if (listOfSubscriptionLifeTime.second.contains(it.products[0])) {
                            isAlreadySubscribeOrLifeTime = true
                            setFullInApp(true)
                        }
                    }
                    // The listener receives true only when at least one purchased known product
                    // was found.
                    listener?.onRestoreComplete(isAlreadySubscribeOrLifeTime)
                    if (isAlreadySubscribeOrLifeTime) {
                        // Without a listener this is reported as ALREADY_PURCHASED; a restore
                        // started with a listener gets Purchase_Restored instead.
                        _isNewPurchaseAcknowledged.emit(
                            Events(
                                BillingModel(
                                    BillingState.BillingError,
                                    if (listener == null) BillingErrors.ALREADY_PURCHASED else BillingErrors.Purchase_Restored
                                )
                            )
                        )
                    }
                }
            }
        } else {
            implementPurchase(false, listener)
            printLine("Billing $billingClientWrapperHeading queryPurchases ${billingResult.debugMessage}")
        }
    }

    /**
     * Used for the "nothing owned" paths with false. Both setters write the same "is_premium" key,
     * and the database update gets the negated flag, so false here passes true to update.
     */
    private fun implementPurchase(isPurchase: Boolean, listener: BillingCallback?) {
        listener?.onRestoreComplete(isPurchase)
        setInApp(isPurchase)
        setFullInApp(isPurchase)
        CoroutineScope(Dispatchers.IO).launch {
            inAppDatabase.update(!isPurchase)
        }
    }

    /**
     * SUBS queries the subscription ids; any other type queries the lifetime ids, always as INAPP,
     * whatever string was passed. The answer arrives asynchronously in onProductDetailsResponse
     * because this class is the listener.
     */
    fun queryProductDetail(type: String) {
        val params = QueryProductDetailsParams.newBuilder()
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        if (type == BillingClient.ProductType.SUBS) {
            listOfSubscriptionLifeTime.first.forEach { subId ->
                printLine("Billing $billingClientWrapperHeading Add SUBSCRIPTION_SKUS $subId")
                productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(subId)
                        .setProductType(type)
                        .build()
                )
            }
        } else {
            listOfSubscriptionLifeTime.second.forEach { life ->
                printLine("Billing $billingClientWrapperHeading Add INAPP_SKUS")
                productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(life)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            }
        }
        params.setProductList(productList)

        printLine("Billing $billingClientWrapperHeading queryProductDetail")
        billingClient?.queryProductDetailsAsync(
            params.build(),
            this@BillingClientWrapper
        )
    }

    /**
     * Called by the client after a purchase flow. An OK result with purchases publishes them and
     * tries to acknowledge each one. Every other case goes to the error path, including OK with a
     * null or empty list, which extractErrorOfBilling maps to USER_CANCEL because OK has no branch
     * of its own.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
        if (billingResult.responseCode == BillingResponseCode.OK && purchases?.isEmpty() == true) {
        }
        if (billingResult.responseCode == BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                _purchaseFlow.emit(
                    purchases,
                )
                purchases.forEach {
                    acknowledgePurchases(it)
                }
            }
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                val error = extractErrorOfBilling(billingResult, purchases)
                _isNewPurchaseAcknowledged.emit(
                    Events(
                        BillingModel(
                            BillingState.BillingError,
                            error
                        )
                    )
                )
            }
        }
    }

    /**
     * Maps a billing response code to a BillingErrors value. Disconnected or unavailable service
     * becomes INTERNET_NOT_AVAILABLE, billing or item unavailable becomes INFORMATION_UNAVAILABLE,
     * and any code not listed, such as USER_CANCELED, ERROR or OK, falls to USER_CANCEL.
     */
    @Synchronized
    private fun extractErrorOfBilling(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?,
    ): BillingErrors {
        val toReturn = when (billingResult.responseCode) {
            BillingResponseCode.SERVICE_DISCONNECTED -> {
                BillingErrors.INTERNET_NOT_AVAILABLE
            }

            BillingResponseCode.SERVICE_UNAVAILABLE -> BillingErrors.INTERNET_NOT_AVAILABLE
            BillingResponseCode.BILLING_UNAVAILABLE, BillingResponseCode.ITEM_UNAVAILABLE,
            -> BillingErrors.INFORMATION_UNAVAILABLE

            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                purchases?.forEach {
                }
                BillingErrors.ALREADY_PURCHASED
            }

            BillingResponseCode.ITEM_NOT_OWNED -> BillingErrors.ITEM_NOT_OWNED
            else -> BillingErrors.USER_CANCEL
        }
        printLine("Billing $billingClientWrapperHeading extractErrorOfBilling ${toReturn.error}")
        return toReturn
    }

    /**
     * Acts only on a non-null purchase that is not yet acknowledged, so repeated deliveries of the
     * same purchase are ignored. A successful acknowledgement of a PURCHASED item emits
     * ProductPurchased and records it with isUpdate false. A pending item or a failed
     * acknowledgement records it with isUpdate true.
     */
    private suspend fun acknowledgePurchases(purchase: Purchase?) {
        if (purchase?.isAcknowledged == false) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient?.acknowledgePurchase(acknowledgePurchaseParams) {
                if (it.responseCode == BillingResponseCode.OK) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        CoroutineScope(Dispatchers.IO).launch {
                            _isNewPurchaseAcknowledged.emit(
                                Events(
                                    BillingModel(
                                        BillingState.ProductPurchased
                                    )
                                )
                            )
                            purchaseUpdate(false, purchase)
                        }
                    } else {
                        CoroutineScope(Dispatchers.IO).launch {
                            purchaseUpdate(true, purchase)
                        }
                    }
                } else {
                    CoroutineScope(Dispatchers.IO).launch {
                        purchaseUpdate(true, purchase)
                    }
                }
            }
        }
    }


    /**
     * Sets premium to the opposite of isUpdate; both branches write the same preference key. It
     * then stores the first sku with isUpdate. Any exception, including an empty skus list, is
     * returned as a failure Result instead of being thrown, so with isUpdate false the preference
     * becomes true before the database write runs.
     */
    @Throws
    private suspend fun purchaseUpdate(isUpdate: Boolean, purchase: Purchase): Result<Unit> {
        return try {
            if (listOfSubscriptionLifeTime.first.contains(purchase.skus[0])
                || listOfSubscriptionLifeTime.second.contains(purchase.skus[0])
            ) {
                setInApp(!isUpdate)
            } else {
                setFullInApp(!isUpdate)
            }
            inAppDatabase.insertOrUpdate(purchase.skus[0], isUpdate)
            Result.success(Unit)
        } catch (d: Throwable) {
            Result.failure(d)
        }
    }


    /**
     * Marks premium for a known subscription or lifetime id and leaves the preference unchanged
     * for other ids. The ALREADY_PURCHASED event is emitted in every case. The returned Job lets
     * the caller wait for or cancel that emit.
     */
    fun updatePremiumPurchaseAlready(productDetails: SkuDetail): Job {
        if (listOfSubscriptionLifeTime.first.contains(productDetails.productId)) {
            setFullInApp(true)
        } else if (listOfSubscriptionLifeTime.second.contains(productDetails.productId)) {
            setInApp(true)
        }
        return CoroutineScope(Dispatchers.IO).launch {
            _isNewPurchaseAcknowledged.emit(
                Events(
                    BillingModel(
                        BillingState.BillingError,
                        BillingErrors.ALREADY_PURCHASED
                    )
                )
            )
        }
    }

    /**
     * setInApp and setFullInApp write the same key, so whichever runs last decides the stored
     * value.
     */
    fun setInApp(found: Boolean) = sharedPreferences.putBoolean("is_premium", found)

    fun setFullInApp(found: Boolean) = sharedPreferences.putBoolean("is_premium", found)

    /**
     * Both getters read that same key and default to false when nothing has been stored.
     */
    val getInApp: Boolean
        get() = sharedPreferences.getBoolean("is_premium", false)

    val getFullInApp: Boolean
        get() = sharedPreferences.getBoolean("is_premium", false)

    /**
     * On OK, each returned ProductDetails is stored under its product id, then the whole table is
     * reread and emitted keyed by sku. The SUBS and INAPP queries each trigger this, so there are
     * two emissions, the second including both kinds. On SERVICE_DISCONNECTED the client is torn
     * down and rebuilt after a one-second delay, which also reruns the purchase and product
     * queries. Other error codes are ignored.
     */
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        if (responseCode == BillingResponseCode.OK) {
            var newMapSkuDetail: Map<String, SkuDetail> = mapOf()
            if (productDetailsList.isNullOrEmpty()) {
                printLine("Billing $billingClientWrapperHeading onProductDetailsResponse list Null or Empty")
            } else {
                val mutableMap = productDetailsList.associateBy {
                    it.productId
                }
                CoroutineScope(Dispatchers.IO).launch {
                    productDetailsList.forEach {
                        printLine("$billingClientWrapperHeading Products ${Gson().toJson(it)}")
                        inAppDatabase.insertOrUpdate(
                            Pair(it.productId, it)
                        )
                    }
                    newMapSkuDetail = inAppDatabase.getAllSkuDetail().associateBy {
                        it.sku
                    }
                    _productWithProductDetails.emit(newMapSkuDetail)
                }
            }
        } else if (responseCode == BillingResponseCode.SERVICE_DISCONNECTED) {
            terminateBillingConnection()
            CoroutineScope(Dispatchers.IO).launch {
                delay(1000L)
                startBillingConnection()
            }
        }
    }

    /**
     * Setting the reference to null makes later queries no-ops until startBillingConnection builds
     * a new client.
     */
    fun terminateBillingConnection() {
        billingClient?.endConnection()
        billingClient = null
    }
}
