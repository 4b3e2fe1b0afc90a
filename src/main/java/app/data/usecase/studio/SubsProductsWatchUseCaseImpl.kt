/*
 * Watches the membership products of one studio channel, and setup must run first. It stores the
 * channel and collects the selection flow, keeping only pairs for that channel and saving their
 * product as the default. fetchData loads the channel's product list while it reloads the default
 * product, and the lookups search the last list held in state.
 */
package app.data.usecase.studio

import app.data.repository.PlaybackController
import app.data.repository.EntryRepository
import app.data.repository.ListFetcher
import app.data.watch.ResourceFlowWatch
import app.feed.subs.SubsProductsWatchUseCase
import app.subscription.SubsChannel
import app.subscription.SubsProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 선택한 스튜디오 채널의 멤버십 상품을 감시하고 상품 정보를 제공합니다.
 */
class SubsProductsWatchUseCaseImpl internal constructor(
    private val subsProductRepository: ListFetcher,
    private val membershipRepository: EntryRepository,
    private val authRepository: PlaybackController,
) : ResourceFlowWatch<List<SubsProduct>>(), SubsProductsWatchUseCase<List<SubsProduct>> {

    /**
     * Default product, written both by the selection flow from setup and by fetchData, whichever
     * runs last.
     */
    private var product: SubsProduct? = null
    private var subsChannel: SubsChannel? = null

    override fun setup(
        subsChannel: SubsChannel,
        scope: CoroutineScope
    ) {
        this.subsChannel = subsChannel
        val productFlow = SubsProductFlow(
            membershipRepository.observeSelection(),
            subsChannel
        )
        productFlow
            .onEach { product = it.second }
            .launchIn(scope)
    }

    /**
     * Returns null when no list has been loaded yet or no product has this googlePlayId.
     */
    override fun findByName(googlePlayId: String): SubsProduct? =
        state?.value?.firstOrNull {
            it.googlePlayId == googlePlayId
        }

    override fun findById(subsProductId: String): SubsProduct? =
        state?.value?.firstOrNull {
            it.id == subsProductId
        }

    override suspend fun fetchData(): List<SubsProduct> = coroutineScope {
        // Before setup the channel is null, so fetching yields an empty list.
        val channel = subsChannel ?: return@coroutineScope emptyList()
        // The list request runs concurrently with the detail load below and is awaited only after
        // product is set.
        val list = async {
            subsProductRepository.fetchItems(
                channel,
                true,
            )
        }

        // When isRunning is false, the default product is cleared to null instead of keeping an
        // earlier value.
        product = if (authRepository.isRunning()) {
            membershipRepository.loadDetail(channel.owner.id)
        }else {
            null
        }

        list.await()
    }

    override fun getDefault(): SubsProduct? {
        return product
    }

    class SubsProductFlow constructor(
        private val upstream: Flow<Pair<SubsChannel, SubsProduct>>,
        private val subsChannel: SubsChannel,
    ) : Flow<Pair<SubsChannel, SubsProduct>> {

        /**
         * 같은 채널의 값만 다음 수집기로 전달합니다.
         */
        class SubsProductFilterCollector constructor(
            private val downstream: FlowCollector<Pair<SubsChannel, SubsProduct>>,
            private val subsChannel: SubsChannel,
        ) : FlowCollector<Pair<SubsChannel, SubsProduct>> {
            override suspend fun emit(value: Pair<SubsChannel, SubsProduct>) {
                // Matches by channel id, not object equality, so another SubsChannel instance with
                // the same id still passes.
                if (value.first.id == subsChannel.id) {
                    downstream.emit(value)
                }
            }
        }

        override suspend fun collect(collector: FlowCollector<Pair<SubsChannel, SubsProduct>>) {
            upstream.collect(
                collector = SubsProductFilterCollector(collector, subsChannel)
            )
        }
    }
}
