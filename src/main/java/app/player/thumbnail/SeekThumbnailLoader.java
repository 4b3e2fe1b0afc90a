/*
 * Downloads the seek-bar sprite sheets for a SeekThumbnailView one index at a time. The view's
 * spriteImageItem provides the URL for index 0, 1, 2 and so on. Each image is requested through
 * Glide as a bitmap and waited on in turn. The loop ends when the thread is interrupted or a URL
 * lookup or load throws. The run also records on the view whether any sprite loaded and whether
 * the server rejected sprites from the start.
 */
package app.player.thumbnail;

import android.graphics.Bitmap;

import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.engine.GlideException;

import app.account.DebugLog;
import app.legacy.observer.AppContext;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.thumbnail.SeekThumbnailView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class SeekThumbnailLoader implements Runnable {
    public final SeekThumbnailView thumbnailView;

    public SeekThumbnailLoader(SeekThumbnailView thumbnailView) {
        this.thumbnailView = thumbnailView;
    }

    @Override
    public void run() {
        // Nothing is loaded without a play page, for a page with no video, or without sprite data.
        if (thumbnailView.moviePlayPage == null || thumbnailView.moviePlayPage.isNoVideo() || thumbnailView.spriteImageItem == null) {
            return;
        }

        int index = 0;

        // Thread.interrupted() also clears the interrupt flag, and interrupting the thread is the
        // way to stop the loader between images.
        while (!Thread.interrupted()) {
            try {
                // The index increases before the load, so each pass asks for the next sprite
                // whatever the outcome.
                String url = thumbnailView.spriteImageItem.getImageUrl(index++);
                DebugLog.trace("SeekThumbnailView", "loadAllThumbnails url: " + url);
                FutureTarget futureTarget = Glide.with(AppContext.context).asBitmap().listener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        for (Throwable ex : e.getRootCauses()) {
                            if (ex instanceof HttpException) {
                                HttpException httpException = (HttpException) ex;
                                if (httpException.getStatusCode() == 403) {
                                    if (thumbnailView.spriteLoaded) {
                                        DebugLog.trace("SeekThumbnailView", "loadAllThumbnails 403 error");
                                    } else {
                                        DebugLog.trace("SeekThumbnailView", "loadAllThumbnails not supported");
                                        thumbnailView.thumbnailsUnsupported = true;
                                    }
                                    break;
                                }
                            }
                        }
                        // Returning false lets Glide complete the failure normally, so get() below
                        // throws and ends the loop.
                        return false;
                    }
                }).load(url).submit();

                try {
                    // get() blocks until the bitmap or an error arrives, so run() has to execute
                    // off the main thread.
                    Bitmap result = (Bitmap) ((RequestFutureTarget) futureTarget).get();
                    if (result != null) {
                        // spriteLoaded changes how a later 403 is read in onLoadFailed.
                        thumbnailView.spriteLoaded = true;
                    }
                    DebugLog.trace("SeekThumbnailView", "loadAllThumbnails result: " + result);
                } catch (Exception e) {
                    DebugLog.trace("SeekThumbnailView", "thread e:" + e.getMessage());
                    // Any failed or interrupted load stops the whole loop; later indexes are not
                    // tried.
                    break;
                }

            } catch (Exception e2) {
                DebugLog.trace("SeekThumbnailView", "thread e:" + e2.getMessage());
                break;
            }
        }
    }
}
