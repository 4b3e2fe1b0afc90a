/*
 * Binds a favorites screen: the login flag LiveData of a FollowTabViewModel decides whether an
 * included login prompt is enabled, and the coordinator layout gets system-window padding.
 * setFeedViewModel and LiveData reports feed bits into dirtyFlags. executeBindings re-reads the
 * flag, swaps the LiveData observer, sets the prompt's icon, label and enabled state, and then
 * flushes the prompt binding. invalidateAll, hasPendingBindings and setLifecycleOwner also forward
 * to the included login binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

public class FavoritesBinding extends TopToolbarBinding  {

    /**
     * The view at index 1 holds one include, the login layout, stored at index 2. Indices 3 to 5
     * are plain views found by id, which gives 6 slots in all.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
                new String[] {"layout_login"},
                new int[] {2},
                new int[] {R.layout.layout_login});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 3);
        sViewsWithIds.put(R.id.topToolbar, 4);
        sViewsWithIds.put(R.id.fragmentContainer, 5);
    }
    @NonNull
    public final android.widget.FrameLayout root;
    /**
     * Starts fully set. 0x8 is the full-rebind bit, and both masks in executeBindings include it.
     */
    public long dirtyFlags = -1L;
    public FavoritesBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FavoritesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is requireLogin and 1 is the loggedIn LiveData.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (app.ui.binding4.LoginBinding) bindings[2]
            , (jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.TopToolbar) bindings[4]
            );
        this.coordinatorLayout.setTag(null);
        // Index 1 is the FrameLayout that wraps the include, while index 0 is the coordinator
        // layout passed to the superclass.
        this.root = (android.widget.FrameLayout) bindings[1];
        this.root.setTag(null);
        setContainedBinding(this.requireLogin);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to 0x8 and invalidating the login binding makes the next pass rewrite
                // the padding, icon, label and enabled state.
                dirtyFlags = 0x8L;
        }
        requireLogin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (requireLogin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 155 is accepted. It goes through setFeedViewModel, so the bit and the
            // notification are set in one place.
            if (155 == variableId) {
                setFeedViewModel((app.discover.follow.FollowTabViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setFeedViewModel(@Nullable app.discover.follow.FollowTabViewModel FeedViewModel) {
        this.mViewModel = FeedViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside mask 0xe, so a new view model makes the next pass re-read its
            // login flag and re-register the observer.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        requireLogin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginBinding((app.ui.binding4.LoginBinding) object, fieldId);
            case 1 :
                // The cast is unchecked and relies on slot 1 only ever being registered, in
                // executeBindings, with the view model's flag LiveData.
                return onChangeViewModelLoggedIn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginBinding(app.ui.binding4.LoginBinding LoginBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in no mask in executeBindings. It only marks this binding as
                    // pending, and executeBindingsOn flushes the prompt anyway.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoggedIn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoggedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is inside mask 0xe, so each new LiveData value re-runs setEnabled on
                    // the prompt.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelLoggedInJavaLangBooleanFalse = false;
        java.lang.Boolean viewModelLoggedInGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoggedIn = null;
        app.discover.follow.FollowTabViewModel viewModel = mViewModel;

        // 0xe covers a new flag value (0x2), a new view model (0x4) or a full rebind (0x8).
        // Registering into slot 1 replaces the previous observer, or drops it when the view model
        // is null and the LiveData stays null.
        if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loggedIn
                        viewModelLoggedIn = viewModel.getAuthWatchUseCase().getFlag();
                    }
                    updateLiveDataRegistration(1, viewModelLoggedIn);

                    viewModelLoggedInGetValue = viewModelLoggedIn != null ? viewModelLoggedIn.getValue() : null;

                    // read !viewModel.loggedIn.value
                    viewModelLoggedInJavaLangBooleanFalse = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoggedInGetValue);
        }
        // The icon, label and padding never depend on the view model, so they are written only on
        // a full rebind, not on every login change.
        if ((dirtyFlags & 0x8L) != 0) {
                app.base.AppExtensionsKt.applySystemWindowsPadding(this.coordinatorLayout, false, true, false, false);
                this.requireLogin.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.img_follow_empty_login));
                this.requireLogin.setLabel(getRoot().getResources().getString(R.string.message_empty_favorite_login));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.requireLogin.setEnabled((viewModelLoggedInJavaLangBooleanFalse));
        }
        // Flushes the login binding in the same pass, so its icon, label and enabled state land
        // together with this binding's writes.
        executeBindingsOn(this.requireLogin);
    }

    /* flag mapping
        flag 0 (0x1L): requireLogin
        flag 1 (0x2L): viewModel.loggedIn
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
