/*
 * Binds a cast menu button inside a frame. Setting the click listener (variable 86) sets bit 0x1.
 * invalidateAll sets the all bit 0x4. executeBindings attaches the listener when either bit is
 * set, and on a full invalidation it also sets the button's text, text color and tint. The
 * menu-type variable (id 95) is accepted without storing anything.
 */
package app.settings.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.base.widget.button.binding.TintButtonBindings;
import app.setting.menu.MenuType;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.TintButtonView;

public class ModelMenuCastBinding extends BaseButtonBinding {
  // dirty flag; 0x1L: onClick, 0x4L: all
  public long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * Root view, binding slot 0.
   */
  public final FrameLayout frame;

  /**
   * Slot 1; receives the click listener, text and colors.
   */
  public final TintButtonView button;

  public ModelMenuCastBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private ModelMenuCastBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so nothing is observed and onFieldChange always returns false.
    super(bindingComponent, root, 0);
    this.frame = (FrameLayout) bindings[0];
    this.frame.setTag(null);
    this.button = (TintButtonView) bindings[1];
    this.button.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listener may be null and is passed to setOnSafeClickListener as it is.
    View.OnClickListener clickListener = mClickListener;

    // 0x5 is onClick 0x1 plus all 0x4. Setting only the listener gives 0x1, which reattaches the
    // listener but skips the text and color block under 0x4.
    if ((dirtyFlags & 0x5L) != 0) {
        AppExtensionsKt.setOnSafeClickListener(this.button, clickListener);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Text and both colors are resolved from the button's own resources on each full
        // invalidation.
        TintButtonBindings.setText(this.button, this.button.getResources().getString(R.string.cast_menu));
        this.button.setTextColor(ViewDataBinding.getColorFromResource(this.button, R.color.white));
        this.button.setTintColor(ViewDataBinding.getColorFromResource(this.button, R.color.live_btn));
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x4; executeBindings() still reapplies the listener because its mask 0x5 includes 0x4.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // 86 is the click-listener id; storing it, setting the bit, notifying and requesting a
      // rebind happen in that order.
      if (86 == variableId) {
        this.mClickListener = (View.OnClickListener) variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        requestRebind();
      }
      else if (95 == variableId) {
        // the menu type is not used by this layout
        MenuType type = (MenuType) variable;
      }
      else {
        // Unknown ids return false, meaning this layout has no such variable.
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
