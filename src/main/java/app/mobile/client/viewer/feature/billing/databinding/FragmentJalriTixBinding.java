/*
 * Binds a billing screen layout to a JalriTixViewModel. Three Boolean LiveData values from the
 * model drive a scroll view, a web view, an animated content container and the swipe refresh
 * spinner. Two listeners send refresh and retry gestures back to the model. Changes arrive through
 * onFieldChange or setViewModel, which set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * mask matches. The included layout is held as presenter and shares this binding's lifecycle
 * owner, invalidation and execution passes.
 */
package app.mobile.client.viewer.feature.billing.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.AppExtensionsKt;
import app.ui.binding4.ErrorBinding;
import app.ui.jalritix.listeners.RefreshListener;
import app.ui.jalritix.listeners.RetryClickListener;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.billing_subs.ui.subs_detail.JalriTixViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class FragmentJalriTixBinding extends JalriTixBinding implements RefreshListener.Host, RetryClickListener.Host {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final FrameLayout layoutRetryContainer;
    public final FrameLayout contentContainer;
    /**
     * Built once in the constructor, but installed on the presenter and refresh layout only in a
     * pass where bit 32 is set.
     */
    public final View.OnClickListener mCallback3;
    public final SwipeRefreshLayout.OnRefreshListener mCallback2;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() narrows it to 32.
     */
    public long mDirtyFlags = -1L;

    static {
        // Declares one include: the view at index 4 holds layout_retry_connect, and its binding
        // lands in slot 5 of the six-slot array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(4, new String[]{"layout_retry_connect"}, new int[]{5}, new int[]{R.layout.layout_retry_connect});
    }

    public FragmentJalriTixBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    // The views are mapped once and then handed over here.
    private FragmentJalriTixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, ids 0 to 3, which matches the cases in
        // onFieldChange; each slot index matches that view's position in the mapped array.
        super(bindingComponent, root, 4,
                (ErrorBinding) bindings[5],
                (ScrollView) bindings[4],
                (SwipeRefreshLayout) bindings[1],
                (WebView) bindings[2]);
        // Registers the included binding as a child of this one.
        ViewDataBinding containedBinding = this.presenter;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        // Each view is now held in a field, so the tags that mapBindings used to locate it are
        // cleared.
        scrollView.setTag((Object) null);
        layoutRetryContainer = (FrameLayout) bindings[0];
        layoutRetryContainer.setTag((Object) null);
        contentContainer = (FrameLayout) bindings[3];
        contentContainer.setTag((Object) null);
        refreshLayout.setTag((Object) null);
        webView.setTag((Object) null);
        // Stores this binding on the root view under R.id.dataBinding, where the data binding
        // library looks it up from the view.
        root.setTag(R.id.dataBinding, this);
        // Both listeners are built before invalidateAll() asks for the first pass, which installs them under
        // bit 32.
        mCallback2 = new RefreshListener(this, 1);
        mCallback3 = new RetryClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Only fieldId 0, a change of the whole LiveData value, marks bit 1; any other id returns
     * false, so no rebind is scheduled.
     */
    private boolean onChangePresenterContainsError(LiveData<Boolean> LiveData, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Marks bit 4, which only mask 52 in executeBindings tests, so only the refresh spinner is
     * updated.
     */
    private boolean onChangePresenterIsRefreshing(LiveData<Boolean> LiveData, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Marks bit 2, which mask 50 reads to drive the content container's animated visibility.
     */
    private boolean onChangePresenterIsRetrying(LiveData<Boolean> LiveData, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * No mask in executeBindings tests bit 8; the presenter's own work runs through
     * executeBindingsOn at the end of every pass.
     */
    private boolean onChangePresenter(ErrorBinding presenter, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setViewModel(JalriTixViewModel viewModel) {
        // The field is set before bit 16, so the next pass reads the new model. The id 155 must
        // stay equal to the one setVariable() accepts.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        LiveData<Boolean> LiveData;
        LiveData<Boolean> LiveData2;
        LiveData<Boolean> LiveData3;
        // Taking and clearing the flags in one locked step means a change that lands during this
        // pass sets fresh bits and gets its own pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        JalriTixViewModel local = this.viewModel;
        boolean isshowContent = false;
        boolean unboxContainsError = false;
        boolean isretrying = false;
        boolean unboxIsRefreshing = false;
        // Mask 49 is bits 1, 16 and 32: the error LiveData changed, the view model was replaced,
        // or everything was invalidated.
        if ((dirtyFlags & 49) != 0) {
            if (local != null) {
                LiveData = local.getContainsError();
            } else {
                LiveData = null;
            }
            // Moves the observer for local id 0 to the current LiveData, or drops it when the
            // model is null, so later changes reach onFieldChange.
            updateLiveDataRegistration(0, LiveData);
            // safeUnbox turns null into false, so with no model or no value yet the scroll view
            // gets false and the web view gets true.
            unboxContainsError = ViewDataBinding.safeUnbox(LiveData != null ? (Boolean) LiveData.getValue() : null);
            isshowContent = !unboxContainsError;
        }
        // Mask 50 is bits 2, 16 and 32; the loading value feeds the content container.
        if ((dirtyFlags & 50) != 0) {
            if (local != null) {
                LiveData2 = local.getLoading();
            } else {
                LiveData2 = null;
            }
            updateLiveDataRegistration(1, LiveData2);
            isretrying = ViewDataBinding.safeUnbox(LiveData2 != null ? (Boolean) LiveData2.getValue() : null);
        }
        // Mask 52 is bits 4, 16 and 32; the membership status value becomes the refreshing state
        // of the swipe layout.
        if ((dirtyFlags & 52) != 0) {
            if (local != null) {
                LiveData3 = local.getMembershipStatus();
            } else {
                LiveData3 = null;
            }
            updateLiveDataRegistration(2, LiveData3);
            unboxIsRefreshing = ViewDataBinding.safeUnbox(LiveData3 != null ? (Boolean) LiveData3.getValue() : null);
        }
        // Listeners are installed only on a full invalidation (bit 32), which the constructor
        // triggers once.
        if ((dirtyFlags & 32) != 0) {
            this.presenter.setClickListener(this.mCallback3);
            this.refreshLayout.setOnRefreshListener(this.mCallback2);
            AppExtensionsKt.setProgressColor(this.refreshLayout, true);
        }
        if ((49 & dirtyFlags) != 0) {
            AppExtensionsKt.setVisibleGone(this.scrollView, unboxContainsError);
            AppExtensionsKt.setVisibleGone(this.webView, isshowContent);
        }
        if ((dirtyFlags & 50) != 0) {
            AppExtensionsKt.setAnimateVisible(this.contentContainer, isretrying, null);
        }
        if ((dirtyFlags & 52) != 0) {
            this.refreshLayout.setRefreshing(unboxIsRefreshing);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set.
        executeBindingsOn(this.presenter);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it.
        if (this.presenter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs. Pending bits collapse into 32, and 32 already
            // passes every mask tested in executeBindings().
            this.mDirtyFlags = 32;
        }
        // The included binding is invalidated as well, so it also refreshes fully on the next
        // pass.
        this.presenter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 2 match the first argument given to updateLiveDataRegistration() in executeBindings(), and 3 is the included
        // presenter.
        switch (localFieldId) {
            case 0:
                // Id 1 (the loading LiveData) sets bit 2 and id 2 (membership status) sets bit 4;
                // a true return is what makes the base class request a rebind.
                return onChangePresenterContainsError((LiveData) object, fieldId);
            case 1:
                return onChangePresenterIsRetrying((LiveData) object, fieldId);
            case 2:
                return onChangePresenterIsRefreshing((LiveData) object, fieldId);
            case 3:
                return onChangePresenter((ErrorBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        this.presenter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 155 is rejected with false; a value of another type passed under 155
        // throws ClassCastException in the cast below.
        if (155 != variableId) {
            return false;
        }
        setViewModel((JalriTixViewModel) variable);
        return true;
    }

}
