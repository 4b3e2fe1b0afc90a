/*
 * Binds a web screen layout to a WebViewModel. Five LiveData values from the model control the
 * toolbar's next and prev buttons, the switch between the web view and a scrollable error area,
 * the loading overlay and the swipe-refresh spinner. Setters and LiveData callbacks only set bits
 * in dirtyFlags and request a rebind. executeBindings later copies those bits and touches only the
 * views whose inputs changed. The listeners are created in the constructor and attached on the
 * first full bind, and the included retry binding is invalidated, executed and given the lifecycle
 * owner together with this one.
 */
package ui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.AppExtensionsKt;
import app.ui.binding4.ErrorBinding;
import app.player.controls.ActionClickListener;
import app.player.controls.RefreshListener;
import app.webview.ui.WebViewModel;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.webview.ui.WebViewToolbar;

public class WebViewBinding extends WebViewBindingBase implements RefreshListener.WebNavigationListener,
    ActionClickListener.ToolbarListener {

    /**
     * Declares the included retry layout: seven binding slots in all, with layout_retry_connect
     * placed inside the view at slot 4 and its binding stored at slot 6, which the constructor
     * casts to ErrorBinding.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Bit meanings: 1 canGoForward, 2 errorShown, 4 canGoBack, 8 isLoading, 16 refresh state, 32
     * retry binding, 64 view model replaced, 128 full rebind. The starting -1 sets every bit, but
     * the constructor's invalidateAll narrows it to 128.
     */
    public long dirtyFlags = -1;

    public final FrameLayout loadingContainer;
    public final LinearLayout screenContentLayout;
    public final SwipeRefreshLayout screenContentSwipeRefreshLayout;
    /**
     * The listeners are created once in the constructor and attached only when bit 128 is set, so
     * replacing the view model does not rewire them.
     */
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;
    public final View.OnClickListener retryClickListener;
    public final View.OnClickListener closeClickListener;
    public final View.OnClickListener prevClickListener;
    public final View.OnClickListener nextClickListener;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(4, new String[]{"layout_retry_connect"}, new int[]{6},
            new int[]{R.layout.layout_retry_connect});
    }

    public WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The private constructor is reached through this(...) so that the mapped view array can
        // be passed to the super constructor, which Java requires to run before any other
        // statement.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, null));
    }

    private WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 is the number of observed local fields and matches onFieldChange cases 0 to
        // 5.
        super(bindingComponent, root, 6,
            (ErrorBinding) bindings[6],
            (ScrollView) bindings[4],
            (WebViewToolbar) bindings[1],
            (WebView) bindings[3]);

        // Registers the included retry binding as a child of this binding.
        ViewDataBinding containedBinding = this.retryBinding;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.screenContentScrollView.setTag(null);
        this.screenContentLayout = (LinearLayout) bindings[0];
        this.screenContentLayout.setTag(null);
        this.screenContentSwipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.screenContentSwipeRefreshLayout.setTag(null);
        this.loadingContainer = (FrameLayout) bindings[5];
        this.loadingContainer.setTag(null);
        this.webViewToolbar.setTag(null);
        this.webView.setTag(null);

        // Lets the data binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);

        // The second argument tells the listeners apart: 1 close, 2 next, 3 prev, 4 refresh, 5
        // retry.
        refreshListener = new RefreshListener(this, 4);
        retryClickListener = new ActionClickListener(this, 5);
        nextClickListener = new ActionClickListener(this, 2);
        prevClickListener = new ActionClickListener(this, 3);
        closeClickListener = new ActionClickListener(this, 1);

        // Sets bit 128, so the first executeBindings attaches the listeners and reads every
        // LiveData.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock before any view work, so a change
        // arriving mid-pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean forwardEnabledDeref;
        Boolean screenContentVisible;
        boolean webViewVisible;
        boolean backEnabledDeref;
        Boolean loadingFlagDeref;
        boolean refreshActiveDeref;

        WebViewModel model = this.webViewModel;

        // 223 is every bit except 32, because a change to the retry binding alone needs no model
        // reads here.
        if ((dirtyFlags & 223) != 0) {
            // Each mask pairs one LiveData bit with 64 and 128, so a value is re-read when it
            // changed, when the model was replaced, or on a full rebind; for example 193 = 128 +
            // 64 + 1 for canGoForward.
            if ((dirtyFlags & 193) != 0) {
                LiveData<Boolean> forwardEnabled;
                if (model != null) {
                    forwardEnabled = model.getCanGoForward();
                } else {
                    forwardEnabled = null;
                }

                // Re-registers slot 0 on the current LiveData so that later changes arrive through
                // onFieldChange case 0; passing null drops the observer when there is no model.
                updateLiveDataRegistration(0, forwardEnabled);

                // safeUnbox turns a missing model, LiveData or value into false, which leaves the
                // next button disabled.
                forwardEnabledDeref = safeUnbox(forwardEnabled != null ? forwardEnabled.getValue() : null);
            } else {
                forwardEnabledDeref = false;
            }
            if ((dirtyFlags & 194) != 0) {
                LiveData<Boolean> errorDisplayed;
                if (model != null) {
                    errorDisplayed = model.getErrorShown();
                } else {
                    errorDisplayed = null;
                }

                updateLiveDataRegistration(1, errorDisplayed);

                if (errorDisplayed != null) {
                    screenContentVisible = errorDisplayed.getValue();
                } else {
                    screenContentVisible = null;
                }
                // The web view's visibility is the inverse of the error value: true shows the
                // scroll view and hides the web view, and a null value gives screenContentVisible
                // null and webViewVisible true.
                webViewVisible = !safeUnbox(screenContentVisible);
            } else {
                screenContentVisible = null;
                webViewVisible = false;
            }
            if ((dirtyFlags & 196) != 0) {
                LiveData<Boolean> backEnabled;
                if (model != null) {
                    backEnabled = model.getCanGoBack();
                } else {
                    backEnabled = null;
                }

                updateLiveDataRegistration(2, backEnabled);

                backEnabledDeref = safeUnbox(backEnabled != null ? backEnabled.getValue() : null);
            } else {
                backEnabledDeref = false;
            }
            if ((dirtyFlags & 200) != 0) {
                LiveData<Boolean> loadingFlow;
                if (model != null) {
                    loadingFlow = model.isLoading();
                } else {
                    loadingFlow = null;
                }

                // The loading value stays a nullable Boolean and is passed unchanged to
                // setAnimateVisible.
                updateLiveDataRegistration(3, loadingFlow);

                if (loadingFlow != null) {
                    loadingFlagDeref = loadingFlow.getValue();
                } else {
                    loadingFlagDeref = null;
                }
            } else {
                loadingFlagDeref = null;
            }

            if ((dirtyFlags & 208) != 0) {
                LiveData<Boolean> refreshActive;
                if (model != null) {
                    // The spinner state comes from getMembershipStatus, observed under slot 4,
                    // whose changes set bit 16.
                    refreshActive = model.getMembershipStatus();
                } else {
                    refreshActive = null;
                }

                updateLiveDataRegistration(4, refreshActive);

                refreshActiveDeref = safeUnbox(refreshActive != null ? refreshActive.getValue() : null);
            } else {
                refreshActiveDeref = false;
            }
        } else {
            refreshActiveDeref = false;
            forwardEnabledDeref = false;
            screenContentVisible = null;
            backEnabledDeref = false;
            loadingFlagDeref = null;
            webViewVisible = false;
        }


        // Only a full rebind wires the listeners, because they are final and never change after
        // construction.
        if ((dirtyFlags & 128) != 0) {
            this.retryBinding.setClickListener(this.retryClickListener);
            this.screenContentSwipeRefreshLayout.setOnRefreshListener(this.refreshListener);
            AppExtensionsKt.setProgressColor(this.screenContentSwipeRefreshLayout, true);
            WebViewToolbar toolbar = this.webViewToolbar;
            View.OnClickListener clickable = this.closeClickListener;
            // Each toolbar call is preceded by Kotlin null checks that throw if the view or the
            // listener is null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toolbar, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickable, "listener");
            toolbar.setOnClickCloseListener(clickable);
            WebViewToolbar toolbar2 = this.webViewToolbar;
            View.OnClickListener clickable2 = this.nextClickListener;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toolbar2, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickable2, "listener");
            toolbar2.setOnClickNextListener(clickable2);
            WebViewToolbar toolbar3 = this.webViewToolbar;
            View.OnClickListener clickable3 = this.prevClickListener;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toolbar3, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickable3, "listener");
            toolbar3.setOnClickPrevListener(clickable3);
        }

        // Both visibility calls share one mask, so the scroll view and the web view always switch
        // together.
        if ((dirtyFlags & 194) != 0) {
            AppExtensionsKt.setVisibleGone(this.screenContentScrollView, screenContentVisible);
            AppExtensionsKt.setVisibleGone(this.webView, webViewVisible);
        }
        if ((dirtyFlags & 208) != 0) {
            this.screenContentSwipeRefreshLayout.setRefreshing(refreshActiveDeref);
        }
        if ((dirtyFlags & 200) != 0) {
            // loadingFlagDeref may be null here when the model or its value is missing.
            AppExtensionsKt.setAnimateVisible(this.loadingContainer, loadingFlagDeref, null);
        }
        if ((dirtyFlags & 193) != 0) {
            WebViewToolbar toolbar = this.webViewToolbar;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toolbar, "view");
            toolbar.setEnabledNext(forwardEnabledDeref);
        }
        if ((dirtyFlags & 196) != 0) {
            WebViewToolbar toolbar = this.webViewToolbar;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toolbar, "view");
            toolbar.setEnabledPrev(backEnabledDeref);
        }

        // Runs the included retry binding's own pending updates after this binding's views are
        // set.
        executeBindingsOn(this.retryBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding or the included retry binding has unapplied
        // changes; the child is checked outside the lock.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (retryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here, because bit 128 alone satisfies every mask in
            // executeBindings except 32, and the retry binding is invalidated directly on the next
            // line.
            dirtyFlags = 128;
        }
        retryBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object data, int variableId) {
        // index is the slot given to updateLiveDataRegistration, or 5 for the included binding;
        // any other slot returns false.
        switch (index) {
            case 0:
                return onChangeWebViewModelCanGoForward((androidx.lifecycle.MutableLiveData) data, variableId);
            case 1:
                return onChangeWebViewModelErrorShown((LiveData<Boolean>) data, variableId);
            case 2:
                return onChangeWebViewModelCanGoBack((androidx.lifecycle.MutableLiveData) data, variableId);
            case 3:
                return onChangeWebViewModelIsLoading((LiveData<Boolean>) data, variableId);
            case 4:
                return onChangeWebViewModelIsRefreshing((LiveData<Boolean>) data, variableId);
            case 5:
                return onChangeRetryBinding((ErrorBinding) data, variableId);
        }
        return false;
    }

    private boolean onChangeWebViewModelCanGoForward(androidx.lifecycle.MutableLiveData model, int variable) {
        // variableId 0 means the whole observed object changed; notifications for single
        // properties are ignored and return false.
        if (variable != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeWebViewModelErrorShown(LiveData<Boolean> data, int variable) {
        if (variable != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeWebViewModelCanGoBack(androidx.lifecycle.MutableLiveData data, int variable) {
        if (variable != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeWebViewModelIsLoading(LiveData<Boolean> data, int variable) {
        if (variable != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeWebViewModelIsRefreshing(LiveData<Boolean> data, int variable) {
        if (variable != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeRetryBinding(ErrorBinding data, int variable) {
        if (variable != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 32 triggers no view update of its own in executeBindings; it only keeps
            // hasPendingBindings true until the next pass clears it.
            dirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData observation needs a lifecycle owner, so the included binding receives the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.retryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object data) {
        boolean handled = false;
        // 155 is the view model variable id; every other id returns false.
        switch (variableId) {
            case 155:

                setViewModel((WebViewModel) data);
                handled = true;
                break;
        }

        return handled;
    }

    @Override
    public void setViewModel(WebViewModel webViewModel2) {
        this.webViewModel = webViewModel2;
        synchronized (this) {
            // Bit 64 makes every LiveData be re-read and re-registered against the new model; with
            // a null model all five slots are unregistered, next and prev are disabled, refreshing
            // is set to false and webViewVisible becomes true.
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }
}
