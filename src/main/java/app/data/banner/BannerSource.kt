/*
 * Exposes a nullable MyInfo both as a synchronous snapshot and as a flow.
 */
package app.data.banner

import app.user.MyInfo
import kotlinx.coroutines.flow.Flow

interface BannerSource {
    fun getLatest(): MyInfo?
    val data: Flow<MyInfo?>
}
