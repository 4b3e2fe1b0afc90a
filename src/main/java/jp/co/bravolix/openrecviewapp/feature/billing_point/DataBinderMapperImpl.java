/*
 * Maps the three bound layouts for billing points (point balance, point notice and point log) to
 * their binding classes. A layout resource id becomes a local index from 1 to 3 through layoutIds.
 * getDataBinder checks the root view's tag for that index and builds the binding, and getLayoutId
 * maps a tag back to the resource id. Ids this mapper answers with null are left to the mappers
 * from collectDependencies, which here also include Epoxy's data-binding mapper.
 */
package jp.co.bravolix.openrecviewapp.feature.billing_point;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.points.binding.ItemBaseBindingImpl;
import app.ui.points.binding.ActionButtonsBindingImpl;
import app.ui.points.binding.PointBalanceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;


public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the local binding index
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    // Index values must match the switch cases in getDataBinder, and SparseIntArray returns 0 for
    // an absent key, so indices start at 1.
    layoutIds.put(R.layout.model_billing_point_balance, 1);
    layoutIds.put(R.layout.model_billing_point_notice, 2);
    layoutIds.put(R.layout.model_point_log, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new jp.co.bravolix.openrecviewapp.core.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.model_point_log gives index 3, and a root tagged
    // "layout/model_point_log_0" yields ItemBaseBindingImpl.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag, and a wrong but non-null tag throws instead of trying
      // the other cases.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/model_billing_point_balance_0".equals(tag)) {
            return new PointBalanceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for model_billing_point_balance is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/model_billing_point_notice_0".equals(tag)) {
            return new ActionButtonsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for model_billing_point_notice is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/model_point_log_0".equals(tag)) {
            return new ItemBaseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for model_point_log is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // No multi-root layout is listed, so apart from the tag check this overload returns null.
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
    Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutTagMap {
    public static final HashMap<String, Integer> layoutTags;
    static {
      layoutTags = new HashMap<>(3);
      // Keys are the same tag strings tested in getDataBinder, so a new layout needs an entry in
      // both this map and layoutIds.
      layoutTags.put("layout/model_billing_point_balance_0", R.layout.model_billing_point_balance);
      layoutTags.put("layout/model_billing_point_notice_0", R.layout.model_billing_point_notice);
      layoutTags.put("layout/model_point_log_0", R.layout.model_point_log);
    }
  }
}
