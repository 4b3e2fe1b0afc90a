/*
 * Binds one selectable game row. A GameItem drives the title text and colour, a thumbnail whose
 * visibility follows the checked flag and a rounded game icon, while a click listener is attached
 * to the root. setVariable accepts the click handler (id 86) and the item (id 22), sets a dirty
 * bit for each and requests a rebind; executeBindings consumes the bits and updates only the views
 * tied to them. Nothing is observed, so a changed item must be passed in again to refresh the row.
 */
package app.ui.binding2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.game.model.Game2;
import app.movie.upload.CastGame;
import app.studio.uploadnew.game.GameItem;
import jp.co.bravolix.openrecviewapp.R;

public class GameCoverItemBinding extends TwoImageBindingBase {

  // views
  public final FrameLayout rootLayout;
  public final TextView titleText;
  // dirty flags
  public long dirtyFlags = -1;

  public GameCoverItemBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots and no id map: 0 is the root FrameLayout, 1 the badge, 2 the title and 3 the
    // thumbnail, all found by their layout tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private GameCoverItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 0 because nothing is observed; slot 3 becomes thumbnail and slot 1 badge,
    // in the base constructor's order.
    super(bindingComponent, root, 0,
        (ImageView) bindings[3],
        (ImageView) bindings[1]);

    thumbnail.setTag(null);
    badge.setTag(null);
    rootLayout = (FrameLayout) bindings[0];
    rootLayout.setTag(null);
    titleText = (TextView) bindings[2];
    titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);

    // Sets the flags to 0x4 so the first pass binds every view.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener clickHandler = this.clickHandler;
    GameItem item = this.item;
    // 0x6 covers an item change (0x2) and a full invalidate (0x4); a change of the click handler
    // alone (0x1) skips reading the item.
    long dirty = dirtyFlags & 0x6L;
    boolean itemChecked;
    int _integerItemCheckedAccent_txtBase_txt;
    java.lang.String itemGameGameIconUrl;
    java.lang.String itemGameGameTitle;
    if (dirty != 0) {
      CastGame itemGame;
      // A null item gives a null title and icon url and an unchecked state.
      if (item != null) {
        // read item.game
        itemGame = item.getGame();
        // read item.checked
        itemChecked = item.isChecked();
      } else {
        itemGame = null;
        itemChecked = false;
      }
      if (dirty != 0) {
        if (itemChecked) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }

      Game2 itemGameGame;
      if (itemGame != null) {
        // read item.game.game
        itemGameGame = itemGame.getGame();
      } else {
        itemGameGame = null;
      }
      // read item.checked ? @color/accent_txt : @color/base_txt
      _integerItemCheckedAccent_txtBase_txt = ViewDataBinding.getColorFromResource(titleText, itemChecked ? R.color.accent_txt : R.color.base_txt);

      if (itemGameGame != null) {
        // read item.game.game.iconUrl
        itemGameGameIconUrl = itemGameGame.getIconUrl();
        // read item.game.game.title
        itemGameGameTitle = itemGameGame.getTitle();
      } else {
        itemGameGameTitle = null;
        itemGameGameIconUrl = null;
      }
    } else {
      // When only the click handler changed, these defaults are never applied, because the 0x6
      // block below is skipped.
      itemGameGameTitle = null;
      itemGameGameIconUrl = null;
      itemChecked = false;
      _integerItemCheckedAccent_txtBase_txt = 0;
    }
    // batch bindings
    if ((dirtyFlags & 6L) != 0) {
      AppExtensionsKt.setVisibleInvisible(thumbnail, itemChecked);
      // game icon with rounded corners, or the default cover when there is no icon url
      ImageView badge = this.badge;
      // The same game_iconRadius dimension rounds the default cover, the placeholder and the
      // loaded image.
      float dimension = badge.getResources().getDimension(R.dimen.game_iconRadius);
      // A null or empty url selects the bundled default cover; for example an icon url of length 0
      // takes this branch.
      if ((itemGameGameIconUrl != null && itemGameGameIconUrl.length() != 0 ? 0 : 1) != 0) {
        Context context = badge.getContext();
        AppExtensionsKt.loadRoundedDrawable(badge, context.getDrawable(R.drawable.default_game_cover), dimension);
      } else {
        Context context = badge.getContext();
        Float radius = dimension;
        int placeholderColor = ContextCompat.getColor(context, R.color.image_placeholder);
        Drawable placeholder;
        // A positive radius gives a rounded placeholder in the image_placeholder colour; zero or a
        // negative radius falls back to a flat colour fill.
        if (radius != null && !(radius <= 0)) {
          GradientDrawable roundedPlaceholder = new GradientDrawable();
          placeholder = roundedPlaceholder;
          roundedPlaceholder.setColor(placeholderColor);
          roundedPlaceholder.setCornerRadius(radius);
        } else {
          placeholder = new ColorDrawable(placeholderColor);
        }
        // The placeholder shows while the url loads; the last argument is passed as null.
        AppExtensionsKt.loadRoundedImage(badge, itemGameGameIconUrl, dimension, placeholder, null);
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, itemGameGameTitle);
      // For example a checked item gets accent_txt, while an unchecked or null item gets base_txt.
      this.titleText.setTextColor(_integerItemCheckedAccent_txtBase_txt);
    }
    // batch bindings
    if ((dirtyFlags & 5L) != 0) {
      // Runs for a new click handler (0x1) or a full invalidate (0x4); a null handler is passed
      // through as is.
      AppExtensionsKt.setOnSafeClickListener(rootLayout, clickHandler);
    }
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
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites pending bits with 0x4, which both batch masks include.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever needs a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 86 and 22 are the variable ids for the click handler and the item; any other id returns
    // false so the caller can tell it was not used.
    if (86 == variableId) {
      this.clickHandler = (View.OnClickListener) variable;
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(86);
      requestRebind();
    } else if (22 == variableId) {
      this.item = (GameItem) variable;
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
}
