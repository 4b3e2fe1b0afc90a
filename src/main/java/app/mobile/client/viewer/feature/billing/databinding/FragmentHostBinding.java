/*
 * Binds a host layout whose LinearLayout root holds a toolbar and a fragment container. The
 * binding has no variables or observed fields, so its dirty flags only record whether a pass is
 * due. invalidateAll sets bit 1, and executeBindings clears it without touching any view.
 */
package app.mobile.client.viewer.feature.billing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.co.bravolix.openrecviewapp.R;

public class FragmentHostBinding extends ToolbarFragmentBinding {

  @Nullable
  public static final SparseIntArray toolbarIds;

  static {
    // Both child views are found by id: the toolbar goes into slot 1 and the container into slot
    // 2, while slot 0 is the root.
    toolbarIds = new SparseIntArray();
    toolbarIds.put(R.id.toolbar, 1);
    toolbarIds.put(R.id.fragment_container_view, 2);
  }

  public long mDirtyFlags;

  @NonNull
  public final LinearLayout rootLayout;

  public FragmentHostBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, toolbarIds));
  }

  private FragmentHostBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(
      _bindingComponent,
      _root,
      0,
      (FragmentContainerView) bindings[2],
      (Toolbar) bindings[1]
    );

    // This value is replaced by invalidateAll at the end of the constructor.
    mDirtyFlags = -1L;

    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    _root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is the whole pass, and hasPendingBindings then reports false until
    // invalidateAll runs again.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
