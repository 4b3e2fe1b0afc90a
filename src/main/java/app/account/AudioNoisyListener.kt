/*
 * Adapts a plain function to the noisy-audio listener interface, invoking it on each
 * onAudioBecomingNoisy event.
 */
package app.account

import jp.co.bravolix.openrecviewapp.legacy.util.AudioBecomingNoisyWatch

class AudioNoisyListener(
    private val callback: () -> Unit,
) : AudioBecomingNoisyWatch.Listener {
    override fun onAudioBecomingNoisy() {
        callback()
    }
}
