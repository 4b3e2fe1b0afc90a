/*
 * Abstract binding for an author info layout that keeps three text views as fields and a
 * PlaylistSummary variable, which a concrete subclass renders into them.
 */
package app.playlist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.playlist2.PlaylistSummary;

public abstract class AuthorInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  public PlaylistSummary mAuthor;

  /**
   * Receives every mapped view, but only the author, title and subtitle text views are kept; the
   * circle, both guidelines and the line frame are not stored.
   */
  public AuthorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorView, TextView circle, TextView titleView, Guideline guidelineEnd,
      Guideline guidelineStart, FrameLayout line, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorView = authorView;
    this.titleView = titleView;
    this.subtitleView = subtitle;
  }
}
