/*
 * Binds a NotificationViewModel to the notification list screen and drives an included login
 * layout. The login binding occupies observer slot 0, and the model's isLoggedIn and loadingState
 * LiveData take slots 1 and 2. Each change sets its own dirty bit, and executeBindings refreshes
 * only the views tied to changed bits. Invalidation, pending checks, lifecycle owner and execution
 * are forwarded to the login binding so it stays in step. A pull to refresh launches a refresh
 * coroutine on the view model.
 */
package app.notification.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.base.AppExtensionsKt;
import app.ui.binding4.LoginBinding;
import app.ui.profile.listeners.RefreshListener;
import app.notification.ui.NotificationRefreshJob;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.notification.ui.NotificationViewModel;

public class NotificationBinding extends NotificationBaseBinding implements RefreshListener.RefreshCallback {

    /**
     * Five binding slots: slot 1, the login container, includes layout_login, whose binding is
     * stored in slot 4.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(5);

    static {
        sIncludes.setIncludes(1, new String[]{"layout_login"}, new int[]{4}, new int[]{R.layout.layout_login});
    }

    // views
    public final FrameLayout loginContainer;
    // listeners
    public final SwipeRefreshLayout.OnRefreshListener mboundView2androidRefreshListener;

    // dirty bits: 0x1 loginLayout, 0x2 viewModel.isLoggedIn, 0x4 viewModel.loadingState, 0x8 viewModel, 0x10 full rebind
    public long mDirtyFlags = -1L;

    public NotificationBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed because each of the five slots is filled by a bound view or the
        // include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private NotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observer slots for the login binding, isLoggedIn and
        // loadingState.
        super(bindingComponent, root, 3,
                (CoordinatorLayout) bindings[0],
                (EpoxyRecyclerView) bindings[3],
                (LoginBinding) bindings[4],
                (SwipeRefreshLayout) bindings[2]);
        this.coordinator.setTag(null);
        this.loginContainer = (FrameLayout) bindings[1];
        this.loginContainer.setTag(null);
        this.recyclerView.setTag(null);
        // Registering the included binding routes its changes to onFieldChange with slot 0.
        setContainedBinding(this.loginLayout);
        this.swipeRefresh.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mboundView2androidRefreshListener = new RefreshListener(this, 1);
        // Narrows the all-ones initial flags to the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Without this the login layout would keep stale values after a full invalidation.
        this.loginLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending login binding alone reports pending work, even when this binding's bits are
        // clear.
        if (loginLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (155 == variableId) {
            setViewModel((NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes its own LiveData with the same owner.
        loginLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginLayout((LoginBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoggedIn((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginLayout(LoginBinding LoginLayout, int fieldId) {
        // Bit 0x1 starts no block in executeBindings; it only causes a pass, which ends by
        // executing the login binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoggedIn(LiveData<Boolean> ViewModelIsLoggedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(LiveData<Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoggedInGetValueJavaLangBooleanFalse1 = false;
        boolean viewModelLoadingStateGetValue = false;
        NotificationViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelIsLoggedIn = null;
        LiveData<Boolean> viewModelLoadingState = null;

        // 0x1e is every bit but the login binding's. Inside, 0x1a selects isLoggedIn, view model
        // or full rebind, and 0x1c selects loadingState, view model or full rebind.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {



                    // read viewModel.isLoggedIn
                    viewModelIsLoggedIn = viewModel != null ? viewModel.isLoggedIn() : null;
                    // Re-registering slot 1 drops the observer on any previous LiveData; a null
                    // model unregisters it.
                    updateLiveDataRegistration(1, viewModelIsLoggedIn);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoggedIn.getValue())
                    viewModelIsLoggedInGetValueJavaLangBooleanFalse1 = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoggedIn != null ? viewModelIsLoggedIn.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel != null ? viewModel.getLoadingState() : null;
                    updateLiveDataRegistration(2, viewModelLoadingState);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingState.getValue())
                    viewModelLoadingStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
            }
        }
        // These inputs come from resources and constants, so they are applied on a full rebind and
        // not when the view model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            AppExtensionsKt.disableMoveAnimation(this.recyclerView, true);
            loginLayout.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.img_empty_login));
            loginLayout.setLabel(getRoot().getResources().getString(R.string.message_empty_inbox_login));
            this.swipeRefresh.setOnRefreshListener(mboundView2androidRefreshListener);
            AppExtensionsKt.setProgressColor(this.swipeRefresh, (boolean) true);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Gets the negation of isLoggedIn: true passes false, while false or null passes true,
            // since safeUnbox turns null into false.
            loginLayout.setEnabled(viewModelIsLoggedInGetValueJavaLangBooleanFalse1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Example: a new view model (0x8) re-reads both LiveData and updates the login layout
            // and spinner; a loadingState change (0x4) touches only the spinner.
            this.swipeRefresh.setRefreshing(viewModelLoadingStateGetValue);
        }
        // Runs on every pass after this binding sets the icon, label and enabled flag, so the
        // login layout applies them in the same pass.
        executeBindingsOn(loginLayout);
    }

    /**
     * sourceId is not read, and a pull with no view model is ignored; the job runs in
     * viewModelScope, so clearing the view model cancels it.
     */
    @Override
    public final void onItemRefresh(int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        NotificationViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // start the refresh coroutine in the view model's scope
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NotificationRefreshJob(viewModel, null));
        }
    }
}
