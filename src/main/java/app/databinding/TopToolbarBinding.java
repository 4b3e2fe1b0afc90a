/*
 * Abstract binding base for a top toolbar screen with an app bar layout, a coordinator layout, an
 * included login binding and a TopToolbar. Its FollowTabViewModel variable is exposed through a
 * feed-named getter and setter. A nested concrete binding for a toolbar fragment layout maps four
 * slots, clears its coordinator's tag, tags the root view with itself and invalidates. Its first
 * pass therefore applies system window padding to the coordinator; it has no variables and watches
 * no fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import app.base.AppExtensionsKt;
import app.ui.binding4.LoginBinding;
import app.discover.follow.FollowTabViewModel;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.TopToolbar;

public abstract class TopToolbarBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final LoginBinding requireLogin;

  public final TopToolbar topToolbar;

  public FollowTabViewModel mViewModel;

  public TopToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout,
      CoordinatorLayout coordinatorLayout, FrameLayout toolbarFrame, LoginBinding requireLogin,
      TopToolbar topToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.requireLogin = requireLogin;
    this.topToolbar = topToolbar;
  }

  public abstract void setFeedViewModel(FollowTabViewModel feedViewModel);

  public FollowTabViewModel getFeedViewModel() {
    return mViewModel;
  }

  /**
   * Extends a separate base class, not the outer TopToolbarBinding; its coordinator field comes
   * from that base.
   */
  public static class ToolbarFragmentBinding extends TopToolbarBaseBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
      sViewsWithIds.put(R.id.appBarLayout, 1);
      sViewsWithIds.put(R.id.top_toolbar, 2);
      sViewsWithIds.put(R.id.fragment_container, 3);
    }

    public long mDirtyFlags = -1L;

    public ToolbarFragmentBinding(DataBindingComponent dataBindingComponent, View view) {
      this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private ToolbarFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
      // The views passed to super come from the mapBindings array.
      super(dataBindingComponent, view, 0, (AppBarLayout) objArr[1], (CoordinatorLayout) objArr[0], (FragmentContainerView) objArr[3], (TopToolbar) objArr[2]);
      this.coordinator.setTag(null);
      // Stores this binding on the root view under the dataBinding id key.
      view.setTag(R.id.dataBinding, this);
      invalidateAll();
    }

    @Override
    public void executeBindings() {
      long j;
      synchronized (this) {
        j = this.mDirtyFlags;
        this.mDirtyFlags = 0L;
      }
      // Padding is applied when bit 1 is set, which invalidateAll does, so the constructor's call
      // triggers it on the first pass.
      if ((j & 1) != 0) {
        AppExtensionsKt.applySystemWindowsPadding(this.coordinator, false, true, false, false);
      }
    }

    @Override
    public boolean hasPendingBindings() {
      synchronized (this) {
        return this.mDirtyFlags != 0;
      }
    }

    @Override
    public void invalidateAll() {
      synchronized (this) {
        this.mDirtyFlags = 1;
      }
      requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
      return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
      // Stores nothing and reports true for any id.
      return true;
    }
  }
}
