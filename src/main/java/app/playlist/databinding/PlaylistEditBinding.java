/*
 * Declares the view references for the playlist create/update screen inflated from
 * fragment_playlist_create_update, plus the PlaylistCreateViewModel slot that subclasses bind.
 * inflate hands layout inflation to the data binding library, which builds the concrete binding
 * for that layout. The constructor only stores the views it is given. The sheet binding supplies
 * those views from its mapped view array and implements setViewModel to flag the model dirty and
 * schedule a rebind.
 */
package app.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.playlist.createupdate.PlaylistCreateViewModel;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingSwitch;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.LoadableButtonView;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.StrokeButtonView;

public abstract class PlaylistEditBinding extends ViewDataBinding {
  public static final int DEFAULT_ID = 0;
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final StrokeButtonView cancelButton;

  @NonNull
  public final LoadableButtonView saveButton;

  @NonNull
  public final TextView descriptionCounter;

  @NonNull
  public final AppCompatEditText descriptionEdit;

  @NonNull
  public final ConstraintLayout popup;

  @NonNull
  public final FrameLayout publicContainer;

  @NonNull
  public final SettingSwitch publicSwitch;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleCounter;

  @NonNull
  public final AppCompatEditText titleEdit;

  /**
   * Null until setViewModel runs, and the sheet binding's readers check for null before each use.
   */
  @Nullable
  public PlaylistCreateViewModel viewModel;

  /**
   * Keeps eleven of the passed views as public fields. The four guidelines and the public, title
   * and popup title labels are taken but not stored here.
   */
  public PlaylistEditBinding(@Nullable final Object bindingComponent, @NonNull final View root,
      final int localFieldCount, @NonNull final ConstraintLayout bottomSheet,
      @NonNull final StrokeButtonView cancelButton, @NonNull final LoadableButtonView saveButton,
      @NonNull final AppCompatEditText titleEdit,
      @NonNull final AppCompatEditText descriptionEdit,
      @NonNull final Guideline guidelineEnd, @NonNull final Guideline guidelineEndPopup,
      @NonNull final Guideline guidelineStart, @NonNull final Guideline guidelineStartPopup,
      @NonNull final ConstraintLayout popup, @NonNull final TextView publicLabel,
      @NonNull final SettingSwitch publicSwitch, @NonNull final TextView title,
      @NonNull final TextView titleCounter, @NonNull final TextView descriptionCounter,
      @NonNull final TextView titleLabel, @NonNull final TextView titleLabelPopup,
      @NonNull final FrameLayout publicContainer) {
    // localFieldCount sizes the observed-field slots, and the sheet binding passes 3 for its three
    // LiveData sources.
    super(bindingComponent, root, localFieldCount);
    this.cancelButton = cancelButton;
    this.descriptionCounter = descriptionCounter;
    this.descriptionEdit = descriptionEdit;
    this.publicContainer = publicContainer;
    this.titleCounter = titleCounter;
    this.titleEdit = titleEdit;
    this.bottomSheet = bottomSheet;
    this.saveButton = saveButton;
    this.popup = popup;
    this.publicSwitch = publicSwitch;
    this.title = title;
  }

  @NonNull
  public static PlaylistEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates fragment_playlist_create_update with the default DataBindingComponent. The library
    // picks the concrete binding class for that layout, so the result is typed through this base.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_playlist_create_update, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The implementation stores the model, sets dirty bit 0x8 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable PlaylistCreateViewModel viewModel);
}
