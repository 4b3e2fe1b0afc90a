/*
 * Turns Android data binding layout resource ids and root-view tags for the settings screens into
 * concrete ViewDataBinding instances. The layoutIds table maps a layout id to a small local index.
 * getDataBinder switches on that index, checks the root view's tag against the expected
 * "layout/<name>_0" string, and either builds the matching binding or throws when the tag
 * disagrees. getLayoutId goes the other way, from a tag string to the resource id, through
 * InnerLayoutIdLookup.sKeys. Both tables are filled once in static initializers and only read
 * afterwards, and collectDependencies returns three further mappers alongside this one.
 */
package jp.co.bravolix.openrecviewapp.feature.setting;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.settings.binding.ActivityAccountConfirmationBinding;
import app.settings.binding.ActivityMelvaRoSettingBinding;
import app.settings.binding.ThemeSettingBinding;
import app.settings.binding.AdSettingBinding;
import app.settings.binding.RecyclerLayoutBinding;
import app.settings.binding.RecyclerScreenBinding;
import app.settings.binding.LoadingRecyclerBinding;
import app.settings.binding.CheckableRowBinding;
import app.settings.binding.CheckboxRowBinding;
import app.settings.binding.StrokeButtonBinding;
import app.settings.binding.TextOnlyBinding;
import app.settings.binding.ModelAccountConfirmationUserBinding;
import app.settings.binding.ModelMembershipManageBinding;
import app.settings.binding.ModelMenuCastBinding;
import app.settings.binding.ModelMenuProfileBinding;
import app.settings.binding.PurchaseInfoBinding;
import app.settings.binding.ActionItemBinding;
import app.settings.binding.TextItemBinding;
import app.settings.binding.SettingEditTextBinding;
import app.settings.binding.TextWithIconBinding;
import app.settings.binding.PageItemBinding;
import app.settings.binding.ModelSettingCommonLineBinding;
import app.settings.binding.TextButtonPairBinding;
import app.settings.binding.SubscriptionDetailBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.strings.StringHelper;


/**
 * Ids that appear in neither table produce null or 0 rather than an error, so a caller holding
 * several mappers can tell that this one does not handle them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the local index used by the switch in b().
    public static final SparseIntArray layoutIds = new SparseIntArray(24);

    static {
        // Local indexes run from 1 to 24 with no gaps, matching the initial capacity of 24 and the
        // case labels in getDataBinder. Index 0 is never stored because SparseIntArray.get returns
        // 0 for a missing key, and getDataBinder reads that 0 as "not ours". A new layout needs an
        // entry here, a case below and a tag in sKeys.
        layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.activity_account_confirmation, 1);
        layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.activity_chat_rule_setting, 2);
        layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.activity_dark_mode_setting, 3);
        layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.activity_instream_ad_setting, 4);
        layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.activity_menu, 5);
        layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.activity_premium_membership, 6);
        layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.activity_setting, 7);
        layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.layout_dialog_defect_report, 8);
        layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.layout_dialog_delete_account, 9);
        layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.model_account_confirmation_footer, 10);
        layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.model_account_confirmation_header, 11);
        layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.model_account_confirmation_user, 12);
        layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.model_membership_manage, 13);
        layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.model_menu_cast, 14);
        layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.model_menu_profile, 15);
        layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.model_ppv_ticket_log, 16);
        layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.model_setting_common_badge_item, 17);
        layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.model_setting_common_check, 18);
        layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.model_setting_common_edit_text, 19);
        layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.model_setting_common_header, 20);
        layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.model_setting_common_item, 21);
        layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.model_setting_common_line, 22);
        layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.model_setting_delete_account, 23);
        layoutIds.put(jp.co.bravolix.openrecviewapp.R.layout.model_subs_order, 24);
    }

    /**
     * Builds a fresh list on each call holding three other mappers: the data binding base adapters
     * mapper, the Epoxy data binding mapper and the app's core.ui module mapper. None of their
     * layouts are listed in this class's tables.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        result.add(new jp.co.bravolix.openrecviewapp.core.ui.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a layout whose root is the single view passed in. For example,
     * R.layout.activity_setting is stored under 7, so case 7 runs. If the view's tag is
     * "layout/activity_setting_0" a LoadingRecyclerBinding is returned, and any other non-null tag
     * throws IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id that was never put in layoutIds comes back as 0, so the whole switch is skipped
        // and the method falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known to belong to this table, so views
            // inflated from other modules' layouts are never asked for a tag here.
            final Object tag = view.getTag();
            // A known layout id with an untagged root is a hard error, unlike an unknown id, which
            // only yields null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with the one exact string recorded for that layout in
            // sKeys. Because equals is called on the string literal, a tag of any type is compared
            // without a cast, and a non-String tag simply fails the match and throws.
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/activity_account_confirmation_0".equals(tag)) {
                        return new ActivityAccountConfirmationBinding(component, view);
                    }
                    // Reached when the id matched but the tag names some other layout; the
                    // received tag object is passed into the exception message.
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for activity_account_confirmation is invalid. Received: ", tag));
                }
                // Case labels pair with layout names, not with binding class names: index 2 builds
                // ActivityMelvaRoSettingBinding and index 3 builds ThemeSettingBinding. The
                // pairing has to be read from these cases rather than inferred from names.
                case  2: {
                    if("layout/activity_chat_rule_setting_0".equals(tag)) {
                        return new ActivityMelvaRoSettingBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for activity_chat_rule_setting is invalid. Received: ", tag));
                }
                case  3: {
                    if("layout/activity_dark_mode_setting_0".equals(tag)) {
                        return new ThemeSettingBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for activity_dark_mode_setting is invalid. Received: ", tag));
                }
                case  4: {
                    if("layout/activity_instream_ad_setting_0".equals(tag)) {
                        return new AdSettingBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for activity_instream_ad_setting is invalid. Received: ", tag));
                }
                case  5: {
                    if("layout/activity_menu_0".equals(tag)) {
                        return new RecyclerLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for activity_menu is invalid. Received: ", tag));
                }
                case  6: {
                    if("layout/activity_premium_membership_0".equals(tag)) {
                        return new RecyclerScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for activity_premium_membership is invalid. Received: ", tag));
                }
                case  7: {
                    if("layout/activity_setting_0".equals(tag)) {
                        return new LoadingRecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for activity_setting is invalid. Received: ", tag));
                }
                case  8: {
                    if("layout/layout_dialog_defect_report_0".equals(tag)) {
                        return new CheckableRowBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for layout_dialog_defect_report is invalid. Received: ", tag));
                }
                case  9: {
                    if("layout/layout_dialog_delete_account_0".equals(tag)) {
                        return new CheckboxRowBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for layout_dialog_delete_account is invalid. Received: ", tag));
                }
                case  10: {
                    if("layout/model_account_confirmation_footer_0".equals(tag)) {
                        return new StrokeButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_account_confirmation_footer is invalid. Received: ", tag));
                }
                case  11: {
                    if("layout/model_account_confirmation_header_0".equals(tag)) {
                        return new TextOnlyBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_account_confirmation_header is invalid. Received: ", tag));
                }
                case  12: {
                    if("layout/model_account_confirmation_user_0".equals(tag)) {
                        return new ModelAccountConfirmationUserBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_account_confirmation_user is invalid. Received: ", tag));
                }
                case  13: {
                    if("layout/model_membership_manage_0".equals(tag)) {
                        return new ModelMembershipManageBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_membership_manage is invalid. Received: ", tag));
                }
                case  14: {
                    if("layout/model_menu_cast_0".equals(tag)) {
                        return new ModelMenuCastBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_menu_cast is invalid. Received: ", tag));
                }
                case  15: {
                    if("layout/model_menu_profile_0".equals(tag)) {
                        return new ModelMenuProfileBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_menu_profile is invalid. Received: ", tag));
                }
                case  16: {
                    if("layout/model_ppv_ticket_log_0".equals(tag)) {
                        return new PurchaseInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_ppv_ticket_log is invalid. Received: ", tag));
                }
                case  17: {
                    if("layout/model_setting_common_badge_item_0".equals(tag)) {
                        return new ActionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_setting_common_badge_item is invalid. Received: ", tag));
                }
                case  18: {
                    if("layout/model_setting_common_check_0".equals(tag)) {
                        return new TextItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_setting_common_check is invalid. Received: ", tag));
                }
                case  19: {
                    if("layout/model_setting_common_edit_text_0".equals(tag)) {
                        return new SettingEditTextBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_setting_common_edit_text is invalid. Received: ", tag));
                }
                case  20: {
                    if("layout/model_setting_common_header_0".equals(tag)) {
                        return new TextWithIconBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_setting_common_header is invalid. Received: ", tag));
                }
                case  21: {
                    if("layout/model_setting_common_item_0".equals(tag)) {
                        return new PageItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_setting_common_item is invalid. Received: ", tag));
                }
                case  22: {
                    if("layout/model_setting_common_line_0".equals(tag)) {
                        return new ModelSettingCommonLineBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_setting_common_line is invalid. Received: ", tag));
                }
                case  23: {
                    if("layout/model_setting_delete_account_0".equals(tag)) {
                        return new TextButtonPairBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_setting_delete_account is invalid. Received: ", tag));
                }
                // Case 24 is the highest index in layoutIds. An index given no case would drop out
                // of the switch and return null even after its tag had been checked.
                case  24: {
                    if("layout/model_subs_order_0".equals(tag)) {
                        return new SubscriptionDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringHelper.concatObject("The tag for model_subs_order is invalid. Received: ", tag));
                }
            }
        }
        // Reached only for ids missing from layoutIds, because every case in the switch either
        // returns a binding or throws.
        return null;
    }

    /**
     * Overload for bindings that span several root views; only the first view supplies the tag
     * that is checked.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views
            , int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload: 0 means the id is not in this table and leads
        // straight to null without reading any tag.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Tags on views after the first are not examined here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no cases, so a known id whose first view is tagged still ends in
            // null. The only effect of this path is the exception above when that first view has
            // no tag.
            switch(localizedLayoutId) {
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
     * Maps a root-view tag back to its layout resource id, the inverse of the check in
     * getDataBinder. For example, "layout/model_subs_order_0" yields R.layout.model_subs_order. A
     * null tag, an unknown tag or a tag without the _0 suffix yields 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 directly, the same value an unknown tag produces below.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A missing key gives a null Integer, which is turned into 0 here instead of being unboxed
        // into a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Keeping the table in a nested class means its static initializer runs the first time
     * getLayoutId reads sKeys, not when the outer class and layoutIds are initialized.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Keyed by the exact tag strings that getDataBinder compares against. Both places must
         * change together, or getLayoutId and getDataBinder will disagree about which tag belongs
         * to a layout.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

        static {
            // Every key ends in _0 and maps to a resource id that also appears in layoutIds; these
            // 24 entries mirror the 24 indices stored there.
            sKeys.put("layout/activity_account_confirmation_0", jp.co.bravolix.openrecviewapp.R.layout.activity_account_confirmation);
            sKeys.put("layout/activity_chat_rule_setting_0", jp.co.bravolix.openrecviewapp.R.layout.activity_chat_rule_setting);
            sKeys.put("layout/activity_dark_mode_setting_0", jp.co.bravolix.openrecviewapp.R.layout.activity_dark_mode_setting);
            sKeys.put("layout/activity_instream_ad_setting_0", jp.co.bravolix.openrecviewapp.R.layout.activity_instream_ad_setting);
            sKeys.put("layout/activity_menu_0", jp.co.bravolix.openrecviewapp.R.layout.activity_menu);
            sKeys.put("layout/activity_premium_membership_0", jp.co.bravolix.openrecviewapp.R.layout.activity_premium_membership);
            sKeys.put("layout/activity_setting_0", jp.co.bravolix.openrecviewapp.R.layout.activity_setting);
            sKeys.put("layout/layout_dialog_defect_report_0", jp.co.bravolix.openrecviewapp.R.layout.layout_dialog_defect_report);
            sKeys.put("layout/layout_dialog_delete_account_0", jp.co.bravolix.openrecviewapp.R.layout.layout_dialog_delete_account);
            sKeys.put("layout/model_account_confirmation_footer_0", jp.co.bravolix.openrecviewapp.R.layout.model_account_confirmation_footer);
            sKeys.put("layout/model_account_confirmation_header_0", jp.co.bravolix.openrecviewapp.R.layout.model_account_confirmation_header);
            sKeys.put("layout/model_account_confirmation_user_0", jp.co.bravolix.openrecviewapp.R.layout.model_account_confirmation_user);
            sKeys.put("layout/model_membership_manage_0", jp.co.bravolix.openrecviewapp.R.layout.model_membership_manage);
            sKeys.put("layout/model_menu_cast_0", jp.co.bravolix.openrecviewapp.R.layout.model_menu_cast);
            sKeys.put("layout/model_menu_profile_0", jp.co.bravolix.openrecviewapp.R.layout.model_menu_profile);
            sKeys.put("layout/model_ppv_ticket_log_0", jp.co.bravolix.openrecviewapp.R.layout.model_ppv_ticket_log);
            sKeys.put("layout/model_setting_common_badge_item_0", jp.co.bravolix.openrecviewapp.R.layout.model_setting_common_badge_item);
            sKeys.put("layout/model_setting_common_check_0", jp.co.bravolix.openrecviewapp.R.layout.model_setting_common_check);
            sKeys.put("layout/model_setting_common_edit_text_0", jp.co.bravolix.openrecviewapp.R.layout.model_setting_common_edit_text);
            sKeys.put("layout/model_setting_common_header_0", jp.co.bravolix.openrecviewapp.R.layout.model_setting_common_header);
            sKeys.put("layout/model_setting_common_item_0", jp.co.bravolix.openrecviewapp.R.layout.model_setting_common_item);
            sKeys.put("layout/model_setting_common_line_0", jp.co.bravolix.openrecviewapp.R.layout.model_setting_common_line);
            sKeys.put("layout/model_setting_delete_account_0", jp.co.bravolix.openrecviewapp.R.layout.model_setting_delete_account);
            sKeys.put("layout/model_subs_order_0", jp.co.bravolix.openrecviewapp.R.layout.model_subs_order);
        }
    }
}
