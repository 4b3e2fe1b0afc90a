package app.playlist.manage.bind

import android.content.res.Resources
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The texts of the string resources the edit sheet reports.
 */
internal class ResourceStringFlowMapper(source: Flow<Int>, resources: Resources) :
    Flow<String> by source.map({ resources.getString(it) })
