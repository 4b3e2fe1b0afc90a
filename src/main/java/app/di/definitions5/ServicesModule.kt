/*
 * Declares one Koin module holding twenty feed builders, a FeedBuilderRegistry,
 * TermsAgreementChecker, CleanAuthHelper and a FeedUpdater factory. ServicesModuleDefinitions is
 * the module body, which module() applies to the Module it creates. Each single or factory lambda
 * runs only when its type is requested, and each get() resolves its argument by the constructor
 * parameter's type. Because resolution is lazy, declaration order does not matter, so the registry
 * can be declared ahead of the builders.
 */
package app.di.definitions5

import app.auth.usecase.CleanAuthHelper
import app.feed.builder2.ArchiveRankingFeedBuilder
import app.feed.builder2.CaptureRankingFeedBuilder
import app.feed.builder2.ChannelMovieFeedBuilder
import app.feed.builder2.ComingUpRankingFeedBuilder
import app.feed.builder2.DailyLiveChannelFeedBuilder
import app.feed.builder2.FeatureTagFeedBuilder
import app.feed.builder2.FeaturePopularGameFeedBuilder
import app.feed.builder2.FeedBuilderRegistry
import app.feed.builder2.GameMovieFeedBuilder
import app.feed.builder2.InformationFeedBuilder
import app.feed.builder2.LatestOnAirFeedBuilder
import app.feed.builder2.LatestUploadedFeedBuilder
import app.feed.builder2.OnAirRankingFeedBuilder
import app.feed.builder2.PickupMovieFeedBuilder
import app.feed.builder2.PopularChannelFeedBuilder
import app.feed.builder2.PopularGameFeedBuilder
import app.feed.builder2.RiseChannelFeedBuilder
import app.feed.builder2.SupporterMovieRankingFeedBuilder
import app.feed.builder2.TagFeedBuilder
import app.feed.builder2.TagMovieFeedBuilder
import app.feed.builder2.ToastFeedBuilder
import app.feed.usecase.FeedUpdater
import app.usecase.impl.watch.TermsAgreementChecker
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Object initialization builds the module once, on first access, and AllModules lists it right
 * after appModule.
 */
object ServicesModule {
    // module(createdAtStart = false, override = false)
    val module = module(false, false, ServicesModuleDefinitions())
}

/**
 * A named function object instead of a lambda, passed to module() as the body of the module
 * declaration.
 */
class ServicesModuleDefinitions : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Twenty get() calls, each resolved by the matching constructor parameter's type. A type
        // that no loaded module provides fails only when the registry is first requested.
        module.single { FeedBuilderRegistry(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        // Each builder is a single, so one instance per Koin container is shared by every caller
        // that requests its type.
        module.single { OnAirRankingFeedBuilder(get(), get()) }
        // FeedBuilderのsingle定義
        module.single { ArchiveRankingFeedBuilder(get(), get()) }
        module.single { CaptureRankingFeedBuilder(get(), get()) }
        module.single { SupporterMovieRankingFeedBuilder(get(), get()) }
        module.single { RiseChannelFeedBuilder(get(), get()) }
        module.single { DailyLiveChannelFeedBuilder(get(), get()) }
        module.single { ComingUpRankingFeedBuilder(get(), get()) }
        module.single { LatestUploadedFeedBuilder(get(), get()) }
        module.single { LatestOnAirFeedBuilder(get(), get()) }
        module.single { PopularGameFeedBuilder(get()) }
        module.single { FeaturePopularGameFeedBuilder(get()) }
        module.single { PopularChannelFeedBuilder(get(), get()) }
        module.single { GameMovieFeedBuilder(get(), get(), get()) }
        module.single { ChannelMovieFeedBuilder(get(), get(), get()) }
        module.single { TagMovieFeedBuilder(get(), get()) }
        module.single { PickupMovieFeedBuilder(get(), get()) }
        module.single { TagFeedBuilder(get()) }
        module.single { FeatureTagFeedBuilder(get()) }
        module.single { ToastFeedBuilder(get()) }
        module.single { InformationFeedBuilder(get()) }
        module.single { TermsAgreementChecker(get(), get()) }
        module.single { CleanAuthHelper(get(), get(), get(), get()) }
        // A factory rather than single, so every lookup of FeedUpdater gets a fresh
        // FeedUpdater from three resolved dependencies.
        module.factory<FeedUpdater> { FeedUpdater(get(), get(), get()) }
    }
}
