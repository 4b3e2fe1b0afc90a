/*
 * Resolves the eighteen playlist-feature layouts to their generated binding classes for androidx
 * data binding, in the same way for each of them. A layout resource id maps through layoutIds to
 * an index, the view's "layout/<name>_0" tag is checked against that index's case, and the binding
 * is built. getLayoutId reverses this through InnerLayoutIdLookup. The binding class names do not
 * follow the layout names, so the pairing is recorded only in the switch. Each layout name is
 * spelled three times, in layoutIds, in its case's tag string and in sKeys, and all three must
 * agree.
 */
package jp.co.bravolix.openrecviewapp.feature.playlist;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.playlist.databinding.AuthorInfoBindingImpl;
import app.playlist.databinding.CheckableItemBindingImpl;
import app.playlist.databinding.ClickableItemBindingImpl;
import app.playlist.databinding.ClickableTextBinding;
import app.playlist.databinding.ContinuousPlayBinding;
import app.playlist.databinding.DialogPlaylistDetailItemMenuBinding;
import app.playlist.databinding.ListBindingImpl;
import app.playlist.databinding.ListScreenBindingImpl;
import app.playlist.databinding.ModelMoviePlaylistItemBinding;
import app.playlist.databinding.PlaylistDetailBindingImpl;
import app.playlist.databinding.PlaylistEditSheetBinding;
import app.playlist.databinding.PlaylistItemBinding2;
import app.playlist.databinding.PlaylistItemContentBinding;
import app.playlist.databinding.PremiumDialogBinding;
import app.playlist.databinding.SaveFormBindingImpl;
import app.playlist.databinding.SpacingListBindingImpl;
import app.playlist.databinding.ThumbnailItemBinding;
import app.playlist.databinding.UpdateDeleteBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;


public class DataBinderMapperImpl extends DataBinderMapper {

  // layout resource id -> binding index used by b()
  public static final SparseIntArray layoutIds = new SparseIntArray(18);

  static {
    // A layout left out of this table makes getDataBinder return null for it rather than throw,
    // and the other mappers are then asked instead.
    layoutIds.put(R.layout.activity_more_user_playlists, 1);
    layoutIds.put(R.layout.activity_playlist_detail, 2);
    layoutIds.put(R.layout.dialog_playlist_detail_item_menu, 3);
    layoutIds.put(R.layout.dialog_playlist_detail_menu, 4);
    layoutIds.put(R.layout.dialog_playlit_premium_appeal, 5);
    layoutIds.put(R.layout.fragment_playlist_create_update, 6);
    layoutIds.put(R.layout.fragment_playlist_grid, 7);
    layoutIds.put(R.layout.fragment_playlist_liner, 8);
    layoutIds.put(R.layout.fragment_playlist_manage, 9);
    layoutIds.put(R.layout.layout_playlist_detail_info, 10);
    layoutIds.put(R.layout.model_captuer_playlist_item, 11);
    layoutIds.put(R.layout.model_capture_playlist_play_header, 12);
    layoutIds.put(R.layout.model_movie_playlist_item, 13);
    layoutIds.put(R.layout.model_movie_playlist_play_header, 14);
    layoutIds.put(R.layout.model_playlist_checkbox, 15);
    layoutIds.put(R.layout.model_playlist_header, 16);
    layoutIds.put(R.layout.model_playlist_manage_empty, 17);
    layoutIds.put(R.layout.model_playlist_summary_cell, 18);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added. Layouts from the androidx base adapters,
    // the Epoxy data binding module and the app's core ui module are resolved by those mappers,
    // not here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new jp.co.bravolix.openrecviewapp.core.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Trace: R.layout.dialog_playlist_detail_menu gives 4, the tag must be
    // "layout/dialog_playlist_detail_menu_0", and an UpdateDeleteBinding is returned.
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      // The view's tag is read only for layouts in this table; views of other modules' layouts are
      // not inspected here.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(id) {
        case  1: {
          // This class has an Impl suffix and other classes here do not, so each class name has to
          // be copied exactly as imported.
          if ("layout/activity_more_user_playlists_0".equals(tag)) {
            return new ListScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_user_playlists is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_playlist_detail_0".equals(tag)) {
            return new PlaylistDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_playlist_detail is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_playlist_detail_item_menu_0".equals(tag)) {
            return new DialogPlaylistDetailItemMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_playlist_detail_item_menu is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_playlist_detail_menu_0".equals(tag)) {
            return new UpdateDeleteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_playlist_detail_menu is invalid. Received: " + tag);
        }
        case  5: {
          // "playlit" is spelled as in the resource name; changing it in one place only breaks the
          // match with layoutIds or sKeys.
          if ("layout/dialog_playlit_premium_appeal_0".equals(tag)) {
            return new PremiumDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_playlit_premium_appeal is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_playlist_create_update_0".equals(tag)) {
            return new PlaylistEditSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_create_update is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_playlist_grid_0".equals(tag)) {
            // The grid layout and the liner layout in the next case produce different binding
            // classes, SpacingListBindingImpl and ListBindingImpl.
            return new SpacingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_grid is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_playlist_liner_0".equals(tag)) {
            return new ListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_liner is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_playlist_manage_0".equals(tag)) {
            return new SaveFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_manage is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/layout_playlist_detail_info_0".equals(tag)) {
            // layout_playlist_detail_info pairs with PlaylistItemBinding2, and the names give no
            // hint of this pairing.
            return new PlaylistItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_playlist_detail_info is invalid. Received: " + tag);
        }
        case  11: {
          // "captuer" is kept as in the resource name. The header layout in case 12 is spelled
          // "capture", so the two are distinct keys.
          if ("layout/model_captuer_playlist_item_0".equals(tag)) {
            return new ThumbnailItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_captuer_playlist_item is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/model_capture_playlist_play_header_0".equals(tag)) {
            return new ContinuousPlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_capture_playlist_play_header is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/model_movie_playlist_item_0".equals(tag)) {
            // This is one of the few cases where the binding class name follows the layout name
            // directly.
            return new ModelMoviePlaylistItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_movie_playlist_item is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/model_movie_playlist_play_header_0".equals(tag)) {
            return new AuthorInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_movie_playlist_play_header is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/model_playlist_checkbox_0".equals(tag)) {
            return new CheckableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_playlist_checkbox is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/model_playlist_header_0".equals(tag)) {
            return new ClickableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_playlist_header is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/model_playlist_manage_empty_0".equals(tag)) {
            return new ClickableTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_playlist_manage_empty is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/model_playlist_summary_cell_0".equals(tag)) {
            return new PlaylistItemContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_playlist_summary_cell is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the index is 0, that is, the layout is not in layoutIds, because every one
    // of the 18 cases either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null without any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      // Only the first view's tag is checked; this method returns null whether or not the layout
      // is known.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The variable names are listed once, by the app module's mapper.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers need only one check.
    if (tag == null) {
      return 0;
    }
    // "layout/fragment_playlist_grid_0" gives R.layout.fragment_playlist_grid. The "_0" suffix is
    // part of the key, so "layout/fragment_playlist_grid" without it gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // view tag -> layout resource id
  public static class InnerLayoutIdLookup {
    /**
     * Each key must be identical to the tag string in the matching getDataBinder case, or a view
     * could pass one lookup and fail the other.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_more_user_playlists_0", R.layout.activity_more_user_playlists);
      sKeys.put("layout/activity_playlist_detail_0", R.layout.activity_playlist_detail);
      sKeys.put("layout/dialog_playlist_detail_item_menu_0", R.layout.dialog_playlist_detail_item_menu);
      sKeys.put("layout/dialog_playlist_detail_menu_0", R.layout.dialog_playlist_detail_menu);
      sKeys.put("layout/dialog_playlit_premium_appeal_0", R.layout.dialog_playlit_premium_appeal);
      sKeys.put("layout/fragment_playlist_create_update_0", R.layout.fragment_playlist_create_update);
      sKeys.put("layout/fragment_playlist_grid_0", R.layout.fragment_playlist_grid);
      sKeys.put("layout/fragment_playlist_liner_0", R.layout.fragment_playlist_liner);
      sKeys.put("layout/fragment_playlist_manage_0", R.layout.fragment_playlist_manage);
      sKeys.put("layout/layout_playlist_detail_info_0", R.layout.layout_playlist_detail_info);
      sKeys.put("layout/model_captuer_playlist_item_0", R.layout.model_captuer_playlist_item);
      sKeys.put("layout/model_capture_playlist_play_header_0", R.layout.model_capture_playlist_play_header);
      sKeys.put("layout/model_movie_playlist_item_0", R.layout.model_movie_playlist_item);
      sKeys.put("layout/model_movie_playlist_play_header_0", R.layout.model_movie_playlist_play_header);
      sKeys.put("layout/model_playlist_checkbox_0", R.layout.model_playlist_checkbox);
      sKeys.put("layout/model_playlist_header_0", R.layout.model_playlist_header);
      sKeys.put("layout/model_playlist_manage_empty_0", R.layout.model_playlist_manage_empty);
      sKeys.put("layout/model_playlist_summary_cell_0", R.layout.model_playlist_summary_cell);
    }
  }
}
