/*
 * Holds references to the views of a detail item layout, including a nested ToggleBinding, along
 * with the MyUploadedMovie and click listener that a concrete binding reads when it binds. The
 * constructor hands root and localFieldCount to ViewDataBinding and stores the views it keeps in
 * final fields, so those references are fixed for the binding's lifetime.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.ui.binding4.ToggleBinding;
import app.movie.upload.MyUploadedMovie;

public abstract class DetailBindingBase extends ViewDataBinding {

  public final TextView titleText;
  public final com.google.android.flexbox.FlexboxLayout tagsLayout;
  public final TextView subtitleText;
  public final FrameLayout coverFrame;
  public final TextView primaryPriceText;
  public final TextView originalPriceText;
  public final TextView badgeText;
  public final ProgressBar progressBar;
  public final TextView ratingText;
  public final TextView reviewText;
  public final ImageView coverImage;
  public final com.google.android.flexbox.FlexboxLayout chipsLayout;
  public final TextView footerText;
  /**
   * Child binding for the included toggle layout, exposed so callers can reach its views directly.
   */
  public final ToggleBinding statusView;
  public final TextView dateText;

  /**
   * Not final and not set here, so it stays null until assigned and anything that binds from it
   * has to allow for null.
   */
  public MyUploadedMovie viewModel;
  public View.OnClickListener clickHandler;

  public DetailBindingBase(Object bindingComponent, View root, int localFieldCount,
      TextView titleText, com.google.android.flexbox.FlexboxLayout tagsLayout,
      TextView subtitleText, FrameLayout iconFrame, FrameLayout coverFrame, TextView primaryPriceText,
      Guideline spacer, TextView originalPriceText, TextView badgeText, ProgressBar progressBar,
      TextView ratingText, TextView reviewText, Guideline guideline, ImageView coverImage,
      com.google.android.flexbox.FlexboxLayout chipsLayout, Space space, TextView footerText,
      Guideline footerSpacer, ToggleBinding statusView, TextView dateText) {
    // localFieldCount sizes the table of observed fields that a concrete binding registers through
    // ViewDataBinding.
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.tagsLayout = tagsLayout;
    this.subtitleText = subtitleText;
    this.coverFrame = coverFrame;
    this.primaryPriceText = primaryPriceText;
    this.originalPriceText = originalPriceText;
    this.badgeText = badgeText;
    this.progressBar = progressBar;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
    this.coverImage = coverImage;
    this.chipsLayout = chipsLayout;
    this.footerText = footerText;
    this.statusView = statusView;
    this.dateText = dateText;
  }
}
