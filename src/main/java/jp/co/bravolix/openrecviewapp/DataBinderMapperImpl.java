/*
 * Acts as the app module's data-binding mapper, but builds no bindings of its own. Its layout and
 * tag tables start empty, so while they stay empty both getDataBinder overloads return null and
 * getLayoutId returns 0. Its real work is in two places. collectDependencies hands back the
 * library mapper and one mapper per module. convertBrIdToString answers id-to-name questions from
 * the single InnerBrLookup table; the core player and core ui mappers return null for those
 * questions instead.
 */
package jp.co.bravolix.openrecviewapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created with capacity 0, and no shown code puts anything in it. SparseIntArray.get gives 0 for
   * an absent key, and both getDataBinder methods read 0 as "not a layout of this module".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 15 equals the number of mappers added below, so the list never has to grow.
    // The library's baseAdapters mapper comes first, followed by the core, feature and legacy
    // module mappers.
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
    // While layoutIds is empty, get returns 0 for every layout id, so the tag check below is
    // skipped and the method ends at return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout this mapper knows, an untagged view counts as an error and throws, instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, because this mapper builds no binding itself.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // A null or empty array has no first view to inspect, so it gets null before any lookup.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are never examined.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put. For example, 3 gives "alert",
    // while 14 or 53 give null because those keys are absent.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag goes straight to 0, the same answer an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLookup.tagToLayoutId.get(tag);
    // The null test keeps a missing entry from throwing NullPointerException on unboxing. While
    // the map is empty, every tag yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class TagLookup {
    /**
     * Created empty with capacity 0, and nothing shown adds to it.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);
  }

  /**
   * The names of the data-binding variables (BR) by id, shared by all modules.
   */
  public static class InnerBrLookup {
    /**
     * Keys are variable ids and values are names. The ids are sparse: 14, 53, 70, 90 to 92 and 137
     * are absent. Names also repeat, for example "backgroundColor" at 4 and 30, and
     * "clickListener" at 86, 118, 120 and 121. So the table can only be read from id to name, not
     * from name back to a single id.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(155);

    static {
      // Id 0 holds "_all", the name data binding uses for a change that touches every variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "onFrameClick");
      sKeys.put(2, "onAvatarClick");
      sKeys.put(3, "alert");
      sKeys.put(4, "backgroundColor");
      sKeys.put(5, "colorValue");
      sKeys.put(6, "backgroundDrawable");
      sKeys.put(7, "textColor");
      sKeys.put(8, "buttonText");
      sKeys.put(9, "alphaValue");
      sKeys.put(10, "iconUrl");
      sKeys.put(11, "primaryClick");
      sKeys.put(12, "secondaryText");
      sKeys.put(13, "firstClickListener");
      sKeys.put(15, "itemModel");
      sKeys.put(16, "plan");
      sKeys.put(17, "selected");
      sKeys.put(18, "backClickListener");
      sKeys.put(19, "menuClickListener");
      sKeys.put(20, "onIconClick");
      sKeys.put(21, "title");
      sKeys.put(22, "item");
      sKeys.put(23, "date");
      sKeys.put(24, "secondClickListener");
      sKeys.put(25, "onNameClick");
      sKeys.put(26, "onContainerClick");
      sKeys.put(27, "onLabelClick");
      sKeys.put(28, "labelText");
      sKeys.put(29, "enabled");
      sKeys.put(30, "backgroundColor");
      sKeys.put(31, "textSize");
      sKeys.put(32, "icon");
      sKeys.put(33, "checked");
      sKeys.put(34, "endDate");
      sKeys.put(35, "containerClickListener");
      sKeys.put(36, "text");
      sKeys.put(37, "activeIconRes");
      sKeys.put(38, "itemHolder");
      sKeys.put(39, "titleText");
      sKeys.put(40, "height");
      sKeys.put(41, "title");
      sKeys.put(42, "hint");
      sKeys.put(43, "movieProgress");
      sKeys.put(44, "defaultIconRes");
      sKeys.put(45, "subtitleText");
      sKeys.put(46, "icon");
      sKeys.put(47, "imageUrl");
      sKeys.put(48, "badgeCount");
      sKeys.put(49, "isPremium");
      sKeys.put(50, "visible");
      sKeys.put(51, "selected");
      sKeys.put(52, "showPrimary");
      sKeys.put(54, "visible");
      sKeys.put(55, "selected");
      sKeys.put(56, "showAll");
      sKeys.put(57, "showRetry");
      sKeys.put(58, "frameVisible");
      sKeys.put(59, "iconVisible");
      sKeys.put(60, "containerVisible");
      sKeys.put(61, "nameVisible");
      sKeys.put(62, "labelVisible");
      sKeys.put(63, "enabled");
      sKeys.put(64, "actionEnabled");
      sKeys.put(65, "extraVisible");
      sKeys.put(66, "highlighted");
      sKeys.put(67, "hidden");
      sKeys.put(68, "showBack");
      sKeys.put(69, "uploading");
      sKeys.put(71, "selectedFlag");
      sKeys.put(72, "enabledFlag");
      sKeys.put(73, "badgeVisible");
      sKeys.put(74, "visible");
      sKeys.put(75, "enabled");
      sKeys.put(76, "showDivider");
      sKeys.put(77, "selectedIndex");
      sKeys.put(78, "premium");
      sKeys.put(79, "badgeVisible");
      sKeys.put(80, "checked");
      sKeys.put(81, "badgeVisible");
      sKeys.put(82, "premium");
      sKeys.put(83, "loading");
      sKeys.put(84, "items");
      sKeys.put(85, "title");
      sKeys.put(86, "clickListener");
      sKeys.put(87, "startClickListener");
      sKeys.put(88, "endClickListener");
      sKeys.put(89, "longClickListener");
      sKeys.put(93, "margin");
      sKeys.put(94, "maxLength");
      sKeys.put(95, "type");
      sKeys.put(96, "text");
      sKeys.put(97, "subtitle");
      sKeys.put(98, "moviePage");
      sKeys.put(99, "title");
      sKeys.put(100, "titleText");
      sKeys.put(101, "shareClickListener");
      sKeys.put(102, "checkedListener");
      sKeys.put(103, "checkedChangeListener");
      sKeys.put(104, "spinnerListener");
      sKeys.put(105, "rootClickListener");
      sKeys.put(106, "fourthClickListener");
      sKeys.put(107, "primaryClickListener");
      sKeys.put(108, "chargeClickListener");
      sKeys.put(109, "secondClickListener");
      sKeys.put(110, "secondClickListener");
      sKeys.put(111, "historyClickListener");
      sKeys.put(112, "fifthClickListener");
      sKeys.put(113, "iconClickListener");
      sKeys.put(114, "secondaryClickListener");
      sKeys.put(115, "frameClickListener");
      sKeys.put(116, "thirdClickListener");
      sKeys.put(117, "firstClickListener");
      sKeys.put(118, "clickListener");
      sKeys.put(119, "touchListener");
      sKeys.put(120, "clickListener");
      sKeys.put(121, "clickListener");
      sKeys.put(122, "selectionListener");
      sKeys.put(123, "followClickListener");
      sKeys.put(124, "rightClickListener");
      sKeys.put(125, "text");
      sKeys.put(126, "primaryClickListener");
      sKeys.put(127, "onActionClick");
      sKeys.put(128, "createdAt");
      sKeys.put(129, "viewModel");
      sKeys.put(130, "badgeCount");
      sKeys.put(131, "selectedIndex");
      sKeys.put(132, "onExtraClick");
      sKeys.put(133, "forwardClickListener");
      sKeys.put(134, "secondaryClickListener");
      sKeys.put(135, "showPayRows");
      sKeys.put(136, "tertiaryClickListener");
      sKeys.put(138, "thumbnailModel");
      sKeys.put(139, "replyClickListener");
      sKeys.put(140, "startDate");
      sKeys.put(141, "badgeItem");
      sKeys.put(142, "onRootClick");
      sKeys.put(143, "content");
      sKeys.put(144, "text");
      sKeys.put(145, "iconResId");
      sKeys.put(146, "textSizePx");
      sKeys.put(147, "thumbnail");
      sKeys.put(148, "progress");
      sKeys.put(149, "title");
      sKeys.put(150, "startTime");
      sKeys.put(151, "progress");
      sKeys.put(152, "uploadStatus");
      sKeys.put(153, "imageUrl");
      sKeys.put(154, "data");
      sKeys.put(155, "viewModel");
      sKeys.put(156, "enabled");
      sKeys.put(157, "enabled");
      sKeys.put(158, "isSelected");
      sKeys.put(159, "error");
      sKeys.put(160, "enabledFlag");
      sKeys.put(161, "itemStyle");
      sKeys.put(162, "messageItem");
      sKeys.put(163, "showValue");
      // 164 is the highest id put, so any larger id gets null from convertBrIdToString.
      sKeys.put(164, "userClickListener");
    }
  }
}
