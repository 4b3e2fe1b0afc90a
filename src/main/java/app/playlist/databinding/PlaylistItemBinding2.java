/*
 * Binds a playlist header to a PlaylistDetailViewModel by observing three of its LiveData values
 * (hasMultipleItems, content, isLoading). From them it updates the title, author, public/private
 * chip, counts and a tint button. Each LiveData is registered under local field id 0, 1 or 2; a
 * change arrives through onFieldChange, which sets the matching dirty bit, and executeBindings
 * later refreshes only the views for set bits. Setting the view model sets bit 0x8, which
 * re-registers all three observations. Tint button clicks reach onItemClick, which acts on the
 * view model's loadingState and playlistItems.
 */
package app.playlist.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.Date;
import java.util.List;

import app.base.AppExtensionsKt;
import app.mobile.viewer.main.core.ui.widget.button.TintButtonBindings;
import app.playlist.ui.PlaylistViewsKt;
import app.ui.listeners2.ClickHandler;
import app.playlist.detail.ui.CompleteSortCoroutine;
import app.playlist.detail.ui.PlaylistDetailViewModel;
import app.channel.model.Channel;
import app.playlist2.ContentEntry;
import app.playlist2.PlaylistContent;
import app.playlist2.PlaylistSummary;
import app.domain.resource.Resource;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.TintButtonView;

public class PlaylistItemBinding2 extends TintedFormBinding implements ClickHandler.ActionHandler {
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    /**
     * Click listener for the tint button, built with this binding as its action handler and id 1;
     * it is bound only on a full refresh.
     */
    public final View.OnClickListener callback;
    /**
     * Bits: 0x1 hasMultipleItems changed, 0x2 content changed, 0x4 isLoading changed, 0x8 view
     * model replaced, 0x10 full refresh. The constructor sets 0x10 through invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        // Ids without a binding expression take slots 11 to 13 of the fourteen-slot array; slots 0
        // to 10 are the bound views.
        VIEW_INDICES.put(R.id.guideline_start, 11);
        VIEW_INDICES.put(R.id.guideline_end, 12);
        VIEW_INDICES.put(R.id.circle, 13);
    }

    public PlaylistItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEW_INDICES));
    }

    private PlaylistItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 reserves one observation slot for each LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 3, (TextView) bindings[9], (ImageView) bindings[3], (FrameLayout) bindings[2], (ImageView) bindings[5], (FrameLayout) bindings[4], (TintButtonView) bindings[10], (TextView) bindings[13], (TextView) bindings[7], (Guideline) bindings[12], (Guideline) bindings[11], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[8]);
        titleView.setTag(null);
        iconView.setTag(null);
        leftFrame.setTag(null);
        rightIcon.setTag(null);
        rightFrame.setTag(null);
        tintButton.setTag(null);
        label.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        label2.setTag(null);
        label3.setTag(null);
        label4.setTag(null);
        root.setTag(R.id.dataBinding, this);
        callback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(PlaylistDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is part of all three LiveData masks, so the next pass re-reads and
            // re-registers each LiveData from the new view model.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field ids match the registration slots in executeBindings: 0
                // hasMultipleItems, 1 content, 2 isLoading.
                return onChangeViewModelHasMultipleItems((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelContentLiveData((LiveData<PlaylistSummary>) object, fieldId);
            case 2:
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHasMultipleItems(LiveData<Boolean> viewModelHasMultipleItems, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true lets the framework schedule a rebind,
        // and the bit set here limits that pass to the views that depend on hasMultipleItems.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContentLiveData(LiveData<PlaylistSummary> viewModelContentLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(LiveData<Boolean> viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        // A null view model makes the click do nothing.
        PlaylistDetailViewModel vm = viewModel;
        boolean viewModelNotNull = (vm != null);
        if (viewModelNotNull) {
            boolean value = vm.loadingState.getValue();
            // With loadingState true, the current playlistItems are handed to a
            // CompleteSortCoroutine launched in the view model's scope. If there are no items,
            // loadingState is just reset to false.
            if (value) {
                List<ContentEntry> entries = vm.playlistItems.getValue();
                if (entries != null) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new CompleteSortCoroutine(vm, entries).invoke(continuation));
                } else {
                    vm.loadingState.setValue(false);
                }
            } else {
                // With loadingState false, the items of the PlaylistContent held by the detail
                // state are copied into playlistItems before loadingState becomes true. The list
                // is therefore filled before loadingState changes. A missing resource or value
                // leaves both untouched.
                Resource history = vm.getDetailState().getValue();
                if (history != null) {
                    PlaylistContent saved = (PlaylistContent) history.getValue();
                    if (saved != null) {
                        vm.playlistItems.setValue(saved.getItems());
                        vm.loadingState.setValue(true);
                    }
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PlaylistDetailViewModel vm = viewModel;
        Boolean isFrameEnable;
        PlaylistSummary summary;
        Date modifiedAt;
        boolean tagSet;
        String titleText;
        boolean isMine;
        Drawable chipBackground;
        String chipLabelString;
        String labelText;
        boolean isChipTint;
        String spinnerCaption;
        // Mask 0x1f covers every bit any bound view depends on; with none set, all values fall
        // back to the empty defaults in the else branch.
        if ((flags & 0x1fL) != 0L) {
            // Mask 0x19 covers hasMultipleItems, view model and full refresh, and re-registers
            // field 0. With a null view model, null is registered, which drops any earlier
            // observation.
            if ((flags & 0x19L) != 0L) {
                LiveData<Boolean> liveData = vm != null ? vm.getHasMultipleItems() : null;
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    isFrameEnable = liveData.getValue();
                } else {
                    isFrameEnable = null;
                }
            } else {
                isFrameEnable = null;
            }

            // Mask 0x1a re-reads content. A null summary yields not public, not mine, and a null
            // title and date.
            long summaryFlags = flags & 0x1aL;
            if (summaryFlags != 0L) {
                LiveData<PlaylistSummary> liveData = vm != null ? vm.getContentLiveData() : null;
                updateLiveDataRegistration(1, liveData);
                summary = (liveData != null) ? liveData.getValue() : null;
                Channel owner;
                if (summary != null) {
                    modifiedAt = summary.getUpdatedAt();
                    tagSet = summary.isPublic();
                    owner = summary.getChannel();
                    titleText = summary.getTitle();
                    isMine = summary.hasMyInfo();
                } else {
                    owner = null;
                    modifiedAt = null;
                    tagSet = false;
                    titleText = null;
                    isMine = false;
                }
                if (summaryFlags != 0L) {
                    flags |= tagSet ? 64L : 32L;
                    flags |= tagSet ? 256L : 128L;
                }
                // A public playlist gets the public_text label on public_badge_background; any
                // other gets private_content on frame_badge_background.
                chipLabelString = tagSet ? label2.getResources().getString(R.string.public_text) : label2.getResources().getString(R.string.private_content);
                chipBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(label2.getContext(), tagSet ? R.drawable.public_badge_background : R.drawable.frame_badge_background);

                String channelNickname = owner != null ? owner.getNickname() : null;
                // The author line formats the owner's nickname, which is null when the summary or
                // its channel is missing.
                labelText = titleView.getResources().getString(R.string.author_formatted, channelNickname);
            } else {
                labelText = null;
                chipLabelString = null;
                chipBackground = null;
                summary = null;
                modifiedAt = null;
                tagSet = false;
                titleText = null;
                isMine = false;
            }

            // Mask 0x1c re-reads isLoading, and a null value counts as false. For example, when
            // isLoading emits true, onFieldChange sets 0x4; this pass then shows
            // R.string.completion on the button and hides both icons, and skips the 0x1a and 0x19
            // view updates.
            long loadingFlags = flags & 0x1cL;
            if (loadingFlags != 0L) {
                LiveData<Boolean> liveData = vm != null ? vm.isLoading() : null;
                updateLiveDataRegistration(2, liveData);
                boolean isLoadingTagSet = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (loadingFlags != 0L) {
                    flags |= isLoadingTagSet ? 1024L : 512L;
                }

                isChipTint = !isLoadingTagSet;
                spinnerCaption = isLoadingTagSet ? tintButton.getResources().getString(R.string.completion) : tintButton.getResources().getString(R.string.sort);
            } else {
                spinnerCaption = null;
                isChipTint = false;
            }
        } else {
            spinnerCaption = null;
            labelText = null;
            chipLabelString = null;
            isFrameEnable = null;
            chipBackground = null;
            isChipTint = false;
            summary = null;
            modifiedAt = null;
            tagSet = false;
            titleText = null;
            isMine = false;
        }
        // leftFrame, the tint button and label2 are shown only when hasMyInfo is true; rightFrame
        // is shown only for a public playlist.
        if ((flags & 0x1aL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, labelText);
            AppExtensionsKt.setVisibleOrGone(leftFrame, isMine);
            AppExtensionsKt.setVisibleOrGone(rightFrame, tagSet);
            AppExtensionsKt.setVisibleOrGone(tintButton, isMine);
            PlaylistViewsKt.setPlaylistCount(label, summary);
            label2.setBackground(chipBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(label2, chipLabelString);
            AppExtensionsKt.setVisibleOrGone(label2, isMine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(label3, titleText);
            TextView label4 = this.label4;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label4, "$this$setPlaylistUpdate");
            // With no update time label4 is emptied; otherwise it shows the formatted date inside
            // update_formatted2.
            label4.setText(modifiedAt != null ? label4.getResources().getString(R.string.update_formatted2, AppExtensionsKt.formatDate(modifiedAt)) : null);
        }

        if ((flags & 0x1cL) != 0L) {
            boolean isValid = isChipTint;
            AppExtensionsKt.setVisible(iconView, isValid, null);
            AppExtensionsKt.setVisible(rightIcon, isValid, null);
            TintButtonBindings.Companion.bindText(tintButton, spinnerCaption);
        }
        // A null hasMultipleItems value is passed to bindIsButtonEnabled as it is.
        if ((flags & 0x19L) != 0L) {
            TintButtonBindings.Companion.bindIsButtonEnabled(tintButton, isFrameEnable);
        }
        // The colors and the click callback depend on no variable, so they are set only on a full
        // refresh.
        if ((flags & 0x10L) != 0L) {
            TintButtonView tintButton = this.tintButton;
            tintButton.setDisableTintColor(ViewDataBinding.getColorFromResource(tintButton, R.color.alpha_02));
            AppExtensionsKt.bindOnClick(this.tintButton, callback);
            TintButtonView ctm = this.tintButton;
            ctm.setTextColor(ViewDataBinding.getColorFromResource(ctm, R.color.base_txt));
            TintButtonView tintButton3 = this.tintButton;
            tintButton3.setTintColor(ViewDataBinding.getColorFromResource(tintButton3, R.color.top_bg));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one from a LiveData change, means a pass is still due.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 155, the view model, is accepted; any other id returns false.
        if (155 == variableId) {
            setViewModel((PlaylistDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
