/*
 * Binds a click handler and a Spotlight model onto a frame that holds an image view. The model's
 * image URL is loaded into that view as a rounded image, and the handler is attached to the frame.
 * setVariable marks bit 0x1 for the handler and 0x2 for the model, then requests a rebind.
 * executeBindings takes and clears the bits under the lock and touches only the views whose masks
 * are hit.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import e.a.a.a.b.a.binding.BindingAdaptersKt;
import app.spotlight.Spotlight;
import jp.co.bravolix.openrecviewapp.R;

public class ChannelCoverBinding extends TextImageRowBinding {
  public final FrameLayout rootFrame;

  public long mDirtyFlags = -1L;

  public ChannelCoverBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private ChannelCoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , null
        , (ImageView) bindings[1]
        , null
    );
    this.iconView.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Example: 4 & 0x6 = 4 and 4 & 0x5 = 4, so a full rebind runs both the image load and the
      // listener update.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids other than 86 and 22 leave the flags untouched and make the method return false.
    if (86 == variableId) {
      this.mClickListener = (View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(86);
      super.requestRebind();
    }
    else if (22 == variableId) {
      this.mModel = (Spotlight) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(22);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means a setter running during this pass sets fresh
      // bits for the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickHandler = this.mClickListener;
    Spotlight model = this.mModel;
    java.lang.String modelImageUrl = null;

    if ((dirtyFlags & 0x6L) != 0) {

        if (model != null) {
            modelImageUrl = model.getImageUrl();
        }
    }

    if ((dirtyFlags & 0x6L) != 0) {
        AppExtensionsKt.loadRoundedImage(this.iconView, modelImageUrl, null, null, null);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        AppExtensionsKt.setOnSafeClickListener(this.rootFrame, clickHandler);
    }
  }
}
