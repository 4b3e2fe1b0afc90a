/*
 * Abstract binding base with no fields; FrameLayoutBinding builds on it.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingBase extends ViewDataBinding {
   public FrameBindingBase(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }
}
