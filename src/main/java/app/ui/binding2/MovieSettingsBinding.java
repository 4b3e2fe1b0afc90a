/*
 * Binds an upload view model onto a settings screen made of eight included sub-bindings plus a
 * save button and an overlay, using data binding's dirty-bit scheme. setViewModel() sets bit 65536
 * and invalidateAll() sets bit 131072. LiveData changes and included-binding changes arrive
 * through onFieldChange(), which maps each local slot from 0 to 15 to its own bit.
 * executeBindings() takes and clears the bits under the lock, re-registers and reads only the
 * LiveData whose bits are set, hands values or the whole model to the included bindings, and then
 * runs each included binding's pass. A tap on the save button goes through mCallback2 to
 * onItemClick(), which launches the submit coroutine when a model is present.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.base.AppExtensionsKt;
import app.game.model.Game2;
import app.movie.upload.CastGame;
import app.studio.upload.SubmitCoroutine;
import app.studio.upload.UploadNewViewModel;
import app.ui.listeners.ClickListener;
import app.ui.viewmodel.MovieSource;

import com.google.android.material.button.MaterialButton;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingToolbar;

public class MovieSettingsBinding extends SettingsBindingBase implements ClickListener.ClickCallback {

    /**
     * Layout description for mapBindings(): the included layouts under index 1 and the id-only
     * views at 12 and 13.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * There is one bit per observed field: bits 0 to 15 follow the local field ids in onFieldChange(), 65536
     * marks the view model, 131072 marks the initial full bind, and 262144 and 524288 record which
     * branch the game subtitle took. Starting at -1 sets every bit so the first pass binds
     * everything.
     */
    public long mDirtyFlags = -1L;
    /**
     * Parent of the eight included layouts, per setIncludes(1, ...) in the static block.
     */
    public final LinearLayout mboundView1;
    /**
     * Overlay whose visibility follows the model's overlayVisible LiveData.
     */
    public final FrameLayout mboundView3;
    /**
     * Single click callback with id 1; it routes taps on the save button to onItemClick().
     */
    public final View.OnClickListener mCallback2;

    static {
        // The 14 slots cover indexes 0 to 13. The eight includes sit inside index 1 at 4 to 11,
        // with layout_setting_menu_item used twice (7 and 11), and the toolbar and scroll view
        // take 12 and 13.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"layout_select_movie", "layout_select_thumbnail", "layout_public_status", "layout_setting_menu_item", "layout_select_creators_program", "layout_title", "layout_introduction", "layout_setting_menu_item"}, new int[]{4, 5, 6, 7, 8, 9, 10, 11}, new int[]{R.layout.layout_select_movie, R.layout.layout_select_thumbnail, R.layout.layout_public_status, R.layout.layout_setting_menu_item, R.layout.layout_select_creators_program, R.layout.layout_title, R.layout.layout_introduction, R.layout.layout_setting_menu_item});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.nestedScrollView, 13);
    }

    public MovieSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings() returns the bound views in an array indexed as the static block lays out.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private MovieSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 16 passed here is the number of local observable slots, which must match the ids 0
        // to 15 handled in onFieldChange(). Each cast index must agree with the layout's binding order set up
        // in the static block.
        super(bindingComponent, view, 16, (SettingSwitchBinding) bindings[8], (DateTimeLayoutBinding) bindings[11], (DateTimeLayoutBinding) bindings[7], (EditTextBinding2) bindings[10], (NestedScrollView) bindings[13], (PublicSettingBinding) bindings[6], (ConstraintLayout) bindings[0], (UploadStatusBindingBase) bindings[4], (ImagePlaceholderBinding) bindings[5], (MaterialButton) bindings[2], (EditTextBinding) bindings[9], (SettingToolbar) bindings[12]);
        SettingSwitchBinding settingSwitchBinding = this.headerView;
        if (settingSwitchBinding != null) {
            // Pointing each included binding back at this parent is what lets its changes reach
            // onChange* here through onFieldChange().
            setContainedBinding(settingSwitchBinding);
        }
        DateTimeLayoutBinding dateTimeLayoutBinding = this.firstPanel;
        if (dateTimeLayoutBinding != null) {
            setContainedBinding(dateTimeLayoutBinding);
        }
        DateTimeLayoutBinding secondDateTimeLayoutBinding = this.secondPanel;
        if (secondDateTimeLayoutBinding != null) {
            setContainedBinding(secondDateTimeLayoutBinding);
        }
        EditTextBinding2 introductionBinding = this.titlePanel;
        if (introductionBinding != null) {
            setContainedBinding(introductionBinding);
        }
        // Indexes 1 and 3 are not passed to the super constructor, so this class keeps them itself
        // and clears their tags.
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.mboundView1 = linearLayout;
        linearLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[3];
        this.mboundView3 = frameLayout;
        frameLayout.setTag(null);
        PublicSettingBinding publicSettingBinding = this.contentPanel;
        if (publicSettingBinding != null) {
            setContainedBinding(publicSettingBinding);
        }
        this.rootLayout.setTag(null);
        UploadStatusBindingBase uploadStatusBindingBase = this.footerPanel;
        if (uploadStatusBindingBase != null) {
            setContainedBinding(uploadStatusBindingBase);
        }
        ImagePlaceholderBinding imagePlaceholderBinding = this.actionPanel;
        if (imagePlaceholderBinding != null) {
            setContainedBinding(imagePlaceholderBinding);
        }
        this.saveButton.setTag(null);
        EditTextBinding editTextBinding = this.hintPanel;
        if (editTextBinding != null) {
            setContainedBinding(editTextBinding);
        }
        // Keyed tag that lets DataBindingUtil.getBinding() find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        // Created before invalidateAll() so the full bind can attach it to the save button.
        this.mCallback2 = new ClickListener(this, 1);
        // Requests a full bind; that bind also runs the one-time setup guarded by 131072 in executeBindings().
        invalidateAll();
    }

    /**
     * Each onChange handler follows one pattern: only fieldId 0 counts, it sets the slot's bit
     * under the lock, and it returns true so a rebind is requested. Slots 0, 2, 6, 8, 9, 10, 12
     * and 14 are included bindings, and no mask in executeBindings() tests their bits, so their
     * changes only lead to the executeBindingsOn() calls.
     */
    private boolean onChangeContentPanel(PublicSettingBinding publicSettingBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 1 is the model's movieError LiveData; its bit 2 drives footerPanel.setError().
     */
    private boolean onChangeViewModelMovieError(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeFirstPanel(DateTimeLayoutBinding dateTimeLayoutBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8 re-reads selectedVideo for footerPanel.setThumbnail().
     */
    private boolean onChangeViewModelSelectedVideo(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 16 re-reads thumbnailPlaceholderVisible for actionPanel.setPlaceholderVisible().
     */
    private boolean onChangeViewModelThumbnailPlaceholderVisible(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 32 re-reads uploading for footerPanel.setUploading().
     */
    private boolean onChangeViewModelUploading(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeActionPanel(ImagePlaceholderBinding imagePlaceholderBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 128 re-reads movieSource for actionPanel.setItem().
     */
    private boolean onChangeViewModelMovieSource(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeHeaderView(SettingSwitchBinding settingSwitchBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeFooterPanel(UploadStatusBindingBase uploadStatusBindingBase, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeTitlePanel(EditTextBinding2 introductionBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Bit 2048 recomputes the game subtitle on secondPanel from castGame.
     */
    private boolean onChangeViewModelCastGame(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeHintPanel(EditTextBinding editTextBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Bit 8192 re-reads overlayVisible for the overlay view.
     */
    private boolean onChangeViewModelOverlayVisible(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    private boolean onChangeSecondPanel(DateTimeLayoutBinding dateTimeLayoutBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    /**
     * Bit 32768 re-reads gameSelectable for the arrow on secondPanel.
     */
    private boolean onChangeViewModelGameSelectable(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        UploadNewViewModel uploadNewViewModel = this.viewModel;
        if (uploadNewViewModel != null) {
            // launches the submit coroutine in the view model's scope
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(uploadNewViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubmitCoroutine(uploadNewViewModel, null));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step, so bits set during this pass schedule another
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The model is read once here, and every LiveData below comes from this same reference.
        UploadNewViewModel uploadNewViewModel = this.viewModel;
        String gameSubtitle = null;
        boolean gameUnset = false;
        Boolean movieError = null;
        MovieSource.Video selectedVideo = null;
        Boolean placeholderVisible = null;
        Boolean uploading = null;
        Boolean overlayVisible = null;
        MovieSource movieSource = null;
        Boolean gameSelectable = null;
        String gameName;
        // 239802 is 65536 + 131072 plus the LiveData bits 2, 8, 16, 32, 128, 2048, 8192 and 32768.
        // This block therefore runs when any of those LiveData changed, or when a model change or
        // full bind is pending. Each inner mask is 196608 plus one of those bits; for example,
        // 196610 adds bit 2 for movieError.
        if ((239802 & dirtyFlags) != 0) {
            if ((dirtyFlags & 196610) != 0) {
                // A null model leaves movieError null, and that null is passed on to footerPanel
                // as is.
                LiveData<Boolean> movieErrorData = uploadNewViewModel != null ? uploadNewViewModel.movieError : null;
                // updateLiveDataRegistration() re-registers the slot on the current LiveData, or on null, so later changes
                // set bit 2 through onChangeViewModelMovieError.
                updateLiveDataRegistration(1, movieErrorData);
                if (movieErrorData != null) {
                    movieError = movieErrorData.getValue();
                }
            }
            if ((dirtyFlags & 196616) != 0) {
                LiveData<MovieSource.Video> selectedVideoData = uploadNewViewModel != null ? uploadNewViewModel.selectedVideo : null;
                updateLiveDataRegistration(3, selectedVideoData);
                if (selectedVideoData != null) {
                    selectedVideo = selectedVideoData.getValue();
                }
            }
            if ((dirtyFlags & 196624) != 0) {
                LiveData<Boolean> placeholderVisibleData = uploadNewViewModel != null ? uploadNewViewModel.thumbnailPlaceholderVisible : null;
                updateLiveDataRegistration(4, placeholderVisibleData);
                if (placeholderVisibleData != null) {
                    placeholderVisible = placeholderVisibleData.getValue();
                }
            }
            if ((dirtyFlags & 196640) != 0) {
                LiveData<Boolean> uploadingData = uploadNewViewModel != null ? uploadNewViewModel.uploading : null;
                updateLiveDataRegistration(5, uploadingData);
                if (uploadingData != null) {
                    uploading = uploadingData.getValue();
                }
            }
            if ((dirtyFlags & 196736) != 0) {
                LiveData<MovieSource> movieSourceData = uploadNewViewModel != null ? uploadNewViewModel.movieSource : null;
                updateLiveDataRegistration(7, movieSourceData);
                if (movieSourceData != null) {
                    movieSource = movieSourceData.getValue();
                }
            }
            if ((dirtyFlags & 198656) != 0) {
                LiveData<CastGame> castGameData = uploadNewViewModel != null ? uploadNewViewModel.castGame : null;
                updateLiveDataRegistration(11, castGameData);
                // A null at any step along castGame, game or title gives a null name.
                CastGame castGame = castGameData != null ? castGameData.getValue() : null;
                Game2 game = castGame != null ? castGame.getGame() : null;
                gameName = game != null ? game.getTitle() : null;
                // A missing name is replaced further down with the unset string, so a null
                // castGame shows that text as the subtitle.
                boolean nameMissing = gameName == null;
                if ((dirtyFlags & 198656) != 0) {
                    dirtyFlags |= nameMissing ? 524288L : 262144L;
                }
                gameUnset = nameMissing;
            } else {
                gameName = null;
            }
            if ((dirtyFlags & 204800) != 0) {
                LiveData<Boolean> overlayVisibleData = uploadNewViewModel != null ? uploadNewViewModel.overlayVisible : null;
                updateLiveDataRegistration(13, overlayVisibleData);
                if (overlayVisibleData != null) {
                    overlayVisible = overlayVisibleData.getValue();
                }
            }
            if ((dirtyFlags & 229376) != 0) {
                LiveData<Boolean> gameSelectableData = uploadNewViewModel != null ? uploadNewViewModel.gameSelectable : null;
                updateLiveDataRegistration(15, gameSelectableData);
                if (gameSelectableData != null) {
                    gameSelectable = gameSelectableData.getValue();
                }
            }
        } else {
            gameName = null;
        }
        if ((dirtyFlags & 198656) != 0) {
            if (gameUnset) {
                // Uses the root view's resources to substitute the unset label when no game title
                // was found.
                gameName = getRoot().getResources().getString(R.string.unset);
            }
            gameSubtitle = gameName;
        }
        // Only four of the eight included bindings take the whole model; the others get individual
        // values set below or only static titles.
        if ((196608 & dirtyFlags) != 0) {
            this.headerView.setViewModel(uploadNewViewModel);
            this.titlePanel.setViewModel(uploadNewViewModel);
            this.contentPanel.setViewModel(uploadNewViewModel);
            this.hintPanel.setViewModel(uploadNewViewModel);
        }
        // Static titles and the save click listener are applied only on the full bind that invalidateAll()
        // requests.
        if ((dirtyFlags & 131072) != 0) {
            this.firstPanel.setTitle(getRoot().getResources().getString(R.string.detail_setting));
            this.secondPanel.setTitle(getRoot().getResources().getString(R.string.game));
            AppExtensionsKt.setOnSafeClickListener(this.saveButton, this.mCallback2);
        }
        // gameSelectable is null when the model or its LiveData is null, and it is passed on
        // unchanged.
        if ((dirtyFlags & 229376) != 0) {
            this.secondPanel.setShowArrow(gameSelectable);
        }
        if ((dirtyFlags & 198656) != 0) {
            this.secondPanel.setSubtitle(gameSubtitle);
        }
        if ((dirtyFlags & 204800) != 0) {
            // overlayVisible may be null here and reaches setVisibleGone() as is.
            AppExtensionsKt.setVisibleGone(this.mboundView3, overlayVisible);
        }
        if ((196640 & dirtyFlags) != 0) {
            this.footerPanel.setUploading(uploading);
        }
        if ((dirtyFlags & 196616) != 0) {
            this.footerPanel.setThumbnail(selectedVideo);
        }
        if ((dirtyFlags & 196610) != 0) {
            this.footerPanel.setError(movieError);
        }
        // movieSource and placeholder visibility go to actionPanel, each only when its own bit, a
        // model change or a full bind is set.
        if ((196736 & dirtyFlags) != 0) {
            this.actionPanel.setItem(movieSource);
        }
        if ((dirtyFlags & 196624) != 0) {
            this.actionPanel.setPlaceholderVisible(placeholderVisible);
        }
        // Included passes run after all values above are set, so they bind this pass's data.
        executeBindingsOn(this.footerPanel);
        executeBindingsOn(this.actionPanel);
        executeBindingsOn(this.contentPanel);
        executeBindingsOn(this.secondPanel);
        executeBindingsOn(this.headerView);
        executeBindingsOn(this.hintPanel);
        executeBindingsOn(this.titlePanel);
        executeBindingsOn(this.firstPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or any of the eight included bindings reports its
        // own; the checks stop at the first that does.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.footerPanel.hasPendingBindings()) {
            return true;
        }
        else if (this.actionPanel.hasPendingBindings()) {
            return true;
        }
        else if (this.contentPanel.hasPendingBindings()) {
            return true;
        }
        else if (this.secondPanel.hasPendingBindings()) {
            return true;
        }
        else if (this.headerView.hasPendingBindings()) {
            return true;
        }
        else if (this.hintPanel.hasPendingBindings()) {
            return true;
        }
        else if (this.titlePanel.hasPendingBindings()) {
            return true;
        }
        else if (this.firstPanel.hasPendingBindings()) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than OR-ing into them, and sets only the full-bind bit. This
        // is enough because every mask in executeBindings() includes 131072.
        synchronized (this) {
            this.mDirtyFlags = 131072;
        }
        // Each included binding is also invalidated, so the full bind refreshes all of them.
        this.footerPanel.invalidateAll();
        this.actionPanel.invalidateAll();
        this.contentPanel.invalidateAll();
        this.secondPanel.invalidateAll();
        this.headerView.invalidateAll();
        this.hintPanel.invalidateAll();
        this.titlePanel.invalidateAll();
        this.firstPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // The case numbers must match the slot numbers passed to updateLiveDataRegistration() in executeBindings() and the bit order in
        // mDirtyFlags.
        switch (localFieldId) {
            case 0:
                return onChangeContentPanel((PublicSettingBinding) obj, fieldId);
            case 1:
                return onChangeViewModelMovieError((androidx.lifecycle.MutableLiveData) obj, fieldId);
            case 2:
                return onChangeFirstPanel((DateTimeLayoutBinding) obj, fieldId);
            case 3:
                return onChangeViewModelSelectedVideo((LiveData) obj, fieldId);
            case 4:
                return onChangeViewModelThumbnailPlaceholderVisible((androidx.lifecycle.MutableLiveData) obj, fieldId);
            case 5:
                return onChangeViewModelUploading((androidx.lifecycle.MutableLiveData) obj, fieldId);
            case 6:
                return onChangeActionPanel((ImagePlaceholderBinding) obj, fieldId);
            case 7:
                return onChangeViewModelMovieSource((LiveData) obj, fieldId);
            case 8:
                return onChangeHeaderView((SettingSwitchBinding) obj, fieldId);
            case 9:
                return onChangeFooterPanel((UploadStatusBindingBase) obj, fieldId);
            case 10:
                return onChangeTitlePanel((EditTextBinding2) obj, fieldId);
            case 11:
                return onChangeViewModelCastGame((LiveData) obj, fieldId);
            case 12:
                return onChangeHintPanel((EditTextBinding) obj, fieldId);
            case 13:
                return onChangeViewModelOverlayVisible((androidx.lifecycle.MutableLiveData) obj, fieldId);
            case 14:
                return onChangeSecondPanel((DateTimeLayoutBinding) obj, fieldId);
            case 15:
                return onChangeViewModelGameSelectable((androidx.lifecycle.MutableLiveData) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footerPanel.setLifecycleOwner(lifecycleOwner);
        this.actionPanel.setLifecycleOwner(lifecycleOwner);
        this.contentPanel.setLifecycleOwner(lifecycleOwner);
        this.secondPanel.setLifecycleOwner(lifecycleOwner);
        this.headerView.setLifecycleOwner(lifecycleOwner);
        this.hintPanel.setLifecycleOwner(lifecycleOwner);
        this.titlePanel.setLifecycleOwner(lifecycleOwner);
        this.firstPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 155 is handled, by routing to setViewModel(); other ids return false.
        if (155 != variableId) {
            return false;
        }
        setViewModel((UploadNewViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(UploadNewViewModel uploadNewViewModel) {
        this.viewModel = uploadNewViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        // Tells observers of this binding that the viewModel property changed before the pass is
        // scheduled.
        notifyPropertyChanged(155);
        requestRebind();
    }
}
