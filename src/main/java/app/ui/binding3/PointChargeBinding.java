/*
 * Binds a YellListViewModel to the point-charge screen: the user's point balance, an error panel
 * with a retry button, and the selected channel's icon and nickname. Three LiveData values are
 * observed in slots 0 to 2, and the included error layout uses slot 3. Each change sets its dirty
 * bit and requests a rebind. executeBindings then reads only the sources whose own bit, the
 * view-model bit 16 or the full-invalidate bit 32 is set. Tapping retry launches two view-model
 * coroutines, one for receipts and one to reload the list.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.Objects;

import app.base.AppExtensionsKt;
import app.channel.model.Channel;
import app.domain.resource.ImageUrl;
import app.error.AppError;
import app.points.ledger.PointBalance;
import app.ui.binding4.IconButtonBinding;
import app.ui.listeners2.ClickHandler;
import app.yell.list.ListReceiptsCoroutine;
import app.yell.list.RetryYellListCoroutine;
import app.yell.list.YellListViewModel;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;

public class PointChargeBinding extends PointChargeBaseBinding implements ClickHandler.ActionHandler {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray SPARSE_VIEW_IDS;
    public final LinearLayout rootLayout;

    public final FrameLayout errorContainer;
    public final View.OnClickListener retryClickListener;
    /**
     * Bits: 1 point balance, 2 error, 4 channel, 8 error layout binding, 16 view model, 32 full
     * invalidation.
     */
    public long mDirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        String[] strArr = new String[]{"layout_error"};
        // The error container at slot 4 hosts layout_error, whose binding fills slot 6.
        INCLUDES.setIncludes(4, strArr, new int[]{6}, new int[]{R.layout.layout_error});
        SPARSE_VIEW_IDS = new SparseIntArray();
        // Slots 7 to 14 hold views found only by id; together with slots 0 to 6 they make up the
        // 15 slots passed to mapBindings.
        SPARSE_VIEW_IDS.put(R.id.keyboard_Divider, 7);
        SPARSE_VIEW_IDS.put(R.id.back_button, 8);
        SPARSE_VIEW_IDS.put(R.id.member_divider, 9);
        SPARSE_VIEW_IDS.put(R.id.recyclerView, 10);
        SPARSE_VIEW_IDS.put(R.id.purchase_divider, 11);
        SPARSE_VIEW_IDS.put(R.id.purchase_container, 12);
        SPARSE_VIEW_IDS.put(R.id.point_icon, 13);
        SPARSE_VIEW_IDS.put(R.id.point_charge, 14);
    }

    public PointChargeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, SPARSE_VIEW_IDS));
    }

    private PointChargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here has to match PointChargeBaseBinding's parameter list. For example,
        // slot 2 becomes backIcon, slot 3 titleView and slot 5 pointView.
        super(bindingComponent, root, 4,
                (ImageView) bindings[8],
                (IconButtonBinding) bindings[6],
                (FrameLayout) bindings[7],
                (ConstraintLayout) bindings[1],
                (FrameLayout) bindings[9],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[14],
                (ImageView) bindings[13],
                (TextView) bindings[5],
                (ConstraintLayout) bindings[12],
                (FrameLayout) bindings[11],
                (SpacingRecyclerView) bindings[10]);
        this.mDirtyFlags = -1L;
        setContainedBinding(this.errorLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorContainer = (FrameLayout) bindings[4];
        this.errorContainer.setTag(null);
        // Tags are cleared on the views that executeBindings writes to.
        pointContainer.setTag(null);
        backIcon.setTag(null);
        titleView.setTag(null);
        pointView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 reaches onItemClick, which does not check the id and always retries.
        this.retryClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(YellListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 is part of every LiveData mask in executeBindings, so a new view model
            // refreshes all three sources.
            this.mDirtyFlags |= 16;
        }
        // Property 155 is the same id that setVariable accepts.
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        boolean satisfied = true;
        if (155 == variableId) {
            setViewModel((YellListViewModel) viewModel);
        } else {
            satisfied = false;
        }
        return satisfied;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Bit 32 forces every view update once, including
            // the static retry-button setup.
            this.mDirtyFlags = 32;
        }
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending update in the included error layout keeps this binding pending too.
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 to 2 match the updateLiveDataRegistration slots in executeBindings; case 3 is
        // the included error layout.
        switch (localFieldId) {
            case 0:
                return updateLiveDataMYourPoint((LiveData<PointBalance>) object, fieldId);
            case 1:
                return updateLiveDataMError((LiveData<AppError>) object, fieldId);
            case 2:
                return updateLiveDataMChannel((LiveData<Channel>) object, fieldId);
            case 3:
                return updateRegistrationIErrorLayout((IconButtonBinding) object, fieldId);
        }
        return false;
    }

    private boolean updateLiveDataMYourPoint(LiveData<PointBalance> liveData, int fieldId) {
        boolean changed = true;
        // Only fieldId 0, the whole value, counts as a change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return changed;
    }

    private boolean updateLiveDataMError(LiveData<AppError> liveData, int fieldId) {
        boolean changed = true;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return changed;
    }

    private boolean updateLiveDataMChannel(LiveData<Channel> liveData, int fieldId) {
        boolean changed = true;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return changed;
    }

    private boolean updateRegistrationIErrorLayout(IconButtonBinding registration, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        YellListViewModel viewModel = this.viewModel;
        long totalPoints;
        String errorMessage;
        boolean hasError;
        String nickname;
        boolean hasChannel;
        String largeUrl;
        // 55 = 32 | 16 | 4 | 2 | 1. All lookups are skipped when only the error-layout bit 8 is
        // set.
        if ((55 & dirtyFlags) != 0) {
            // 49 = 32 | 16 | 1, the point-balance source.
            if ((49 & dirtyFlags) != 0) {
                LiveData<PointBalance> yourPoint;
                if (viewModel != null) {
                    yourPoint = viewModel.getPointBalance();
                } else {
                    yourPoint = null;
                }
                updateLiveDataRegistration(0, yourPoint);
                PointBalance balance;
                if (yourPoint != null) {
                    balance = yourPoint.getValue();
                } else {
                    balance = null;
                }
                if (balance != null) {
                    totalPoints = balance.totalPoints;
                } else {
                    // A null view model, LiveData or balance shows 0 points.
                    totalPoints = 0L;
                }
            } else {
                totalPoints = 0L;
            }
            // 50 = 32 | 16 | 2, the error source.
            if ((50 & dirtyFlags) != 0) {
                LiveData errorData;
                if (viewModel != null) {
                    errorData = viewModel.getErrorMessage();
                } else {
                    errorData = null;
                }
                updateLiveDataRegistration(1, errorData);
                AppError error;
                if (errorData != null) {
                    error = (AppError) errorData.getValue();
                } else {
                    error = null;
                }
                // Any non-null AppError counts as an error and shows the panel, even if its
                // message is null.
                errorMessage = error != null ? error.getErrorMessage() : null;
                if (error != null) {
                    hasError = true;
                } else {
                    hasError = false;
                }
            } else {
                errorMessage = null;
                hasError = false;
            }
            // 52 = 32 | 16 | 4, the channel source.
            if ((52 & dirtyFlags) != 0) {
                LiveData channelData;
                if (viewModel != null) {
                    channelData = viewModel.getSelectedChannel();
                } else {
                    channelData = null;
                }
                updateLiveDataRegistration(2, channelData);
                Channel channel;
                if (channelData != null) {
                    channel = (Channel) channelData.getValue();
                } else {
                    channel = null;
                }
                ImageUrl icon;
                if (channel != null) {
                    icon = channel.getIcon();
                    nickname = channel.getNickname();
                } else {
                    icon = null;
                    nickname = null;
                }
                // The point container is shown only while a channel is present.
                hasChannel = channel != null;
                largeUrl = icon != null ? icon.getLargeUrl() : null;
            } else {
                hasChannel = false;
                largeUrl = null;
                nickname = null;
            }
        } else {
            totalPoints = 0L;
            hasChannel = false;
            hasError = false;
            errorMessage = null;
            largeUrl = null;
            nickname = null;
        }
        if ((50 & dirtyFlags) != 0) {
            this.errorLayout.setChecked(hasError);
            this.errorLayout.setSubtitle(errorMessage);
            AppExtensionsKt.setVisibleGone(this.errorContainer, hasError);
        }
        if ((32 & dirtyFlags) != 0) {
            // The retry listener, the error icon, the redo title and the window-inset padding are
            // applied only on a full invalidation.
            this.errorLayout.setOnClickListener(this.retryClickListener);
            this.errorLayout.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.img_404page_100x100_01));
            this.errorLayout.setTitle(getRoot().getResources().getString(R.string.redo));
            AppExtensionsKt.applySystemWindowsPadding(this.rootLayout, false, false, false, true);
        }
        if ((52 & dirtyFlags) != 0) {
            AppExtensionsKt.setVisibleGone(this.pointContainer, hasChannel);
            // backIcon gets the channel icon's large URL, or null when there is no channel or no
            // icon.
            AppExtensionsKt.setUserIcon(this.backIcon, largeUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, nickname);
        }
        if ((dirtyFlags & 49) != 0) {
            TextView textView = this.pointView;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "$this$setMyPoint");
            String formatNumber = AppExtensionsKt.formatNumber(totalPoints);
            // The text is the my_point string, a full-width colon and formatNumber(totalPoints).
            // For example, with no balance yet it shows the label, the colon and formatNumber(0).
            textView.setText(textView.getResources().getString(R.string.my_point) + "\uff1a" + formatNumber);
        }
        // The included error layout binds last, after its checked state, subtitle and click
        // listener have been set above.
        executeBindingsOn(this.errorLayout);
    }

    @Override
    public final void onItemClick(int id, View view) {
        // The click id is not checked; with no view model the click does nothing.
        YellListViewModel viewModel = this.viewModel;
        boolean hasViewModel = false;
        if (viewModel != null) {
            hasViewModel = true;
        }
        if (hasViewModel) {
            Objects.requireNonNull(viewModel);
            // These are two independent launches in the view model's scope, so neither waits for
            // the other.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ListReceiptsCoroutine(viewModel, null));
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RetryYellListCoroutine(viewModel, null));
        }
    }
}
