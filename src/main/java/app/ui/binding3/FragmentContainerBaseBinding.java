/*
 * Abstract binding base whose only view is a fragment container, set once from the subclass
 * constructor and passed to ViewDataBinding along with the field count.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBaseBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  public FragmentContainerBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }
}
