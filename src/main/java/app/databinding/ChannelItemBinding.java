/*
 * Binds a channel row from a ChannelWithOnAirMovie and a click handler. The plan supplies the
 * channel and, when present, its on-air movie, and their fields are spread over the row's text and
 * image views. Setters mark 0x1 for the handler and 0x2 for the plan and request a rebind, while
 * invalidateAll marks 0x4, which both the 0x5 and 0x6 masks include. executeBindings snapshots and
 * clears the flags, derives the displayed values from the plan only when the plan mask is hit, and
 * then writes those values and the listener.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.CaptureBindingsKt;
import app.base.AppExtensionsKt;
import e.a.a.a.b.a.binding.BindingAdaptersKt;
import app.channel.model.Channel;
import app.channel.model.ChannelWithOnAirMovie;
import app.chat.model.VideoItem;
import app.domain.resource.ImageUrl;
import app.game.model.Game2;
import jp.co.bravolix.openrecviewapp.R;

public class ChannelItemBinding extends SpaceRowBinding {
  /**
   * Only the spacer has an id entry; its index 9 is the last of the ten slots that mapBindings
   * allocates.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.space, 9);
  }

  public final FrameLayout rootFrame;

  public long mDirtyFlags = -1L;

  public ChannelItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ChannelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (ImageView) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        , (Space) bindings[9]
    );
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.icon.setTag(null);
    this.priceText.setTag(null);
    this.periodText.setTag(null);
    this.chevronIcon.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.noticeText.setTag(null);
    this.badgeIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4;
    }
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
    // Dispatch goes through the public setters, so a variable set by id and one set directly mark
    // the same bit.
    if (86 == variableId) {
      setClickHandler((View.OnClickListener) variable);
    }
    else if (22 == variableId) {
      setPlan((ChannelWithOnAirMovie) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setClickHandler(View.OnClickListener clickHandler) {
    this.mClickListener = clickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(86);
    super.requestRebind();
  }
  @Override
  public void setPlan(ChannelWithOnAirMovie plan) {
    this.mPlan = plan;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.mClickListener;
    ChannelWithOnAirMovie plan = this.mPlan;
    // Example: after invalidateAll the flags are 4, so clickDirty and planDirty are both 4 and
    // every view is written. After only setPlan the flags are 2, giving clickDirty = 0 and
    // planDirty = 2.
    long clickDirty = 0x5L & dirtyFlags;
    long planDirty = dirtyFlags & 0x6L;
    Channel channel;
    boolean channelIsOnAir;
    String channelCoverImageUrl;
    boolean channelIsOfficial;
    String channelNickName;
    String channelIntroduction;
    String planGameTitle;
    String channelHandle;
    String channelIconLargeUrl;
    boolean channelIsNotOnAir;
    if (planDirty != 0L) {
      VideoItem.OnAir planOnAirMovie;
      if (plan != null) {
        planOnAirMovie = plan.getOnAirMovie();
        channel = plan.getChannel();
        // The row counts as on air exactly when the plan carries an on-air movie; nothing on the
        // channel itself is checked.
        channelIsOnAir = planOnAirMovie != null;
      } else {
        planOnAirMovie = null;
        channel = null;
        channelIsOnAir = false;
      }
      // The game title is reached through two nullable links, so a missing movie or game leaves
      // the title null.
      Game2 planOnAirMovieGame = planOnAirMovie != null ? planOnAirMovie.getGame() : null;
      String channelId;
      ImageUrl channelIcon;
      if (channel != null) {
        channelCoverImageUrl = channel.getCoverImageUrl();
        channelIsOfficial = channel.isOfficial();
        channelNickName = channel.getNickname();
        channelId = channel.getId();
        channelIcon = channel.getIcon();
        channelIntroduction = channel.getIntroduction();
      } else {
        channelCoverImageUrl = null;
        channelNickName = null;
        channelId = null;
        channelIcon = null;
        channelIntroduction = null;
        channelIsOfficial = false;
      }
      channelIsNotOnAir = !channelIsOnAir;
      planGameTitle = planOnAirMovieGame != null ? planOnAirMovieGame.getTitle() : null;
      // The handle is the channel id with an "@" prefix, for example id abc becomes @abc.
      channelHandle = "@" + channelId;
      channelIconLargeUrl = channelIcon != null ? channelIcon.getLargeUrl() : null;
    } else {
      planGameTitle = null;
      channel = null;
      channelCoverImageUrl = null;
      channelHandle = null;
      channelIconLargeUrl = null;
      channelNickName = null;
      channelIntroduction = null;
      channelIsOnAir = false;
      channelIsOfficial = false;
      channelIsNotOnAir = false;
    }
    if (planDirty != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, channelIntroduction);
      // This text follows channelIsNotOnAir, the opposite of priceText and periodText below, which
      // follow channelIsOnAir.
      AppExtensionsKt.setVisibleGone(this.titleText, channelIsNotOnAir);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, channelHandle);
      ImageView cover = this.icon;
      // Throws if cover is null, which cannot happen here because the constructor already called
      // setTag on the same view.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cover, "$this$setChannelCover");
      // a channel without a cover image gets the default cover
      if (channelCoverImageUrl == null || channelCoverImageUrl.length() == 0) {
        Context context = cover.getContext();
        AppExtensionsKt.loadDrawable(cover, context.getDrawable(R.drawable.default_channel_cover));
      } else {
        // A non-empty URL is loaded with a flat placeholder colour taken from the view's context.
        AppExtensionsKt.loadImage(cover, channelCoverImageUrl,
            new ColorDrawable(androidx.core.content.ContextCompat.getColor(cover.getContext(), R.color.image_placeholder)), null);
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, planGameTitle);
      AppExtensionsKt.setVisibleGone(this.priceText, channelIsOnAir);
      // Receives the whole channel, which is null when the plan is null.
      CaptureBindingsKt.setChannelLiveViews(this.periodText, channel);
      AppExtensionsKt.setVisibleGone(this.periodText, channelIsOnAir);
      // The channel's large icon URL goes to chevronIcon; it is null when the channel or its icon
      // is missing.
      AppExtensionsKt.setUserIcon(this.chevronIcon, channelIconLargeUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeText, channelNickName);
      // Uses setVisible rather than setVisibleGone, driven by whether the channel is official.
      AppExtensionsKt.setVisible(this.badgeIcon, channelIsOfficial);
    }
    if (clickDirty != 0L) {
        // Sets the listener directly on the frame, unlike the safe-click helper used by the
        // Spotlight bindings.
        this.rootFrame.setOnClickListener(clickListener);
    }
  }
}
