/*
 * Base for menu item layouts that holds five item views and three variables for subclasses to
 * bind: the badge flag, the click listener and a MyInfo item.
 */
package app.settings.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.user.MyInfo;

public abstract class BaseItemBinding extends ViewDataBinding {
  /**
   * Nullable; ModelMenuProfileBinding passes it unchanged to setVisibleGone for the badge icon.
   */
  public Boolean mBadgeVisible;

  public View.OnClickListener mClickListener;

  /**
   * When null, ModelMenuProfileBinding shows the login prompt instead of a nickname.
   */
  public MyInfo mItem;

  public final ImageView leadingIcon;

  public final ImageView trailingIcon;

  public final ImageView officialIcon;

  public final ImageView badgeIcon;

  public final TextView title;

  public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leadingIcon, ImageView trailingIcon, ImageView officialIcon, ImageView badgeIcon,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.officialIcon = officialIcon;
    this.badgeIcon = badgeIcon;
    this.title = title;
  }
}
