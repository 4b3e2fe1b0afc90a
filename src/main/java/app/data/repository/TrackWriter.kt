/*
 * Contract for saving a list of StampGroups, suspending.
 */
package app.data.repository

import app.channel.state.StampGroup

interface TrackWriter {
    suspend fun saveTracks(list: List<StampGroup>)
}
