/*
 * Holds the views of a capture card (avatar, thumbnail, title, subtitle and stats text) together
 * with the click handler and Capture item that a concrete binding reads.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.capture.Capture;

public abstract class GameItemBaseBinding extends ViewDataBinding {
  public View.OnClickListener mClickHandler;

  /**
   * The capture shown by the card; its movie, channel, game and reactions feed the views.
   */
  public Capture mItem;

  public final ImageView avatar;

  public final ImageView thumbnail;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView statsText;

  public GameItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ImageView thumbnail, TextView titleText, TextView subtitleText,
      TextView statsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statsText = statsText;
  }
}
