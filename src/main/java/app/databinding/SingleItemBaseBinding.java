/*
 * Abstract binding base declaring one bindable channel field and an abstract setter, so each
 * subclass decides how storing a channel marks its views for rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.channel.model.Channel;

public abstract class SingleItemBaseBinding extends ViewDataBinding {
  @Bindable
  public Channel mItem;

  public SingleItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(Channel item);
}
