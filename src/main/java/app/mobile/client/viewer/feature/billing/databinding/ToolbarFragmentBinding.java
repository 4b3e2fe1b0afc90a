/*
 * Abstract base that passes binding setup to ViewDataBinding and keeps a final reference to the
 * toolbar view.
 */
package app.mobile.client.viewer.feature.billing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ToolbarFragmentBinding extends ViewDataBinding {

  @NonNull
  public final Toolbar toolbar;

  public ToolbarFragmentBinding(
    Object _bindingComponent,
    View _root,
    int _localFieldCount,
    FragmentContainerView fragmentContainerView,
    Toolbar toolbar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
