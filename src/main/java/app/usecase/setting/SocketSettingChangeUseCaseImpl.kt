/*
 * Reads and changes the XHR polling socket setting, and records a changed setting against the
 * VideoItem given to track. track must run before setNotified, which reads movie whenever the
 * setting changes.
 */
package app.usecase.setting

import app.chat.model.VideoItem
import app.data.repository.PreferenceHolder
import app.data.repository.TokenStore
import app.feed.settings.GameTracker
import app.settings.general.SocketSetting

class SocketSettingChangeUseCaseImpl(
    private val socketSettingRepository: PreferenceHolder,
    private val movieRepository: TokenStore
): GameTracker {

    private lateinit var movie: VideoItem


    private var enableXhrPolling = false


    override val selectedGame: SocketSetting get() {
        return socketSettingRepository.getStatus()
    }

    override suspend fun setNotified(isEnable: Boolean) {

        val prevSetting = socketSettingRepository.getStatus()
        // Writes only when the stored flag differs from the request.
        if (prevSetting.isEnableXhrPolling != isEnable) {
            socketSettingRepository.setStatus(isEnable)
        }

        var newSocketSetting = socketSettingRepository.getStatus()

        // When track marked the video unsupported, the recorded setting has polling off, whatever
        // is stored. Example: prev true, isEnable true and unsupported give a false record, so
        // saveRecord runs.
        if(enableXhrPolling){
            newSocketSetting = SocketSetting(
                    isEnableXhrPolling = false,
                )
        }

        if(newSocketSetting != prevSetting){
            movieRepository.saveRecord(movie,newSocketSetting)
        }
    }


    override fun track(movie: VideoItem, isUnsupported: Boolean) {
        this.movie = movie
        this.enableXhrPolling = isUnsupported
    }


}
