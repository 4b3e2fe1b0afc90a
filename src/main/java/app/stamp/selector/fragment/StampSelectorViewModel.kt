/*
 * Turns the repository's resource stream and detail state into LiveData for the stamp group
 * selector. Each private Flow class wraps groupWatchUseCase.data and maps every Resource to a
 * single field through its own FlowCollector, so each LiveData built from them collects the
 * upstream on its own. viewData and isEditableGroup combine two sources and emit nothing until
 * both have produced a value. The action classes drive the same repository through the public
 * groupWatchUseCase.
 */
package app.stamp.selector.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.support.util.LiveEvent
import app.base.toSingleLiveEvent
import app.channel.state.ChannelSource
import app.channel.state.StampGroup
import app.feed.detail.DetailRepository
import app.domain.resource.Resource
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine

class StampSelectorViewModel(val groupWatchUseCase: DetailRepository) : ViewModel() {
    /**
     * combine re-runs on each new tab list or detail state; for example, groups with ids a and b
     * and a current ValueSource with id b give selection flags false, true.
     */
    val viewData = combine(
        TabListFlow(groupWatchUseCase.data),
        groupWatchUseCase.detailState
    ) { tabs, currentTab ->
        (tabs ?: emptyList()).map {
            StampGroupViewData(
                stampGroup = it,
                isSelected = currentTab is ChannelSource.ValueSource && currentTab.value.id == it.id
            )
        }
    }.asLiveData()

    /**
     * Only resources that carry an exception reach this LiveData; the others emit nothing.
     */
    val errors: LiveEvent<Throwable> = groupWatchUseCase.data
        .let { ErrorFlow(it) }
        .asLiveData()
        .toSingleLiveEvent()

    val isLoadingWithoutValue = groupWatchUseCase.data
        .let { TabSelectedFlow(it) }
        .asLiveData()

    val isLoading = groupWatchUseCase.data
        .let { EditableFlow(it) }
        .asLiveData()

    val currentTab = groupWatchUseCase.detailState
        .asLiveData()

    /**
     * True only while the detail state is an EmptySource.
     */
    val isGroupTab = currentTab.map { it is ChannelSource.EmptySource }

    /**
     * Being conflated, it keeps just the latest value and starts at true, so isEditableGroup can
     * emit as soon as isBusy first emits.
     */
    val retryTrigger = ConflatedBroadcastChannel<Boolean>(true)
    /**
     * True only when both the latest trigger value and the latest isBusy value are true; sending
     * false forces it to false.
     */
    val isEditableGroup = combine(
        retryTrigger.asFlow(),
        groupWatchUseCase.isBusy
    ) { editable, tabSelected -> editable && tabSelected }
        .asLiveData()

    // Emits the value held by each resource.
    private class TabListFlow(private val upstream: Flow<Resource<List<StampGroup>>>) :
        Flow<List<StampGroup>?> {
        override suspend fun collect(collector: FlowCollector<List<StampGroup>?>) {
            upstream.collect(TabListEmitter(collector))
        }

        private class TabListEmitter(private val downstream: FlowCollector<List<StampGroup>?>) :
            FlowCollector<Resource<List<StampGroup>>> {
            override suspend fun emit(value: Resource<List<StampGroup>>) {
                // A resource holding no value forwards null, which viewData turns into an empty
                // list.
                downstream.emit(value.value)
            }
        }
    }

    /**
     * Maps each resource to its isFailed flag.
     */
    private class EditableFlow(private val upstream: Flow<Resource<*>>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(EditableEmitter(collector))
        }

        private class EditableEmitter(private val downstream: FlowCollector<Boolean>) :
            FlowCollector<Resource<*>> {
            override suspend fun emit(value: Resource<*>) {
                downstream.emit(value.isFailed)
            }
        }
    }

    /**
     * Maps each resource to its isLoadingWithoutValue flag.
     */
    private class TabSelectedFlow(private val upstream: Flow<Resource<*>>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(TabSelectedEmitter(collector))
        }

        private class TabSelectedEmitter(private val downstream: FlowCollector<Boolean>) :
            FlowCollector<Resource<*>> {
            override suspend fun emit(value: Resource<*>) {
                downstream.emit(value.isLoadingWithoutValue)
            }
        }
    }

    // Emits only the exceptions of failed resources.
    private class ErrorFlow(private val upstream: Flow<Resource<*>>) : Flow<Throwable> {
        override suspend fun collect(collector: FlowCollector<Throwable>) {
            upstream.collect(ErrorEmitter(collector))
        }

        private class ErrorEmitter(private val downstream: FlowCollector<Throwable>) :
            FlowCollector<Resource<*>> {
            override suspend fun emit(value: Resource<*>) {
                // A null exception emits nothing, so this flow can yield fewer items than its
                // upstream.
                value.exception?.let { downstream.emit(it) }
            }
        }
    }

    var editing = false
}
