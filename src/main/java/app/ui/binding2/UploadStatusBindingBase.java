/*
 * Declares the views and the five bindable values of an upload status card, which a concrete
 * binding fills in and reads when rebinding. The constructor stores the error container,
 * thumbnail, icon, progress bar and message views as public final fields. The setters are
 * abstract, so each implementation decides how a change schedules a rebind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.movie.upload.UploadStatus;
import app.ui.viewmodel.MovieSource;

public abstract class UploadStatusBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout errorContainer;
    @NonNull
    public final ImageView thumbnailView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageView;
    // variables
    public UploadStatus uploadStatus;
    public MovieSource thumbnail;
    /**
     * Multiplied by 1000 against a bar maximum of 1000, so 0.5 fills half the bar; null binds as
     * 0.
     */
    public Float progress;
    public Boolean hasError;
    public Boolean isUploading;

    /**
     * The local field count goes straight to ViewDataBinding; UploadStatusBinding passes 0 because
     * it observes nothing.
     */
    public UploadStatusBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout errorContainer
            , ImageView thumbnailView
            , FrameLayout placeholder
            , ImageView iconView
            , ProgressBar progressBar
            , TextView title
            , TextView messageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorContainer = errorContainer;
        this.thumbnailView = thumbnailView;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.messageView = messageView;
    }

    public abstract void setUploadStatus(@Nullable UploadStatus uploadStatus);
    public abstract void setThumbnail(@Nullable MovieSource thumbnail);
    public abstract void setProgress(@Nullable Float progress);
    public abstract void setError(@Nullable Boolean hasError);
    public abstract void setUploading(@Nullable Boolean isUploading);
}
