/*
 * Abstract binding base that holds the last StampDetail passed in and leaves setViewModel to the
 * concrete binding.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.channel.state.StampDetail;

public abstract class PlanStampBindingBase extends ViewDataBinding {
  public StampDetail viewModel;

  public PlanStampBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable StampDetail viewModel);
}
