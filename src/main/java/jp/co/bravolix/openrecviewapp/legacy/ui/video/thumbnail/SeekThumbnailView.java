/*
 * A floating preview above a seek bar. It shows the sprite-sheet tile for a playback position
 * along with the elapsed time and, for lives, the wall-clock time. setMovie must run first: it
 * stores the movie, resolves or builds the sprite description and start time, and starts a
 * SeekThumbnailLoader thread while no sprite has loaded. updateThumbnail then moves the view along
 * the track, picks the sprite file and tile, and asks Glide to load that file into the shared
 * target. The target's callbacks crop the tile and set spriteLoaded, and a 403 that comes before
 * any sprite has loaded sets thumbnailsUnsupported, which stops later loads.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.thumbnail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.engine.GlideException;

import app.account.DebugLog;
import app.account.VideoUtil;
import app.account.ViewUtil;
import app.base.AppExtensionsKt;
import app.endpoints.ServiceUrls;
import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;
import app.player.thumbnail.SeekThumbnailLoader;
import app.strings.StringHelper;

import java.net.HttpURLConnection;
import java.util.Date;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.network.model.SpriteImageItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.SplitImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;

public class SeekThumbnailView extends ConstraintLayout {
    private static final String LOG_TAG = "SeekThumbnailView";
    /**
     * Track width in pixels, used for clamping. While it is 0 or less the view is placed at x
     * unclamped and thumbnailOffset is not applied.
     */
    public int trackWidth;
    public int thumbnailOffset;
    public Movie movie;
    public View loadingView;
    public View imageLayout;
    public View noImageLayout;
    public SplitImageView splitImageView;
    public TextView positionText;
    public TextView timeText;
    public SpriteImageItem spriteImageItem;
    /**
     * Holds the SeekThumbnailLoader thread started by setMovie.
     */
    public Thread loadThread;
    public MoviePlayPage moviePlayPage;
    public boolean initialLayoutDone;
    /**
     * Set by thumbnailListener on a 403 that arrives before any sprite has loaded. Once it is
     * true, updateThumbnail stops requesting images.
     */
    public boolean thumbnailsUnsupported;

    /**
     * Wall-clock start of the live broadcast, or 0 when there is none. updateLabels adds the
     * position to it.
     */
    public long startTimeMsec;
    /**
     * An inner class, so its callbacks can reach the view's fields. updateThumbnail fills the
     * request fields before each load and the callbacks read them back. onLoadFailed is left to
     * the single instance below.
     */
    public abstract class ThumbnailTarget extends CustomTarget {
        public String imageUrl;
        public int columns;
        public int rows;
        public int tileIndex;
        public long positionMsec;
        public long positionSec;

        @Override
        public void onLoadCleared(Drawable placeholder) {
            // Nothing to release: the last tile stays in splitImageView.
        }

        @Override
        public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
            // Reads the tile layout and the position that updateThumbnail stored for this request.
            final Bitmap bitmap = (Bitmap) resource;
            final int columns = this.columns;
            final int rows = this.rows;
            final int tileIndex = this.tileIndex;
            final long positionMsec = this.positionMsec;
            // The first successful load sets spriteLoaded. From then on updateThumbnail shows the
            // image layout and stops attaching thumbnailListener.
            if (!spriteLoaded) {
                spriteLoaded = true;
            }
            ViewUtil.setVisible(loadingView, false);
            splitImageView.bitmap = bitmap;
            // Each tile is the sheet size split evenly. For example, an 800x450 sheet with a 5x5
            // grid gives 160x90 tiles, and tileIndex 7 is column 2, row 1, so the source rect runs
            // from left 320, top 90 to right 480, bottom 180.
            final int w = bitmap.getWidth() / columns;
            final int h = splitImageView.bitmap.getHeight() / rows;
            // Select the tile of the sprite sheet that matches the position
            final Rect srcRect = splitImageView.sourceRect;
            srcRect.left = (tileIndex % columns) * w;
            srcRect.top = (tileIndex / columns) * h;
            srcRect.right = srcRect.left + w;
            srcRect.bottom = srcRect.top + h;
            // Redraws with the new source rect, then sets the labels to the position this tile was
            // requested for.
            splitImageView.invalidate();
            updateLabels(positionMsec);
        }
    }

    /**
     * The single target reused for every request, which lets updateThumbnail clear the previous
     * load before starting the next one.
     */
    public ThumbnailTarget target = new ThumbnailTarget() {
        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            DebugLog.trace(LOG_TAG, StringHelper.newBuilderFrom("onLoadFailed url:").append(imageUrl).append("(").append(columns).append(", ").append(rows).append(", ").append(tileIndex).append(")").toString());
        // Only hides the spinner. The last tile and the spriteLoaded flag stay as they were.
        ViewUtil.setVisible(loadingView, false);
        }
    };
    public boolean spriteLoaded;
    /**
     * Attached only while no sprite has loaded and the position is past 2 minutes.
     */
    public RequestListener<Bitmap> thumbnailListener = new RequestListener<Bitmap>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            DebugLog.trace(LOG_TAG, "onLoadFailed e:" + e + ", isFirstResource:" + isFirstResource);
            e.getRootCauses();
            // Looks for an HTTP 403 among the root causes and stops at the first one found. Other
            // errors are only logged.
            for (Throwable t : e.getRootCauses()) {
                if (t instanceof HttpException) {
                    HttpException he = (HttpException) t;
                    if (he.getStatusCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                        // A 403 after a sprite has already loaded is only logged. Before that, it
                        // marks thumbnails as unsupported for this view.
                        if (spriteLoaded) {
                            DebugLog.trace(LOG_TAG, "loadAllThumbnails 403 error");
                        } else {
                            DebugLog.trace(LOG_TAG, "loadAllThumbnails not supported");
                            thumbnailsUnsupported = true;
                        }
                        break;
                    }
                }
            }
            // Returning false lets Glide go on to call the target's onLoadFailed, which hides the
            // spinner.
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
            StringHelper.logBuilderBoolean(new StringBuilder("onResourceReady isFirstResource:"), isFirstResource, LOG_TAG);
            // Returning false leaves delivery to the target, so the target's onResourceReady still
            // runs.
            return false;
        }
    };

    public SeekThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ViewGroup.inflate(getContext(), R.layout.view_seek_thumbnail, this);
        imageLayout = findViewById(R.id.seek_thumbnail_image_layout);
        noImageLayout = findViewById(R.id.seek_thumbnail_no_image_layout);
        splitImageView = findViewById(R.id.seek_thumbnail_image);
        positionText = findViewById(R.id.seek_thumbnail_position);
        timeText = findViewById(R.id.seek_thumbnail_time);
        loadingView = findViewById(R.id.seek_thumbnail_loading);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Needs spriteImageItem, which setMovie sets, whenever a load is due. Before the first layout
     * getWidth is still 0, so the width falls back to the layout params width.
     */
    public void updateThumbnail(long positionMsec, long durationMsec, int x, boolean dragging) {
        int w = getWidth();
        if (w <= 0) {
            if (getLayoutParams() != null) {
                w = getLayoutParams().width;
            }
        }

        // Centers the view on x plus the offset and clamps it inside the track. For example,
        // trackWidth 1000, w 200, offset 20 and x 950 give 970, then 870, and the min with 800
        // gives 800.
        if (trackWidth > 0) {
            x += thumbnailOffset;
            x -= w / 2;
            x = Math.min(x, trackWidth - w);
            x = Math.max(x, 0);
        }
        setTranslationX(x);

        updateLabels(positionMsec);

        // Loads are skipped while dragging and once thumbnails are known to be unsupported. The
        // labels above still update.
        if (!thumbnailsUnsupported && !dragging) {
            final long positionSec = positionMsec / 1000L;
            // A new load starts only when the whole second changes, so small moves within one
            // second keep the current tile. Second 0 always reloads.
            if (target.positionSec == 0L || target.positionSec != positionSec) {
                ViewUtil.setVisible(loadingView, true);
                int columns = spriteImageItem.getCols();
                int rows = spriteImageItem.getRows();
                // Missing or non-positive grid sizes fall back to a 5x5 grid.
                if (columns <= 0 || rows <= 0) {
                    columns = rows = 5;
                }
                final int tilesPerFile = columns * rows;
                // The tile number counts interval-long steps from the start and is then split into
                // a file and a tile within it. For example, an interval of 60 s, a 5x5 grid and
                // position 1,650,000 ms give tile 27, which is file 1, tile 2.
                int tileIndex = (int) (positionMsec / (spriteImageItem.getInterval() * 1000));
                int file = tileIndex / tilesPerFile;
                tileIndex -= file * tilesPerFile;

                target.imageUrl = spriteImageItem.getImageUrl(file);
                // Near the end a bucketed per query is added, so the URL, and with it Glide's
                // cache entry, changes in three steps. For example, with millisInFile 1,500,000,
                // duration 2,000,000 and position 1,650,000, 350,000 ms remain, per is 100 - 23 =
                // 77, and the key is 60.
                final int millisInFile = spriteImageItem.getInterval() * tilesPerFile * 1000;
                final int untilNextFile = (int) (durationMsec - positionMsec);
                if (untilNextFile < millisInFile * 2) {
                    final int untilNextFileInFile = untilNextFile - (untilNextFile / millisInFile) * millisInFile;
                    final int per = 100 - ((untilNextFileInFile * 100) / millisInFile);
                    final int cacheKey = (per < 30) ? 0 : ((per < 60) ? 30 : 60);
                    target.imageUrl += "?per=" + cacheKey;
                }
                target.columns = columns;
                target.rows = rows;
                target.tileIndex = tileIndex;
                target.positionMsec = positionMsec;
                target.positionSec = positionSec;
                // Clears the earlier request on the shared target before the target is reused for
                // this one.
                Glide.with(AppContext.context).clear(target);
                RequestBuilder request = Glide.with(AppContext.context)
                        .asBitmap()
                        .load(target.imageUrl)
                        .listener((!spriteLoaded && positionMsec > 2 * 60 * 1000L) ? thumbnailListener : null);
                request.into(target);
            }
        }

        // The tile stays hidden until a sprite has loaded and also while dragging. Only the labels
        // show then, over the black_a80 background.
        if (!spriteLoaded || dragging) {
            imageLayout.setVisibility(View.INVISIBLE);
            noImageLayout.setBackgroundResource(R.color.black_a80);
        } else {
            imageLayout.setVisibility(View.VISIBLE);
            noImageLayout.setBackgroundResource(0);
        }
    }

    public void setAnimatedVisible(boolean visible) {
        // Cancels any running show or hide first. Showing also removes the hide listener, which
        // would otherwise stay on the animator and set GONE when the animation ends.
        animate().cancel();
        if (visible) {
            setVisibility(VISIBLE);
            animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(100)
                    .setListener(null);
        } else {
            // Shrinks and fades over 100 ms, then sets GONE once the animation ends.
            animate()
                    .alpha(0f)
                    .scaleX(0f)
                    .scaleY(0f)
                    .setDuration(100)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            setVisibility(GONE);
                        }
                    });
        }
    }

    /**
     * The position text is the elapsed duration. The time text is the wall-clock moment of
     * startTimeMsec plus the position, and setMovie hides it when there is no start time.
     */
    public final void updateLabels(long positionMsec) {
        final String positionLbl = CoroutineUtils.toDurationString(positionMsec);
        final String timeLbl = AppExtensionsKt.toFormattedFull(new Date(startTimeMsec + positionMsec));

        positionText.setText(positionLbl);
        timeText.setText(timeLbl);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs once. It puts the pivot at the bottom center, so show and hide scale from there. It
        // also starts the view in the same hidden state that setAnimatedVisible leaves behind.
        if (!initialLayoutDone) {
            initialLayoutDone = true;
            setPivotY(getHeight());
            setPivotX(getWidth() / 2);
            setScaleX(0f);
            setScaleY(0f);
            setAlpha(0f);
            setVisibility(GONE);
        }
    }

    public void setMovie(MoviePlayPage moviePlayPage) {
        // A null page or movie leaves all earlier state unchanged.
        if (moviePlayPage == null || moviePlayPage.getMovie() == null) {
            return;
        }
        this.moviePlayPage = moviePlayPage;
        movie = moviePlayPage.getMovie();
        spriteImageItem = movie.getSpriteImage();

        // The start time stays 0 when there is no live data or the movie is a playable special
        // trailer. Otherwise it is parsed from the on-air start.
        startTimeMsec = movie.getMovieLive() == null || VideoUtil.isSpecialTrailerPlayable(movie) ? 0L : CoroutineUtils.parseTimeMsec(movie.getMovieLive().getOnairStartDt());
        ViewUtil.setVisible(timeText, startTimeMsec > 0);

        // When the server gives no sprite data, a default description is built: 60 s per tile,
        // 160x90 tiles and jpg files under a directory derived from the movie ID. For example, ID
        // 12345 gives ceil(123.45) = 124, so the path is 124/12345/sprite/.
        if (spriteImageItem == null) {
            final long movieId = movie.getMovieId();
            final int dir = (int) Math.ceil(movieId / 100f);
            spriteImageItem = new SpriteImageItem();
            spriteImageItem.setUrl(ServiceUrls.thumbnailsUrl + dir + "/" + movieId + "/sprite/");
            spriteImageItem.setInterval(60);
            spriteImageItem.setStartPage(0);
            spriteImageItem.setWidth(160);
            spriteImageItem.setHeight(90);
            spriteImageItem.setExt("jpg");
        }

        // Each call made before any sprite has loaded starts a new loader thread for this view.
        if (!spriteLoaded) {
            DebugLog.trace(LOG_TAG, "loadAllThumbnails");
            loadThread = new Thread(new SeekThumbnailLoader(this));
            loadThread.start();
        }
    }
}
