/*
 * Binds a click handler and a Spotlight model onto a frame holding an icon and two text views. The
 * model's description goes to titleView, its title to subtitleView and its image URL to the icon
 * as a rounded image, while the handler goes to the frame. setVariable sets bit 0x1 for the
 * handler and 0x2 for the model and requests a rebind. invalidateAll's 0x4 lies inside both
 * binding masks, so it refreshes everything.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import e.a.a.a.b.a.binding.BindingAdaptersKt;
import app.spotlight.Spotlight;
import jp.co.bravolix.openrecviewapp.R;

public class ChannelInfoBinding extends TextImageRowBinding {
  public final FrameLayout rootFrame;

  public long mDirtyFlags = -1L;

  public ChannelInfoBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the frame at 0, the icon at 1 and the two text views at 2 and 3, matching the
    // casts in the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private ChannelInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
    );
    this.titleView.setTag(null);
    this.iconView.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickHandler = this.mClickListener;
    java.lang.String modelDescription = null;
    java.lang.String modelTitle = null;
    java.lang.String modelImageUrl = null;
    Spotlight model = this.mModel;

    if ((dirtyFlags & 0x6L) != 0) {


        // With a null model all three strings stay null and are still passed on, so both text
        // views are handed null instead of keeping the previous model's text.
        if (model != null) {
            modelDescription = model.getDescription();
            modelTitle = model.getTitle();
            modelImageUrl = model.getImageUrl();
        }
    }

    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelDescription);
        AppExtensionsKt.loadRoundedImage(this.iconView, modelImageUrl, null, null, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, modelTitle);
    }
    // Only the handler bit or a full rebind reaches this: a model change alone gives 0x2 & 0x5 = 0
    // and leaves the listener as it was.
    if ((dirtyFlags & 0x5L) != 0) {
        AppExtensionsKt.setOnSafeClickListener(this.rootFrame, clickHandler);
    }
  }
}
