/*
 * Fills a playlist summary row from a PlaylistSummary: title, channel nickname, item count, small
 * thumbnail URL, a private marker and an icon chosen by item type, plus a click listener on the
 * row's root FrameLayout. setVariable stores the listener (id 105) or the summary (id 22) and sets
 * a dirty bit. executeBindings copies and clears the bits under the lock and refreshes only the
 * views those bits touch.
 */
package app.playlist.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import support.binding.BindingHelper;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.playlist.ui.PlaylistViewsKt;
import app.base.AppExtensionsKt;
import e.a.a.a.b.a.binding.BindingAdaptersKt;
import app.channel.model.Channel;
import app.playlist2.ItemType;
import app.playlist2.PlaylistSummary;
import app.domain.resource.ImageUrl;
import jp.co.bravolix.openrecviewapp.R;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public class PlaylistItemContentBinding extends PlaylistItemBinding {
  /**
   * Finds R.id.cover by id into slot 7, while slots 0 to 6 come from binding tags.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Bits: 0x1 listener changed, 0x2 summary changed, 0x4 full rebind. It stays at -1 until the
   * constructor's invalidateAll sets 0x4.
   */
  public long dirtyFlags = -1;

  /**
   * The root view from slot 0, which receives the click listener, unlike the cover view in slot 7.
   */
  @NonNull
  public final FrameLayout coverView;

  static {
    viewIdMap.put(R.id.cover, 7);
  }

  public PlaylistItemContentBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
  }

  private PlaylistItemContentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order follows the base parameters: 4 count, 7 cover, 3 icon, 6 subtitle, 2 status, 1
    // thumbnail, 5 title.
    super(bindingComponent, root, 0, (TextView) bindings[4], (FrameLayout) bindings[7], (ImageView) bindings[3], (TextView) bindings[6], (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[5]);
    this.countView.setTag(null);
    this.iconView.setTag(null);
    this.coverView = (FrameLayout) bindings[0];
    this.coverView.setTag(null);
    this.subtitleView.setTag(null);
    this.statusView.setTag(null);
    this.thumbnailView.setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (105 == variableId) {
      this.clickListener = (View.OnClickListener) variable;
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(105);
      requestRebind();
    } else if (22 == variableId) {
      this.viewModel = (PlaylistSummary) variable;
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(22);
      requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final View.OnClickListener clickListener = this.clickListener;
    final PlaylistSummary viewModel = this.viewModel;
    int number = 0;
    String title = null;
    String url = null;
    String nickname = null;
    ItemType type = null;
    boolean isPrivate = false;
    // 0x6 is summary (0x2) | full (0x4). With no summary, title, url and nickname stay null,
    // number is 0, and isPrivate is true because isPublic defaults to false.
    if ((dirtyFlags & 0x6L) != 0) {
      ImageUrl thumbnail = null;
      Channel channel = null;
      PlaylistSummary.Stats stats = null;
      boolean isPublic = false;
      if (viewModel != null) {
        title = viewModel.getTitle();
        thumbnail = viewModel.getThumbnail();
        isPublic = viewModel.isPublic();
        channel = viewModel.getChannel();
        stats = viewModel.getStats();
        type = viewModel.getType();
      }
      url = thumbnail != null ? thumbnail.getSmallUrl() : null;
      isPrivate = !isPublic;
      nickname = channel != null ? channel.getNickname() : null;
      if (stats != null) {
        number = stats.getCount();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      BindingAdaptersKt.setNumber(this.countView, number, null);
      final ImageView iconView = this.iconView;
      Intrinsics.checkNotNullParameter(iconView, "$this$setPlaylistIcon");
      // A null type throws here, so a summary with a type must be set before any pass with bit 0x2
      // or 0x4 runs.
      Intrinsics.checkNotNullParameter(type, "type");
      // icon depends on the kind of items in the playlist
      final int iconRes;
      // Ordinal 0 selects all_movie_playlist_icon and 1 selects all_capture_playlist_icon. Any
      // other ordinal throws NoWhenBranchMatchedException, so adding an ItemType constant needs a
      // case here.
      switch (type.ordinal()) {
        case 0:
          iconRes = R.drawable.all_movie_playlist_icon;
          break;
        case 1:
          iconRes = R.drawable.all_capture_playlist_icon;
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }
      Context context = iconView.getContext();
      iconView.setImageDrawable(ContextCompat.getDrawable(context, iconRes));
      BindingHelper.setText(this.subtitleView, nickname);
      // setVisibleGone receives isPrivate, so statusView follows the inverse of isPublic.
      AppExtensionsKt.setVisibleGone(this.statusView, isPrivate);
      PlaylistViewsKt.setPlaylistCover(this.thumbnailView, url);
      BindingHelper.setText(this.titleView, title);
    }
    // 0x5 is listener (0x1) | full (0x4), so a summary change alone (0x2) leaves the listener as
    // it is.
    if ((dirtyFlags & 0x5L) != 0) {
      AppExtensionsKt.setOnSafeClickListener(this.coverView, clickListener);
    }
  }
}
