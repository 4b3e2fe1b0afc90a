/*
 * Abstract base for a dialog binding with a close button and a tinted premium button. It holds a
 * nullable premium flag that a subclass sets through setPremium and reads in executeBindings.
 */
package app.playlist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.core.ui.widget.button.TintButtonView;

public abstract class TintButtonBinding extends ViewDataBinding {
  public static final int DEFAULT_ID = 0;
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TintButtonView premiumButton;

  /**
   * Stays null until setPremium runs.
   */
  @Nullable
  public Boolean premium;

  /**
   * Keeps only the close and premium buttons. Description, image and title are passed in but not
   * stored.
   */
  public TintButtonBinding(@Nullable final Object bindingComponent, @NonNull final View root,
      final int localFieldCount, @NonNull final ImageView closeButton,
      @NonNull final TextView description, @NonNull final ImageView image,
      @NonNull final TintButtonView premiumButton, @NonNull final TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.closeButton = closeButton;
    this.premiumButton = premiumButton;
  }

  public abstract void setPremium(@Nullable Boolean premium);
}
