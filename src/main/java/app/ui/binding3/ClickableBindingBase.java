/*
 * Abstract binding base that carries a click listener field; StrokeButtonBinding stores and binds
 * it.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableBindingBase extends ViewDataBinding {
   public View.OnClickListener clickListener;

   public ClickableBindingBase(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }
}
