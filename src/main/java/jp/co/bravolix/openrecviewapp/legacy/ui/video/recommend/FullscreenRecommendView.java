/*
 * Shows a bottom sheet of recommended videos over the full-screen player, which the user drags
 * between a collapsed and an expanded position. Touches on the panel and on the dimmed background
 * feed two GestureDetectors that move the panel's translationY through dragBy. A release or fling
 * then snaps it with maximize or minimize, and updateViews derives background alpha and spinner
 * visibility from that translation after every change. setMovie fills the sort spinner and
 * restarts the list, which loads lazily: binding the trailing loading row calls getNextMovies,
 * whose callback appends movies, advances page and rebuilds the rows through refreshItems. Shared
 * flags (scrolling, touching, animating) coordinate the gestures, the RecyclerView's own scrolling
 * and the snap animation.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.recommend;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds.ColorId;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds.DimenId;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds.IdId;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds.LayoutId;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds.StringId;
import jp.co.bravolix.openrecviewapp.legacy.util.Analytics;
import app.imageloader.ImageLoader;
import jp.co.bravolix.openrecviewapp.legacy.util.Logger;
import jp.co.bravolix.openrecviewapp.legacy.util.NumberFormatter;
import jp.co.bravolix.openrecviewapp.legacy.util.ViewUtils;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.api.MovieApi;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieV5Item;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieV5ListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.BaseBottomSheetView;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.FilterAdapter;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerBinder;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerViewHolder;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.FixLinearLayout;

public class FullscreenRecommendView extends BaseBottomSheetView
        implements View.OnClickListener, RecyclerBinder {

    private static final String TAG = FullscreenRecommendView.class.getSimpleName();
    /**
     * Both heights are read once from the application resources when the class loads; only their
     * difference is used, as the distance the panel travels.
     */
    private static final int minHeight = AppContext.get()
            .getResources()
            .getDimensionPixelSize(DimenId.fullscreen_recommend_height_min);
    private static final int maxHeight = AppContext.get()
            .getResources()
            .getDimensionPixelSize(DimenId.fullscreen_recommend_height_max);
    /**
     * The panel's translationY runs from 0 (expanded) to slideRange (collapsed); for example,
     * heights of 100 px and 300 px give a range of 200.
     */
    private static final int slideRange = maxHeight - minHeight;
    /**
     * Snap threshold used on release: with slideRange 200 it is 100, so a panel released at 80
     * expands and one released at 120 collapses.
     */
    private static final int halfSlideRange = (slideRange + 0) / 2;
    private Movie movie;
    /**
     * Next page number to request; resetList sets it to 1 and each successful response adds one.
     */
    private int page;
    /**
     * Set when a response is null, empty or marked last; it stops getNextMovies and replaces the
     * loading row with either nothing or the empty row.
     */
    private boolean reachedEnd;
    /**
     * True while an animateTo animation runs; further animateTo calls are ignored until it ends.
     */
    private boolean animating;
    /**
     * True from the first drag step until release; it keeps the spinner hidden even at full
     * expansion.
     */
    private boolean touching;
    /**
     * True once the current gesture counts as a panel drag; while it is set, the list cannot
     * scroll horizontally and its items get no touches.
     */
    private boolean scrolling;
    /**
     * Limits the panel's angle test to the first scroll event of each gesture.
     */
    private boolean scrollChecked;
    /**
     * Ensures the "show" analytics event is sent only once per expansion; it is cleared by
     * minimize or by a release that ends collapsed.
     */
    private boolean recommendShown;
    /**
     * Spinner position: 0 is the user's videos, 1 the game's videos, 2 popular; getNextMovies
     * picks its API call from it.
     */
    private int sortPosition;
    private ArrayList<Movie> movies;
    private MovieApi movieApi;
    private FilterAdapter adapter;
    private View background;
    private View spinnerLayout;
    private Spinner spinner;
    private FixLinearLayout panel;
    /**
     * Panel gestures: the direction of the first scroll step decides whether the gesture drags the
     * panel at all, so other movements over the panel leave it in place.
     */
    private GestureDetector panelGestures = new GestureDetector(AppContext.get(),
            new GestureDetector.SimpleOnGestureListener() {
                private float lastRawY;

                @Override
                public final boolean onDown(MotionEvent e) {
                    scrollChecked = false;
                    scrolling = false;
                    // getRawY is in screen coordinates, so the panel moving under the finger does
                    // not disturb the deltas measured from it.
                    this.lastRawY = e.getRawY();
                    return true;
                }

                @Override
                public final boolean onScroll(
                        MotionEvent e1,
                        MotionEvent e2,
                        float distanceX,
                        float distanceY) {
                    if (!scrollChecked) {
                        scrollChecked = true;
                        // Only the first movement from e1 to e2 is classified; if it passes
                        // neither angle test, scrolling stays false and onScroll returns false for
                        // the rest of the gesture.
                        double degree = ViewUtils.getAngle(
                                e1.getRawX(), e1.getRawY(), e2.getRawX(), e2.getRawY());
                        if (isNearHorizontal(degree) || isNearOppositeHorizontal(degree)) {
                            scrolling = true;
                        }
                    }
                    if (scrolling) {
                        // dy is measured from the previous event, not from the start, because
                        // dragBy adds it to the current translation.
                        float dy = e2.getRawY() - lastRawY;
                        dragBy(dy);
                        lastRawY = e2.getRawY();
                        return true;
                    } else {
                        return false;
                    }
                }

                @Override
                public final boolean onFling(
                        MotionEvent e1,
                        MotionEvent e2,
                        float velocityX,
                        float velocityY) {
                    // A fling snaps the panel only from an intermediate position; at either end it
                    // is consumed without moving. An angle within 30 degrees of 0 collapses the
                    // panel, and one within 30 degrees of ±180 expands it.
                    if (isInMiddle()) {
                        double degree = ViewUtils.getAngle(
                                e1.getRawX(), e1.getRawY(), e2.getRawX(), e2.getRawY());
                        if (isNearHorizontal(degree)) {
                            minimize();
                            return true;
                        } else if (isNearOppositeHorizontal(degree)) {
                            maximize(false);
                            return true;
                        }
                    }
                    return true;
                }
            }
    );
    /**
     * Background gestures: unlike the panel, every scroll here drags the panel with no angle
     * check, and a single tap collapses it.
     */
    private GestureDetector backgroundGestures = new GestureDetector(AppContext.get(),
            new GestureDetector.SimpleOnGestureListener() {
                private float lastY;

                @Override
                public final boolean onDown(MotionEvent e) {
                    scrollChecked = false;
                    scrolling = false;
                    // The Y position is relative to the background view, which does not move, so
                    // the deltas stay consistent throughout the drag.
                    this.lastY = e.getY();
                    return true;
                }

                @Override
                public final boolean onSingleTapUp(MotionEvent e) {
                    minimize();
                    return true;
                }

                @Override
                public final boolean onScroll(
                        MotionEvent e1,
                        MotionEvent e2,
                        float distanceX,
                        float distanceY) {
                    float dy = e2.getY() - lastY;
                    dragBy(dy);
                    lastY = e2.getY();
                    return true;
                }

                @Override
                public final boolean onFling(
                        MotionEvent e1,
                        MotionEvent e2,
                        float velocityX,
                        float velocityY) {
                    if (isInMiddle()) {
                        double degree = ViewUtils.getAngle(
                                e1.getRawX(), e1.getRawY(), e2.getRawX(), e2.getRawY());
                        if (isNearHorizontal(degree)) {
                            minimize();
                            return true;
                        } else if (isNearOppositeHorizontal(degree)) {
                            maximize(false);
                            return true;
                        }
                    }
                    return true;
                }
            }
    );
    /**
     * Runs updateViews on every animation frame, so the background alpha follows the panel while
     * animateTo runs.
     */
    private ValueAnimator.AnimatorUpdateListener updateListener =
            new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public final void onAnimationUpdate(ValueAnimator animation) {
                    updateViews();
                }
            };
    private ApiCallback<MovieV5ListItem> moviesCallback =
            new ApiCallback<MovieV5ListItem>() {
                @Override
                public final void onResponse(MovieV5ListItem response) {
                    if (response == null
                            || response.getItems().size() <= 0
                            || response.isLastCount()) {
                        // 最後まで読み込んだ
                        reachedEnd = true;
                    }
                    // Drops the current movie from every page. In popular sort (spinner position
                    // 2) it also drops all movies of the current movie's game; gameId 0 turns that
                    // filter off, as in the other two sorts.
                    final long movieId = movie.getMovieId();
                    long gameId = 0;
                    if (spinner.getSelectedItemPosition() == 2) {
                        gameId = movie.getGameId();
                    }
                    if (response != null) {
                        for (MovieV5Item item : response.getItems()) {
                            Movie data = item.toMovie();
                            if (data != null && data.getMovieId() != movieId
                                    && (gameId == 0 || gameId != data.getGameId())) {
                                movies.add(data);
                            }
                        }
                    }
                    // page advances even if every item was filtered out, so the next bind of the
                    // loading row asks for the following page.
                    page++;
                    refreshItems();
                }

                @Override
                public final void onError(ApiError error) {
                    // The error goes to the inherited onApiError; page and reachedEnd are left as
                    // they were.
                    onApiError(error);
                }
            };

    public FullscreenRecommendView(Context context) {
        this(context, null);
    }

    public FullscreenRecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullscreenRecommendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout is inflated into this view itself, so the findViewById calls below resolve
        // its children.
        inflate(getContext(), LayoutId.view_fullscreen_recommend, this);
        movieApi = new MovieApi(getActivity());
        movies = new ArrayList<>();
        spinnerLayout = findViewById(IdId.fullscreen_recommend_spinner_layout);
        spinner = (Spinner) findViewById(IdId.fullscreen_recommend_spinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(
                    AdapterView<?> parent,
                    View view,
                    int position,
                    long id) {
                // sortPosition starts at 0, so selecting position 0 (including the initial
                // selection) neither reloads nor logs; only an actual change restarts paging from
                // page 1.
                if (sortPosition != position) {
                    sortPosition = position;
                    resetList();
                    Analytics.sendEvent(
                            "video_settings",
                            "click_sort_fullscreen_recommend",
                            sortPosition == 0 ?
                                    "channel_movies" :
                                    sortPosition == 1 ?
                                            "game_lives" : "popular_lives"
                    );
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        background = findViewById(IdId.fullscreen_recommend_background);
        // The background consumes all its touches, and a release or cancel snaps the panel through
        // onTouchReleased.
        background.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                backgroundGestures.onTouchEvent(event);
                final int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        onTouchReleased();
                        break;
                }
                return true;
            }
        });
        panel = (FixLinearLayout) findViewById(IdId.fullscreen_recommend_layout);
        // The panel starts fully collapsed, at the bottom of its range.
        panel.setTranslationY(slideRange);
        // Panel touches are observed at dispatch time. This listener returns false, unlike the
        // background one, and a release or cancel here runs the same snapping logic.
        panel.setDispatchTouchEventListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                panelGestures.onTouchEvent(event);
                final int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        onTouchReleased();
                        break;
                }
                return false;
            }
        });
        adapter = new FilterAdapter(this);
        // Horizontal scrolling of the list is switched off while a panel drag is active, so a
        // vertical drag does not also scroll the row of movies.
        LinearLayoutManager manager = new LinearLayoutManager(AppContext.get()) {
            @Override
            public final boolean canScrollHorizontally() {
                return !scrolling;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView recycler = (RecyclerView) findViewById(IdId.fullscreen_recommend_recycler);
        recycler.setLayoutManager(manager);
        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapter);
        // Returning true from onInterceptTouchEvent routes the gesture to this listener and away
        // from the list and its items. Items can therefore be tapped or scrolled only when the
        // panel is fully expanded and not being dragged.
        recycler.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public final boolean onInterceptTouchEvent(
                    RecyclerView rv,
                    MotionEvent event) {
                return !isExpanded() || scrolling;
            }
        });
        // With the panel collapsed, progress is 0, so the background starts hidden.
        updateViews();
        // Shows the padding and loading rows; binding the loading row does nothing until setMovie
        // supplies a movie.
        resetList();
    }

    /**
     * Angle tests on values from ViewUtils.getAngle: isNearHorizontal accepts values within 30
     * degrees of 0, and isNearOppositeHorizontal accepts values within 30 degrees of ±180.
     */
    public static boolean isNearHorizontal(double degree) {
        return Math.abs(degree) <= 30;
    }

    public static boolean isNearOppositeHorizontal(double degree) {
        return Math.abs(degree) >= 150;
    }

    private boolean isInMiddle() {
        return !isCollapsed() && !isExpanded();
    }

    private boolean isCollapsed() {
        // isCollapsed and isExpanded test the two ends of the range; any position strictly between
        // them counts as middle.
        return panel.getTranslationY() >= slideRange;
    }

    private boolean isExpanded() {
        return panel.getTranslationY() <= 0;
    }

    /**
     * Positive y moves the panel down toward collapsed, and the result is clamped to the range.
     * With slideRange 200, a panel at 180 dragged by 50 stops at 200, and one at 20 dragged by -50
     * stops at 0.
     */
    public final void dragBy(float y) {
        scrolling = true;
        touching = true;
        float newTranslationY = Math.max(Math.min(panel.getTranslationY() + y, slideRange), 0);
        panel.setTranslationY(newTranslationY);
        updateViews();
    }

    /**
     * Clears touching first so updateViews can show the spinner; snapping and analytics apply only
     * if the gesture was a drag.
     */
    public final void onTouchReleased() {
        touching = false;
        updateViews();
        if (scrolling) {
            if (isInMiddle()) {
                // Snaps to the nearer end of the range.
                if (panel.getTranslationY() < halfSlideRange) {
                    maximize(false);
                } else {
                    minimize();
                }
            } else if (isExpanded()) {
                // The panel was dragged fully open by hand, so the expansion is logged once as
                // "by_user".
                if (!recommendShown) {
                    Analytics.sendEvent(
                            "video_settings",
                            "show_fullscreen_recommend",
                            "by_user"
                    );
                    recommendShown = true;
                }
            } else if (isCollapsed()) {
                recommendShown = false;
            }
        }
    }

    public void setMovie(Movie movie) {
        // The list is rebuilt only for the first movie or a different movie id. The argument must
        // be non-null, because its id is read.
        if (this.movie == null || this.movie.getMovieId() != movie.getMovieId()) {
            this.movie = movie;
            final String spinnerUser =
                    this.movie.getUserName() + AppContext.getString(StringId.of_video);
            final String spinnerGame =
                    this.movie.getGameTitle() + AppContext.getString(StringId.of_live);
            final String spinnerPopular = AppContext.getString(StringId.popular_live);
            // The label order must match the sortPosition cases in getNextMovies and the analytics
            // labels in the spinner listener.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    AppContext.get(),
                    LayoutId.spinner_text2,
                    new String[]{
                            spinnerUser,
                            spinnerGame,
                            spinnerPopular
                    }
            );
            adapter.setDropDownViewResource(LayoutId.spinner_popup_text2);
            spinner.setAdapter(adapter);
            resetList();
        }
    }

    private void resetList() {
        // Cancels first so that a response for the previous movie or sort cannot append to the
        // cleared list.
        movieApi.cancel();
        page = 1;
        reachedEnd = false;
        movies.clear();
        // The rebuilt list ends with a loading row, and binding it requests page 1.
        refreshItems();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding the view while the sheet is open collapses it, so it reappears collapsed.
        if (visibility != VISIBLE && !isCollapsed()) {
            minimize();
        }
    }

    @Override
    public final void refreshItems() {
        // Rebuilds every row from movies on each call: a padding row first, then one row per
        // movie, then a loading row while more pages may exist, or an empty row once the end is
        // reached with no movies.
        adapter.items.clear();
        // view types are stored as indexes into ViewType.values()
        adapter.add(new PaddingViewHolder.PaddingItem(ViewType.PADDING - 1));
        for (Movie movie : movies) {
            // For example, MOVIE (2) is stored as 1, and ViewType.values()[1] gives 2 back in
            // onCreateViewHolder and onBindViewHolder.
            adapter.add(new MovieViewHolder.MovieItem(ViewType.MOVIE - 1, movie));
        }
        if (!reachedEnd) {
            adapter.add(new LoadingViewHolder.LoadingItem(ViewType.LOADING - 1));
        } else if (movies.isEmpty()) {
            adapter.add(new EmptyViewHolder.EmptyItem(ViewType.EMPTY - 1));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        movieApi.cancel();
    }

    /**
     * byPlayDone only chooses the analytics label; the gesture handlers always pass false.
     */
    public final void maximize(boolean byPlayDone) {
        Logger.debug(TAG, "maximize");
        animateTo(0);
        if (!recommendShown) {
            if (byPlayDone) {
                Analytics.sendEvent(
                        "video_settings",
                        "show_fullscreen_recommend",
                        "by_play_done"
                );
            } else {
                Analytics.sendEvent(
                        "video_settings",
                        "show_fullscreen_recommend",
                        "by_user"
                );
            }
            recommendShown = true;
        }
    }

    public final void minimize() {
        Logger.debug(TAG, "minimize");
        // Clearing the flag means the next expansion is logged again.
        recommendShown = false;
        animateTo(slideRange);
    }

    private void updateViews() {
        // progress is 0 when collapsed and 1 when expanded; with slideRange 200, a translation of
        // 50 gives (200 - 50) / 200 = 0.75.
        float progress = -(panel.getTranslationY() - slideRange) / slideRange;
        // Fading starts only above 30% progress: 0.3 gives alpha 0, 0.65 gives 0.5, and 1.0 gives
        // 1.
        float alpha = Math.max(0, (progress - 0.3f) / 0.7f);
        background.setAlpha(alpha);
        // At zero alpha the background is GONE, so it takes no touches while the panel is in its
        // lower 30%.
        background.setVisibility(alpha <= 0 ? GONE : VISIBLE);
        // The sort spinner shows only when the panel is fully expanded and no finger is dragging
        // it.
        spinnerLayout.setVisibility(touching || !(progress >= 1.0f) ? INVISIBLE : VISIBLE);
    }

    private void animateTo(int y) {
        // A target requested during a running animation is dropped rather than queued.
        if (animating) {
            return;
        }
        animating = true;
        panel.animate().cancel();
        // ViewPropertyAnimator.setUpdateListener needs API 19, so older versions jump straight to
        // the target and refresh the views once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            panel.animate()
                    .translationY(y)
                    .setDuration(100)
                    .setUpdateListener(updateListener)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public final void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            animating = false;
                        }
                    });
        } else {
            panel.setTranslationY(y);
            updateViews();
            animating = false;
        }
    }

    private void getNextMovies() {
        Logger.debug(TAG, "getNextMovies position:" + sortPosition + ", isLast:" + reachedEnd);

        // Without a movie, or once reachedEnd is set, no request is made; otherwise page selects
        // the page to fetch for the current sort.
        if (movie != null && !reachedEnd) {
            switch (sortPosition) {
                case 0:
                    movieApi.getUserMovies(movie.getUserKeyId(), page, moviesCallback);
                    break;
                case 1:
                    movieApi.getGameMovies(movie.getGameIdentifyId(), page, moviesCallback);
                    break;
                case 2:
                    movieApi.getPopularMovies(page, moviesCallback);
                    break;
                default:
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated quick clicks on the same view are ignored.
        if (ViewUtils.isFastClick(v)) {
            return;
        }

        int id = v.getId();
        if (id == IdId.row_fullscreen_recommend_movie) {
            MovieViewHolder.MovieItem item =
                    ViewUtils.getTag(v, IdId.tag_item, MovieViewHolder.MovieItem.class);
            if (item != null) {
                VideoPlayerActivity.start(getActivity(), item.movie);
            }
        }
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is an index into ViewType.values(), as written by refreshItems; an unknown
        // value returns null.
        switch (ViewType.values()[viewType]) {
            case ViewType.PADDING:
                return new PaddingViewHolder(parent);
            case ViewType.MOVIE:
                MovieViewHolder holder = new MovieViewHolder(parent);
                // Only movie rows are clickable, and they are handled by onClick.
                holder.itemView.setOnClickListener(this);
                return holder;
            case ViewType.LOADING:
                return new LoadingViewHolder(parent);
            case ViewType.EMPTY:
                return new EmptyViewHolder(parent);
        }
        return null;
    }

    @Override
    public final boolean onBindViewHolder(RecyclerViewHolder holder, int position) {
        RecyclerItem recyclerItem = adapter.items.get(position);
        switch (ViewType.values()[recyclerItem.viewType]) {
            case ViewType.MOVIE:
                MovieViewHolder vh = (MovieViewHolder) holder;
                MovieViewHolder.MovieItem item = (MovieViewHolder.MovieItem) recyclerItem;
                vh.itemView.setTag(IdId.tag_item, item);
                ImageLoader.load(vh.thumbnail, item.movie.getSThumbnailUrl());
                vh.title.setText(item.movie.getMetaData());
                vh.gameTitle.setText(item.movie.getGameTitle());
                ImageLoader.loadIcon(vh.userIcon, item.movie.getUserIcon());
                vh.userName.setText(item.movie.getUserName());
                // Viewer text by state: a live broadcast shows its live view count in vermillon,
                // an upcoming one shows its scheduled start time, and anything else shows its
                // total views in white.
                if (item.movie.isLiveOnAir()) {
                    vh.viewers.setTextColor(AppContext.getColor(ColorId.vermillon));
                    vh.viewers.setText(
                            NumberFormatter.formatLiveViews(item.movie.getLiveViews()));
                } else if (item.movie.isLiveComingSoon()) {
                    vh.viewers.setTextColor(AppContext.getColor(ColorId.press));
                    vh.viewers.setText(item.movie.getMovieLive().getScheduleStartDt());
                } else {
                    vh.viewers.setTextColor(AppContext.getColor(ColorId.white));
                    vh.viewers.setText(
                            NumberFormatter.formatViews(item.movie.getViews()));
                }
                break;
            case ViewType.LOADING:
                // The loading row is bound when the list shows its end, and each such bind
                // requests the next page.
                getNextMovies();
                break;
        }
        return true;
    }

    /**
     * Row types start at 1. Index i of values() holds the constant i + 1, which is why
     * refreshItems stores each constant minus one.
     */
    protected static final class ViewType {
        public static final int PADDING = 1;
        public static final int MOVIE = 2;
        public static final int LOADING = 3;
        public static final int EMPTY = 4;
        private static final int[] VALUES = new int[]{PADDING, MOVIE, LOADING, EMPTY};

        public static int[] values() {
            // Returns a copy, so callers cannot alter the shared table.
            return VALUES.clone();
        }
    }

    static final class PaddingViewHolder extends RecyclerViewHolder {
        public PaddingViewHolder(ViewGroup parent) {
            // The row is inflated against the parent for layout params but not attached, because
            // the RecyclerView attaches holders itself.
            this(LayoutInflater.from(parent.getContext())
                    .inflate(
                            LayoutId.row_fullscreen_recommend_padding,
                            parent,
                            false));
        }

        private PaddingViewHolder(View view) {
            super(view);
        }

        public static final class PaddingItem extends RecyclerItem {
            public PaddingItem(int viewType) {
                super(viewType);
            }
        }
    }

    static final class MovieViewHolder extends RecyclerViewHolder {
        public ImageView thumbnail;
        public ImageView userIcon;
        public TextView userName;
        public TextView title;
        public TextView gameTitle;
        public TextView viewers;

        public MovieViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext())
                    .inflate(
                            LayoutId.row_fullscreen_recommend_movie,
                            parent,
                            false));
        }

        private MovieViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(IdId.fullscreen_recommend_movie_thumbnail);
            userIcon = (ImageView) view.findViewById(IdId.fullscreen_recommend_movie_user_icon);
            userName = (TextView) view.findViewById(IdId.fullscreen_recommend_movie_user_name);
            title = (TextView) view.findViewById(IdId.fullscreen_recommend_movie_title);
            gameTitle = (TextView) view.findViewById(IdId.fullscreen_recommend_movie_game);
            viewers = (TextView) view.findViewById(IdId.fullscreen_recommend_movie_viewers);
        }

        public static class MovieItem extends RecyclerItem {
            /**
             * The movie is read by onBindViewHolder to fill the row and by onClick to open the
             * player.
             */
            private Movie movie;

            public MovieItem(int viewType, Movie movie) {
                super(viewType);
                this.movie = movie;
            }
        }
    }

    static final class LoadingViewHolder extends RecyclerViewHolder {
        public LoadingViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext())
                    .inflate(
                            LayoutId.row_fullscreen_recommend_loading,
                            parent,
                            false));

        }

        private LoadingViewHolder(View view) {
            super(view);
        }

        public static final class LoadingItem extends RecyclerItem {
            public LoadingItem(int viewType) {
                super(viewType);
            }
        }
    }

    static final class EmptyViewHolder extends RecyclerViewHolder {
        public EmptyViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext())
                    .inflate(
                            LayoutId.row_fullscreen_recommend_empty,
                            parent,
                            false));
        }

        private EmptyViewHolder(View view) {
            super(view);
        }

        public static final class EmptyItem extends RecyclerItem {
            public EmptyItem(int viewType) {
                super(viewType);
            }
        }
    }
}
