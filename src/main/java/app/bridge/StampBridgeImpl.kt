/*
 * Saves stamp group settings on a GlobalScope coroutine: each item is converted with toStampGroup,
 * the list goes to saveTracks, and the listener gets Unit or a converted error.
 */
package app.bridge

import app.data.repository.TrackWriter
import app.legacy.observer.CoroutineUtils
import jp.co.bravolix.openrecviewapp.legacy.network.model.StampGroupItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StampBridgeImpl(
    private val stampSettingRepository: TrackWriter,
) : StampBridge {

    override fun putStampSetting(
        stampGroupItems: List<StampGroupItem>, listener: ResultListener<Unit>
    ) {
        GlobalScope.launch {
            try {
                // An empty list maps to an empty list and is still saved.
                val data = stampGroupItems.map { CoroutineUtils.toStampGroup(it) }
                stampSettingRepository.saveTracks(data)

                listener.onSuccess(Unit)
            } catch (e: Exception) {
                listener.onError(CoroutineUtils.toFenronorError(e))
            }
        }
    }
}
