/*
 * Maps this module's layout resource ids to the binding classes that wrap their inflated views,
 * and maps root view tags back to layout ids. Each layout appears in three parallel tables: a
 * small positive local number, the SparseIntArray from resource id to that number, and the
 * tag-to-resource HashMap in the nested lookup class. getDataBinder turns a resource id into its
 * local number, checks the root view's tag against one expected string, and builds the matching
 * binding. Layouts that are not in these tables yield null. collectDependencies names the other
 * mappers, whose layouts this one does not cover.
 */
package jp.co.bravolix.openrecviewapp.feature.studio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.CoordinatorRefreshBinding;
import app.ui.binding2.CreatorProgramBinding;
import app.ui.binding2.DateTimeBinding;
import app.ui.binding2.EnabledButtonBinding;
import app.ui.binding2.GameCoverItemBinding;
import app.ui.binding2.ImageEditTextBinding;
import app.ui.binding2.LayoutSettingMenuItemBinding;
import app.ui.binding2.ListItemBinding;
import app.ui.binding2.MovieItemBinding;
import app.ui.binding2.MovieSettingsBinding;
import app.ui.binding2.PlaceholderItemBinding;
import app.ui.binding2.PublicSettingsBinding;
import app.ui.binding2.SearchRefreshBinding;
import app.ui.binding2.SettingItemBinding;
import app.ui.binding2.SettingsBinding;
import app.ui.binding2.TitleEditBinding;
import app.ui.binding2.TitleInputBinding;
import app.ui.binding2.ToolbarRecyclerLayoutBinding;
import app.ui.binding2.UploadStatusBinding;
import app.ui.binding2.VideoSettingsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Adding or renaming a layout means updating four things together: a constant, a put in the static
 * block, a switch case and an sKeys entry. A layout missing from any one of them falls back to
 * null from getDataBinder or 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local numbers run from 1 to 20 with no gaps or duplicates. They must stay above 0, because
   * SparseIntArray.get reports a missing key as 0, and getDataBinder treats 0 as "not this
   * module's layout".
   */
  private static final int LAYOUT_ACTIVITYUPLOADCATEGORY = 1;

  private static final int LAYOUT_ACTIVITYUPLOADDETAIL = 2;

  private static final int LAYOUT_ACTIVITYUPLOADEDITOR = 3;

  private static final int LAYOUT_ACTIVITYUPLOADGAMESETTING = 4;

  private static final int LAYOUT_ACTIVITYUPLOADMANAGER = 5;

  private static final int LAYOUT_ACTIVITYUPLOADNEW = 6;

  private static final int LAYOUT_LAYOUTDATETIME = 7;

  private static final int LAYOUT_LAYOUTINTRODUCTION = 8;

  private static final int LAYOUT_LAYOUTPUBLICSTATUS = 9;

  private static final int LAYOUT_LAYOUTSEARCH = 10;

  private static final int LAYOUT_LAYOUTSELECTCREATORSPROGRAM = 11;

  private static final int LAYOUT_LAYOUTSELECTMOVIE = 12;

  private static final int LAYOUT_LAYOUTSELECTPUBLIC = 13;

  private static final int LAYOUT_LAYOUTSELECTTHUMBNAIL = 14;

  private static final int LAYOUT_LAYOUTSETTINGMENUITEM = 15;

  private static final int LAYOUT_LAYOUTTITLE = 16;

  private static final int LAYOUT_MODELCATEGORYROW = 17;

  private static final int LAYOUT_MODELGAMEROW = 18;

  private static final int LAYOUT_MODELMYUPLOADEDMOVIE = 19;

  private static final int LAYOUT_MODELUPLOADMANAGERHEADER = 20;

  /**
   * Sized for the 20 layouts put below, keyed by R.layout id and valued by the local number. It is
   * static, so it is filled once when the class is initialized and shared by every instance.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each pair ties a resource id to its local number, and the switch in getDataBinder relies on
    // exactly these numbers. For example, layout_title maps to 16, and case 16 builds a
    // TitleEditBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_category, LAYOUT_ACTIVITYUPLOADCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_detail, LAYOUT_ACTIVITYUPLOADDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_editor, LAYOUT_ACTIVITYUPLOADEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_game_setting, LAYOUT_ACTIVITYUPLOADGAMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_manager, LAYOUT_ACTIVITYUPLOADMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_new, LAYOUT_ACTIVITYUPLOADNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_date_time, LAYOUT_LAYOUTDATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_introduction, LAYOUT_LAYOUTINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_public_status, LAYOUT_LAYOUTPUBLICSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search, LAYOUT_LAYOUTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_creators_program, LAYOUT_LAYOUTSELECTCREATORSPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_movie, LAYOUT_LAYOUTSELECTMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_public, LAYOUT_LAYOUTSELECTPUBLIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_thumbnail, LAYOUT_LAYOUTSELECTTHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_menu_item, LAYOUT_LAYOUTSETTINGMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_category_row, LAYOUT_MODELCATEGORYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_game_row, LAYOUT_MODELGAMEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_my_uploaded_movie, LAYOUT_MODELMYUPLOADEDMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_upload_manager_header, LAYOUT_MODELUPLOADMANAGERHEADER);
  }

  /**
   * Returns three further mappers: the base adapters, the Epoxy binding support and the core UI
   * module. A new list is built on every call, so each caller gets its own list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new jp.co.bravolix.openrecviewapp.core.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for a single root view. Example: layoutId = R.layout.layout_title gives
   * local number 16, the root's tag must equal "layout/layout_title_0", and a TitleEditBinding is
   * returned. A resource id that is not in the table looks up as 0, and the method returns null
   * without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is required before the layout is matched against a case. An untagged root of a
      // known layout therefore fails with a RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYUPLOADCATEGORY: {
          // Only this one tag string is accepted. Any other tag, including one for a different
          // layout, throws an IllegalArgumentException that names the layout and the received tag.
          // Binding class names do not follow layout names, so these pairings alone decide which
          // class wraps each layout.
          if("layout/activity_upload_category_0".equals(tag)) {
            return new ToolbarRecyclerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADDETAIL: {
          if("layout/activity_upload_detail_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADEDITOR: {
          if("layout/activity_upload_editor_0".equals(tag)) {
            return new VideoSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADGAMESETTING: {
          if("layout/activity_upload_game_setting_0".equals(tag)) {
            return new SearchRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_game_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADMANAGER: {
          if("layout/activity_upload_manager_0".equals(tag)) {
            return new CoordinatorRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADNEW: {
          if("layout/activity_upload_new_0".equals(tag)) {
            return new MovieSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDATETIME: {
          if("layout/layout_date_time_0".equals(tag)) {
            return new DateTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_date_time is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINTRODUCTION: {
          if("layout/layout_introduction_0".equals(tag)) {
            return new TitleInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPUBLICSTATUS: {
          if("layout/layout_public_status_0".equals(tag)) {
            return new PublicSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_public_status is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCH: {
          if("layout/layout_search_0".equals(tag)) {
            return new ImageEditTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELECTCREATORSPROGRAM: {
          if("layout/layout_select_creators_program_0".equals(tag)) {
            return new CreatorProgramBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_creators_program is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELECTMOVIE: {
          if("layout/layout_select_movie_0".equals(tag)) {
            return new UploadStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELECTPUBLIC: {
          if("layout/layout_select_public_0".equals(tag)) {
            return new SettingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_public is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELECTTHUMBNAIL: {
          if("layout/layout_select_thumbnail_0".equals(tag)) {
            return new PlaceholderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_thumbnail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGMENUITEM: {
          if("layout/layout_setting_menu_item_0".equals(tag)) {
            return new LayoutSettingMenuItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLE: {
          if("layout/layout_title_0".equals(tag)) {
            return new TitleEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELCATEGORYROW: {
          if("layout/model_category_row_0".equals(tag)) {
            return new ListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_category_row is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELGAMEROW: {
          if("layout/model_game_row_0".equals(tag)) {
            return new GameCoverItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_game_row is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELMYUPLOADEDMOVIE: {
          if("layout/model_my_uploaded_movie_0".equals(tag)) {
            return new MovieItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_my_uploaded_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELUPLOADMANAGERHEADER: {
          if("layout/model_upload_manager_header_0".equals(tag)) {
            return new EnabledButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_upload_manager_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached for resource ids outside this module's table. Null means this mapper supplies no
    // binding for that layout.
    return null;
  }

  /**
   * Variant for layouts with several root views. A null or empty array returns null at once. For a
   * known layout it still demands a tag on the first view and throws when it is absent, but it
   * then returns null, because no layout here is matched against multiple roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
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

  /**
   * Reverse lookup from a root view tag to its R.layout id. A null tag, or a tag not in sKeys,
   * gives 0. For example, "layout/layout_title_0" gives R.layout.layout_title, while an unlisted
   * tag gives 0. The Integer is unboxed only after the null check.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeps the tag-to-resource table in its own class. It is therefore initialized when sKeys is
   * first read, separately from the outer class's static block.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key is the exact tag that getDataBinder compares against. A change to either string
      // must be mirrored in the other, or creating the binding for that layout throws.
      sKeys.put("layout/activity_upload_category_0", R.layout.activity_upload_category);
      sKeys.put("layout/activity_upload_detail_0", R.layout.activity_upload_detail);
      sKeys.put("layout/activity_upload_editor_0", R.layout.activity_upload_editor);
      sKeys.put("layout/activity_upload_game_setting_0", R.layout.activity_upload_game_setting);
      sKeys.put("layout/activity_upload_manager_0", R.layout.activity_upload_manager);
      sKeys.put("layout/activity_upload_new_0", R.layout.activity_upload_new);
      sKeys.put("layout/layout_date_time_0", R.layout.layout_date_time);
      sKeys.put("layout/layout_introduction_0", R.layout.layout_introduction);
      sKeys.put("layout/layout_public_status_0", R.layout.layout_public_status);
      sKeys.put("layout/layout_search_0", R.layout.layout_search);
      sKeys.put("layout/layout_select_creators_program_0", R.layout.layout_select_creators_program);
      sKeys.put("layout/layout_select_movie_0", R.layout.layout_select_movie);
      sKeys.put("layout/layout_select_public_0", R.layout.layout_select_public);
      sKeys.put("layout/layout_select_thumbnail_0", R.layout.layout_select_thumbnail);
      sKeys.put("layout/layout_setting_menu_item_0", R.layout.layout_setting_menu_item);
      sKeys.put("layout/layout_title_0", R.layout.layout_title);
      sKeys.put("layout/model_category_row_0", R.layout.model_category_row);
      sKeys.put("layout/model_game_row_0", R.layout.model_game_row);
      sKeys.put("layout/model_my_uploaded_movie_0", R.layout.model_my_uploaded_movie);
      sKeys.put("layout/model_upload_manager_header_0", R.layout.model_upload_manager_header);
    }
  }
}
