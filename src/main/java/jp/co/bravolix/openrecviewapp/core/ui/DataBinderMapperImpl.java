/*
 * Turns an inflated view of one of this module's 28 layouts into its generated binding object.
 * First, layoutIds maps the layout resource id to a local index from 1 to 28. Next, the view's tag
 * must equal that layout's exact tag string. Then the switch builds the matching binding class.
 * TagLookup works the other way, from tag string back to resource id, for getLayoutId. Three
 * things must list the same layouts in step: layoutIds, tagToLayoutId and the switch cases.
 * collectDependencies adds the library's baseAdapters mapper and Epoxy's data-binding mapper.
 */
package jp.co.bravolix.openrecviewapp.core.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding4.ActionButtonBindingImpl;
import app.ui.binding4.ClickableTextBinding;
import app.ui.binding4.CountedEditBinding;
import app.ui.binding4.EmptyFrameBinding;
import app.ui.binding4.ErrorBindingImpl;
import app.ui.binding4.FixedHeightBinding;
import app.ui.binding4.FrameContainerBinding;
import app.ui.binding4.FrameContainerBindingImpl;
import app.ui.binding4.IconButtonBindingImpl;
import app.ui.binding4.IconTextBinding;
import app.ui.binding4.IconTextBindingImpl;
import app.ui.binding4.LargeTitleContainerBinding;
import app.ui.binding4.LayoutRetryBinding;
import app.ui.binding4.LoadMoreButtonBinding;
import app.ui.binding4.LoginBindingImpl;
import app.ui.binding4.MediumTitleContainerBinding;
import app.ui.binding4.ModelLargeTitleLinearBinding;
import app.ui.binding4.ModelMediumTitleLinearBinding;
import app.ui.binding4.ProgressCardBinding;
import app.ui.binding4.RecyclerBindingImpl;
import app.ui.binding4.RefreshListBinding;
import app.ui.binding4.ResourceImageBinding;
import app.ui.binding4.SpacedRefreshListBinding;
import app.ui.binding4.SubsTierItemBinding;
import app.ui.binding4.SwitchRowBinding;
import app.ui.binding4.TextItemBinding;
import app.ui.binding4.TitleTextBindingImpl;
import app.ui.binding4.ToggleItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the local binding index used in getDataBinder.
    public static final SparseIntArray layoutIds = new SparseIntArray(28);

    static {
        // Indices start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
        // getDataBinder reads 0 as "not this module's layout". The index is only a key into the
        // switch. A new layout would take the next free number, 29, and needs its own case.
        layoutIds.put(R.layout.activity_refreshable_linear_recyclerview, 1);
        layoutIds.put(R.layout.activity_refreshable_recyclerview, 2);
        layoutIds.put(R.layout.layout_alert, 3);
        layoutIds.put(R.layout.layout_error, 4);
        layoutIds.put(R.layout.layout_label_menu_item, 5);
        layoutIds.put(R.layout.layout_login, 6);
        layoutIds.put(R.layout.layout_recyclerview, 7);
        layoutIds.put(R.layout.layout_retry_connect, 8);
        layoutIds.put(R.layout.layout_rounded_conner_button, 9);
        layoutIds.put(R.layout.layout_setting_edit_text, 10);
        layoutIds.put(R.layout.layout_setting_switch, 11);
        layoutIds.put(R.layout.layout_subs_badge, 12);
        layoutIds.put(R.layout.layout_toolbar_text_button, 13);
        layoutIds.put(R.layout.layout_total_views_badge, 14);
        layoutIds.put(R.layout.model_divider, 15);
        layoutIds.put(R.layout.model_empty, 16);
        layoutIds.put(R.layout.model_empty_textonly, 17);
        layoutIds.put(R.layout.model_large_title_grid, 18);
        layoutIds.put(R.layout.model_large_title_linear, 19);
        layoutIds.put(R.layout.model_loading, 20);
        layoutIds.put(R.layout.model_loading_full, 21);
        layoutIds.put(R.layout.model_medium_title_grid, 22);
        layoutIds.put(R.layout.model_medium_title_linear, 23);
        layoutIds.put(R.layout.model_menu_link, 24);
        layoutIds.put(R.layout.model_more_button, 25);
        layoutIds.put(R.layout.model_retry_connect, 26);
        layoutIds.put(R.layout.model_spacing, 27);
        // Index 28 is the last one, matching the last switch case. An index added here without a
        // case would pass the tag check, match nothing in the switch, and end at return null.
        layoutIds.put(R.layout.model_week_title, 28);
    }

    // Maps layout tags to layout resource ids.
    public static class TagLookup {
        /**
         * Each key is "layout/" plus the layout name plus "_0", which is the same string
         * getDataBinder compares the view's tag against. A key changed here must be changed there
         * too.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(28);

        static {
            // Example: "layout/activity_refreshable_linear_recyclerview_0" maps to
            // R.layout.activity_refreshable_linear_recyclerview. layoutIds maps that to index 1,
            // and the switch turns index 1 into a RefreshListBinding.
            tagToLayoutId.put("layout/activity_refreshable_linear_recyclerview_0", R.layout.activity_refreshable_linear_recyclerview);
            tagToLayoutId.put("layout/activity_refreshable_recyclerview_0", R.layout.activity_refreshable_recyclerview);
            tagToLayoutId.put("layout/layout_alert_0", R.layout.layout_alert);
            tagToLayoutId.put("layout/layout_error_0", R.layout.layout_error);
            tagToLayoutId.put("layout/layout_label_menu_item_0", R.layout.layout_label_menu_item);
            tagToLayoutId.put("layout/layout_login_0", R.layout.layout_login);
            tagToLayoutId.put("layout/layout_recyclerview_0", R.layout.layout_recyclerview);
            tagToLayoutId.put("layout/layout_retry_connect_0", R.layout.layout_retry_connect);
            tagToLayoutId.put("layout/layout_rounded_conner_button_0", R.layout.layout_rounded_conner_button);
            tagToLayoutId.put("layout/layout_setting_edit_text_0", R.layout.layout_setting_edit_text);
            tagToLayoutId.put("layout/layout_setting_switch_0", R.layout.layout_setting_switch);
            tagToLayoutId.put("layout/layout_subs_badge_0", R.layout.layout_subs_badge);
            tagToLayoutId.put("layout/layout_toolbar_text_button_0", R.layout.layout_toolbar_text_button);
            tagToLayoutId.put("layout/layout_total_views_badge_0", R.layout.layout_total_views_badge);
            tagToLayoutId.put("layout/model_divider_0", R.layout.model_divider);
            tagToLayoutId.put("layout/model_empty_0", R.layout.model_empty);
            tagToLayoutId.put("layout/model_empty_textonly_0", R.layout.model_empty_textonly);
            tagToLayoutId.put("layout/model_large_title_grid_0", R.layout.model_large_title_grid);
            tagToLayoutId.put("layout/model_large_title_linear_0", R.layout.model_large_title_linear);
            tagToLayoutId.put("layout/model_loading_0", R.layout.model_loading);
            tagToLayoutId.put("layout/model_loading_full_0", R.layout.model_loading_full);
            tagToLayoutId.put("layout/model_medium_title_grid_0", R.layout.model_medium_title_grid);
            tagToLayoutId.put("layout/model_medium_title_linear_0", R.layout.model_medium_title_linear);
            tagToLayoutId.put("layout/model_menu_link_0", R.layout.model_menu_link);
            tagToLayoutId.put("layout/model_more_button_0", R.layout.model_more_button);
            tagToLayoutId.put("layout/model_retry_connect_0", R.layout.model_retry_connect);
            tagToLayoutId.put("layout/model_spacing_0", R.layout.model_spacing);
            // The 28 keys match the 28 layouts in layoutIds one to one. If a tag were missing
            // here, getDataBinder would still bind its view, but getLayoutId would return 0 for
            // it.
            tagToLayoutId.put("layout/model_week_title_0", R.layout.model_week_title);
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The second dependency is Epoxy's data-binding mapper, listed next to the library's
        // baseAdapters mapper.
        arrayList.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // Example: R.layout.model_spacing gives 27. Any layout id not put in the static block
        // gives 0, and the method skips straight to return null without touching the view.
        int i2 = layoutIds.get(i);
        if (i2 > 0) {
            // The tag is read only after the layout is known to belong to this module, so views of
            // other layouts may be untagged without error.
            Object tag = view.getTag();
            if (tag == null) {
                // An untagged view of a known layout throws, whereas an unknown layout returns
                // null.
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag to one exact string using "...".equals(tag). That is
            // false for a tag of any other type or value, and a mismatch throws
            // IllegalArgumentException naming the received tag. Every index from 1 to 28 has a
            // case, so a known index never falls out of the switch.
            switch (i2) {
                case 1:
                    if ("layout/activity_refreshable_linear_recyclerview_0".equals(tag)) {
                        // Each case passes the DataBindingComponent and the view, exactly as
                        // received, to the binding's constructor, with no other argument.
                        return new RefreshListBinding(dataBindingComponent, view);
                    }
                    // Example: a view tagged "layout/model_spacing_0" that arrives with the id of
                    // activity_refreshable_linear_recyclerview reaches index 1 and fails here.
                    throw new IllegalArgumentException("The tag for activity_refreshable_linear_recyclerview is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_refreshable_recyclerview_0".equals(tag)) {
                        return new SpacedRefreshListBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_refreshable_recyclerview is invalid. Received: " + tag);
                case 3:
                    if ("layout/layout_alert_0".equals(tag)) {
                        // A binding class name can't be derived from its layout name;
                        // layout_alert, for instance, yields ActionButtonBindingImpl. The case is
                        // the only record of each pairing.
                        return new ActionButtonBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_alert is invalid. Received: " + tag);
                case 4:
                    if ("layout/layout_error_0".equals(tag)) {
                        return new IconButtonBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
                case 5:
                    if ("layout/layout_label_menu_item_0".equals(tag)) {
                        // Index 5 builds IconTextBindingImpl, while index 24, model_menu_link,
                        // builds IconTextBinding. They are two different classes, so the two cases
                        // are not interchangeable.
                        return new IconTextBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_label_menu_item is invalid. Received: " + tag);
                case 6:
                    if ("layout/layout_login_0".equals(tag)) {
                        return new LoginBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_login is invalid. Received: " + tag);
                case 7:
                    if ("layout/layout_recyclerview_0".equals(tag)) {
                        return new RecyclerBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_recyclerview is invalid. Received: " + tag);
                case 8:
                    if ("layout/layout_retry_connect_0".equals(tag)) {
                        return new ErrorBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_retry_connect is invalid. Received: " + tag);
                case 9:
                    if ("layout/layout_rounded_conner_button_0".equals(tag)) {
                        return new ProgressCardBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_rounded_conner_button is invalid. Received: " + tag);
                case 10:
                    if ("layout/layout_setting_edit_text_0".equals(tag)) {
                        return new CountedEditBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_setting_edit_text is invalid. Received: " + tag);
                case 11:
                    if ("layout/layout_setting_switch_0".equals(tag)) {
                        return new SwitchRowBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_setting_switch is invalid. Received: " + tag);
                case 12:
                    if ("layout/layout_subs_badge_0".equals(tag)) {
                        return new SubsTierItemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_subs_badge is invalid. Received: " + tag);
                case 13:
                    if ("layout/layout_toolbar_text_button_0".equals(tag)) {
                        return new ClickableTextBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_toolbar_text_button is invalid. Received: " + tag);
                case 14:
                    if ("layout/layout_total_views_badge_0".equals(tag)) {
                        return new ToggleItemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_total_views_badge is invalid. Received: " + tag);
                case 15:
                    if ("layout/model_divider_0".equals(tag)) {
                        return new EmptyFrameBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for model_divider is invalid. Received: " + tag);
                case 16:
                    if ("layout/model_empty_0".equals(tag)) {
                        return new ResourceImageBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for model_empty is invalid. Received: " + tag);
                case 17:
                    if ("layout/model_empty_textonly_0".equals(tag)) {
                        return new TitleTextBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for model_empty_textonly is invalid. Received: " + tag);
                case 18:
                    if ("layout/model_large_title_grid_0".equals(tag)) {
                        return new LargeTitleContainerBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for model_large_title_grid is invalid. Received: " + tag);
                case 19:
                    if ("layout/model_large_title_linear_0".equals(tag)) {
                        return new ModelLargeTitleLinearBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for model_large_title_linear is invalid. Received: " + tag);
                case 20:
                    if ("layout/model_loading_0".equals(tag)) {
                        // Indices 20 and 21 build FrameContainerBinding and
                        // FrameContainerBindingImpl respectively, one class for each of the two
                        // loading layouts.
                        return new FrameContainerBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for model_loading is invalid. Received: " + tag);
                case 21:
                    if ("layout/model_loading_full_0".equals(tag)) {
                        return new FrameContainerBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for model_loading_full is invalid. Received: " + tag);
                case 22:
                    if ("layout/model_medium_title_grid_0".equals(tag)) {
                        return new MediumTitleContainerBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for model_medium_title_grid is invalid. Received: " + tag);
                case 23:
                    if ("layout/model_medium_title_linear_0".equals(tag)) {
                        return new ModelMediumTitleLinearBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for model_medium_title_linear is invalid. Received: " + tag);
                case 24:
                    if ("layout/model_menu_link_0".equals(tag)) {
                        return new IconTextBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for model_menu_link is invalid. Received: " + tag);
                case 25:
                    if ("layout/model_more_button_0".equals(tag)) {
                        return new LoadMoreButtonBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for model_more_button is invalid. Received: " + tag);
                case 26:
                    if ("layout/model_retry_connect_0".equals(tag)) {
                        return new LayoutRetryBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for model_retry_connect is invalid. Received: " + tag);
                case 27:
                    if ("layout/model_spacing_0".equals(tag)) {
                        // Example: a model_spacing view tagged "layout/model_spacing_0" reaches
                        // index 27 and gets a FixedHeightBinding.
                        return new FixedHeightBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for model_spacing is invalid. Received: " + tag);
                case 28:
                    if ("layout/model_week_title_0".equals(tag)) {
                        return new TextItemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for model_week_title is invalid. Received: " + tag);
            }
        }
        // Reached only when layoutIds has no entry for the id (index 0). Every known index either
        // returns a binding or throws above.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // A null or empty array has no first view, so it gets null before any lookup.
        if (viewArr == null || viewArr.length == 0) {
            return null;
        }
        int i2 = layoutIds.get(i);
        if (i2 > 0) {
            // Only the first view's tag is checked, and only for layouts of this module. An
            // untagged first view throws, as in the single-view overload.
            Object tag = viewArr[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No case builds a binding from an array of views, so after the tag check the result is
        // null for every layout id.
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
      // The variable names are listed once, by the app module's mapper.
      return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        Integer num;
        // The assignment inside the condition runs the lookup only when the tag isn't null. A null
        // tag and a tag missing from TagLookup both give 0, which no layout resource id uses, so
        // callers can read 0 as "not found".
        if (str == null || (num = TagLookup.tagToLayoutId.get(str)) == null) {
            return 0;
        }
        // Example: "layout/model_week_title_0" returns R.layout.model_week_title, while
        // "layout/model_week_title_1" returns 0 because only the "_0" tags are keys.
        return num.intValue();
    }
}
