/*
 * Resolves the four notification layouts to their generated binding classes for androidx data
 * binding. getDataBinder turns a layout resource id into a small index through layoutIds, checks
 * that the view carries the matching "layout/<name>_0" tag, and builds the binding. getLayoutId
 * runs the other way, from tag to resource id, through InnerLayoutIdLookup. collectDependencies
 * lists three further mappers for layouts this class does not know. Both tables are filled once in
 * static initializers and only read afterwards.
 */
package jp.co.bravolix.openrecviewapp.feature.notification;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.notification.binding.ImageItemBinding;
import app.notification.binding.LabeledItemBinding;
import app.notification.binding.MoreNotificationBinding;
import app.notification.binding.NotificationBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;


public class DataBinderMapperImpl extends DataBinderMapper {

  // layout resource id -> binding index used by b()
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.activity_more_notification, 1);
    layoutIds.put(R.layout.fragment_notification, 2);
    layoutIds.put(R.layout.model_important_notification, 3);
    layoutIds.put(R.layout.model_normal_notification, 4);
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
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_notification gives 2, which selects NotificationBinding
    // below. A layout from another module gives 0 and falls through to null.
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        // A view without a tag cannot be matched to any case, so this throws rather than returning
        // null.
        throw new RuntimeException("view must have a tag");
      }
      switch(id) {
        case  1: {
          // The tag must equal this string exactly; any other value reaches the throw, whose
          // message names the layout and the tag received.
          if ("layout/activity_more_notification_0".equals(tag)) {
            return new MoreNotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_notification is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new NotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/model_important_notification_0".equals(tag)) {
            return new LabeledItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_important_notification is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/model_normal_notification_0".equals(tag)) {
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for model_normal_notification is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup; after this, only the first view's tag
    // is checked, and every path still returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int id = layoutIds.get(layoutId);
    if(id > 0) {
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
    // A null tag gives 0, the same result as a tag missing from the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // view tag -> layout resource id
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_more_notification_0", R.layout.activity_more_notification);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/model_important_notification_0", R.layout.model_important_notification);
      sKeys.put("layout/model_normal_notification_0", R.layout.model_normal_notification);
    }
  }
}
