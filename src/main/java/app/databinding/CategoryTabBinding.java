/*
 * Binds a category tab screen, a coordinator holding a pull-to-refresh list, to a
 * CategoryTabViewModel. It keeps the refresh spinner in step with the view model's isRefreshing
 * LiveData and turns a user pull into a view model refresh. setViewModel, onFieldChange and
 * invalidateAll only record changes as bits in dirtyFlags. A later executeBindings pass reads and
 * clears those bits and touches only the views they cover. The constructor ends with invalidateAll
 * so that the first pass also runs the one-time inset, animation and listener setup.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.base.AppExtensionsKt;
import app.mobile.client.viewer.feature.main.ui.tab.SwipeRefreshForwarder;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.category.CategoryTabViewModel;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.TopToolbar;

public class CategoryTabBinding extends CategoryTabBindingBase implements SwipeRefreshForwarder.IndexSelectListener {
  /**
   * Maps layout view ids to slots in the array that mapBindings builds: the app bar goes to slot 3
   * and the toolbar to slot 4, while slots 0 to 2 hold the coordinator, refresh layout and list,
   * as the private constructor's casts show.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.appBarLayout, 3);
    viewIds.put(R.id.topToolbar, 4);
  }

  // bit 0: isRefreshing changed, bit 1: viewModel set, bit 2: initial binding
  public long dirtyFlags = -1L;

  /**
   * Built with this binding as its IndexSelectListener and index 1, and attached to the refresh
   * layout only in the initial-binding pass of executeBindings.
   */
  public final SwipeRefreshLayout.OnRefreshListener refreshListener1;

  public CategoryTabBinding(androidx.databinding.DataBindingComponent root, View view) {
    this(root, view, ViewDataBinding.mapBindings(root, view, 5, null, viewIds));
  }

  /**
   * The local field count of 1 reserves observer slot 0 for the isRefreshing LiveData registered
   * in executeBindings.
   */
  private CategoryTabBinding(androidx.databinding.DataBindingComponent root, View view, Object[] bindings) {
    super(root, view, 1, (AppBarLayout) bindings[3], (CoordinatorLayout) bindings[0],
        (SpacingRecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1], (TopToolbar) bindings[4]);
    this.coordinator.setTag(null);
    this.recyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    // Stores this binding on the root view under the dataBinding id so that it can later be found
    // from the view.
    view.setTag(R.id.dataBinding, this);
      refreshListener1 = new SwipeRefreshForwarder(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with only the initial-binding bit rather than adding to them; the
        // mask 0x7 in executeBindings includes this bit, so the next pass redoes the setup and
        // rereads isRefreshing.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 155 is the variable id this layout uses for its view model; any other id returns false, so
    // the caller knows the variable does not belong here.
    if (155 == variableId) {
        setViewModel((jp.co.bravolix.openrecviewapp.feature.discover.ui.category.CategoryTabViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(jp.co.bravolix.openrecviewapp.feature.discover.ui.category.CategoryTabViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // Bit 0x2 marks the view model as replaced, so the next pass registers the isRefreshing
        // LiveData of the new instance.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelIsRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
    // Only field id 0, a whole-value change, counts: it sets bit 0x1 and returns true to report
    // the change, and any other id is ignored.
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so a change that arrives while views are being
    // updated sets fresh bits and earns another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        jp.co.bravolix.openrecviewapp.feature.discover.ui.category.CategoryTabViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.isRefreshing
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefreshing = null;
        // read viewModel.isRefreshing.getValue()
        java.lang.Boolean viewModelIsRefreshingGetValue = null;
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshing.getValue())
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshingGetValue = false;
        // A null view model leaves the LiveData null, and registering null in slot 0 drops any
        // observer on the previous view model's LiveData.
        if (viewModel != null) {
            // read viewModel.isRefreshing
            viewModelIsRefreshing = viewModel.isRefreshing;
        }
        updateLiveDataRegistration(0, viewModelIsRefreshing);


        // safeUnbox turns a missing value into false, so with no view model or no value yet the
        // spinner is set to stopped, and a value of true starts it.
        if (viewModelIsRefreshing != null) {
            // read viewModel.isRefreshing.getValue()
            viewModelIsRefreshingGetValue = viewModelIsRefreshing.getValue();
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefreshing.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshingGetValue);
            // Runs only on the initial pass. It applies the system-window padding helpers, turns
            // off list move animation, wires the pull listener and sets the spinner colours, none
            // of which depend on the view model.
            if((dirtyFlags & 0x4L) != 0) {
            AppExtensionsKt.applySystemWindowsPadding(this.coordinator, false, true, false, false);
            AppExtensionsKt.disableMoveAnimation(this.recyclerView, true);
            AppExtensionsKt.applySystemWindows(this.recyclerView, false, false, false, true);
            this.refreshLayout.setOnRefreshListener(this.refreshListener1);
            AppExtensionsKt.setProgressColor(this.refreshLayout, true);
        }
            // Every dirty bit reaches this step, so the spinner state is reapplied on the first
            // pass, on a new view model and on each isRefreshing change.
            if((dirtyFlags & 0x7L) != 0) {
                    this.refreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRefreshingGetValue);
            }
    }
  }

    @Override
    public final void onIndexSelected(int index) {
        jp.co.bravolix.openrecviewapp.feature.discover.ui.category.CategoryTabViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.refresh();
        }
    }
}
