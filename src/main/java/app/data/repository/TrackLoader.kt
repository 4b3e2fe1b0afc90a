/*
 * Contract for loading the Stamps of a StampGroup, suspending.
 */
package app.data.repository

import app.channel.state.Stamp
import app.channel.state.StampGroup

interface TrackLoader {
    suspend fun loadTracks(group: StampGroup): List<Stamp>
}
