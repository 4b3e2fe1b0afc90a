/*
 * Loads the user's point balance and paged point history from the authorized user API and maps
 * them into ledger models. loadCurrent writes each fetched balance to preferences and to a lazily
 * created state flow, which observeCurrent exposes. Because the flow starts from the stored
 * balance, observers see the last persisted value until loadCurrent runs. loadPagedList turns each
 * log entry into an earning or spending subtype chosen by its type code.
 */
package app.data.repository2

import app.base.bodyOrThrow
import app.base.toSummaryModel
import app.data.api2.UserApiService
import app.data.repository.PlanSource
import app.data.source.preference.AppPreferences
import app.support.util.Logger2
import app.points.ledger.PointBalance
import app.points.ledger.PointHistory
import app.time.parseCreDate
import app.yell.model.YellProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class PointRepositoryImpl(
    private val authorized: UserApiService,
    private val preference: AppPreferences,
) : PlanSource {

    /**
     * Created on first access and seeded from the balance stored in preferences; loadCurrent and
     * observeCurrent both go through this one instance, so every observer shares the same stream.
     */
    private val balanceState = lazy {
        MutableStateFlow(preference.getPreferredStore())
    }

    /**
     * Missing charge or free counts become 0. If the call fails, bodyOrThrow throws before the
     * also block, so neither the stored balance nor the flow changes.
     */
    override suspend fun loadCurrent(): PointBalance {
        return authorized.getPointBalance(2)
            .bodyOrThrow()
            .nonNullItem
            .let { item ->
                PointBalance(
                    chargePoints = item.charge_points ?: 0,
                    freePoints = item.free_points ?: 0
                )
            }
            .also { pointBalance ->
                preference.setPreferredStore(pointBalance)
                // This runs after the preference write, so if the flow is first created here it is
                // seeded with the new balance and then set to it again.
                balanceState.value.value = pointBalance
            }
    }

    /**
     * Nothing new is emitted on its own; values change only when loadCurrent succeeds.
     */
    override fun observeCurrent(): Flow<PointBalance> {
        return balanceState.value
    }

    override suspend fun loadPagedList(
        page: Int,
    ): List<PointHistory> {
        // Pages start at 1 and hold 50 entries: the third argument is (page - 1) * 50, so page 1
        // gives 0 and page 3 gives 100.
        return authorized.getPointLogs(2, 50, (page - 1) * 50)
            .bodyOrThrow()
            .nonNullItems
            .map { pointLog ->
                val id = requireNotNull(pointLog.id).toLong()
                val createdAt = parseCreDate(pointLog)
                // Any non-null earned_type makes the entry an earning, and the used_* fields are
                // then ignored. Otherwise it is a spending, even if used_type is null too.
                if (pointLog.earned_type != null) {
                    // earning
                    val pay = pointLog.earned_pay_points ?: 0L
                    val free = pointLog.earned_free_points ?: 0L
                    // Codes 1, 2, 5 and 6 have their own subtypes; every other code, such as 3 or
                    // 4, becomes OtherEarning.
                    when (pointLog.earned_type) {
                        1 ->
                            PointHistory.Earning.Charge(
                                id = id,
                                createdAt = createdAt,
                                chargePoints = pay,
                                freePoints = free,
                            )
                        2 ->
                            PointHistory.Earning.Bonus(
                                id = id,
                                createdAt = createdAt,
                                chargePoints = pay,
                                freePoints = free,
                            )
                        5 ->
                            PointHistory.Earning.OperationGrant(
                                id = id,
                                createdAt = createdAt,
                                chargePoints = pay,
                                freePoints = free,
                            )
                        6 ->
                            PointHistory.Earning.CreatorsProgramEarning(
                                id = id,
                                createdAt = createdAt,
                                chargePoints = pay,
                                freePoints = free,
                            )
                        else ->
                            PointHistory.Earning.OtherEarning(
                                id = id,
                                createdAt = createdAt,
                                chargePoints = pay,
                                freePoints = free,
                            )
                    }
                } else {
                    // spending
                    val pay = pointLog.used_pay_points ?: 0L
                    val free = pointLog.used_free_points ?: 0L
                    // A null used_type matches no branch and becomes OtherSpending, as does any
                    // code other than 0, 1, 2 and 4.
                    when (pointLog.used_type) {
                        4 ->
                            PointHistory.Spending.PpvTicket(
                                id = id,
                                createdAt = createdAt,
                                chargePoints = pay,
                                freePoints = free,
                            )
                        // A failure while building toChannel is logged and gives null, but a
                        // missing yell product or yell_id throws and fails the whole page.
                        1 ->
                            PointHistory.Spending.SendYell(
                                id = id,
                                createdAt = createdAt,
                                chargePoints = pay,
                                freePoints = free,
                                toChannel = runCatching { pointLog.used_product?.user?.toSummaryModel() }
                                    .onFailure { Logger2.d(it.toString()) }
                                    .getOrNull(),
                                yellProduct = requireNotNull(pointLog.used_product?.yell).let { yellProduct ->
                                    YellProduct(
                                        id = requireNotNull(yellProduct.yell_id).toLong(),
                                        imageUrl = yellProduct.image_url.orEmpty(),
                                        points = yellProduct.points ?: 0,
                                        yells = yellProduct.yells ?: 0,
                                        duration = yellProduct.ticker_seconds ?: 0
                                    )
                                }
                            )
                        0 ->
                            PointHistory.Spending.ExpirationDate(
                                id = id,
                                createdAt = createdAt,
                                chargePoints = pay,
                                freePoints = free,
                            )
                        2 ->
                            PointHistory.Spending.CreatorsProgramSpending(
                                id = id,
                                createdAt = createdAt,
                                chargePoints = pay,
                                freePoints = free,
                            )
                        else ->
                            PointHistory.Spending.OtherSpending(
                                id = id,
                                createdAt = createdAt,
                                chargePoints = pay,
                                freePoints = free,
                            )
                    }
                }
            }
    }
}
