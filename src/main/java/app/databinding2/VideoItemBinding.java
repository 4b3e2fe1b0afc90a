/*
 * Abstract binding for a video list item that exposes seven views and takes eleven variables. The
 * variables are progress, thumbnail and avatar URLs, view-count, date, title and duration texts, a
 * live flag, and share, item and menu click listeners. A subclass implements each setter, and the
 * constructor only stores the view references.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class VideoItemBinding extends ViewDataBinding {
  public final LinearLayout actionLayout;

  public final ImageButton moreButton;

  public final TextView dateView;

  public final LinearLayout statsLayout;

  public final TextView viewCountView;

  public final TextView titleView;

  public final ImageView thumbnailView;

  /**
   * Boxed and may be null; the implementation unboxes it with safeUnbox, so null is read as 0 when
   * the label visibility is decided.
   */
  public Float mProgress;

  public String mThumbnailUrl;

  public String mAvatarUrl;

  public String mViewCountText;

  public String mDateText;

  public String mTitleText;

  /**
   * Null is read as false by the implementation when it picks the animation duration.
   */
  public Boolean mLiveFlag;

  public View.OnClickListener mShareClickListener;

  public View.OnClickListener mItemClickListener;

  public String mDurationText;

  public View.OnClickListener mMenuClickListener;

  public VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionLayout, ImageButton moreButton, TextView dateView,
      LinearLayout statsLayout, TextView viewCountView, TextView titleView, ImageView thumbnailView,
      ConstraintLayout thumbnailLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.moreButton = moreButton;
    this.dateView = dateView;
    this.statsLayout = statsLayout;
    this.viewCountView = viewCountView;
    this.titleView = titleView;
    this.thumbnailView = thumbnailView;
  }

  public abstract void setProgress(Float progress);

  public abstract void setThumbnailUrl(String thumbnailUrl);

  public abstract void setAvatarUrl(String avatarUrl);

  public abstract void setViewCountText(String viewCountText);

  public abstract void setDateText(String dateText);

  public abstract void setTitleText(String titleText);

  public abstract void setLiveFlag(Boolean liveFlag);

  public abstract void setShareClickListener(View.OnClickListener shareClickListener);

  public abstract void setItemClickListener(View.OnClickListener itemClickListener);

  public abstract void setDurationText(String durationText);

  public abstract void setMenuClickListener(View.OnClickListener menuClickListener);
}
