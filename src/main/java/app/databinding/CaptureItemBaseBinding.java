/*
 * Holds the row's two bindable variables and final references to its views, which a generated
 * subclass finds and hands in through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.capture.Capture;

/**
 * Base binding of the capture row (model_capture_row): the capture and the click listener, and the
 * views that CaptureItemBinding fills from them.
 */
public abstract class CaptureItemBaseBinding extends ViewDataBinding {
  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public Capture mCapture;

  public final Guideline guidelineEndPadding;

  public final Guideline guidelineStartPadding;

  public final ImageView avatarImage;

  public final ImageView thumbnailImage;

  /**
   * privateBadge is a TextView like the other labels.
   */
  public final TextView privateBadge;

  public final TextView dateText;

  public final TextView authorText;

  public final TextView gameTitleText;

  public final TextView channelNameText;

  public final TextView captureTitleText;

  /**
   * _localFieldCount is the number of observable fields that ViewDataBinding tracks. Each view
   * argument is stored as given, so it must be the matching view of the row layout.
   */
  public CaptureItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineEndPadding, Guideline guidelineStartPadding, ImageView avatarImage,
      ImageView thumbnailImage, TextView privateBadge, TextView dateText, TextView authorText,
      TextView gameTitleText, TextView channelNameText, TextView captureTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineEndPadding = guidelineEndPadding;
    this.guidelineStartPadding = guidelineStartPadding;
    this.avatarImage = avatarImage;
    this.thumbnailImage = thumbnailImage;
    this.privateBadge = privateBadge;
    this.dateText = dateText;
    this.authorText = authorText;
    this.gameTitleText = gameTitleText;
    this.channelNameText = channelNameText;
    this.captureTitleText = captureTitleText;
  }
}
