/*
 * Binds one uploaded-movie record and a click handler onto a list-item layout that contains an
 * included toggle binding, using data binding's dirty-bit scheme. setVariable() stores the handler
 * or the model and sets bit 2 or 4, and invalidateAll() sets bit 8 for a full bind. A change
 * reported by the included binding sets bit 1, and each of these paths then requests a rebind.
 * executeBindings() takes and clears the bits under the lock, reads the model's values when bit 4
 * or 8 is set, turns them into text, visibility and badge resources for the views, and ends by
 * running the included binding's own pass. Once the object is built, mDirtyFlags is only read or
 * written inside synchronized (this) blocks.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import e.a.a.a.b.a.binding.BindingAdaptersKt;
import app.share.kit.DimensionUtils;
import app.movie.upload.MyUploadedMovie;
import app.movie.upload.ToggleStatus;
import app.movie.upload.UploadStatus;
import app.ui.binding4.ToggleBinding;

import com.google.android.flexbox.FlexboxLayout;

import java.util.Date;

import jp.co.bravolix.openrecviewapp.R;

import kotlin.NoWhenBranchMatchedException;

public class MovieItemBinding extends DetailBindingBase {

    /**
     * Layout description for mapBindings(): how many views are bound and which included layout
     * sits where.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a change in the included toggle binding, 2 the click handler, 4 the model and 8
     * a full bind; the constructor's invalidateAll() replaces this initial -1 with 8.
     */
    public long mDirtyFlags = -1L;
    /**
     * Root view of the item; it receives the click listener in executeBindings().
     */
    public final FrameLayout mboundView0;

    static {
        // The 21 slots cover bound view indexes 0 to 20. The included badge layout sits inside the
        // view at index 2 and is bound at index 15, and the five id-only views take 16 to 20.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes = includes;
        includes.setIncludes(2, new String[]{"layout_total_views_badge"}, new int[]{15}, new int[]{R.layout.layout_total_views_badge});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.startPadding, 16);
        sViewsWithIds.put(R.id.topPadding, 17);
        sViewsWithIds.put(R.id.endPadding, 18);
        sViewsWithIds.put(R.id.thumbnailEndSpace, 19);
        sViewsWithIds.put(R.id.border, 20);
    }

    public MovieItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings() walks the inflated view tree once and returns the bound views in an array
        // indexed as the static block describes.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    private MovieItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single id 0 that
        // onFieldChange() accepts; each array index and cast must agree with the layout.
        super(bindingComponent, view, 1, (TextView) bindings[12], (FlexboxLayout) bindings[8], (TextView) bindings[11], (FrameLayout) bindings[20], (FrameLayout) bindings[5], (TextView) bindings[14], (Guideline) bindings[18], (TextView) bindings[10], (TextView) bindings[4], (ProgressBar) bindings[7], (TextView) bindings[9], (TextView) bindings[3], (Guideline) bindings[16], (ImageView) bindings[1], (FlexboxLayout) bindings[2], (Space) bindings[19], (TextView) bindings[13], (Guideline) bindings[17], (ToggleBinding) bindings[15], (TextView) bindings[6]);
        // Clears the layout tags that mapBindings() relied on to locate each bound view.
        this.titleText.setTag(null);
        this.tagsLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.coverFrame.setTag(null);
        this.primaryPriceText.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        this.originalPriceText.setTag(null);
        this.badgeText.setTag(null);
        this.progressBar.setTag(null);
        this.ratingText.setTag(null);
        this.reviewText.setTag(null);
        this.coverImage.setTag(null);
        this.chipsLayout.setTag(null);
        this.footerText.setTag(null);
        ToggleBinding toggleBinding = this.statusView;
        if (toggleBinding != null) {
            // Lets changes in the included toggle layout reach onChangeStatusView through onFieldChange().
            setContainedBinding(toggleBinding);
        }
        this.dateText.setTag(null);
        // Keyed tag that lets DataBindingUtil.getBinding() return this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first full bind only after every field above is assigned.
        invalidateAll();
    }

    /**
     * Only fieldId 0 sets bit 1. No mask in executeBindings() tests bit 1, so the pass this
     * triggers only reaches executeBindingsOn() for the toggle view.
     */
    private boolean onChangeStatusView(ToggleBinding toggleBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a change arriving mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.clickHandler;
        MyUploadedMovie myUploadedMovie = this.viewModel;
        float progress = 0.0f;
        // Nonzero when the model was replaced (4) or on a full bind (8); otherwise the else branch
        // leaves every derived value at its default and the mask-12 block is skipped.
        long movieFlags = 12 & dirtyFlags;
        Date createdAt;
        long totalViews;
        String title;
        String thumbnailUrl;
        Long duration;
        ToggleStatus monetizeStatus;
        String publicText;
        Drawable publicBackground;
        String message;
        boolean durationVisible;
        boolean uploadFrameVisible;
        boolean subtitleVisible;
        boolean messageVisible;
        UploadStatus uploadStatus;
        if (movieFlags != 0) {
            boolean isPublic;
            // A null model falls back to defaults, so the item shows the private label, no
            // duration badge and a visible upload frame.
            if (myUploadedMovie != null) {
                totalViews = myUploadedMovie.getTotalViews();
                isPublic = myUploadedMovie.isPublic();
                message = myUploadedMovie.getMessage();
                uploadStatus = myUploadedMovie.getUploadStatus();
                createdAt = myUploadedMovie.getCreatedAt();
                duration = myUploadedMovie.getDuration();
                title = myUploadedMovie.getTitle();
                thumbnailUrl = myUploadedMovie.getThumbnailUrl();
                progress = myUploadedMovie.getProgress();
                subtitleVisible = myUploadedMovie.getSubtitleVisible();
                monetizeStatus = myUploadedMovie.getMonetizeStatus();
            } else {
                duration = null;
                monetizeStatus = null;
                title = null;
                thumbnailUrl = null;
                totalViews = 0L;
                createdAt = null;
                isPublic = false;
                progress = 0.0f;
                subtitleVisible = false;
                message = null;
                uploadStatus = null;
            }
            if (movieFlags != 0) {
                dirtyFlags |= isPublic ? 32L : 16L;
                dirtyFlags |= isPublic ? 128L : 64L;
            }
            // isPublic picks both the label and its drawable, so the two always change together.
            publicText = this.ratingText.getResources().getString(isPublic ? R.string.public_text : R.string.private_content);
            publicBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ratingText.getContext(), isPublic ? R.drawable.public_badge_background : R.drawable.frame_badge_background);
            durationVisible = duration != null;
            // A null message counts as not empty, so messageVisible stays true for null and is
            // false only for an empty string.
            boolean messageEmpty = message != null ? message.isEmpty() : false;
            // The frame is hidden only when the status reports success; a null status keeps it
            // visible.
            uploadFrameVisible = !(uploadStatus != null ? uploadStatus.isSuccess() : false);
            messageVisible = !messageEmpty;
        } else {
            message = null;
            publicText = null;
            publicBackground = null;
            duration = null;
            monetizeStatus = null;
            title = null;
            thumbnailUrl = null;
            createdAt = null;
            uploadFrameVisible = false;
            messageVisible = false;
            durationVisible = false;
            subtitleVisible = false;
            totalViews = 0L;
            uploadStatus = null;
        }
        if ((dirtyFlags & 12) != 0) {
            // titleText shows the model's message, not its title; the title goes to footerText and
            // to the cover's content description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, message);
            AppExtensionsKt.setVisibleGone(this.titleText, messageVisible);
            AppExtensionsKt.setVisibleGone(this.subtitleText, subtitleVisible);
            AppExtensionsKt.setVisibleGone(this.coverFrame, uploadFrameVisible);
            TextView createdAtText = this.primaryPriceText;
            // Builds "<registered_date label> : <formatted date>", leaving the part after the
            // colon empty when createdAt is null.
            String registeredDate = createdAtText.getResources().getString(R.string.registered_date);
            createdAtText.setText(registeredDate + " : " + (createdAt != null ? AppExtensionsKt.formatDate(createdAt) : ""));
            TextView monetizeText = this.originalPriceText;
            Integer backgroundRes;
            Integer textRes;
            Integer colorRes;
            // Ordinals 0, 1 and 2 choose the monetize_off, monetize_on and monetize_ng text with a
            // matching background and color; any other ordinal or a null status leaves all three
            // resources null.
            if (monetizeStatus != null) {
                int ordinal = monetizeStatus.ordinal();
                if (ordinal == 0) {
                    backgroundRes = R.drawable.frame_badge_background;
                    textRes = R.string.monetize_off;
                    colorRes = R.color.base_txt;
                } else if (ordinal == 1) {
                    backgroundRes = R.drawable.monetize_on_badge_background;
                    textRes = R.string.monetize_on;
                    colorRes = R.color.accent_txt;
                } else if (ordinal == 2) {
                    backgroundRes = R.drawable.ban_badge_background;
                    textRes = R.string.monetize_ng;
                    colorRes = R.color.live_txt;
                } else {
                    backgroundRes = null;
                    textRes = null;
                    colorRes = null;
                }
            } else {
                backgroundRes = null;
                textRes = null;
                colorRes = null;
            }
            // Each null resource skips its setter, so with no match the view keeps whatever
            // background, text and color it showed before.
            if (backgroundRes != null) {
                monetizeText.setBackgroundResource(backgroundRes.intValue());
            }
            if (textRes != null) {
                monetizeText.setText(textRes.intValue());
            }
            if (colorRes != null) {
                monetizeText.setTextColor(androidx.core.content.ContextCompat.getColor(monetizeText.getContext(), colorRes.intValue()));
            }
            // setSec() receives the possibly null duration, and the badge is hidden whenever
            // duration is null.
            BindingAdaptersKt.setSec(this.badgeText, duration);
            AppExtensionsKt.setVisibleGone(this.badgeText, durationVisible);
            ProgressBar bar = this.progressBar;
            // progress is a fraction, shown on a 0..1000 scale
            bar.setMax(1000);
            // For example, 0.375 becomes 375 of 1000; the cast truncates, so 0.9999 gives 999.
            bar.setProgress((int) (progress * 1000));
            this.ratingText.setBackground(publicBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, publicText);
            // The whole model, possibly null, goes to this adapter rather than a derived value.
            BindingAdaptersKt.setPublicType(this.reviewText, myUploadedMovie);
            AppExtensionsKt.setMovieThumbnail(this.coverImage, thumbnailUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, title);
            // The total view count, 0 for a null model, goes to the included binding through
            // setStartTime().
            this.statusView.setStartTime(totalViews);
            TextView uploadStatusText = this.dateText;
            // A null uploadStatus, as the null-model branch above sets it, is handled like ordinal
            // 3. Ordinal 3 clears the text, and an ordinal outside 0 to 4
            // throws NoWhenBranchMatchedException.
            int statusOrdinal = uploadStatus != null ? uploadStatus.ordinal() : 3;
            Integer statusTextRes;
            if (statusOrdinal == 0) {
                statusTextRes = R.string.upload_movie_wait_for_upload;
            } else if (statusOrdinal == 1) {
                statusTextRes = R.string.upload_movie_transcoding;
            } else if (statusOrdinal == 2) {
                statusTextRes = R.string.upload_movie_uploading;
            } else if (statusOrdinal == 3) {
                statusTextRes = null;
            } else if (statusOrdinal == 4) {
                statusTextRes = R.string.upload_movie_failed;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            String statusText;
            if (statusTextRes != null) {
                statusText = uploadStatusText.getResources().getString(statusTextRes.intValue());
            } else {
                statusText = null;
            }
            uploadStatusText.setText(statusText);
            // The title becomes the cover image's content description only where the build SDK
            // level is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.coverImage.setContentDescription(title);
            }
        }
        // Only a full bind sets the 4 dp divider on both flex layouts, since the value is
        // constant.
        if ((8 & dirtyFlags) != 0) {
            AppExtensionsKt.setDividerSize(this.tagsLayout, DimensionUtils.dpToPx(4));
            AppExtensionsKt.setDividerSize(this.chipsLayout, DimensionUtils.dpToPx(4));
        }
        // Mask 10 is bits 2 and 8, so a new click handler or a full bind reattaches the listener
        // to the root.
        if ((dirtyFlags & 10) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.mboundView0, onClickListener);
        }
        // Runs after this binding's writes, so the included layout binds the view count set above
        // in the same pass.
        executeBindingsOn(this.statusView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.statusView.hasPendingBindings()) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-bind bit; every mask in executeBindings() includes 8.
            this.mDirtyFlags = 8;
        }
        // The included binding is invalidated too, so a full bind also refreshes its views;
        // requestRebind() then schedules the pass.
        this.statusView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeStatusView((ToggleBinding) obj, fieldId);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.statusView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        if (86 == variableId) {
            this.clickHandler = (View.OnClickListener) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            // Tells observers of this binding that the variable changed before the rebind is
            // scheduled.
            notifyPropertyChanged(86);
            requestRebind();
            return true;
        } else if (22 != variableId) {
            return false;
        } else {
            this.viewModel = (MyUploadedMovie) obj;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(22);
            requestRebind();
            return true;
        }
    }
}
