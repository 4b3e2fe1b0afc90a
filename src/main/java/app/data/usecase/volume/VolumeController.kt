/*
 * Passes levels to LevelCounter. tryAcquire grants access when the stored timestamp is at or after
 * since.
 */
package app.data.usecase.volume

import app.data.repository.LevelCounter
import app.domain.callback.Throttle

class VolumeController(private val repository: LevelCounter) :
    Throttle {
    override fun setLevel(level: Int) {
        repository.setLevel(level)
    }

    override fun tryAcquire(since: Long): Boolean {
        return repository.readTimestamp() >= since
    }
}
