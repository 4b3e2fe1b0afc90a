/*
 * Resolves the data-binding object for this module's one bound layout, the web view activity
 * screen. A layout resource id is first turned into a small local index through layoutIds.
 * getDataBinder then checks the root view's tag and builds WebViewBinding, and getLayoutId maps a
 * tag back to the resource id. Any id this mapper answers with null is left to the mappers that
 * collectDependencies returns.
 */
package jp.co.bravolix.openrecviewapp.core.webview;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.webview.WebViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;


public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the local binding index
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.activity_web_view, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.co.bravolix.openrecviewapp.core.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so any layout not put in the static block
    // falls through to the null result.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The root tag must equal the exact string also keyed in LayoutTagMap; a different
          // non-null tag throws IllegalArgumentException rather than returning null.
          if("layout/activity_web_view_0".equals(tag)) {
            return new WebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // No multi-root layout is mapped here, so after the tag check this overload returns null for
    // every id.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example "layout/activity_web_view_0" yields R.layout.activity_web_view, while a null or
    // unknown tag yields 0.
    Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutTagMap {
    public static final HashMap<String, Integer> layoutTags;
    static {
      layoutTags = new HashMap<>(1);
      layoutTags.put("layout/activity_web_view_0", R.layout.activity_web_view);
    }
  }
}
