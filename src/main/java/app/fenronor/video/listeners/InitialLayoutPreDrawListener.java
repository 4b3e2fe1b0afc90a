/*
 * One-shot pre-draw hook. On the first frame after layout it moves the layout root and bottom bar
 * below, and the title above, their laid-out places and hides them. It then starts the screen's
 * post-layout work if the movie page is already loaded.
 */
package app.fenronor.video.listeners;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public class InitialLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final VideoPlayerActivity activity;

    public InitialLayoutPreDrawListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public boolean onPreDraw() {
        // The listener is removed first so the hiding runs only once, and returning true still
        // lets this frame draw.
        this.activity.layoutRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        // Move the panels out of view once their sizes are known
        ViewGroup layoutRoot = this.activity.layoutRoot;
        layoutRoot.setTranslationY(layoutRoot.getHeight());
        this.activity.layoutRoot.setVisibility(8);
        TextView titleView = this.activity.titleView;
        titleView.setTranslationY(-titleView.getHeight());
        this.activity.titleView.setVisibility(8);
        RelativeLayout bottomBar = this.activity.bottomBar;
        // Heights are known only after layout, which is why this waits for pre-draw: a 120 px bar
        // gets translationY 120. Visibility 8 is View.GONE.
        bottomBar.setTranslationY(bottomBar.getHeight());
        this.activity.bottomBar.setVisibility(8);
        // Without a movie play page, onLayoutReady is not called from here.
        if (this.activity.moviePlayPage != null) {
            this.activity.onLayoutReady();
            return true;
        }
        return true;
    }
}
