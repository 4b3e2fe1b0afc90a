/*
 * Android data binding mapper that links three subscription layouts to their binding classes.
 * layoutIds turns an R.layout id into a small local constant, and getDataBinder switches on it. It
 * then checks that the root view's tag is exactly "layout/<name>_0" before it constructs the
 * binding. getLayoutId goes the other way, from tag to R.layout id through sKeys. Both tables are
 * filled in static initializers, so they are ready before any method runs. Layouts not in
 * layoutIds get null, and the framework can then ask the mappers from collectDependencies.
 */
package jp.co.bravolix.openrecviewapp.feature.billing_subs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.mobile.client.viewer.feature.billing.databinding.FragmentHostBinding;
import app.mobile.client.viewer.feature.billing.databinding.FragmentJalriTixBinding;
import app.mobile.client.viewer.feature.billing.databinding.PlanDetailBinding;

import app.strings.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is
   * read as "not this module's layout".
   */
  private static final int LAYOUT_ACTIVITYSUBSDETAIL = 1;

  private static final int LAYOUT_DIALOGSUBSCONFIRM = 2;

  private static final int LAYOUT_FRAGMENTSUBSDETAIL = 3;

  /**
   * Capacity 3 matches the three put calls in the static block below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.activity_subs_detail, LAYOUT_ACTIVITYSUBSDETAIL);
    layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.dialog_subs_confirm, LAYOUT_DIALOGSUBSCONFIRM);
    layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.fragment_subs_detail, LAYOUT_FRAGMENTSUBSDETAIL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.co.bravolix.openrecviewapp.core.ui.DataBinderMapperImpl());
    result.add(new jp.co.bravolix.openrecviewapp.core.webview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_subs_confirm gives 2 and selects PlanDetailBinding, while an id
    // from another module gives 0 and skips to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout of this module whose root has no tag cannot be matched to a binding, so this
        // throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  LAYOUT_ACTIVITYSUBSDETAIL: {
            // Only this exact tag is accepted; any other tag throws IllegalArgumentException
            // naming the layout and the tag received.
            if ("layout/activity_subs_detail_0".equals(tag)) {
              return new FragmentHostBinding(component, view);
            }
            throw new IllegalArgumentException(StringHelper.concatObject("The tag for activity_subs_detail is invalid. Received: ", tag));
          }
          case  LAYOUT_DIALOGSUBSCONFIRM: {
            if ("layout/dialog_subs_confirm_0".equals(tag)) {
              return new PlanDetailBinding(component, view);
            }
            throw new IllegalArgumentException(StringHelper.concatObject("The tag for dialog_subs_confirm is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTSUBSDETAIL: {
            if ("layout/fragment_subs_detail_0".equals(tag)) {
              // The fragment_subs_detail layout is bound through FragmentJalriTixBinding.
              return new FragmentJalriTixBinding(component, view);
            }
            throw new IllegalArgumentException(StringHelper.concatObject("The tag for fragment_subs_detail is invalid. Received: ", tag));
          }
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // In the multi-root variant only view[0]'s tag is checked, and no binding is built for any
      // of the three layouts, so a tagged view still gets null.
      final Object tag = view[0].getTag();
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
    // For example, "layout/fragment_subs_detail_0" gives R.layout.fragment_subs_detail, and an
    // unknown tag gives 0.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // These keys must equal the tags tested in getDataBinder, so that tag-to-id and
      // id-to-binding agree for each layout.
      sKeys.put("layout/activity_subs_detail_0", jp.co.bravolix.openrecviewapp.R.layout.activity_subs_detail);
      sKeys.put("layout/dialog_subs_confirm_0", jp.co.bravolix.openrecviewapp.R.layout.dialog_subs_confirm);
      sKeys.put("layout/fragment_subs_detail_0", jp.co.bravolix.openrecviewapp.R.layout.fragment_subs_detail);
    }
  }
}
