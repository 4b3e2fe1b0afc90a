/*
 * Abstract binding base for a search candidate badge: the constructor keeps the badge's frame
 * layout and icon, and the class declares bindable fields for the candidate, a selected state and
 * two click listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.search.SearchCandidate;

/**
 * Base for a search candidate badge: the badge layout and its icon.
 */
public abstract class BadgeBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout badgeLayout;

  @NonNull
  public final ImageView badgeIcon;

  @Bindable
  public View.OnClickListener mSecondClickListener;

  @Bindable
  public SearchCandidate mItem;

  /**
   * A boxed Boolean, so null is a third state besides true and false.
   */
  @Bindable
  public Boolean mIsSelected;

  @Bindable
  public View.OnClickListener mClickListener;

  public BadgeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout badgeLayout, ImageView badgeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeLayout = badgeLayout;
    this.badgeIcon = badgeIcon;
  }
}
