/*
 * Applies a finished movie-page request to the player screen. `run` casts the callback to
 * `MoviePageCallback` to get the activity and the new page. If the activity is destroyed, it only
 * logs. If `refresh` is false, it shows an error. Otherwise it decides whether playback must be
 * reset and stores the page. It then feeds the page into the activity's view models and flow
 * collectors, the playlist and history state and the movie cache, and finally prepares or sets up
 * the player. Three static weak maps hold one collector job per activity, so running again for the
 * same activity cancels the job it replaces instead of stacking a duplicate.
 */
package app.player.exo;

import com.google.android.libraries.cast.companionlibrary.cast.VideoCastManager;

import app.account.DebugLog;
import app.analytics.AnalyticsTracker;
import app.base.AppExtensionsKt;
import app.bridge.CapturePlaylistEndCoroutine;
import app.bridge.CapturePlaylistSelectCoroutine;
import app.bridge.MovieInfoBinder;
import app.bridge.MovieViewModels;
import app.bridge.PlayPageFolloweeBinder;
import app.bridge.PlayerHistoryObserveCoroutine;
import app.bridge.SharedViewModelBinder;
import app.capture.Capture;
import app.channel.model.Channel;
import app.chat.model.MovieDetail;
import app.chat.model.VideoItem;
import app.domain.resource.Resource;
import app.movie.MovieModule;
import app.movie.mapper.MovieMapper;
import app.network.cache.MovieCache;
import app.player.history.PlaylistItem;
import app.playlist.di.PlaylistPlayQualifier;
import app.playlist.play.CaptureContentCollector;
import app.playlist.play.CaptureContentTransform;
import app.playlist.play.CapturePlaylistLoader;
import app.playlist.play.CapturePlaylistPlayViewModel;
import app.playlist.play.MovieContentCollector;
import app.playlist.play.MovieContentTransform;
import app.playlist.play.MoviePlaylistLoader;
import app.playlist.play.MoviePlaylistPlayViewModel;
import app.playlist.play.NonNullCaptureFlow;
import app.playlist.play.NonNullFlow;
import app.playlist2.PlaylistContent;
import app.playlist2.PlaylistSummary;
import app.ppv.PpvEvent;
import app.video.listeners.ChannelEventCollector;
import app.video.listeners.ChannelMessageObserver;
import app.video.listeners.ChannelStateObserver;
import app.video.listeners.MovieDetailObserver;
import app.fenronor.video.listeners.MoviePageCallback;
import app.video.listeners.MovieStatusCollector;
import app.video.listeners.PpvEventCollector;
import app.video.request.RequestUtil;
import movie.watch.history.viewmodel.PlayerHistoryViewModel;
import movie.watch.info.MovieInfoViewModel;
import movie.watch.shared.viewmodel.ChannelViewModel;
import movie.watch.shared.viewmodel.MovieDetailFlow;
import movie.watch.shared.viewmodel.SharedStateHolder;
import movie.watch.shared.viewmodel.SharedViewModel;

import kotlin.Lazy;

import kotlin.Unit;


import androidx.lifecycle.MutableLiveData;

import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPagePermission;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieV5Item;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerViewModel;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinControllerService;

/**
 * A {@link Runnable} that hands the result of a movie page request to the player activity.
 */
public final class MovieLoadTask implements Runnable {

    /**
     * Cast to `MoviePageCallback` in `run`, so any other implementation fails there with a
     * `ClassCastException`; null makes `run` do nothing.
     */
    public final VideoQuality.MovieCallback callback;
    /**
     * True applies the page; false only shows the unknown-error message.
     */
    public final boolean refresh;
    public final Movie movie;

    /**
     * Keyed weakly by activity, so an entry goes away once nothing else holds that activity. Each
     * map keeps at most the latest job: this one for capture-playlist navigation, the next for the
     * retry flow, the third for history back events.
     */
    private static final Map<VideoPlayerActivity, kotlinx.coroutines.Job> SELECT_JOBS = new WeakHashMap<>();
    private static final Map<VideoPlayerActivity, kotlinx.coroutines.Job> END_JOBS = new WeakHashMap<>();
    private static final Map<VideoPlayerActivity, kotlinx.coroutines.Job> BACK_JOBS = new WeakHashMap<>();

    /**
     * `put` returns the job it displaced, which is cancelled with a null cause. After any number
     * of runs, only the newest collector per activity and map stays active.
     */
    private static void replaceJob(Map<VideoPlayerActivity, kotlinx.coroutines.Job> jobs, VideoPlayerActivity activity, kotlinx.coroutines.Job job) {
        kotlinx.coroutines.Job previous = jobs.put(activity, job);
        if (previous != null) {
            previous.cancel((java.util.concurrent.CancellationException) null);
        }
    }

    /**
     * Stores the arguments without checks; a null callback is tolerated only because `run` tests
     * for it.
     */
    public MovieLoadTask(VideoQuality.MovieCallback callback, boolean refresh, Movie movie) {
        this.callback = callback;
        this.refresh = refresh;
        this.movie = movie;
    }

    @Override
    public void run() {
        // With no callback there is nothing to report to, so not even the error path runs.
        if (callback != null) {
            MoviePageCallback cb = (MoviePageCallback) callback;
            VideoPlayerActivity activity = cb.activity;
            MoviePlayPage page = cb.page;
            String tag = VideoPlayerActivity.TAG;
            // A destroyed activity gets nothing from this response; the page is dropped after
            // logging.
            if (activity.isDestroyed()) {
                DebugLog.debug(tag, "activity destroyed");
            } else if (refresh) {
                activity.binding.loading.setVisibility(8);
                MoviePlayPage currentPage = activity.moviePlayPage;
                // A non-live page arriving while an earlier page is playing forces a reset. The
                // new page is installed before `releasePlayer` and `resetPlayerState` are called.
                if (currentPage != null && activity.playbackManager.isPlaying() && !page.isLive()) {
                    activity.needMovieReset = true;
                    activity.moviePlayPage = page;
                    activity.releasePlayer();
                    activity.resetPlayerState();
                }
                // The flag is not cleared anywhere in this method, so a true value left from
                // before also skips the page-to-page comparison.
                if (!activity.needMovieReset) {
                    MoviePlayPage previousPage = activity.moviePlayPage;
                    if (previousPage != null) {
                        activity.needMovieReset = previousPage.isNeedMovieReset(page);
                        DebugLog.debug(tag, "loadMovieSuccess isNeedMovieReset:" + activity.needMovieReset);
                    }
                }
                // When a reset is pending and the playback manager already holds a movie, the
                // page's advertisements are removed before the page is stored.
                if (activity.needMovieReset && activity.playbackManager.getMovie() != null) {
                    page.setAdvertisements(null);
                }
                // From here on, `activity.moviePlayPage` is this page; the id, cast and player
                // steps at the end read it through the activity.
                activity.moviePlayPage = page;
                VideoPlayerViewModel viewModel = activity.viewModel.getValue();
                // A view model without a detail has not applied a page yet, so the open event is
                // tracked at most once per view model, and never for capture movies. Note that
                // `getMovie()` is used here without the null check done further down.
                if (viewModel.movieDetail == null) {
                    Movie movie = page.getMovie();
                    if (!movie.isCaptureMovie()) {
                        Lazy<AnalyticsTracker> trackerLazy = MovieModule.analyticsTracker;
                        VideoItem videoItem = MovieMapper.toKotlinMovie(page);
                        if (videoItem != null) {
                            trackerLazy.getValue().trackMovieOpen(videoItem);
                        }
                    }
                }
                // When no detail can be mapped, the view model, permission and flow updates are
                // skipped, and processing moves on to the Koin-scoped view models.
                MovieDetail movieDetail = MovieMapper.INSTANCE.toKotlinMovieDetail(page);
                if (movieDetail != null) {
                    viewModel.movieDetail = movieDetail;
                    MutableLiveData<String> movieTag = viewModel.movieTag;
                    Movie movie = page.getMovie();
                    movieTag.setValue(movie.getTag());
                    // The chapter is chosen from the last known position, or from 0 when no
                    // position has been recorded.
                    PlayPosition position = viewModel.positionState.getValue();
                    viewModel.updateCurrentChapter(position != null ? position.getPosition() : 0L);
                    User user = page.getUser();
                    if (user != null) {
                        Channel channel = MovieMapper.toKotlinChannel(user);
                        if (channel != null) {
                            // A device-limit result already known to the view model is folded into
                            // the new page's permission before that permission is compared.
                            Boolean exceedsDeviceLimit = viewModel.exceedsDeviceLimit;
                            if (exceedsDeviceLimit != null) {
                                MoviePlayPagePermission.Companion companion = MoviePlayPagePermission.Companion;
                                MoviePlayPagePermission permission = page.getPermission();
                                page.setPermission(companion.updateExceedsDeviceLimit(permission, exceedsDeviceLimit));
                            }
                            // The permission is published only if it differs from the permission
                            // of the page the view model saw last. A missing previous page is
                            // passed as null.
                            MoviePlayPagePermission permission = page.getPermission();
                            MoviePlayPage previousPage = viewModel.playPage;
                            if (!permission.isChangedPermission(previousPage != null ? previousPage.getPermission() : null)) {
                                permission = null;
                            }
                            if (permission != null) {
                                viewModel.permissionChanged.setValue(permission);
                            }
                            // Stored after the comparison, so the next run compares against this
                            // page.
                            viewModel.playPage = page;
                            // the status, channel and PPV flows are collected only once per view model
                            if (!viewModel.started) {
                                // The flag is set before launching. All three collectors run in
                                // the view model's own scope, so they stop when the view model is
                                // cleared.
                                viewModel.started = true;
                                viewModel.getDeviceLimitWatchUseCase().start(movieDetail.getMovie(), androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
                                kotlinx.coroutines.flow.Flow<Boolean> statusFlow = viewModel.getDeviceLimitWatchUseCase().isActive();
                                MovieStatusCollector statusCollector = new MovieStatusCollector(viewModel, null);
                                kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(statusFlow, statusCollector), androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
                                kotlinx.coroutines.flow.Flow<Unit> channelFlow = viewModel.getMembershipChangeObserveUseCase().search(channel.getId());
                                ChannelEventCollector channelCollector = new ChannelEventCollector(viewModel, null);
                                kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(channelFlow, channelCollector), androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
                                MovieV5Item movieV5Item = page.getMovieV5Item();
                                // PPV purchase observation starts only when the v5 item, its PPV
                                // event and that event's id are all present.
                                if (movieV5Item != null) {
                                    PpvEvent ppvEvent = movieV5Item.getPpvEvent();
                                    if (ppvEvent != null) {
                                        String ppvEventId = ppvEvent.getId();
                                        if (ppvEventId != null) {
                                            kotlinx.coroutines.flow.Flow<Unit> ppvFlow = viewModel.getPpvTicketPurchasedObserveUseCase().codeFlow(ppvEventId);
                                            PpvEventCollector ppvCollector = new PpvEventCollector(null, viewModel);
                                            kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(ppvFlow, ppvCollector), androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Movie movie = page.getMovie();
                String identifyId;
                if (movie != null) {
                    identifyId = movie.getIdentifyId();
                } else {
                    identifyId = null;
                }
                // The per-movie Koin scope is keyed by the identify id, or by an empty string when
                // the page has no movie.
                org.koin.core.scope.Scope movieScope = MovieViewModels.provideMovieViewModel(activity, identifyId == null ? "" : identifyId);
                // Outside capture mode, the shared and channel view models are bound to the page.
                // Their error, login and detail observers are tied to the activity's lifecycle.
                if (!activity.isCaptureMode()) {
                    SharedViewModel sharedViewModel = movieScope.get(SharedViewModel.class);
                    SharedViewModelBinder.bind(sharedViewModel, page);
                    ChannelViewModel channelViewModel = movieScope.get(ChannelViewModel.class);
                    PlayPageFolloweeBinder.populateFollowees(channelViewModel, page);
                    channelViewModel.getErrorEvent().observe(activity, tag, new ChannelMessageObserver(activity));
                    channelViewModel.getLoginRequiredEvent().observe(activity, tag, new ChannelStateObserver(activity));
                    kotlinx.coroutines.flow.Flow<MovieDetail> detailFlow = sharedViewModel.getStateFlowSource();
                    // `distinctUntilChanged` stops the observer from firing again when the same
                    // detail is emitted twice in a row.
                    androidx.lifecycle.FlowLiveDataConversions.asLiveData(kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(new MovieDetailFlow(detailFlow)))
                            .observe(activity, new MovieDetailObserver(activity));
                }
                // The state holder gets the page's movie in both modes; a movie that cannot be
                // mapped leaves its input unchanged.
                SharedStateHolder stateHolder = movieScope.get(SharedStateHolder.class);
                Movie currentMovie = page.getMovie();
                VideoItem videoItem = MovieMapper.toKotlinMovie(currentMovie, null);
                if (videoItem != null) {
                    stateHolder.getStateInput().setValue(videoItem);
                }
                // Playlist state is set up only when the activity is playing from a playlist. Its
                // Koin scope is shared by playlist id, so later pages of the same playlist reuse
                // the same play view model.
                PlaylistSummary summary = activity.playlistSummary;
                if (summary != null) {
                    String playlistId = summary.getId();
                    PlaylistPlayQualifier qualifierHolder = PlaylistPlayQualifier.INSTANCE;
                    org.koin.core.scope.Scope playlistScope = AppExtensionsKt.getOrCreateSharedScope(activity, playlistId, PlaylistPlayQualifier.qualifier).getScope();
                    if (activity.isCaptureMode()) {
                        String captureId = activity.captureId;
                        CapturePlaylistPlayViewModel capturePlaylist = (CapturePlaylistPlayViewModel) playlistScope.get(
                                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CapturePlaylistPlayViewModel.class), null, null);
                        // The filter is applied on every run with the current capture id.
                        // Enqueueing, the content collector and the loader start only once per
                        // view model, guarded by `initialized`.
                        capturePlaylist.getPlayUseCase().applyFilter(captureId);
                        if (!capturePlaylist.initialized) {
                            capturePlaylist.initialized = true;
                            capturePlaylist.getPlayUseCase().enqueue(summary, capturePlaylist.getScope());
                            kotlinx.coroutines.flow.Flow data = capturePlaylist.getPlayUseCase().getData();
                            NonNullCaptureFlow contentFlow = new NonNullCaptureFlow(data);
                            CaptureContentTransform transform = new CaptureContentTransform(summary, null);
                            kotlinx.coroutines.flow.Flow transformed = kotlinx.coroutines.flow.FlowKt.map(contentFlow, transform);
                            CaptureContentCollector collector = new CaptureContentCollector(capturePlaylist, null);
                            // The content pipeline runs in the view model's own scope, so it
                            // outlives this activity's lifecycle and keeps running across pages.
                            kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(transformed, collector), capturePlaylist.getScope());
                            kotlinx.coroutines.BuildersKt.launch(capturePlaylist.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                    new CapturePlaylistLoader(capturePlaylist, null));
                        }
                        // The navigation and retry collectors run in the activity's lifecycle
                        // scope. `replaceJob` cancels the pair started by any earlier run for this
                        // activity.
                        kotlinx.coroutines.flow.Flow<kotlin.Pair<Capture, PlaylistSummary>> selectFlow = capturePlaylist.getNavigationFlow();
                        CapturePlaylistSelectCoroutine selectCoroutine = new CapturePlaylistSelectCoroutine(activity, null);
                        replaceJob(SELECT_JOBS, activity, kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(selectFlow, selectCoroutine), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity)));
                        kotlinx.coroutines.flow.Flow<Unit> endFlow = capturePlaylist.getRetryFlow();
                        CapturePlaylistEndCoroutine endCoroutine = new CapturePlaylistEndCoroutine(activity, null);
                        replaceJob(END_JOBS, activity, kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(endFlow, endCoroutine), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity)));
                        // The activity keeps this view model only after its collectors are wired.
                        activity.capturePlaylistViewModel = capturePlaylist;
                    } else {
                        // The view model is handed to the activity before its filter and one-time
                        // setup run.
                        MoviePlaylistPlayViewModel moviePlaylist = playlistScope.get(MoviePlaylistPlayViewModel.class);
                        activity.moviePlaylistViewModel = moviePlaylist;
                        // `activity.identifyId` is reassigned only near the end of `run`, so at
                        // this point it still holds the value from before this run.
                        String contentId = activity.identifyId;
                        moviePlaylist.getPlayUseCase().applyFilter(contentId);
                        // Same once-per-view-model guard as the capture branch. The flag is set
                        // before the coroutines launch, so a second run never enqueues the summary
                        // twice.
                        if (!moviePlaylist.initialized) {
                            moviePlaylist.initialized = true;
                            moviePlaylist.getPlayUseCase().enqueue(summary, moviePlaylist.getScope());
                            kotlinx.coroutines.flow.Flow data = moviePlaylist.getPlayUseCase().getData();
                            NonNullFlow contentFlow = new NonNullFlow(data);
                            MovieContentTransform transform = new MovieContentTransform(summary, null);
                            kotlinx.coroutines.flow.Flow transformed = kotlinx.coroutines.flow.FlowKt.map(contentFlow, transform);
                            MovieContentCollector collector = new MovieContentCollector(moviePlaylist, null);
                            kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(transformed, collector), moviePlaylist.getScope());
                            kotlinx.coroutines.BuildersKt.launch(moviePlaylist.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                    new MoviePlaylistLoader(moviePlaylist, null));
                        }
                    }
                }
                if (!activity.isCaptureMode()) {
                    PlayerHistoryViewModel historyViewModel = activity.historyViewModel;
                    PlaylistSummary playlistSummary = activity.playlistSummary;
                    VideoItem historyMovie = MovieMapper.toKotlinMovie(page);
                    if (historyMovie != null) {
                        // `sameMovie` is null when history has no primary item. It is true only
                        // when that item is a movie item with the same id. `bind` runs whenever
                        // `isTrue` does not report it as the same movie.
                        PlaylistItem state = historyViewModel.getPlayerHistoryUseCase().getPrimary();
                        Boolean sameMovie;
                        if (state != null) {
                            sameMovie = state instanceof PlaylistItem.MovieItem
                                    && Objects.equals(((PlaylistItem.MovieItem) state).getMovie().getId(), historyMovie.getId());
                        } else {
                            sameMovie = null;
                        }
                        if (!AppExtensionsKt.isTrue(sameMovie)) {
                            historyViewModel.getPlayerHistoryUseCase().bind(historyMovie, playlistSummary);
                        }
                        // Back events are collected in the activity's lifecycle scope. The
                        // collector from any earlier run for this activity is cancelled.
                        kotlinx.coroutines.flow.Flow<PlaylistItem> stateFlow = historyViewModel.getBackEvents();
                        PlayerHistoryObserveCoroutine observeCoroutine = new PlayerHistoryObserveCoroutine(activity, null);
                        replaceJob(BACK_JOBS, activity, kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(stateFlow, observeCoroutine), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity)));
                    }
                }
                MovieInfoViewModel infoViewModel = activity.getMovieInfoViewModel();
                // The info view model can be absent; binding is then skipped.
                if (infoViewModel != null) {
                    MovieInfoBinder.bind(infoViewModel, page.getMovie());
                }
                // cache the movie unless it is a capture; an already cached one is updated in place
                MovieCache cache = MovieCache.getInstance();
                Movie pageMovie = page.getMovie();
                if (pageMovie != null && !pageMovie.isCaptureMovie()) {
                    // The lookup uses the movie id. A new movie is stored under both its movie id
                    // and its identify id, so either key yields the same instance.
                    Movie cached = cache.getMovie(pageMovie.getMovieId());
                    if (cached == null) {
                        cache.moviesById.put(pageMovie.getMovieId(), pageMovie);
                        cache.moviesByKey.put(pageMovie.getIdentifyId(), pageMovie);
                    } else {
                        cached.copy(pageMovie);
                    }
                }
                // These ids come from the page stored above, overwriting whatever the activity
                // held from the previous load.
                activity.identifyId = activity.moviePlayPage.getMovie().getIdentifyId();
                activity.movieId = activity.moviePlayPage.getMovie().getMovieId();
                // Capture data from an earlier capture response is attached to the new page's
                // movie, which is a fresh instance.
                if (activity.captureResponse != null) {
                    activity.moviePlayPage.getMovie().setCaptureData(activity.captureResponse.getCapture());
                }
                // An active cast session is ended, and picture-in-picture is stopped, when the
                // page disables Chromecast. Pages without video are exempt.
                if (VideoCastManager.getInstance().isConnected() && activity.moviePlayPage.isDisableChromeCast()
                        && !activity.moviePlayPage.isNoVideo()) {
                    VideoCastManager.getInstance().disconnect();
                    VideoPinControllerService.stopPip();
                }
                DebugLog.info(tag, "getRequestMovie onResponse:" + activity.moviePlayPage.getMovie().getMovieId(), true);
                // The request has been answered, so its handle is cancelled and cleared; a later
                // load starts from no pending request.
                RequestUtil.cancel(activity.movieRequest);
                activity.movieRequest = null;
                // An existing player in the foreground is prepared again. Otherwise a player is
                // set up from scratch.
                if (activity.videoPlayer != null && !activity.isInBackground()) {
                    // A live movie that is neither playing nor ended gets its on-air status
                    // overwritten before `preparePlayer` runs.
                    if (activity.moviePlayPage.getMovie().isLive() && !activity.playbackManager.isPlaying()
                            && !activity.playbackManager.ended) {
                        activity.moviePlayPage.getMovie().getMovieLive().setOnairStatus(2);
                    }
                    activity.preparePlayer();
                } else {
                    activity.setupPlayer();
                }
                // Views are refreshed last, after every piece of activity state above has been
                // updated.
                activity.updateViews();
            } else {
                // Reached when `refresh` is false; the page is not applied and nothing else
                // changes.
                activity.showError(R.string.message_error_unknown);
            }
        }
    }
}
