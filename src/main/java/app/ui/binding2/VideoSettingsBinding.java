/*
 * Drives an upload-editor settings screen from an UploadEditorViewModel. It reads six of the
 * model's LiveData values (movie, first tag, saving, thumbnail, game, loading) into its own views
 * and eight included layout bindings, and sends toolbar and game-row clicks back to the model.
 * dirtyFlags bits 0-13 come from onFieldChange, bit 14 from setViewModel and bit 15 from
 * invalidateAll. executeBindings tests masks that pair one LiveData bit with bits 14 and 15, so a
 * new model or a full refresh re-reads everything. Each pass ends by executing all eight included
 * bindings, and pending checks, invalidation and lifecycle owner fan out to them too.
 */
package app.ui.binding2;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import app.base.AppExtensionsKt;
import app.game.model.Game2;
import app.movie.upload.CastGame;
import app.movie.upload.MyUploadedMovie;
import app.movie.upload.UploadStatus;
import app.studio.upload.editor.listeners.UpdateMovieCoroutine;
import app.studio.upload.editor.listeners.UploadEditorViewModel;
import app.ui.listeners.ClickListener;
import app.ui.viewmodel.MovieSource;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingToolbar;

public class VideoSettingsBinding extends ScrollSettingsBinding implements ClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Set to bit 15 alone by invalidateAll, which the constructor calls; afterwards it is read and
     * cleared under the object lock in executeBindings.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout successLayout;
    public final TextView notEditableText;
    public final FrameLayout loadingLayout;
    public final View.OnClickListener toolbarButtonClickListener;
    public final View.OnClickListener gameItemClickListener;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(17);
        INCLUDED_LAYOUTS = includes;
        // Places the eight included layouts under slot 2 (the content layout) at slots 7-14; slots
        // 10 and 14 both use layout_setting_menu_item.
        includes.setIncludes(2, new String[]{"layout_select_movie", "layout_select_thumbnail", "layout_public_status", "layout_setting_menu_item", "layout_select_creators_program", "layout_title", "layout_introduction", "layout_setting_menu_item"}, new int[]{7, 8, 9, 10, 11, 12, 13, 14}, new int[]{R.layout.layout_select_movie, R.layout.layout_select_thumbnail, R.layout.layout_public_status, R.layout.layout_setting_menu_item, R.layout.layout_select_creators_program, R.layout.layout_title, R.layout.layout_introduction, R.layout.layout_setting_menu_item});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Views found by id rather than by binding tag: the scroll view in slot 15 and the delete
        // button in slot 16.
        sparseIntArray.put(R.id.nestedScrollView, 15);
        sparseIntArray.put(R.id.deleteButton, 16);
    }

    public VideoSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 17-slot array: 0 root, 1 toolbar, 2 content, 3 success layout, 4 a
        // MaterialButton, 5 not-editable text, 6 loading overlay, 7-14 the included bindings, and
        // 15-16 the id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private VideoSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 14 is the number of observable fields, local ids 0-13, matched by the cases in onFieldChange(). The
        // bindings index for each cast must match the slot given in the static block.
        super(bindingComponent, view, 14, (SettingSwitchBinding) bindings[11], (MaterialButton) bindings[16], (DateTimeLayoutBinding) bindings[14], (DateTimeLayoutBinding) bindings[10], (EditTextBinding2) bindings[13], (NestedScrollView) bindings[15], (MaterialButton) bindings[4], (PublicSettingBinding) bindings[9], (UploadStatusBindingBase) bindings[7], (ImagePlaceholderBinding) bindings[8], (EditTextBinding) bindings[12], (SettingToolbar) bindings[1]);
        // Each included binding is made a child of this one, so its rebind requests are handled
        // through this binding's pass.
        ViewDataBinding creatorsProgram = this.header;
        if (creatorsProgram != null) {
            setContainedBinding(creatorsProgram);
        }
        ViewDataBinding detailSetting = this.firstPanel;
        if (detailSetting != null) {
            setContainedBinding(detailSetting);
        }
        ViewDataBinding gameSetting = this.secondPanel;
        if (gameSetting != null) {
            setContainedBinding(gameSetting);
        }
        ViewDataBinding introduction = this.footer;
        if (introduction != null) {
            setContainedBinding(introduction);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Clears the binding markers that mapBindings used to find these views.
        constraintLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        this.contentLayout = linearLayout;
        linearLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[3];
        this.successLayout = linearLayout2;
        linearLayout2.setTag(null);
        TextView textView = (TextView) bindings[5];
        this.notEditableText = textView;
        textView.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[6];
        this.loadingLayout = frameLayout;
        frameLayout.setTag(null);
        this.cancelButton.setTag(null);
        ViewDataBinding publicStatus = this.summaryPanel;
        if (publicStatus != null) {
            setContainedBinding(publicStatus);
        }
        ViewDataBinding selectMovie = this.detailPanel;
        if (selectMovie != null) {
            setContainedBinding(selectMovie);
        }
        ViewDataBinding selectThumbnail = this.imagePanel;
        if (selectThumbnail != null) {
            setContainedBinding(selectThumbnail);
        }
        ViewDataBinding title = this.editPanel;
        if (title != null) {
            setContainedBinding(title);
        }
        this.toolbarView.setTag(null);
        // Registers this binding on its root view so it can be looked up again from the view.
        view.setTag(R.id.dataBinding, this);
        // Id 1 serves the toolbar text button and id 2 the game row; onItemClick switches on these
        // ids.
        this.toolbarButtonClickListener = new ClickListener(this, 1);
        this.gameItemClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setViewModel(UploadEditorViewModel uploadEditorViewModel) {
        this.viewModel = uploadEditorViewModel;
        synchronized (this) {
            // Bit 14 (16384) makes executeBindings() re-read every view-model-backed value, since each mask it
            // tests includes 16384.
            this.dirtyFlags |= 16384;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    /**
     * Dispatches clicks by listener id and does nothing when no view model is set; ids other than
     * 1 and 2 are ignored.
     */
    @Override
    public final void onItemClick(int i, View view) {
        boolean z = false;
        if (i != 1) {
            if (i == 2) {
                UploadEditorViewModel uploadEditorViewModel = this.viewModel;
                if (uploadEditorViewModel != null) {
                    z = true;
                }
                if (z) {
                    // When isSubscribed holds true, the model's navigateEvent fires; otherwise its
                    // finishEvent fires. Both carry a null value.
                    if (AppExtensionsKt.booleanOrFalse(uploadEditorViewModel.isSubscribed.getValue())) {
                        uploadEditorViewModel.navigateEvent.setValue(null);
                    } else {
                        uploadEditorViewModel.finishEvent.setValue(null);
                    }
                }
            }
        } else {
            UploadEditorViewModel uploadEditorViewModel2 = this.viewModel;
            if (uploadEditorViewModel2 != null) {
                z = true;
            }
            if (z) {
                // Starts UpdateMovieCoroutine in the view model's own scope, so the work is tied
                // to the model's lifetime rather than to this view.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(uploadEditorViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateMovieCoroutine(uploadEditorViewModel2, null));
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Snapshot and clear under the lock; bits set while the pass runs survive for the next
        // one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UploadEditorViewModel uploadEditorViewModel = this.viewModel;
        // Stays 0 unless a movie is read, and is pushed to detailPanel only when the movie mask
        // matches.
        float progress = 0.0f;
        UploadStatus uploadStatus;
        boolean isSuccess;
        boolean editable;
        int backgroundColor;
        boolean notEditable;
        Boolean isSaving;
        MovieSource movieSource;
        String gameName;
        Boolean isLoading;
        int textColor;
        String firstTag;
        // 49947 is bits 0, 1, 3, 4, 8 and 9 (the six LiveData values) plus 14 and 15; bits from
        // included bindings alone (2, 5-7, 10-13) skip all reading.
        if ((dirty & 49947) != 0) {
            // 49153 is the movie bit 0 plus view model (14) and full refresh (15).
            long movieDirty = dirty & 49153;
            if (movieDirty != 0) {
                LiveData<MyUploadedMovie> movieData = uploadEditorViewModel != null ? uploadEditorViewModel.movieLiveData : null;
                // Observes the LiveData under local id 0, so later changes come back through onFieldChange()
                // as bit 1.
                updateLiveDataRegistration(0, movieData);
                MyUploadedMovie movie = movieData != null ? movieData.getValue() : null;
                boolean movieEditable;
                // With no movie, the status is null and editable is false, so the success layout
                // hides, the not-editable text shows, and the cancel button is disabled with
                // disabled_txt text on an alpha_02 background.
                if (movie != null) {
                    uploadStatus = movie.getUploadStatus();
                    movieEditable = movie.getEditable();
                    progress = movie.getProgress();
                } else {
                    uploadStatus = null;
                    movieEditable = false;
                }
                // Compared by identity against the enum constant, so a null status counts as not
                // successful.
                isSuccess = uploadStatus == UploadStatus.Success;
                editable = ViewDataBinding.safeUnbox(movieEditable);
                if (movieDirty != 0) {
                    dirty = editable ? dirty | 131072 : dirty | 65536;
                    dirty |= editable ? 524288 : 262144;
                }
                // Both colours are resolved through the cancel button; editable picks whitetxt_0
                // on accent_txt, otherwise disabled_txt on alpha_02.
                textColor = ViewDataBinding.getColorFromResource(this.cancelButton, editable ? R.color.whitetxt_0 : R.color.disabled_txt);
                notEditable = !editable;
                backgroundColor = ViewDataBinding.getColorFromResource(this.cancelButton, editable ? R.color.accent_txt : R.color.alpha_02);
            } else {
                editable = false;
                uploadStatus = null;
                notEditable = false;
                textColor = 0;
                backgroundColor = 0;
                isSuccess = false;
            }
            // 49154, 49160, 49168, 49408 and 49664 each add one LiveData bit (2, 8, 16, 256, 512)
            // to 49152. Each block also re-points that id's observer, or drops it when the model
            // is null.
            if ((dirty & 49154) != 0) {
                LiveData firstTagData = uploadEditorViewModel != null ? uploadEditorViewModel.firstTag : null;
                updateLiveDataRegistration(1, firstTagData);
                if (firstTagData != null) {
                    firstTag = (String) firstTagData.getValue();
                } else {
                    firstTag = null;
                }
            } else {
                firstTag = null;
            }
            if ((dirty & 49160) != 0) {
                LiveData savingData = uploadEditorViewModel != null ? uploadEditorViewModel.isSaving : null;
                // Local id 3, matching case 3 in onFieldChange.
                updateLiveDataRegistration(3, savingData);
                if (savingData != null) {
                    isSaving = (Boolean) savingData.getValue();
                } else {
                    isSaving = null;
                }
            } else {
                isSaving = null;
            }
            if ((dirty & 49168) != 0) {
                LiveData<MovieSource> thumbnailData = uploadEditorViewModel != null ? uploadEditorViewModel.thumbnailPreview : null;
                updateLiveDataRegistration(4, thumbnailData);
                if (thumbnailData != null) {
                    movieSource = thumbnailData.getValue();
                } else {
                    movieSource = null;
                }
            } else {
                movieSource = null;
            }
            if ((dirty & 49408) != 0) {
                LiveData<CastGame> castGameData = uploadEditorViewModel != null ? uploadEditorViewModel.monetizeState : null;
                // Local id 8: a later game change sets bit 256, which reruns only this read and
                // the game row's value.
                updateLiveDataRegistration(8, castGameData);
                CastGame castGame = castGameData != null ? castGameData.getValue() : null;
                // The game name is null when the model, the selection or its game is missing.
                Game2 game2 = castGame != null ? castGame.getGame() : null;
                gameName = game2 != null ? game2.getTitle() : null;
            } else {
                gameName = null;
            }
            if ((dirty & 49664) != 0) {
                LiveData loadingData = uploadEditorViewModel != null ? uploadEditorViewModel.loadingFlag : null;
                updateLiveDataRegistration(9, loadingData);
                if (loadingData != null) {
                    isLoading = (Boolean) loadingData.getValue();
                } else {
                    isLoading = null;
                }
            } else {
                isLoading = null;
            }
        } else {
            textColor = 0;
            isLoading = null;
            editable = false;
            uploadStatus = null;
            isSaving = null;
            movieSource = null;
            notEditable = false;
            firstTag = null;
            backgroundColor = 0;
            gameName = null;
            isSuccess = false;
        }
        // On a new model or a full refresh, four included bindings receive the model directly and
        // bind from it themselves.
        if ((49152 & dirty) != 0) {
            this.header.setViewModel(uploadEditorViewModel);
            this.footer.setViewModel(uploadEditorViewModel);
            this.summaryPanel.setViewModel(uploadEditorViewModel);
            this.editPanel.setViewModel(uploadEditorViewModel);
        }
        // One-time setup, only on a full refresh (bit 15): panel titles, the game-row listener,
        // and the toolbar button's text, listener and enabled state. setViewModel alone does not
        // repeat it.
        if ((32768 & dirty) != 0) {
            this.firstPanel.setTitle(getRoot().getResources().getString(R.string.detail_setting));
            this.secondPanel.setClickListener(this.gameItemClickListener);
            this.secondPanel.setTitle(getRoot().getResources().getString(R.string.game));
            SettingToolbar settingToolbar = this.toolbarView;
            String string = settingToolbar.getResources().getString(R.string.put);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingToolbar, "view");
            // A missing string becomes an empty label instead of null.
            settingToolbar.textButton().setText(string == null ? "" : string);
            SettingToolbar settingToolbar2 = this.toolbarView;
            View.OnClickListener onClickListener = this.toolbarButtonClickListener;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingToolbar2, "view");
            settingToolbar2.textButton().setOnClickListener(onClickListener);
            SettingToolbar settingToolbar3 = this.toolbarView;
            Boolean bool = Boolean.TRUE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingToolbar3, "view");
            settingToolbar3.textButton().setEnabled(AppExtensionsKt.booleanOrFalse(bool));
        }
        if ((49154 & dirty) != 0) {
            // The first tag fills the first panel's value; a null tag is passed through as is.
            this.firstPanel.setValue(firstTag);
        }
        if ((49408 & dirty) != 0) {
            this.secondPanel.setValue(gameName);
        }
        // All movie-derived views change together from one read, so status, editability and
        // progress stay consistent.
        if ((49153 & dirty) != 0) {
            AppExtensionsKt.setVisible(this.successLayout, isSuccess);
            AppExtensionsKt.setVisible(this.notEditableText, notEditable);
            this.cancelButton.setEnabled(editable);
            this.cancelButton.setTextColor(textColor);
            this.detailPanel.setProgress(progress);
            this.detailPanel.setUploadStatus(uploadStatus);
            // Background tint lists need API 21; below that, the button's background is left
            // unchanged.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.cancelButton.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
            }
        }
        if ((49664 & dirty) != 0) {
            AppExtensionsKt.setVisible(this.loadingLayout, isLoading);
        }
        // The thumbnail goes both to the movie panel and to the thumbnail picker.
        if ((dirty & 49168) != 0) {
            this.detailPanel.setThumbnail(movieSource);
            this.imagePanel.setItem(movieSource);
        }
        if ((dirty & 49160) != 0) {
            this.imagePanel.setPlaceholderVisible(isSaving);
        }
        // Children run after receiving their new values above, so each applies them in this same
        // pass; each also flushes its own pending bits.
        executeBindingsOn(this.detailPanel);
        executeBindingsOn(this.imagePanel);
        executeBindingsOn(this.summaryPanel);
        executeBindingsOn(this.secondPanel);
        executeBindingsOn(this.header);
        executeBindingsOn(this.editPanel);
        executeBindingsOn(this.footer);
        executeBindingsOn(this.firstPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own bits first, then each included binding; any pending child makes the
            // whole tree pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.detailPanel.hasPendingBindings() || this.imagePanel.hasPendingBindings() || this.summaryPanel.hasPendingBindings() || this.secondPanel.hasPendingBindings() || this.header.hasPendingBindings() || this.editPanel.hasPendingBindings() || this.footer.hasPendingBindings() || this.firstPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 15 alone is enough, because every mask tested in executeBindings includes it.
            this.dirtyFlags = 32768;
        }
        // Children are invalidated too, so the next pass rebuilds the entire tree.
        this.detailPanel.invalidateAll();
        this.imagePanel.invalidateAll();
        this.summaryPanel.invalidateAll();
        this.secondPanel.invalidateAll();
        this.header.invalidateAll();
        this.editPanel.invalidateAll();
        this.footer.invalidateAll();
        this.firstPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local ids follow the registrations: 0 movie, 1 first tag, 3 saving, 4 thumbnail, 8 game
        // and 9 loading; ids 2, 5-7 and 10-13 carry included binding objects. Each id maps to bit
        // 1 << id.
        switch (i) {
            case 0: {
                LiveData movieData = (LiveData) obj;
                return markDirty(1L, i2);
            }
            case 1: {
                androidx.lifecycle.MutableLiveData firstTagData = (androidx.lifecycle.MutableLiveData) obj;
                return markDirty(2L, i2);
            }
            case 2: {
                DateTimeLayoutBinding settingItem = (DateTimeLayoutBinding) obj;
                return markDirty(4L, i2);
            }
            case 3: {
                androidx.lifecycle.MutableLiveData savingData = (androidx.lifecycle.MutableLiveData) obj;
                return markDirty(8L, i2);
            }
            case 4: {
                LiveData thumbnailData = (LiveData) obj;
                return markDirty(16L, i2);
            }
            case 5: {
                SettingSwitchBinding creatorsProgram = (SettingSwitchBinding) obj;
                return markDirty(32L, i2);
            }
            case 6: {
                UploadStatusBindingBase selectMovie = (UploadStatusBindingBase) obj;
                return markDirty(64L, i2);
            }
            case 7: {
                EditTextBinding2 introduction = (EditTextBinding2) obj;
                return markDirty(128L, i2);
            }
            case 8: {
                LiveData castGameData = (LiveData) obj;
                return markDirty(256L, i2);
            }
            case 9: {
                androidx.lifecycle.MutableLiveData loadingData = (androidx.lifecycle.MutableLiveData) obj;
                return markDirty(512L, i2);
            }
            case 10: {
                DateTimeLayoutBinding settingItem = (DateTimeLayoutBinding) obj;
                return markDirty(1024L, i2);
            }
            case 11: {
                PublicSettingBinding publicStatus = (PublicSettingBinding) obj;
                return markDirty(2048L, i2);
            }
            case 12: {
                ImagePlaceholderBinding selectThumbnail = (ImagePlaceholderBinding) obj;
                return markDirty(4096L, i2);
            }
            case 13: {
                EditTextBinding title = (EditTextBinding) obj;
                return markDirty(8192L, i2);
            }
            default:
                return false;
        }
    }

    // Only a change of the whole observed value (field id 0) marks the binding dirty.
    private boolean markDirty(long flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= flag;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to every included binding so their LiveData observers follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.detailPanel.setLifecycleOwner(lifecycleOwner);
        this.imagePanel.setLifecycleOwner(lifecycleOwner);
        this.summaryPanel.setLifecycleOwner(lifecycleOwner);
        this.secondPanel.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.editPanel.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
        this.firstPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 155 is the viewModel variable id also sent by setViewModel; any other id is refused with
        // false.
        if (155 != i) {
            return false;
        }
        setViewModel((UploadEditorViewModel) obj);
        return true;
    }
}
