/*
 * Declares the base for a player-controls binding. Its constructor accepts the full set of player
 * views but keeps six of them in fields: the nested video item binding, an image view, a linear
 * layout, the control and overlay views, and the fragment container. The click listener is the
 * only bindable variable, and its setter is left abstract for the concrete binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.mediarouter.app.MediaRouteButton;

import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.widget.TouchOwnerFrameLayout;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.player.FixDefaultTimeBar;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.thumbnail.SeekThumbnailView;

public abstract class PlayerControlsBinding extends ViewDataBinding {

    // views
    public final VideoItemBinding videoItem;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    /**
     * controlView and overlayView are typed as plain View, so callers need a cast to reach any
     * widget-specific methods.
     */
    public final View controlView;
    public final View overlayView;
    /**
     * Holds the view passed as timeLapsContainer, since no parameter is named fragmentContainer;
     * code that reads this field gets that container.
     */
    public final FragmentContainerView fragmentContainer;
    // variables
    public View.OnClickListener clickListener;

    /**
     * Forwards the binding component, root and local field count to ViewDataBinding first, as Java
     * requires the super call before any field is set. Only the six fields below take values from
     * the parameters, so a new view field needs its own assignment here.
     */
    public PlayerControlsBinding(Object bindingComponent, View root, int localFieldCount,
                                 VideoItemBinding videoItem, ImageView imageView, View playerView, ImageView thumbnailImage, View subtitle, View progressBar,
                                 LinearLayout moreLayout, View bufferingProgress, View customPropertiesHost, View backgroundView, View spacerView, ImageView castingImage, MediaRouteButton mediaRouteButton,
                                 ImageView rewindButton, RelativeLayout titlesLayout, LinearLayout linearLayout, View controlView, ImageView settingButton,
                                 ConstraintLayout copyrightMessageLayout, ImageView nextButton, View overlayView, ImageView playButton,
                                 FrameLayout portraitLayout, ImageView forwardButton, TextView currentPositionText, TextView durationText, FragmentContainerView timeLapsContainer,
                                 TextView liveBadgeText, TouchOwnerFrameLayout lockButton, ImageView closeButton, TextView titleText, TouchOwnerFrameLayout hideButton,
                                 ImageView muteButton, ImageView unmuteButton, RelativeLayout controlLayout, TextView copyrightMessageText, LinearLayout middleSphereLayout,
                                 TextView timelapsButton, FrameLayout top2, ImageView seekHintImage, ImageView previousButton, LinearLayout playButtons,
                                 ImageView expandButton, FrameLayout middleButtons, TextView vrButton, ImageView reconnectButton, FrameLayout overlayProgress,
                                 TextView statusText, ImageView iconImage, ImageView badgeImage, FrameLayout footerLayout,
                                 FrameLayout custom, TextView presentedByText, TextView adText, FragmentContainerView adsContainer, View frameLayout,
                                 ImageView top, ProgressBar hintGif, SeekThumbnailView seekThumbnailHintImage, ImageView hlsMarker, FixDefaultTimeBar seekBarTimeBar,
                                 FixDefaultTimeBar compactTimeBar, LinearLayout seekHintSwitch, View lineView, TextView qualityText, TextView adChatText, ImageView playbackButton,
                                 LinearLayout playbackLayout, TextView adProtectionLockedText) {
        super(bindingComponent, root, localFieldCount);
        // videoItem is a nested binding object rather than a view, so its own views are reached
        // through it.
        this.videoItem = videoItem;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.controlView = controlView;
        this.overlayView = overlayView;
        this.fragmentContainer = timeLapsContainer;
    }

    /**
     * The base class never assigns clickListener, so any value it holds comes from an
     * implementation of this method.
     */
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
}
