/*
 * Drives a subscription detail screen that shows an embedded web page for one channel and
 * completes Google Play subscription purchases for it. On creation it reads the channel from saved
 * state, sets up and refreshes the product watch, and requests a tokenized embed URL. The watched
 * products become a map of SKU details in a state flow, which feeds the loading and error flags
 * and the title posted back to the page. The page reports actions through viewActions, which start
 * billing flows, purchase requests, restores or refreshes, while lifecycleObserver collects
 * completed purchases between start and destroy.
 */
package jp.co.bravolix.openrecviewapp.feature.billing_subs.ui.subs_detail

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import app.base.StateProvider
import app.base.combineLatestPair
import app.base.requestToken
import app.base.getString
import app.data.search.ItemSource
import app.feed.subs.SubsProductsWatchUseCase
import app.domain.resource.Resource
import app.domain.resource.Result2
import app.feed.result.TokenRequester
import app.error.AppError
import app.subscription.CreateMembershipParams
import app.subscription.SubsChannel
import app.subscription.SubsProduct
import app.jalritix.JalriTixCallbacks
import app.jalritix.handlePurchaseRequest
import app.jalritix.handleRestoreOrRefresh
import app.jalritix.processPurchases
import app.billing.wrapper.SubscriptionBillingSource
import app.webview.theme.WebViewQuery
import billing.subs.confirm.ui.SubsConfirmViewData
import jp.co.bravolix.openrecviewapp.core.webview.model.NavigationData
import jp.co.bravolix.openrecviewapp.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.support.util.LiveEvent
import app.base.toSingleLiveEvent

class JalriTixViewModel(
    savedStateHandle: SavedStateHandle,
    private val subsProductsWatchUseCase: SubsProductsWatchUseCase<List<SubsProduct>>,
    val createUseCase: ItemSource,
    private val oneTimeTokenCreateUseCase: TokenRequester,
    private val subsBillingClient: SubscriptionBillingSource,
    private val postMessageMapper: JalriTixCallbacks
) : ViewModel(), StateProvider {

    /**
     * Mode handed to processPurchases; in this class only Purchase is passed, from the purchases
     * flow.
     */
    enum class PurchaseMode {
        Purchase, Restore, Refresh
    }
    /**
     * The non-null assertion makes construction throw NullPointerException when saved state lacks
     * extra_subs_channel.
     */
    val subsChannel: SubsChannel = savedStateHandle.get<SubsChannel>("extra_subs_channel")!!

    /**
     * Last SKU details chosen by onMessage; stays null until the page requests a product that has
     * details.
     */
    var skuDetails: SkuDetails? = null

    /**
     * Shared eagerly, so the billing lookup starts at construction and Resource.loading is the
     * value until the first mapped result arrives.
     */
    private val skuDetailsState: StateFlow<Resource<Map<String, SkuDetails>>> =
        subsBillingClient.mapSkuDetails(subsProductsWatchUseCase.data)
            .stateIn(viewModelScope, SharingStarted.Eagerly, Resource.loading)

    private val isLoadingState: MutableLiveData<Boolean> = MutableLiveData(true)
    // The flags and sources under the names the screen and the app.jalritix helpers use
    internal val isLoading get() = isLoadingState
    /**
     * These getters read the field on each access, so they can name isWebErrorState and
     * refreshState, which are declared further down; a plain initializer would read them before
     * they are initialized.
     */
    internal val errorState get() = isWebErrorState
    internal val errorOccurred get() = refreshState
    internal val itemSource get() = createUseCase
    internal val productRepository get() = subsProductsWatchUseCase
    internal val messageRouter get() = postMessageMapper

    /**
     * True while the local flag is set or the SKU resource is loading with no value; for example,
     * flag false with a loaded map gives false.
     */
    val loading: LiveData<Boolean> = isLoadingState.combineLatestPair(skuDetailsState.asLiveData())
        .map { (isLoading, resource) -> isLoading || resource.isLoadingWithoutValue }

    private val isWebErrorState: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Hands out the same web-error flag as errorState.
     */
    override fun getMembershipStatus(): LiveData<Boolean> = isWebErrorState

    val errorEvent = LiveEvent<Throwable>()

    /**
     * Carries user-facing text from processError and getRestorePurchase.
     */
    val messageEvent = LiveEvent<String>()

    private val refreshState: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * True if the refresh flag is set or the SKU resource failed; refresh() clears only the flag,
     * so a failed resource keeps this true.
     */
    val containsError = refreshState.combineLatestPair(skuDetailsState.asLiveData())
        .map { (isWebError, resource) -> isWebError || resource.isFailed }

    val embedUrlEvent = LiveEvent<String>()
    val reloadEvent = LiveEvent<Unit>()
    val idleEvent = LiveEvent<Unit>()
    val loadingEvent = LiveEvent<Unit>()
    val confirmEvent = LiveEvent<SubsConfirmViewData>()
    val billingFlowParams = LiveEvent<BillingFlowParams>()
    val subsProductEvent = LiveEvent<SubsProduct>()
    val navigateEvent = LiveEvent<NavigationData>()
    val dismissEvent = LiveEvent<SubsProduct>()

    /**
     * Each send asks for the title to be posted again; the buffer holds signals sent before
     * postMessage is observed.
     */
    val postMessageChannel = Channel<Unit>(Channel.BUFFERED)

    // The mapped sku details are combined with the signals sent to postMessageChannel
    private val postMessageFlow: Flow<String> = skuDetailsState.mapNotNull { skuDetails ->
        skuDetails.value
    }.map { skuDetailsMap ->
        postMessageMapper.getSkuTitle(skuDetailsMap)
    }.combine(postMessageChannel.receiveAsFlow()) { data, _ ->
        data
    }
    /**
     * combine emits nothing until both a SKU map and one signal exist; after that each signal or
     * new map re-emits the latest title.
     */
    val postMessage = postMessageFlow.asLiveData().toSingleLiveEvent()
    val viewActions = object : JalriTixCallbacks.Listener {
        override fun onNavigate(data: NavigationData?) {
            navigateEvent.value = data
        }

        override fun onClose() {
            // Starts a billing flow for the default product; a missing default product or missing
            // SKU details both end in the generic error message.
            subsProductsWatchUseCase.getDefault()?.let { subsProduct ->
                getSkuDetailsFor(subsProduct.id)?.let {
                    val purchaseParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(it)
                        .build()
                    billingFlowParams.value = purchaseParams
                } ?: processError(null)
            } ?: processError(null)
        }

        override fun onMessage(subsProductId: String?) {
            // A null id returns early after the generic error; otherwise the details are stored in
            // skuDetails before the purchase request runs in a coroutine.
            getSkuDetailsFor(subsProductId ?: return processError(null))?.let { newSkuDetails ->
                skuDetails = newSkuDetails
                viewModelScope.launch {
                    handlePurchaseRequest(
                        newSkuDetails,
                        subsProductId
                    )
                }
            } ?: processError(null)
        }

        override fun onReload() {
            // Reload restores and loading refreshes, per the flag of restoreOrRefresh.
            restoreOrRefresh(true)
        }

        override fun onLoading() {
            restoreOrRefresh(false)
        }

        override fun onDismiss() {
            // Without a default product nothing is emitted.
            subsProductsWatchUseCase.getDefault()?.let {
                dismissEvent.value = it
            }
        }
    }

    val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        private var job: Job? = null

        override fun onStart(owner: LifecycleOwner) {
            // Cancels any earlier collection so repeated starts leave a single collector.
            job?.cancel()
            job = subsBillingClient.purchasesFlow().onEach { purchase ->
                subsProductsWatchUseCase.findByName(purchase.skus.first())?.let {
                    val params = CreateMembershipParams(
                        subsChannel,
                        it,
                        purchase.originalJson,
                        purchase.signature
                    )
                    // Launched in viewModelScope rather than under the job, so cancelling the job
                    // in onDestroy does not stop processing already started.
                    viewModelScope.launch {
                        processPurchases(
                            params, PurchaseMode.Purchase
                        )
                    }
                }
            }.launchIn(viewModelScope)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            job?.cancel()
        }
    }

    init {
        // The watch receives the channel and scope before refresh is launched.
        subsProductsWatchUseCase.setup(subsChannel, viewModelScope)
        viewModelScope.launch {
            subsProductsWatchUseCase.refresh()
        }
        viewModelScope.launch {
            // Embed page of the channel owner, opened with a one-time token
            val url = "https://www.video-site.example/subscription/user/${subsChannel.owner.id}/embed?" +
                WebViewQuery.buildQuery()
            // The event carries whatever requestToken returns for the embed URL built from the
            // owner's id and the web view query.
            embedUrlEvent.value = oneTimeTokenCreateUseCase.requestToken(url)
        }
        // Every non-null exception carried by the SKU state is forwarded to errorEvent.
        skuDetailsState.map { skuDetails ->
            skuDetails.exception
        }.filterNotNull()
            .onEach {
                errorEvent.value = it
            }
            .launchIn(viewModelScope)
    }

    // true restores, false refreshes
    private fun restoreOrRefresh(isRestore: Boolean) {
        viewModelScope.launch {
            handleRestoreOrRefresh(isRestore)
        }
    }

    fun handleCreateResult(result: ItemSource.ResultState) {
        // Empty signals idle, Idle and Loading both signal loading, and OtherError shows its
        // exception's message; the Unit events are set to null because only the emission matters.
        when (result) {
            is ItemSource.ResultState.Empty -> idleEvent.value = null
            is ItemSource.ResultState.Idle, is ItemSource.ResultState.Loading -> loadingEvent.value = null
            is ItemSource.ResultState.OtherError -> processError(result.exception)
        }
    }

    override fun refresh() {
        // Clears the error flag and asks the page to reload before products are fetched again.
        refreshState.value = false
        reloadEvent.value = null
        viewModelScope.launch {
            subsProductsWatchUseCase.refresh()
        }
    }

    suspend fun getRestorePurchase(): PurchaseHistoryRecord? {
        val skuNamesList = subsProductsWatchUseCase.state.value
        // With no product state the generic error is shown and null returned.
        return if (skuNamesList != null) {
            val result = subsBillingClient.queryPurchases(skuNamesList)
            when (result) {
                is Result2.Success -> {
                    val purchase = result.value
                    // A successful query with no purchase shows the not-purchased-yet message and
                    // returns null.
                    if (purchase == null) {
                        messageEvent.value = getString(R.string.message_error_not_purchase_yet)
                    }
                    purchase
                }
                is Result2.Failure -> {
                    // The failure's cause is dropped and the generic message is shown.
                    processError(null)
                    null
                }
            }
        } else {
            processError(null)
            null
        }
    }

    fun getSkuDetailsFor(subsProductId: String): SkuDetails? {
        // Null while the state holds no map or the map lacks this id.
        return skuDetailsState.value.value?.get(subsProductId)
    }

    fun processError(throwable: Throwable? = null) {
        // A throwable is turned into text through AppError; null gives the unknown-error string.
        messageEvent.value =
            throwable?.let { AppError.fromThrowable(it).getErrorMessage() } ?: getString(R.string.message_error_unknown)
    }
}
