/*
 * Holds one snapshot that pairs the current point balance with the paged point history.
 */
package app.calvodex.viewmodel

import app.domain.resource.PagingResource
import app.points.ledger.PointBalance
import app.points.ledger.PointHistory

data class ManagePointViewData(
    val pointBalance: PointBalance,
    val pointLogs: PagingResource<List<PointHistory>>,
)
