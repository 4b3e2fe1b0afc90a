package jp.co.bravolix.openrecviewapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Root mapper for the app module. It binds no layouts of its own and only gathers the mappers of
 * the other modules.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get returns 0 for every id, the "> 0" branches below never run, and both
   * getDataBinder overloads return null.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 15 matches the fifteen mappers added below; adding a module means adding its mapper
    // here, or its layouts will never be bound.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.co.bravolix.openrecviewapp.core.player.DataBinderMapperImpl());
    result.add(new jp.co.bravolix.openrecviewapp.core.ui.DataBinderMapperImpl());
    result.add(new jp.co.bravolix.openrecviewapp.core.webview.DataBinderMapperImpl());
    result.add(new jp.co.bravolix.openrecviewapp.feature.app_widget.DataBinderMapperImpl());
    result.add(new jp.co.bravolix.openrecviewapp.feature.billing_point.DataBinderMapperImpl());
    result.add(new jp.co.bravolix.openrecviewapp.feature.billing_ppv.DataBinderMapperImpl());
    result.add(new jp.co.bravolix.openrecviewapp.feature.billing_subs.DataBinderMapperImpl());
    result.add(new jp.co.bravolix.openrecviewapp.feature.discover.DataBinderMapperImpl());
    result.add(new jp.co.bravolix.openrecviewapp.feature.movie_watch.DataBinderMapperImpl());
    result.add(new jp.co.bravolix.openrecviewapp.feature.notification.DataBinderMapperImpl());
    result.add(new jp.co.bravolix.openrecviewapp.feature.playlist.DataBinderMapperImpl());
    result.add(new jp.co.bravolix.openrecviewapp.feature.setting.DataBinderMapperImpl());
    result.add(new jp.co.bravolix.openrecviewapp.feature.studio.DataBinderMapperImpl());
    result.add(new jp.co.bravolix.openrecviewapp.legacy.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and 0 means "not one of this module's
    // layouts".
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A null return leaves the layout for another mapper in the dependency list.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // A null or empty array has no root view to take a tag from, so it yields null instead of
    // failing.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same "unknown" value as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Empty table, so getLayoutId returns 0 for every non-null tag.
   */
  public static class TagLookup {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);
  }
}
