/*
 * Maps eleven nullable variables onto a video list item in one rebind pass. Each setter stores its
 * value, marks its bit, announces its variable id and schedules a rebind. executeBindings
 * snapshots and clears the bits, derives visibility, gravity and duration values for the dirty
 * variables, then writes the views. Texts and listeners are applied as given; visibility follows
 * from whether a string is non-empty or a listener is non-null, and progress chooses between two
 * labels and sizes the thumbnail.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.share.kit.DimensionUtils;
import jp.co.bravolix.openrecviewapp.R;

/**
 * Each setter sets its own bit in mDirtyFlags, and executeBindings() reapplies only views whose bit is set;
 * 0x800 is the full rebind bit and is part of every mask.
 */
public class VideoItemBindingImpl extends VideoItemBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // thumbnailLayout has only an id, so mapBindings puts it at index 11, the last of twelve
    // entries.
    sViewsWithIds.put(R.id.thumbnailLayout, 11);
  }

  /**
   * Starts as all ones so the first pass treats everything as dirty; invalidateAll() then narrows it to the
   * rebind bit.
   */
  public long mDirtyFlags = -1L;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final android.widget.ImageView thumbnailImage;

  public final android.widget.TextView dateView2;

  public final android.widget.TextView titleView2;

  public VideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Twelve entries: tagged views at indexes 0 to 10 plus the id-only layout at 11.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private VideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Eight mapped views go to the superclass; indexes 0, 5, 6 and 9 are kept in this class's own
    // fields.
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[4], (android.widget.ImageButton) bindings[10], (android.widget.TextView) bindings[7], (android.widget.LinearLayout) bindings[8], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]);

    // init views
    this.actionLayout.setTag(null);
    this.moreButton.setTag(null);
    this.dateView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.thumbnailImage = (android.widget.ImageView) bindings[5];
    this.thumbnailImage.setTag(null);
    this.dateView2 = (android.widget.TextView) bindings[6];
    this.dateView2.setTag(null);
    this.titleView2 = (android.widget.TextView) bindings[9];
    this.titleView2.setTag(null);
    this.statsLayout.setTag(null);
    this.viewCountView.setTag(null);
    this.titleView.setTag(null);
    this.thumbnailView.setTag(null);

    // init value
    root.setTag(R.id.dataBinding, this);
    // Comes after every view is stored and untagged, because the rebind it schedules writes to all
    // of them.
    invalidateAll();
  }

  @Override
  public void setProgress(Float progress) {
    // The field is written before the bit is set under the lock, so a pass that takes the bit
    // reads the new value.
    this.mProgress = progress;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(148);
    requestRebind();
  }

  @Override
  public void setThumbnailUrl(String thumbnailUrl) {
    this.mThumbnailUrl = thumbnailUrl;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(47);
    requestRebind();
  }

  @Override
  public void setAvatarUrl(String avatarUrl) {
    this.mAvatarUrl = avatarUrl;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(45);
    requestRebind();
  }

  @Override
  public void setViewCountText(String viewCountText) {
    this.mViewCountText = viewCountText;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(28);
    requestRebind();
  }

  @Override
  public void setDateText(String dateText) {
    this.mDateText = dateText;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(8);
    requestRebind();
  }

  @Override
  public void setTitleText(String titleText) {
    this.mTitleText = titleText;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(100);
    requestRebind();
  }

  @Override
  public void setLiveFlag(Boolean liveFlag) {
    this.mLiveFlag = liveFlag;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(156);
    requestRebind();
  }

  @Override
  public void setShareClickListener(android.view.View.OnClickListener shareClickListener) {
    this.mShareClickListener = shareClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(101);
    requestRebind();
  }

  @Override
  public void setItemClickListener(android.view.View.OnClickListener itemClickListener) {
    this.mItemClickListener = itemClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    requestRebind();
  }

  @Override
  public void setDurationText(String durationText) {
    this.mDurationText = durationText;
    synchronized (this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(149);
    requestRebind();
  }

  @Override
  public void setMenuClickListener(android.view.View.OnClickListener menuClickListener) {
    this.mMenuClickListener = menuClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(19);
    requestRebind();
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

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Routes each variable id to its setter; an unknown id returns false and changes nothing, and
    // a value of the wrong type fails the cast.
    if (148 == variableId) {
      setProgress((Float) variable);
    } else if (47 == variableId) {
      setThumbnailUrl((String) variable);
    } else if (45 == variableId) {
      setAvatarUrl((String) variable);
    } else if (28 == variableId) {
      setViewCountText((String) variable);
    } else if (8 == variableId) {
      setDateText((String) variable);
    } else if (100 == variableId) {
      setTitleText((String) variable);
    } else if (156 == variableId) {
      setLiveFlag((Boolean) variable);
    } else if (101 == variableId) {
      setShareClickListener((android.view.View.OnClickListener) variable);
    } else if (11 == variableId) {
      setItemClickListener((android.view.View.OnClickListener) variable);
    } else if (149 == variableId) {
      setDurationText((String) variable);
    } else if (19 == variableId) {
      setMenuClickListener((android.view.View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment, not OR: it replaces pending bits, and the rebind bit alone matches every mask
      // in executeBindings().
      mDirtyFlags = 0x800L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Bits: 0x1 progress, 0x2 item listener, 0x4 live flag, 0x8 title, 0x10 thumbnail URL, 0x20
    // avatar URL, 0x40 view count, 0x80 date, 0x100 menu listener, 0x200 share listener, 0x400
    // duration; every mask below is one of these plus 0x800.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // progress
    java.lang.Float progress = mProgress;
    // itemClickListener
    android.view.View.OnClickListener itemClickListener = mItemClickListener;
    // liveFlag
    java.lang.Boolean liveFlag = mLiveFlag;
    // titleText
    java.lang.String titleText = mTitleText;
    // thumbnailUrl
    java.lang.String thumbnailUrl = mThumbnailUrl;
    // avatarUrl
    java.lang.String avatarUrl = mAvatarUrl;
    // viewCountText
    java.lang.String viewCountText = mViewCountText;
    // dateText
    java.lang.String dateText = mDateText;
    // menuClickListener
    android.view.View.OnClickListener menuClickListener = mMenuClickListener;
    // shareClickListener
    android.view.View.OnClickListener shareClickListener = mShareClickListener;
    // durationText
    java.lang.String durationText = mDurationText;
    // menuClickListener != null
    boolean isVisibleMoreView = false;
    // progress > DimensionUtils.dpToPx(240)
    boolean isWideTitle;
    // progress <= DimensionUtils.dpToPx(240)
    boolean isWideDurationLabel;

    // safeUnbox turns a null progress into 0f. For any progress other than NaN, exactly one of the
    // two flags is true, so exactly one of viewCountView and titleView is shown; e.g. a progress
    // above dpToPx(240) shows titleView and hides viewCountView.
    if ((dirtyFlags & 0x801L) != 0) {
        float progressValue = ViewDataBinding.safeUnbox(progress);
        isWideTitle = progressValue > DimensionUtils.dpToPx(240);
        isWideDurationLabel = progressValue <= DimensionUtils.dpToPx(240);
    } else {
        isWideDurationLabel = false;
        isWideTitle = false;
    }
    long dirtyLiveFlag = dirtyFlags & 0x804L;
    // liveFlag ? 0 : 300
    java.lang.Long liveFlagViewDIMENGetLIVE_ANIME_DURATIONLiveFlagVie;
    if (dirtyLiveFlag != 0) {
        boolean liveFlagUnboxed = ViewDataBinding.safeUnbox(liveFlag);
        if (dirtyLiveFlag != 0) {
            dirtyFlags |= liveFlagUnboxed ? 0x8000L : 0x4000L;
        }
        // Duration for setAnimateVisible: 0 when liveFlag is true, 300 when it is false or null.
        liveFlagViewDIMENGetLIVE_ANIME_DURATIONLiveFlagVie = (long) (liveFlagUnboxed ? 0 : 300);
    } else {
        liveFlagViewDIMENGetLIVE_ANIME_DURATIONLiveFlagVie = null;
    }
    // titleText.length() > 0
    boolean isVisibleDetail = (dirtyFlags & 0x808L) != 0
        && (titleText != null ? titleText.length() : 0) > 0;
    long dirtyThumbnailUrl = dirtyFlags & 0x810L;
    // thumbnailUrl.length() > 0
    boolean isVisibleThumbnail;
    int alignmentThumbnail;
    if (dirtyThumbnailUrl != 0) {
        isVisibleThumbnail = (thumbnailUrl != null ? thumbnailUrl.length() : 0) > 0;
        if (dirtyThumbnailUrl != 0) {
            dirtyFlags |= isVisibleThumbnail ? 0x2000L : 0x1000L;
        }
        // A non-empty thumbnail URL gives both duration views CENTER_VERTICAL; a null or empty one
        // gives CENTER. The 0 used outside this branch is never applied, since the gravity write
        // uses the same mask.
        alignmentThumbnail = isVisibleThumbnail ? android.view.Gravity.CENTER_VERTICAL :
            android.view.Gravity.CENTER;
    } else {
        isVisibleThumbnail = false;
        alignmentThumbnail = 0;
    }
    long dirtyAvatarUrl = dirtyFlags & 0x820L;
    // avatarUrl.length() > 0
    boolean isVisibleAvatar = dirtyAvatarUrl != 0
        && (avatarUrl != null ? avatarUrl.length() : 0) > 0;
    long dirtyViewCountText = dirtyFlags & 0x840L;
    // viewCountText.length() > 0
    boolean isVisibleViewCountText = dirtyViewCountText != 0
        && (viewCountText != null ? viewCountText.length() : 0) > 0;
    long dirtyDateText = dirtyFlags & 0x880L;
    // dateText.length() > 0
    boolean isVisibleDate = dirtyDateText != 0
        && (dateText != null ? dateText.length() : 0) > 0;
    long dirtyMenuClickListener = dirtyFlags & 0x900L;
    // The menu button is visible exactly when a menu listener is set; a null listener hides it.
    if (dirtyMenuClickListener != 0) {
        isVisibleMoreView = menuClickListener != null;
    }
    // 0xa00 is the share bit 0x200 plus the rebind bit; 0xc00 is the duration bit 0x400 plus the
    // rebind bit.
    long dirtyShareClickListener = dirtyFlags & 0xa00L;
    long dirtyDurationText = dirtyFlags & 0xc00L;

    if ((dirtyFlags & 0x802L) != 0) {
        // The item click listener is attached to actionLayout.
        AppExtensionsKt.setOnSafeClickListener(this.actionLayout, itemClickListener);
    }
    if (dirtyDateText != 0) {
        // The date text drives both actionLayout's visibility and dateView2's text; e.g. an empty
        // date hides actionLayout while dateView2 still receives the empty text.
        AppExtensionsKt.setVisibleGone(this.actionLayout, isVisibleDate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView2, dateText);
    }
    if (dirtyMenuClickListener != 0) {
        AppExtensionsKt.setOnSafeClickListener(this.moreButton, menuClickListener);
        AppExtensionsKt.setVisibleGone(this.moreButton, isVisibleMoreView);
    }
    if (dirtyViewCountText != 0) {
        // dateView shows the view count text and is set to gone when that text is null or empty.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, viewCountText);
        AppExtensionsKt.setVisibleGone(this.dateView, isVisibleViewCountText);
    }
    if ((dirtyFlags & 0x804L) != 0) {
        // Receives the raw, possibly null liveFlag together with the derived duration; whenever
        // neither 0x4 nor 0x800 is set, the duration stays null but this call is skipped.
        AppExtensionsKt.setAnimateVisible(this.rootLayout, liveFlag, liveFlagViewDIMENGetLIVE_ANIME_DURATIONLiveFlagVie);
    }
    if (dirtyAvatarUrl != 0) {
        // The avatar's visibility and image go to thumbnailImage; the URL is still passed to
        // loadImage when it is empty.
        AppExtensionsKt.setVisibleGone(this.thumbnailImage, isVisibleAvatar);
        AppExtensionsKt.loadImage(this.thumbnailImage, avatarUrl, null, null);
    }
    if ((dirtyFlags & 0x808L) != 0) {
        // titleView2 shows the title, and statsLayout is shown only while the title is non-empty.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView2, titleText);
        AppExtensionsKt.setVisibleGone(this.statsLayout, isVisibleDetail);
    }
    if (dirtyShareClickListener != 0) {
        // The share listener sits on statsLayout, so it only receives clicks while a non-empty
        // title keeps that layout visible.
        AppExtensionsKt.setOnSafeClickListener(this.statsLayout, shareClickListener);
    }
    if ((dirtyFlags & 0x810L) != 0) {
        // The gravity of both duration views and the thumbnail's visibility and image all derive
        // from the thumbnail URL.
        this.viewCountView.setGravity(alignmentThumbnail);
        this.titleView.setGravity(alignmentThumbnail);
        AppExtensionsKt.setVisibleGone(this.thumbnailView, isVisibleThumbnail);
        AppExtensionsKt.loadImage(this.thumbnailView, thumbnailUrl, null, null);
    }
    if (dirtyDurationText != 0) {
        // Both views get the same duration text; which of them is visible is decided by progress
        // below.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewCountView, durationText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, durationText);
    }
    if ((dirtyFlags & 0x801L) != 0) {
        AppExtensionsKt.setVisibleGone(this.viewCountView, isWideDurationLabel);
        AppExtensionsKt.setVisibleGone(this.titleView, isWideTitle);
        // progress is passed as given, possibly null, to size thumbnailView.
        AppExtensionsKt.setLayoutSize(this.thumbnailView, progress, null);
    }
  }
}
