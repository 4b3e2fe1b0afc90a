/*
 * Publishes the repository's membership list through LiveData wrapped in Resource. refreshItems
 * posts a loading state built from the current value, then either the loaded list or an error.
 * clearItems does the same but builds loading from null, which drops the previous list from
 * observers.
 */
package app.subscription.channel

import androidx.lifecycle.LiveData
import app.data.repository.EntryRepository
import app.data.search.ItemLoader
import app.domain.resource.Resource
import app.subscription.Membership
import androidx.lifecycle.MutableLiveData

class MyMembershipListWatchUseCaseImpl(
    private val repository: EntryRepository
) : ItemLoader {
    private val membershipListData = MutableLiveData<Resource<List<Membership>>>()
    override val data: LiveData<Resource<List<Membership>>> = membershipListData

    override suspend fun refreshItems() {
        val previousValue = membershipListData.value
        // postValue hands the value to the main thread, so observers see these updates there.
        membershipListData.postValue(Resource.loadingFrom(previousValue))
        membershipListData.postValue(try {
            Resource(value = repository.loadEntries())
        } catch (e: Exception) {
            Resource.error(e, membershipListData.value)
        })
    }

    override suspend fun clearItems() {
        membershipListData.postValue(Resource.loadingFrom(null))
        membershipListData.postValue(try {
            Resource(
                value = repository.loadEntries()
            )
        } catch (e: Exception) {
            Resource.error(e, membershipListData.value)
        })
    }
}
