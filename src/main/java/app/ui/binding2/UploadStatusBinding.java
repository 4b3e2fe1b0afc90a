/*
 * Binds an upload status card to five values: an UploadStatus, a thumbnail source, a progress
 * fraction, an error flag and an uploading flag. Each setter stores its value in the base class,
 * raises one dirty bit and requests a rebind. executeBindings derives helper values from them,
 * recording which branch the status and the uploading flag took in extra local bits 0x40 to 0x200.
 * It then updates visibility, enablement, the message, the thumbnail and the progress bar. Nothing
 * is observed, so onFieldChange never asks for a rebind.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.movie.upload.UploadStatus;
import e.a.a.a.a.c.media.MediaExtKt;
import app.ui.viewmodel.MovieSource;

import com.facebook.R;

import kotlin.NoWhenBranchMatchedException;

public class UploadStatusBinding extends UploadStatusBindingBase {

    /**
     * Slots 8 and 9 are views located only by id. The other slots are the views this binding
     * updates.
     */
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout uploadContainer;
    @NonNull
    public final TextView uploadStatusText;
    @NonNull
    public final ProgressBar progressBar2;
    /**
     * Bits: 0x1 uploadStatus, 0x2 thumbnail, 0x4 progress, 0x8 hasError, 0x10 isUploading, 0x20
     * full rebind. Bits 0x40 to 0x200 are only ever set on the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(jp.co.bravolix.openrecviewapp.R.id.placeholder, 9);
    }

    public UploadStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private UploadStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[5]
                , (ImageView) bindings[3]
                , (FrameLayout) bindings[9]
                , (ImageView) bindings[2]
                , (ProgressBar) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
        );
        this.errorContainer.setTag(null);
        this.thumbnailView.setTag(null);
        // The root container, the status text and the second progress bar are kept in this class
        // rather than in the base class.
        this.uploadContainer = (FrameLayout) bindings[0];
        this.uploadContainer.setTag(null);
        this.uploadStatusText = (TextView) bindings[1];
        this.uploadStatusText.setTag(null);
        this.progressBar2 = (ProgressBar) bindings[4];
        this.progressBar2.setTag(null);
        this.iconView.setTag(null);
        this.progressBar.setTag(null);
        this.messageView.setTag(null);
        root.setTag(jp.co.bravolix.openrecviewapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setUploadStatus(@Nullable UploadStatus uploadStatus) {
        this.uploadStatus = uploadStatus;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public void setThumbnail(@Nullable MovieSource thumbnail) {
        this.thumbnail = thumbnail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setProgress(@Nullable Float progress) {
        this.progress = progress;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setError(@Nullable Boolean hasError) {
        this.hasError = hasError;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    public void setUploading(@Nullable Boolean isUploading) {
        this.isUploading = isUploading;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    /**
     * Works on a local copy of the flags, so the branch bits added below never reach mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UploadStatus uploadStatus = this.uploadStatus;
        MovieSource thumbnail = this.thumbnail;
        Float progress = this.progress;
        Boolean hasError = this.hasError;
        Boolean isUploading = this.isUploading;
        boolean errorVisible = false;
        boolean uploadStatusNotNull = false;
        boolean uploadStatusNotSuccess = false;
        float progressSafeUnboxProgress = 0.0F;
        boolean isUploadingNot = false;
        boolean isUploadingOrFailed = false;
        boolean uploadFailed = false;

        // 0x21 means the status changed or a full rebind is due. A non-null status is recorded as
        // 0x80, a null one as 0x40.
        if ((dirtyFlags & 0x21L) != 0) {
            uploadStatusNotNull = uploadStatus != null;
            // A null status counts as not Success, so uploadContainer is passed true when no
            // status is set.
            uploadStatusNotSuccess = uploadStatus != UploadStatus.Success;
            if ((dirtyFlags & 0x21L) != 0) {
                if (uploadStatusNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // A null progress unboxes to 0.
                progressSafeUnboxProgress = ViewDataBinding.safeUnbox(progress);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null isUploading unboxes to false, which makes isUploadingNot true.
            isUploadingNot = !ViewDataBinding.safeUnbox(isUploading);

            if ((dirtyFlags & 0x31L) != 0) {
                if (isUploadingNot) {
                        // 0x200 records the not-uploading branch and 0x100 the uploading one.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Recomputed because a change to isUploading alone (flags 0x10) skips the first status
        // block. Example: flags 0x10, isUploading true and status null give uploadStatusNotNull
        // false.
        if ((dirtyFlags & 0x100L) != 0) {
            uploadStatusNotNull = uploadStatus != null;
            if ((dirtyFlags & 0x21L) != 0) {
                if (uploadStatusNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Not uploading gives true; uploading gives whether a status exists. Continuing the
        // example, uploading with no status yields false, so uploadContainer is disabled below.
        if ((dirtyFlags & 0x31L) != 0) {

                if (isUploadingNot) {
                    isUploadingOrFailed = true;
                }
                else {
                    isUploadingOrFailed = uploadStatusNotNull;
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Evaluated only for a non-null status, as the negation of isSuccess().
            uploadFailed = !(uploadStatus != null ? uploadStatus.isSuccess() : false);
        }
        // The error container gets false for a null status, and uploadFailed otherwise.
        if ((dirtyFlags & 0x21L) != 0 && uploadStatusNotNull) {
            errorVisible = uploadFailed;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            AppExtensionsKt.setVisibleGone(this.errorContainer, errorVisible);
            AppExtensionsKt.setVisibleGone(this.uploadContainer, uploadStatusNotSuccess);
            // message for the current upload status, none while finished
            Integer uploadStatusMessageRes;
            if (uploadStatus != null) {
                // Ordinals 0, 1, 2 and 4 pick a string. Ordinal 3 or a null status leaves it null,
                // and setText(null) then clears the text. Any other ordinal throws.
                switch (uploadStatus.ordinal()) {
                    case 0:
                        uploadStatusMessageRes = jp.co.bravolix.openrecviewapp.R.string.upload_editor_ng_upload;
                        break;
                    case 1:
                        uploadStatusMessageRes = jp.co.bravolix.openrecviewapp.R.string.upload_movie_transcoding;
                        break;
                    case 2:
                        uploadStatusMessageRes = jp.co.bravolix.openrecviewapp.R.string.upload_movie_uploading;
                        break;
                    case 3:
                        uploadStatusMessageRes = null;
                        break;
                    case 4:
                        uploadStatusMessageRes = jp.co.bravolix.openrecviewapp.R.string.upload_movie_failed;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                uploadStatusMessageRes = null;
            }
            String uploadStatusMessage = null;
            if (uploadStatusMessageRes != null) {
                uploadStatusMessage = this.messageView.getResources().getString(uploadStatusMessageRes.intValue());
            }
            this.messageView.setText(uploadStatusMessage);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Passes the thumbnail source to loadThumbnail whenever the thumbnail changes or a
            // full rebind runs.
            MediaExtKt.loadThumbnail(this.thumbnailView, thumbnail);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.uploadContainer.setEnabled(isUploadingOrFailed);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            AppExtensionsKt.setVisibleGone(this.uploadStatusText, hasError);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The second progress bar receives isUploading and the icon receives its negation, so
            // a null isUploading gives the icon true.
            AppExtensionsKt.setVisibleGone(this.progressBar2, isUploading);
            AppExtensionsKt.setVisibleGone(this.iconView, isUploadingNot);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The bar runs from 0 to 1000 and the fraction is truncated. Examples: 0.4257 gives
            // 425, 1.0 gives 1000, and null gives 0.
            this.progressBar.setMax(1000);
            this.progressBar.setProgress((int) (1000 * progressSafeUnboxProgress));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x20 is part of every input mask, so a full rebind reapplies every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        super.requestRebind();
    }

    /**
     * Routes the five variable ids to their setters. An unknown id returns false, and a value of
     * the wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (152 == variableId) {
            setUploadStatus((UploadStatus) variable);
        } else
        if (147 == variableId) {
            setThumbnail((MovieSource) variable);
        } else
        if (151 == variableId) {
            setProgress((Float) variable);
        } else
        if (159 == variableId) {
            setError((Boolean) variable);
        } else
        if (69 == variableId) {
            setUploading((Boolean) variable);
        } else
        {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Always false, since no LiveData or observable fields are registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
