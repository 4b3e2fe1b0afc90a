package app.domain.session

import app.data.base.ResultSource
import app.points.ledger.PointHistory

/**
 * Marker extension of [ResultSource] for point history.
 */
interface ValueList : ResultSource<List<PointHistory>>
