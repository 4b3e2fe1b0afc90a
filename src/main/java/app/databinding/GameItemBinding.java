/*
 * Binds one Capture to a card. The card shows the capture's thumbnail, its movie's channel icon
 * and nickname, its movie's game title, its reaction tags and a stats line built from the whole
 * capture, and the root frame gets the click handler. Nothing is observed, so the views change
 * only after setVariable marks the click handler or the item as dirty. The next executeBindings
 * pass then reads the item chain and sets the views those bits cover.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import app.ui.binding.CaptureBindingsKt;
import app.base.AppExtensionsKt;
import app.capture.Capture;
import app.channel.model.Channel;
import app.chat.model.VideoItem;
import app.game.model.Game2;
import jp.co.bravolix.openrecviewapp.R;

public class GameItemBinding extends GameItemBaseBinding {
  // bit 0: clickHandler set, bit 1: item set, bit 2: initial binding
  public long dirtyFlags = -1L;

  public final FrameLayout rootLayout;

  public final FlexboxLayout tagsLayout;

  public GameItemBinding(androidx.databinding.DataBindingComponent root, View view) {
    // No include or id tables are passed, so all seven slots are filled from the layout's binding
    // tags.
    this(root, view, ViewDataBinding.mapBindings(root, view, 7, null, null));
  }

  /**
   * Slot 0 is the root frame, 1 the thumbnail, 2 the avatar, 3 the subtitle, 4 the title, 5 the
   * stats text and 6 the reaction tags; a local field count of 0 means no observable is
   * registered.
   */
  private GameItemBinding(androidx.databinding.DataBindingComponent root, View view, Object[] bindings) {
    super(root, view, 0, (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[4],
        (TextView) bindings[3], (TextView) bindings[5]);
    this.avatar.setTag(null);
    this.thumbnail.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tagsLayout = (FlexboxLayout) bindings[6];
    this.tagsLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.statsText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the initial bit 0x4, which both masks in executeBindings include, so the first
        // pass binds everything.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 86 stores the click handler (bit 0x1) and id 22 stores the capture (bit 0x2); any other
    // id returns false.
    if (86 == variableId) {
        this.mClickHandler = (android.view.View.OnClickListener) variable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }
    else if (22 == variableId) {
        this.mItem = (app.capture.Capture) variable;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With no observed fields there is never a change to record.
      return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener clickHandler = mClickHandler;
    app.capture.Capture item = mItem;
        java.lang.String viewModelItemMovieThumbnailUrl = null;
        Game2 viewModelItemMovieGame = null;
        List<Capture.ReactionStats> viewModelItemReactions = null;
        VideoItem viewModelItemMovie = null;
        java.lang.String viewModelItemMovieGameTitle = null;
        java.lang.String viewModelItemMovieChannelNickname = null;
        java.lang.String viewModelItemMovieChannelIconId = null;
        Channel viewModelItemMovieChannel = null;
        // Mask 0x6 is the item bit or the initial bit. Values are read down the chain capture,
        // then movie, then channel and game, and a null at any link leaves everything below it
        // null. For example, a capture without a movie still yields its thumbnail URL and
        // reactions, but the avatar, title and subtitle get null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read viewModel.item.thumbnailUrl
                    viewModelItemMovieThumbnailUrl = item.getThumbnailUrl();
                    // read viewModel.item.movie
                    viewModelItemMovie = item.getMovie();
                    // read viewModel.item.reactions
                    viewModelItemReactions = item.getReactions();
                }


                if (viewModelItemMovie != null) {
                    // read viewModel.item.movie.getChannel()
                    viewModelItemMovieChannel = viewModelItemMovie.getChannel();
                    // read viewModel.item.movie.getGame()
                    viewModelItemMovieGame = viewModelItemMovie.getGame();
                }


                // The avatar uses the small URL of the channel's icon.
                if (viewModelItemMovieChannel != null) {
                    // read viewModel.item.movie.channel.nickname
                    viewModelItemMovieChannelNickname = viewModelItemMovieChannel.getNickname();
                    // read viewModel.item.movie.channel.icon.id
                    viewModelItemMovieChannelIconId = viewModelItemMovieChannel.getIcon().getSmallUrl();
                }



                if (viewModelItemMovieGame != null) {
                    // read viewModel.item.movie.game.title
                    viewModelItemMovieGameTitle = viewModelItemMovieGame.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            AppExtensionsKt.setUserIcon(this.avatar, viewModelItemMovieChannelIconId);
            AppExtensionsKt.setMovieThumbnail(this.thumbnail, viewModelItemMovieThumbnailUrl, null);
            CaptureBindingsKt.setReactions(this.tagsLayout, viewModelItemReactions);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelItemMovieGameTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelItemMovieChannelNickname);
            // The stats line receives the capture itself rather than one of the values read above,
            // and is rebound on the same bits.
            CaptureBindingsKt.setCaptureTitle(this.statsText, item);
        }
        // Mask 0x5 rewires the root's click listener only when the handler was set or on the first
        // pass; a new item alone leaves the listener in place.
        if ((dirtyFlags & 0x5L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.rootLayout, clickHandler);
        }
    }
}
