/*
 * Abstract binding for a video player page that holds a title, a movie page and a view model, each
 * set through an abstract setter, plus a plan text that is stored directly. The constructor
 * accepts many views of the layout but keeps only six as fields: the root layout, the title text,
 * the share and favorite buttons, the controls layout and the time text. The other views passed in
 * are not stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.core.ui.widget.button.TintButtonView;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerViewModel;

public abstract class VideoPlayerBinding2 extends ViewDataBinding {

    /**
     * Plain public fields backing the abstract setters; each subclass decides how setting them
     * updates the views.
     */
    public String title;
    public MoviePlayPage moviePage;
    public VideoPlayerViewModel viewModel;
    /** Names of the plans that can watch a subscription movie needing a higher plan, or null. */
    public String higherPlansText;

    /**
     * These setters are abstract, unlike setHigherPlansText, so each subclass supplies its own
     * update logic.
     */
    public abstract void setTitle(String title);
    public abstract void setMoviePage(MoviePlayPage moviePage);
    public abstract void setViewModel(VideoPlayerViewModel viewModel);

    public void setHigherPlansText(String higherPlansText) {
        // Only stores the value; no dirty bit is set and no rebind is requested here.
        this.higherPlansText = higherPlansText;
    }

    public VideoPlayerBinding2(Object bindingComponent, View view,
                               int localFieldCount, LinearLayout rootLayout,
                               ImageView pngIconCommunity, TextView pngTextCommunityMemberCount, TextView titleText, TextView iconViewCount, TextView memberCountText, LinearLayout iconLayout,
                               TextView v1CommentDisplayText, TextView iconCommentHashText, TintButtonView shareButton, TintButtonView favoriteButton, TextView titleText2, LinearLayout controlsLayout, TextView timeText,
                               ImageView lifecycleIcon, ImageView visibilityIcon, ImageView iconResolution, ImageView iconLive, ImageView pngMovieThumbnail, ImageView liveThumbnail, ImageView moviePollCount, LinearLayout layoutReport,
                               LinearLayout layoutCommentDisplay, TextView iconCommentText, TextView textViewTitleText, LinearLayout layoutInfo, RelativeLayout layoutNickname,
                               TextView iconViewTitle, TextView textViewNickname, TextView iconLifecycle, TextView informText, TextView textViewMovieCount, TextView textViewSubscriberCount,
                               TextView regulationCountText, TextView resolutionText) {

        // Views other than the six assigned below are passed in but not kept after this call.
        super(bindingComponent, view, localFieldCount);

        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.shareButton = shareButton;
        this.favoriteButton = favoriteButton;
        this.controlsLayout = controlsLayout;
        this.timeText = timeText;
    }

    // data binding components
    public final TextView titleText;
    /**
     * Assigned once in the constructor, so they stay tied to the views of the layout this binding
     * was created with.
     */
    public final TintButtonView shareButton;
    public final TintButtonView favoriteButton;
    public final TextView timeText;
    public final LinearLayout rootLayout;
    public final LinearLayout controlsLayout;
}
