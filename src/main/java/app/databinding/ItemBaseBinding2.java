/*
 * Abstract binding base for a row with an icon, name and title text and an official badge. It
 * keeps the four views given to the constructor and declares a bindable game and channel. Their
 * setters are left to subclasses such as ConstraintItemBinding, which mark dirty bits there.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.channel.model.Channel;
import app.game.model.Game2;

public abstract class ItemBaseBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView officialIcon;

  @Bindable
  public Game2 mItemHolder;

  @Bindable
  public Channel mItem;

  public ItemBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView nameText, TextView titleText, ImageView officialIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.nameText = nameText;
    this.titleText = titleText;
    this.officialIcon = officialIcon;
  }

  public abstract void setItemHolder(Game2 itemHolder);

  public abstract void setItem(Channel item);
}
