/*
 * Declares the binding type for a capture playback screen. The constructor receives the binding
 * component, the root view and one argument per laid-out view, hands the first three to
 * ViewDataBinding and keeps the tint button as a public field for callers. CapturePlayBindingImpl
 * looks the views up and supplies them through this constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.bravolix.openrecviewapp.core.ui.widget.button.TintButtonView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.reaction.ReactionPaletteView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.reaction.ReactionView;

public abstract class CapturePlayBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor; the subclass sets its tint colour on each full
   * rebind.
   */
  public final TintButtonView tintButton;

  public CapturePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addIcon, TintButtonView tintButton, TextView addText, TextView author,
      LinearLayout bottomLayout, RelativeLayout buttonLayout, AppBarLayout contentAppbar,
      View contentCurtain, LinearLayout contentLoading, TextView game, ImageView option,
      TextView originalPlay, TextView originalTitle, TextView originalUserName,
      TextView originalViewers, ImageView publicClose, ImageView publicFacebook,
      LinearLayout publicLayout, ImageView publicLine, ImageView publicOther, ImageView publicTwitter,
      ImageView reactionAppealIcon, LinearLayout reactionAppealLayout,
      FrameLayout reactionAppealPrentLayout, TextView reactionAppealText,
      ReactionPaletteView reactionPalette, View reactionPaletteLine, ReactionView reactions,
      FragmentContainerView scrollContentContainer, TextView time, TextView title,
      ImageView twitter) {
    // The local field count tells ViewDataBinding how many observable fields it must track; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tintButton = tintButton;
  }
}
