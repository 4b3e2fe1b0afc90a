package app.playlist.manage.bind

import app.error.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The messages of the errors the edit sheet reports.
 */
internal class StringFlowMapper(source: Flow<AppError>) : Flow<String> by source.map({ it.getErrorMessage() })
