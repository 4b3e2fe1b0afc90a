/*
 * Drives the playlist detail screen from a PlaylistDetailViewModel and two nested bindings, the
 * info layout and the retry layout. executeBindings observes three LiveData values (deleting,
 * first-time error and content) in slots 0, 2 and 3. It uses them to show the deleting overlay,
 * enable the retry view and fill the header's cover, title and visibility. The view model is also
 * passed to the info binding, and each pass ends by running both nested bindings. Invalidation,
 * pending checks and the lifecycle owner are forwarded to them, and a retry click calls
 * viewModel.retry().
 */
package app.playlist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.listeners2.ClickHandler;
import jp.co.bravolix.openrecviewapp.R;

public class PlaylistDetailBindingImpl extends PlaylistDetailBinding implements ClickHandler.ActionHandler {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Fifteen slots to match mapBindings; the views at slots 2 and 5 each hold one included
    // layout, whose bindings land at slots 8 and 9.
    ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(15);
    includes.setIncludes(2, new String[] {"layout_playlist_detail_info"}, new int[] {8}, new int[] {R.layout.layout_playlist_detail_info});
    includes.setIncludes(5, new String[] {"layout_retry_connect"}
        , new int[] {9}
        , new int[] {R.layout.layout_retry_connect});
    sIncludes = includes;
    // Views with ids but no bound expressions, at slots 10 to 14.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 10);
    sViewsWithIds.put(R.id.collapsingToolbarLayout, 11);
    sViewsWithIds.put(R.id.thumbnailWrapper, 12);
    sViewsWithIds.put(R.id.thumbnail_space, 13);
    sViewsWithIds.put(R.id.fragment_container_view, 14);
  }

  @NonNull
  public final android.widget.ImageView thumbnailImage;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout infoContainer;
  @NonNull
  public final android.widget.FrameLayout retryContainer;
  @Nullable
  public final app.ui.binding4.ErrorBinding retryBinding;
  @NonNull
  public final android.widget.FrameLayout deletingOverlay;
  /**
   * Built once in the constructor and handed to the retry binding on the first pass; its clicks
   * arrive at onItemClick.
   */
  public final android.view.View.OnClickListener retryClickCallback;

  // Dirty bits: 0x1 viewModel.deleting, 0x2 playlistInfo, 0x4 viewModel.isFirstTimeError,
  // 0x8 viewModel.contentLiveData, 0x10 viewModel, 0x20 one-time bindings
  public long mDirtyFlags = -1L;

  public PlaylistDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private PlaylistDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four observed fields: slots 0, 2 and 3 are view model LiveData, and slot 1 is the nested
    // info binding.
    super(bindingComponent, root, 4
        , (com.google.android.material.appbar.AppBarLayout) bindings[10]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.fragment.app.FragmentContainerView) bindings[14]
        , (app.playlist.databinding.TintedFormBinding) bindings[8]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (android.widget.FrameLayout) bindings[3]
        );
    this.coordinatorLayout.setTag(null);
    // Registers the nested binding as a child of this one, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.playlistInfo);

    this.thumbnailImage = (android.widget.ImageView) bindings[1];
    this.thumbnailImage.setTag(null);

    this.infoContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.infoContainer.setTag(null);

    this.retryContainer = (android.widget.FrameLayout) bindings[5];
    this.retryContainer.setTag(null);

    this.retryBinding = (app.ui.binding4.ErrorBinding) bindings[9];
    setContainedBinding(this.retryBinding);

    this.deletingOverlay = (android.widget.FrameLayout) bindings[6];
    this.deletingOverlay.setTag(null);

    this.contentFrame.setTag(null);

    this.toolbar.setTag(null);

    this.toolbarWrapper.setTag(null);
    root.setTag(R.id.dataBinding, this);
    retryClickCallback = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
    }
    // Invalidating the nested bindings as well means the next pass also rebinds their views fully.
    playlistInfo.invalidateAll();
    retryBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either nested binding counts, since this binding's pass is what runs them.
    if (playlistInfo.hasPendingBindings()) {
      return true;
    }
    if (retryBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (155 == variableId) {
      setViewModel((app.playlist.detail.ui.PlaylistDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.playlist.detail.ui.PlaylistDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The nested bindings get the same owner, so any LiveData they observe follows the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    playlistInfo.setLifecycleOwner(lifecycleOwner);
    retryBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot to handler: 0 deleting sets bit 0x1, 1 info binding sets 0x2, 2 first-time error sets
    // 0x4 and 3 content sets 0x8.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelDeleting((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangePlaylistInfo((app.playlist.databinding.TintedFormBinding) object, fieldId);
      case 2 :
        return onChangeViewModelIsFirstTimeError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelContentLiveData((androidx.lifecycle.LiveData<app.playlist2.PlaylistSummary>) object, fieldId);
    }
    return false;
  }
  // In the handlers below, field id 0 stands for a change of the whole object
  private boolean onChangeViewModelDeleting(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDeleting, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePlaylistInfo(app.playlist.databinding.TintedFormBinding PlaylistInfo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsFirstTimeError(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFirstTimeError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelContentLiveData(androidx.lifecycle.LiveData<app.playlist2.PlaylistSummary> ViewModelContentLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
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
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDeleting = null;
    java.lang.Boolean viewModelDeletingGet = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFirstTimeError = null;
    java.lang.Boolean viewModelIsFirstTimeErrorGet = null;
    java.lang.String contentLiveDataValueTitle = null;
    app.playlist.detail.ui.PlaylistDetailViewModel viewModel = mViewModel;
    app.playlist2.PlaylistSummary contentLiveDataValue = null;
    java.lang.String contentLiveDataValueThumbnailUrl = null;
    boolean hasContent = false;
    androidx.lifecycle.LiveData<app.playlist2.PlaylistSummary> contentLiveData = null;

    // Example: a content change sets 0x8; 0x8 & 0x3d is nonzero, so only the 0x38 block below
    // reads values, and the apply blocks using masks 0x31 and 0x34 are skipped too. Bit 0x2 is
    // outside 0x3d, so a change reported by the info binding reads nothing from the view model.
    if ((dirtyFlags & 0x3dL) != 0) {
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                viewModelDeleting = viewModel.getDeleting();
            }
            // Called even with null, so switching to a view model without this LiveData
            // unregisters the old one.
            updateLiveDataRegistration(0, viewModelDeleting);

            if (viewModelDeleting != null) {
                viewModelDeletingGet = viewModelDeleting.getValue();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
                viewModelIsFirstTimeError = viewModel.isFirstTimeError();
            }
            updateLiveDataRegistration(2, viewModelIsFirstTimeError);

            if (viewModelIsFirstTimeError != null) {
                viewModelIsFirstTimeErrorGet = viewModelIsFirstTimeError.getValue();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModel != null) {
                contentLiveData = viewModel.getContentLiveData();
            }
            updateLiveDataRegistration(3, contentLiveData);

            if (contentLiveData != null) {
                contentLiveDataValue = contentLiveData.getValue();
            }

            // hasContent is false when the view model, LiveData or current value is null, which
            // hides the cover and the info container below.
            hasContent = (contentLiveDataValue) != (null);

            if (contentLiveDataValue != null) {
                contentLiveDataValueTitle = contentLiveDataValue.getTitle();
                app.domain.resource.ImageUrl contentLiveDataValueThumbnail = contentLiveDataValue.getThumbnail();

                if (contentLiveDataValueThumbnail != null) {
                    // Only the large thumbnail url is used; a missing thumbnail leaves the url
                    // null while hasContent stays true.
                    contentLiveDataValueThumbnailUrl = contentLiveDataValueThumbnail.getLargeUrl();
                }
            }
        }
    }
    if ((dirtyFlags & 0x30L) != 0) {
        // Runs on the first pass and whenever a new view model is set (mask 0x30), not on LiveData
        // changes.
        this.playlistInfo.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        app.playlist.ui.PlaylistViewsKt.setPlaylistCover(this.thumbnailImage, contentLiveDataValueThumbnailUrl);
        app.base.AppExtensionsKt.setVisibleInvisible(this.thumbnailImage, hasContent);
        app.base.AppExtensionsKt.setVisibleInvisible(this.infoContainer, hasContent);
        this.toolbar.setTitle(contentLiveDataValueTitle);
    }
    // One-time setup after invalidateAll: wires the retry click, makes the deleting overlay block
    // touches and applies system window padding to the content frame and toolbar wrapper.
    if ((dirtyFlags & 0x20L) != 0) {
        this.retryBinding.setClickListener(retryClickCallback);
        app.base.AppExtensionsKt.setTouchDisabled(this.deletingOverlay, true);
        app.base.AppExtensionsKt.applySystemWindowsPadding(this.contentFrame, false, true, false, false);
        app.base.AppExtensionsKt.applySystemWindowsPadding(this.toolbarWrapper, false, true, false, false);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        // The boxed value is passed on as is, so a null first-time error reaches setEnabled as
        // null.
        retryBinding.setEnabled(viewModelIsFirstTimeErrorGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        app.base.AppExtensionsKt.setVisibleGone(this.deletingOverlay, viewModelDeletingGet);
    }
    // Nested bindings run last, after the info binding has received the current view model above.
    executeBindingsOn(playlistInfo);
    executeBindingsOn(retryBinding);
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View view) {
    app.playlist.detail.ui.PlaylistDetailViewModel viewModel = mViewModel;
    boolean hasViewModel = false;

    // Without a view model the retry click is ignored; neither sourceId nor the view is checked.
    hasViewModel = (viewModel) != (null);
    if (hasViewModel) {
        viewModel.retry();
    }
  }
}
