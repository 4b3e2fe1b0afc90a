/*
 * Keeps the current setting in the stateFlow of ResourceFlowWatch: fetchData loads it from the
 * profile repository, and updateItem swaps in a changed setting without reloading.
 */
package app.melvaro

import app.chat.model.MelvaRoSetting
import app.data.items.ItemRepository
import app.data.repository.ProfileSource
import app.data.watch.ResourceFlowWatch

class MelvaRoSettingStore(
    private val melvaRoSettingRepository: ProfileSource
) : ResourceFlowWatch<MelvaRoSetting>(), ItemRepository {

    override suspend fun updateItem(melvaRo: MelvaRoSetting) {
        // copy replaces only the value field; while stateFlow holds null the safe call keeps it
        // null, so an update before any load is dropped.
        stateFlow.value = stateFlow.value?.copy(
            value = melvaRo
        )
    }

    /**
     * A null profile fails the !! check with NullPointerException.
     */
    override suspend fun fetchData(): MelvaRoSetting = melvaRoSettingRepository.getProfile()!!
}
