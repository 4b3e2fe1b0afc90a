/*
 * Binds the premium dialog's button. A full rebind sets its join_premium_membership text and
 * premium_btn tint. The premium Boolean, supplied through setPremium or variable id 82, drives the
 * button's visibility through setVisibleGone. Dirty bits track which of the two needs refreshing,
 * and executeBindings clears them under the instance lock before applying them.
 */
package app.playlist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.ui.inset.InsetFrameLayout;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.TintButtonView;

public class PremiumDialogBinding extends TintButtonBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Bits: 0x1 premium changed, 0x2 full rebind. It stays at -1 until invalidateAll sets 0x2.
   */
  public long dirtyFlags = -1;

  @NonNull
  public final ScrollView scrollView;

  static {
    // Close button, title, description and image are found by id into slots 2 to 5. Slot 1 (the
    // premium button) and slot 0 (the scroll view root) come from tags.
    viewIdMap.put(R.id.close_button, 2);
    viewIdMap.put(com.facebook.R.id.title, 3);
    viewIdMap.put(R.id.description, 4);
    viewIdMap.put(com.facebook.R.id.image, 5);
  }

  public PremiumDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private PremiumDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices follow the base parameters: 2 close button, 4 description, 5 image, 1 premium
    // button, 3 title.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[4], (ImageView) bindings[5], (TintButtonView) bindings[1], (TextView) bindings[3]);
    this.premiumButton.setTag(null);
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 82 is the only accepted id. It goes through setPremium so the flag, the notification and the
    // rebind all happen.
    if (82 == variableId) {
      setPremium((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPremium(@Nullable Boolean premium) {
    this.premium = premium;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(82);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final Boolean premium = this.premium;
    // Text and tint depend on nothing variable, so they are set only on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {
      InsetFrameLayout.ViewBindings.bindText(this.premiumButton, this.premiumButton.getResources().getString(R.string.join_premium_membership));
      this.premiumButton.setTintColor(getColorFromResource(this.premiumButton, R.color.premium_btn));
    }
    // 0x3 is premium (0x1) | full (0x2), so visibility is applied on the first pass even before
    // setPremium, with premium still null.
    if ((dirtyFlags & 0x3L) != 0) {
      AppExtensionsKt.setVisibleGone(this.premiumButton, premium);
    }
  }
}
