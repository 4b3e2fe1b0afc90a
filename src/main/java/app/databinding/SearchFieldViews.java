/*
 * Plain holder for the back button, clear button and query input of a search field layout. The two
 * layout arguments are accepted but not stored, so only the three views are reachable.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SearchFieldViews {
  @NonNull
  public final ImageView mBackButton;

  @NonNull
  public final ImageView mClearButton;

  @NonNull
  public final EditText mQueryInput;

  public SearchFieldViews(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ImageView backButton,
      @NonNull ImageView clearButton, @NonNull EditText queryInput) {
    this.mBackButton = backButton;
    this.mClearButton = clearButton;
    this.mQueryInput = queryInput;
  }

}
