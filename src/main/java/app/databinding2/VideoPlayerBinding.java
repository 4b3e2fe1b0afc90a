/*
 * Declares the binding type for the video player screen. The constructor accepts every view of the
 * layout, passes the binding component, root and local field count to ViewDataBinding, and keeps
 * three of the views, the background, the loading indicator and the content container, as final
 * fields. The nullable mVisible slot holds the value bound through setVisible(), which
 * VideoPlayerBindingImpl uses to drive the content container.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.chat.GuestChatView;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.FixTabLayout;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.FixViewPager;

import me.grantland.widget.AutofitTextView;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  /**
   * Boxed, so it may be null; the subclass unboxes it with safeUnbox(), which turns null into
   * false. Writing it directly skips the dirty bit that setVisible() sets.
   */
  public Boolean mVisible;

  /**
   * Set once in the constructor from the views the subclass finds; background is the layout's
   * root.
   */
  public final RelativeLayout background;

  public final ProgressBar loading;

  public final CoordinatorLayout content;

  public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout background, ProgressBar loading, CoordinatorLayout content, View projectDefaultBackground,
      RelativeLayout capture, ImageView captureClose, LinearLayout captureDone, TextView captureEdit,
      LinearLayout captureSaving, ImageView captureThumbnail, LinearLayout captureTip,
          TextView captureTipText, RelativeLayout contentLayout, FrameLayout contentContainer,
          EditText inputText, ImageView guestChatAvatar, GuestChatView guestChatView,
          TextView inputDescription, TextView dvrInfo, ImageView leftIcon, View inputLeftMargin,
          View inputLine, TextView inputSend, ImageView yellChannelDismiss, ImageView yellChannelAvatar,
          RelativeLayout yellChannelAvatarLayout, RelativeLayout yellChannelLayout,
          View yellChannelLine, TextView yellChannelText, ImageView yellChannelTag,
          FragmentContainerView keyboardPadding, RelativeLayout inputContainer, View inputRightMargin,
          ImageView dvrSwitch, ImageView stampButton, View inputHorizontalFlowHelper, ImageView yellButton,
          FixTabLayout tabLayout, AutofitTextView toast, VideoPlayerView videoView,
          FixViewPager viewPager, ImageView nextYellButton, LinearLayout replyYellChannelLayout,
          ImageView replyYellChannelArrow, ImageView replyYellChannelAvatar,
          TextView replyYellChannelText, TextView replyYellChannelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.loading = loading;
    this.content = content;
  }

  /**
   * Implemented by VideoPlayerBindingImpl, which marks bit 0x1 dirty and requests a rebind.
   */
  public abstract void setVisible(Boolean visible);
}
