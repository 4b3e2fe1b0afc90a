/*
 * Builder-style contract for a checkable playlist row. It sets id keys, a title, a checked flag
 * and a click listener typed to PlaylistCheckboxBindingModel, and each method returns the builder.
 */
package app.playlist.ui;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public interface PlaylistModelMarker {
  PlaylistModelMarker id(CharSequence key);

  PlaylistModelMarker id(CharSequence key, CharSequence... otherKeys);

  PlaylistModelMarker title(String title);

  PlaylistModelMarker checked(Boolean isChecked);

  PlaylistModelMarker onClick(OnModelClickListener<PlaylistCheckboxBindingModel, DataBindingEpoxyModel.DataBindingHolder> clickListener);
}
