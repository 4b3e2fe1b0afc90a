/*
 * Wraps the inflated search bar. inflate builds the view tree, and bind looks up its three
 * children by id. If one is missing, bind fails at once with that id's resource name rather than
 * returning null views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.bravolix.openrecviewapp.R;

/**
 * View binding of layout_search_view: the search field with its clear and voice-input buttons.
 */
public final class LayoutSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final ImageView searchMic;

  @NonNull
  public final EditText searchText;

  private LayoutSearchViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView searchClear,
      @NonNull ImageView searchMic, @NonNull EditText searchText) {
    this.rootView = rootView;
    this.searchClear = searchClear;
    this.searchMic = searchMic;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached to any parent, so the caller adds it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, while the
    // parent still supplies layout params. attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchViewBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Each lookup stores its id first, so breaking out leaves id holding the one that was not
    // found.
    missingId: {
      id = R.id.searchClear;
      ImageView searchClear = rootView.findViewById(id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.searchMic;
      ImageView searchMic = rootView.findViewById(id);
      if (searchMic == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's root must be a LinearLayout.
      return new LayoutSearchViewBinding((LinearLayout) rootView, searchClear, searchMic,
          searchText);
    }
    // getResourceName gives the full name, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
