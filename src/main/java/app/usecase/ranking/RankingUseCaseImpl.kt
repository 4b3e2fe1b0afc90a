package app.usecase.ranking

import app.data.repository.ItemRanker

/**
 * Ranking use case over the product repository; it only holds the repository it is built with.
 */
class RankingUseCaseImpl(private val productRepository: ItemRanker)
