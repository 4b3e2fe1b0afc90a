/*
 * Fetches game data from the external API and turns each response into a domain model. It returns
 * detail lists for popular and featured games, a single detail by ID, and cast-game entries by
 * page and title.
 */
package app.data.repository2

import app.base.toCastGame
import app.base.toDetailModel
import app.base.unwrapBody
import app.support.util.Logger2
import app.data.repository.CatalogRepository
import app.data.api2.FenronorV5Api
import app.movie.upload.CastGame
import app.game.model.GameDetail

class GameRepositoryImpl internal constructor(
    private val apiV5External: FenronorV5Api,
) : CatalogRepository {

    /**
     * Any entry whose conversion throws is logged and dropped. One bad item makes the page shorter
     * instead of failing the whole call.
     */
    override suspend fun loadPage(page: Int): List<GameDetail> =
        apiV5External.getPopularGames(page)
            .unwrapBody()
            .mapNotNull { resp ->
                try {
                    resp.toDetailModel()
                } catch (e: Throwable) {
                    Logger2.d(e.toString())
                    null
                }
            }

    override suspend fun loadAll(): List<GameDetail> =
        apiV5External.getFeaturePopularGames()
            .unwrapBody()
            .mapNotNull { resp ->
                try {
                    resp.toDetailModel()
                } catch (e: Throwable) {
                    Logger2.d(e.toString())
                    null
                }
            }

    /**
     * There is no catch here, so a conversion failure or unwrap failure reaches the caller.
     */
    override suspend fun findById(gameId: String): GameDetail =
        apiV5External.getGame(gameId).unwrapBody().toDetailModel()

    /**
     * A null or blank category is passed as a null title. For example, "  " becomes null, while
     * "rpg" is passed unchanged.
     */
    override suspend fun loadByCategory(page: Int, category: String?): List<CastGame> =
        apiV5External.getGames(page = page, title = category?.takeIf(String::isNotBlank))
            .unwrapBody()
            .map { it.toCastGame() }
}
